/*
 * Describes the paged, filtered goods-list request of a shop category and the shape of each goods
 * entry in its reply. The constructor fills the fields that form the request, getApi names the
 * path, and Bean receives one entry per goods item.
 */
package com.obrorex.qingshe.hao.http.api.haowu;

import com.hjq.http.config.IRequestApi;

/**
 * Goods of a category, one page at a time, filtered by second-level category, price range and
 * keyword. type 1 sorts by default order, 2 newest first.
 */
public final class fenleishoplist implements IRequestApi {
    private String page;
    private String category_one_id;
    private String category_two_id;
    private String max_price;
    private String min_price;
    private String keyword;
    private String type;

    /**
     * Every argument is a String, page included, so callers turn numbers into text first, e.g.
     * page 2 as "2".
     */
    public fenleishoplist(String page, String category_one_id, String category_two_id, String max_price, String min_price, String keyword, String type) {
        this.page = page;
        this.category_one_id = category_one_id;
        this.category_two_id = category_two_id;
        this.max_price = max_price;
        this.min_price = min_price;
        this.keyword = keyword;
        this.type = type;
    }

    @Override
    public String getApi() {
        return "api/Shop/GetGoodsList";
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
         * Lets a screen change the collect state of the entry in memory, e.g. from "1" to "2"
         * after a collect tap, without reloading the page.
         */
        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }
    }
}
