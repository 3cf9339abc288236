/*
 * Requests one page of the user's orders for a status filter, where type picks the tab and page
 * the page. Each row of the reply becomes a Bean with the order, its goods and its amounts.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

/**
 * A page of the user's orders, type 1 unpaid, 2 under way, 3 done, 4 cancelled, 5 all.
 */
public final class dingdan implements IRequestApi {
    private String type;
    private String page;

    public dingdan(String type, String page) {
        this.type = type;
        this.page = page;
    }

    @Override
    public String getApi() {
        // The path is under api/order, not api/api like the requests in the shouye packages.
        return "api/order/lists";
    }

    public static final class Bean {
        private int order_id;
        /** The order number shown. */
        private String order;
        /** "1" unpaid, "2" under way, "3" done, "4" cancelled. */
        private String status;
        private String goods_image;
        private String goods_name;
        private String goods_spec;
        private int num;
        /**
         * The money fields are strings as sent, so any sum must parse them first; num is the one
         * numeric amount.
         */
        private String goods_price;
        private String goods_postage;
        private String price;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder() {
            return order;
        }

        public String getStatus() {
            return status;
        }

        /**
         * setStatus lets a screen change a row's status in place, for example from "1" to "4", so
         * the list shows the new state without a reload.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public int getNum() {
            return num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_postage() {
            return goods_postage;
        }

        public String getPrice() {
            return price;
        }
    }
}
