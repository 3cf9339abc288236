package com.obrorex.qingshe.hao.http.api.fabu;

import com.hjq.http.config.IRequestApi;

/**
 * Topic categories. The screens put their own entries 关注 (-1) and 推荐 (0) before them.
 */
public final class huatifenlei implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/huatifenlei";
    }

    public static final class Bean {
        /** Not in the reply: the screens set it when the user picks this entry. */
        private boolean xz = false;
        private int id;
        private String catename;

        public Bean(boolean xz, int id, String catename) {
            this.xz = xz;
            this.id = id;
            this.catename = catename;
        }

        public boolean isXz() {
            return xz;
        }

        public void setXz(boolean xz) {
            this.xz = xz;
        }

        public int getId() {
            return id;
        }

        public String getCatename() {
            return catename;
        }
    }
}
