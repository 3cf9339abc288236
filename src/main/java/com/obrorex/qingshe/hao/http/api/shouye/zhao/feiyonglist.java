package com.obrorex.qingshe.hao.http.api.shouye.zhao;

import com.hjq.http.config.IRequestApi;

/**
 * The fee ranges that providers of type (1 设计, 2 施工, 3 监理) can be filtered by.
 */
public final class feiyonglist implements IRequestApi {
    private String type;

    public feiyonglist(String type) {
        this.type = type;
    }

    @Override
    public String getApi() {
        return "api/api/feiyonglist";
    }

    public static final class Bean {
        /** Not in the reply: the screens set it when the user picks this entry. */
        private boolean xz = false;
        private String brief;
        private String max_price;
        private String min_price;

        public boolean isXz() {
            return xz;
        }

        public void setXz(boolean xz) {
            this.xz = xz;
        }

        public String getBrief() {
            return brief;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getMin_price() {
            return min_price;
        }
    }
}
