/*
 * Fetches another user's profile by uid. The reply is one Bean with the name, pictures and counts
 * as in gerenzhongxin, plus is_follow, but without id, sex and city.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

/**
 * The profile of another user uid.
 */
public final class gerenzhongxin1 implements IRequestApi {
    private String uid;

    public gerenzhongxin1(String uid) {
        this.uid = uid;
    }

    @Override
    public String getApi() {
        return "api/api/gerenzhongxin1";
    }

    public static final class Bean {
        private String nickName;
        private String avatarUrl;
        private String backimg;
        private int fans;
        private int follow;
        private int zan;
        /** "1" when the user follows uid. */
        private String is_follow;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBackimg() {
            return backimg;
        }

        public int getFans() {
            return fans;
        }

        public int getFollow() {
            return follow;
        }

        public int getZan() {
            return zan;
        }

        /**
         * is_follow has no setter, so after a follow or unfollow the screen has to keep the new
         * state itself or fetch the profile again.
         */
        public String getIs_follow() {
            return is_follow;
        }
    }
}
