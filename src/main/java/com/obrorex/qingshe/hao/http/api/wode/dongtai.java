/*
 * Requests one page of a user's posts for a type filter. The reply is one Bean with three counts,
 * for all posts, pictures and video, and a list of ListBean rows. The tab counts and the rows
 * therefore come from the same call.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * A page of the posts of user uid, type "0" all, "1" pictures, "2" video, with the counts.
 */
public final class dongtai implements IRequestApi {
    private String uid;
    private String type;
    private String page;

    public dongtai(String uid, String type, String page) {
        this.uid = uid;
        this.type = type;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/dongtai";
    }

    public static final class Bean {
        private int allcount;
        private int imgcount;
        private int videocount;
        private List<ListBean> list;

        public int getAllcount() {
            return allcount;
        }

        public int getImgcount() {
            return imgcount;
        }

        public int getVideocount() {
            return videocount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * ListBean uses the same type and img_video forms as zhuangxiuriji.Bean, so the same code
         * can split its URL string on commas.
         */
        public static class ListBean {
            private int id;
            /** "1" pictures, "2" video. */
            private String type;
            /** Comma-separated URLs. */
            private String img_video;
            private String nickName;
            private String avatarUrl;
            private String title;
            /**
             * follow, is_collect and is_follow are strings with setters, so a screen can change
             * one row's state in place and redraw it without reloading the page.
             */
            private String follow;
            private String is_collect;
            private String is_follow;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            /**
             * Returns the raw comma-separated string. For example, "a.jpg,b.jpg" splits into two
             * URLs, and a single URL has no comma.
             */
            public String getImg_video() {
                return img_video;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getTitle() {
                return title;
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
