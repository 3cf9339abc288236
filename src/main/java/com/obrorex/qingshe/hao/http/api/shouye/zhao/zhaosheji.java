/*
 * Builds the designer search request. Its six string fields are the request parameters, and getApi
 * names the endpoint. The reply is read into a list of Bean, the row type that zhaojianli and
 * zhaoshigong also use. An empty filter matches any value, so a caller fills only the filters the
 * user set and raises page to get more rows.
 */
package com.obrorex.qingshe.hao.http.api.shouye.zhao;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * A page of designers, filtered by fee range, service, speciality and keyword (empty: any).
 */
public final class zhaosheji implements IRequestApi {
    /**
     * The fee bounds are strings, the same form as feiyonglist.Bean's min_price and max_price, so
     * a picked range can be passed on without conversion.
     */
    private String min_price;
    private String max_price;
    /**
     * The ids are ints in fuwulist.Bean and shanchanglist.Bean but strings here, so a caller
     * converts them, for example 7 to "7".
     */
    private String fuwu_id;
    private String shanchang_id;
    private String keyword;
    private String page;

    public zhaosheji(String min_price, String max_price, String fuwu_id, String shanchang_id, String keyword, String page) {
        this.min_price = min_price;
        this.max_price = max_price;
        this.fuwu_id = fuwu_id;
        this.shanchang_id = shanchang_id;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/zhaosheji";
    }

    /**
     * Holds one provider row. The zhaojianli and zhaoshigong replies are read into this same type,
     * so a change here affects all three lists.
     */
    public static final class Bean {
        private int uid;
        private String nickName;
        private String avatarUrl;
        private String yester_price;
        private int zan;
        /** 2 when the provider is certified. */
        private int renzheng;
        private List<String> shanchang;
        /**
         * Holds a preview of the provider's works. Here work_id is a string, while zuopinlist.Bean
         * gives a work's id as an int.
         */
        private List<WorksBean> works;

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getYester_price() {
            return yester_price;
        }

        public int getZan() {
            return zan;
        }

        public int getRenzheng() {
            return renzheng;
        }

        public List<String> getShanchang() {
            return shanchang;
        }

        public List<WorksBean> getWorks() {
            return works;
        }

        public static class WorksBean {
            private String work_id;
            private String title;
            private String brief;
            private String img;

            public String getWork_id() {
                return work_id;
            }

            public String getTitle() {
                return title;
            }

            public String getBrief() {
                return brief;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
