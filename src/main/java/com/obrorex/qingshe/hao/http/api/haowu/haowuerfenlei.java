/*
 * Request to "api/Shop/GetCategoryList", the same path haowuyifenlei uses, here sent with the
 * category_one_id given to the constructor. Each returned entry is read into Bean, whose xz flag
 * is not among the sample reply keys and starts false.
 */
package com.obrorex.qingshe.hao.http.api.haowu;

import com.hjq.http.config.IRequestApi;

public final class haowuerfenlei implements IRequestApi {
    /**
     * The only request field, sent under the name category_one_id.
     */
    String category_one_id;

    @Override
    public String getApi() {
        return "api/Shop/GetCategoryList";
    }

    public static final class Bean {

        /**
         * category_two_id : 76
         * name : 战术夹克
         */

        private String image;
        private String category_two_id;
        private String name;
        /**
         * Client-side selection flag that changes only through setXz.
         */
        boolean xz = false;

        public boolean isXz() {
            return xz;
        }

        public void setXz(boolean xz) {
            this.xz = xz;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCategory_two_id() {
            return category_two_id;
        }

        public void setCategory_two_id(String category_two_id) {
            this.category_two_id = category_two_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * The only constructor, so every instance is built with an id; a null argument leaves the
     * field null.
     */
    public haowuerfenlei(String category_one_id) {
        this.category_one_id = category_one_id;
    }

}
