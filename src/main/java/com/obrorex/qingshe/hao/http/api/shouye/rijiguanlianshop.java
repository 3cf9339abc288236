/*
 * Requests the goods attached to one diary post, given the post id, and maps each reply entry into
 * Bean with title, price and image.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

/**
 * The goods related to a diary post; id of each is the goods id.
 */
public final class rijiguanlianshop implements IRequestApi {
    private String id;

    public rijiguanlianshop(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "api/api/rijiguanlianshop";
    }

    public static final class Bean {
        private int id;
        private String title;
        private String price;
        private String img;

        /**
         * To open an entry, pass this int as text to shopdetail, e.g. 7 as "7".
         */
        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }
    }
}
