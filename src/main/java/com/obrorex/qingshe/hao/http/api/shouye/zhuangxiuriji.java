/*
 * Requests one page of the diary feed, with page as the only parameter. Each row of the reply
 * becomes a Bean whose follow, collect and scale fields can be changed on the client after
 * loading.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

/**
 * A page of the diary feed.
 */
public final class zhuangxiuriji implements IRequestApi {
    private String page;

    public zhuangxiuriji(String page) {
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/zhuangxiuriji";
    }

    /**
     * follow and collect have setters, so the state shown on a row can be changed in place without
     * reloading the page.
     */
    public static final class Bean {
        private int id;
        private int uid;
        /** "1" pictures, "2" video. */
        private String type;
        private String nickName;
        private String avatarUrl;
        private String title;
        /** Comma-separated URLs. */
        private String img_video;
        /**
         * follow and collect are strings, not booleans, so any check on them must compare text
         * values.
         */
        private String follow;
        private String collect;
        /** Not in the reply: the width/height ratio of the cover, once loaded. */
        private float scale;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getType() {
            return type;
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

        public String getImg_video() {
            return img_video;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        /**
         * scale stays 0 until setScale is called, so a layout that divides or multiplies by it
         * must handle that unset value.
         */
        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }
    }
}
