package com.obrorex.qingshe.hao.http.api.fabu;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * Goods that a post can be related to, found by keyword, one page at a time.
 */
public final class guanlianshop implements IRequestApi {
    private String keyword;
    private String page;

    public guanlianshop(String keyword, String page) {
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/guanlianshop";
    }

    /**
     * Serializable, because the picked goods travel back to FabuActivity in a Bundle.
     */
    public static final class Bean implements Serializable {
        private int id;
        private String img;
        private String title;
        private String price;
        /** Not in the reply: the screens set it when the user picks this entry. */
        private boolean xz = false;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public boolean isXz() {
            return xz;
        }

        public void setXz(boolean xz) {
            this.xz = xz;
        }
    }
}
