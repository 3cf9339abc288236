/*
 * Parameterless request to "api/Shop/GetCategoryLists" whose reply is a two-level category list.
 * Each Bean holds a category_one_id, a name, an image and a child list of ChildBean entries. Each
 * ChildBean carries its own category_two_id and repeats the parent's category_one_id, as the
 * sample reply shows. Both levels can also be built by hand through their constructors. Bean
 * carries a selection flag xz that starts false and is not among the reply keys.
 */
package com.obrorex.qingshe.hao.http.api.haowu;

import android.text.TextUtils;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public  final class haowufenlei implements IRequestApi {

    @Override
    public String getApi() {
        return "api/Shop/GetCategoryLists";
    }

    public static final class Bean {

        /**
         * category_one_id : 1
         * name : 钥匙扣
         * child : [{"category_one_id":"1","category_one_name":"1","category_two_id":"74","name":"钥匙扣配件","image":""},{"category_one_id":"1","category_one_name":"1","category_two_id":"75","name":"战术钩","image":""}]
         */

        private String image;
        private String category_one_id;
        private String name;
        /**
         * When the reply has no child key, getChild returns null rather than an empty list.
         */
        private List<ChildBean> child;
        /**
         * Not among the sample reply keys; starts false and changes only through setXz.
         */
        boolean xz = false;

        public boolean isXz() {
            return xz;
        }

        public void setXz(boolean xz) {
            this.xz = xz;
        }
        /**
         * The only Bean constructor takes three arguments and leaves child null and xz false, so
         * entries built by hand have no children.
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

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Static, so entries can be created without an enclosing Bean instance.
         */
        public static class ChildBean {
            /**
             * category_one_id : 1
             * category_one_name : 1
             * category_two_id : 74
             * name : 钥匙扣配件
             * image :
             */

            private String category_one_id;
            private String category_one_name;
            private String category_two_id;
            private String name;
            private String image;
            /**
             * Sets all five fields exactly as passed, with no defaulting.
             */
            public ChildBean(String category_one_id, String category_one_name, String category_two_id, String name, String image) {
                this.category_one_id = category_one_id;
                this.category_one_name = category_one_name;
                this.category_two_id = category_two_id;
                this.name = name;
                this.image = image;
            }

            public String getCategory_one_name() {
                // Turns both null and "" into "", so this getter never returns null. For example,
                // a child without a category_one_name key yields "" here, while the other getters
                // return null for their missing keys.
                return TextUtils.isEmpty(category_one_name)?"":category_one_name;
            }

            public void setCategory_one_name(String category_one_name) {
                this.category_one_name = category_one_name;
            }

            public String getCategory_one_id() {
                return category_one_id;
            }

            public void setCategory_one_id(String category_one_id) {
                this.category_one_id = category_one_id;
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }

}
