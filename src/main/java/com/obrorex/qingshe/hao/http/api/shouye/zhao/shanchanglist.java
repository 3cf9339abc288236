package com.obrorex.qingshe.hao.http.api.shouye.zhao;

import com.hjq.http.config.IRequestApi;

/**
 * The specialities of providers of type (1 设计, 2 施工, 3 监理).
 */
public final class shanchanglist implements IRequestApi {
    private String type;

    public shanchanglist(String type) {
        this.type = type;
    }

    @Override
    public String getApi() {
        return "api/api/shanchanglist";
    }

    public static final class Bean {
        /** Not in the reply: the screens set it when the user picks this entry. */
        private boolean xz = false;
        private int id;
        private String name;

        public boolean isXz() {
            return xz;
        }

        public void setXz(boolean xz) {
            this.xz = xz;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
