/*
 * Requests one page of the shop tab's featured goods; the page number is the only parameter, and
 * each reply entry fills a Bean with the same fields as a fenleishoplist.Bean.
 */
package com.obrorex.qingshe.hao.http.api.haowu;

import com.hjq.http.config.IRequestApi;

/**
 * Featured goods of the shop tab, one page at a time.
 */
public final class haowujingxuan implements IRequestApi {
    private String page;

    /**
     * page is a String, so a caller asking for the second page passes "2".
     */
    public haowujingxuan(String page) {
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/Shop/GetChoiceList";
    }

    public static final class Bean {
        private int goods_id;
        private String img;
        private String title;
        private String price;
        /** "2" when the user collected the goods, else "1". */
        private String is_collect;

        public int getGoods_id() {
            return goods_id;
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

        public String getIs_collect() {
            return is_collect;
        }

        /**
         * Changes only the in-memory entry, so a row can show a new collect state without a
         * reload.
         */
        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }
    }
}
