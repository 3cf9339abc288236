/*
 * Describes a request for one page of a user's fans or followed users, and the row each user comes
 * back as; a row's is_follow can be changed through its setter after the reply is read.
 */
package com.obrorex.qingshe.hao.http.api.xiaoxi;

import com.hjq.http.config.IRequestApi;

/**
 * A page of the fans (type "1") or the followed users (type "2") of user uid.
 */
public final class fensiguanzhu implements IRequestApi {
    private String type;
    private String uid;
    private String page;

    /**
     * The arguments run type, uid, page, not type, page, uid as in shoucang's three-argument
     * constructor.
     */
    public fensiguanzhu(String type, String uid, String page) {
        this.type = type;
        this.uid = uid;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/fensiguanzhu";
    }

    public static final class Bean {
        private int uid;
        private String nickName;
        private String avatarUrl;
        private String city;
        /** 1 when the signed-in user follows this one, else 0. */
        private int is_follow;

        public int getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCity() {
            return city;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Keep the 0/1 meaning when toggling.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
