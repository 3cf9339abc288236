package com.obrorex.qingshe.hao.http.api.shouye.zhao;

import com.hjq.http.config.IRequestApi;

/**
 * The service types a designer offers.
 */
public final class fuwulist implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/fuwulist";
    }

    public static final class Bean {
        /** Not in the reply: the screens set it when the user picks this entry. */
        private boolean xz = false;
        private int id;
        private String service;

        public boolean isXz() {
            return xz;
        }

        public void setXz(boolean xz) {
            this.xz = xz;
        }

        public int getId() {
            return id;
        }

        public String getService() {
            return service;
        }
    }
}
