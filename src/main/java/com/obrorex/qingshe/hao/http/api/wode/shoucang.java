/*
 * Describes one request for a page of a user's collection and the reply that comes back for it.
 * The hjq HTTP library sends the request's fields as its parameters. The two-argument constructor
 * leaves uid empty, and the three-argument one calls it and then sets uid. The reply Bean holds
 * four per-kind counts next to one page of rows. Each row carries its collect and follow flags as
 * strings, which the row's setters can change after the reply is read.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * A page of what the user collected, type 1 works, 2 pictures, 3 videos, 4 goods, with the counts.
 */
public final class shoucang implements IRequestApi {
    private String type;
    private String page;

    /** Whose favourites: empty for the signed-in user's. */
    private String uid = "";

    /**
     * Leaves uid at its empty default; type is passed as text, such as "4" for goods.
     */
    public shoucang(String type, String page) {
        this.type = type;
        this.page = page;
    }

    /**
     * Calls the two-argument form first, so uid is set last and replaces the empty default.
     */
    public shoucang(String type, String page, String uid) {
        this(type, page);
        this.uid = uid;
    }

    @Override
    public String getApi() {
        return "api/api/shoucang";
    }

    public static final class Bean {
        private int zuopin;
        private int tupian;
        private int shipin;
        private int shangpin;
        private List<ListBean> list;

        public int getZuopin() {
            return zuopin;
        }

        public int getTupian() {
            return tupian;
        }

        public int getShipin() {
            return shipin;
        }

        public int getShangpin() {
            return shangpin;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One collected row. Which picture field is filled depends on the kind, so code that picks
         * a thumbnail must check the row's kind before reading img or img_video.
         */
        public static class ListBean {
            /** The id of the work, post or goods. */
            private int other_id;
            /** Works and goods: comma-separated URLs. */
            private String img;
            /** Posts. */
            private List<String> img_video;
            private String title;
            private String price;
            private String nickName;
            private String avatarUrl;
            /**
             * These three flags are strings here, whereas fensiguanzhu's is_follow is an int, so
             * compare them as text.
             */
            private String follow;
            private String is_collect;
            private String is_follow;

            public int getOther_id() {
                return other_id;
            }

            public String getImg() {
                return img;
            }

            public List<String> getImg_video() {
                return img_video;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }
        }
    }
}
