/*
 * Parameterless request to "api/Shop/GetCategoryList", the same path haowuerfenlei sends with a
 * category_one_id. Each reply entry is read into Bean, a flat category with an image, an id and a
 * name but no child list.
 */
package com.obrorex.qingshe.hao.http.api.haowu;

import com.hjq.http.config.IRequestApi;

//shop/GetCategoryList====================================================================
public  final class haowuyifenlei implements IRequestApi {

    @Override
    public String getApi() {
        return "api/Shop/GetCategoryList";
    }

    public static final class Bean {

        /**
         * category_one_id : 1
         * name : 钥匙扣
         */

        private String image;
        private String category_one_id;
        private String name;
        /**
         * Selection flag outside the sample reply keys; it stays false until setXz is called.
         */
        boolean xz = false;

        public boolean isXz() {
            return xz;
        }

        public void setXz(boolean xz) {
            this.xz = xz;
        }

        /**
         * Entries built by hand start with xz false; there is no no-argument constructor.
         */
        public Bean(String image, String category_one_id, String name) {
            this.image = image;
            this.category_one_id = category_one_id;
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCategory_one_id() {
            return category_one_id;
        }

        public void setCategory_one_id(String category_one_id) {
            this.category_one_id = category_one_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
