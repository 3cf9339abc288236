/*
 * Requests the detail of one goods item by goods_id and maps the reply into Bean. Bean holds the
 * gallery list, the cover img, subtitle, price, postage and collect state, plus spec, whose nested
 * lists describe the purchasable options. A screen reading an option must index value, price and
 * image with the same position.
 */
package com.obrorex.qingshe.hao.http.api.haowu;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One goods item with its pictures, HTML description and spec options.
 */
public final class shopdetail implements IRequestApi {
    private String goods_id;

    /**
     * goods_id is a String here while Bean.goods_id is an int, so callers pass the id as text,
     * e.g. 12 as "12".
     */
    public shopdetail(String goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public String getApi() {
        return "api/Shop/GetGoodsDetail";
    }

    public static final class Bean {
        private int goods_id;
        private List<String> imgs;
        private String content;
        private String img;
        private String sub_title;
        private String price;
        private String postage;
        /** "2" when the user collected the goods, else "1". */
        private String is_collect;
        private SpecBeanX spec;

        public int getGoods_id() {
            return goods_id;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getPrice() {
            return price;
        }

        public String getPostage() {
            return postage;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public SpecBeanX getSpec() {
            return spec;
        }

        /**
         * Option i is spec.value[i], priced price[i].price and shown with image[i].image.
         */
        public static class SpecBeanX {
            private SpecBean spec;
            /**
             * Read by index alongside spec.value; if it holds fewer entries than value, get(i) for
             * the extra options throws IndexOutOfBoundsException, and a reply without it leaves
             * the list null.
             */
            private List<PriceBean> price;
            private List<ImageBean> image;

            public SpecBean getSpec() {
                return spec;
            }

            public List<PriceBean> getPrice() {
                return price;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public static class SpecBean {
                private String title;
                /**
                 * The option labels; their count decides how many options there are.
                 */
                private List<String> value;

                public String getTitle() {
                    return title;
                }

                public List<String> getValue() {
                    return value;
                }
            }

            public static class PriceBean {
                private String price;

                public String getPrice() {
                    return price;
                }
            }

            public static class ImageBean {
                private String image;

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
