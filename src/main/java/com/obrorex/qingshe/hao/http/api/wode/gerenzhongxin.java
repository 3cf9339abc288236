/*
 * Fetches the signed-in user's own profile with no parameters. The reply is one Bean with the id,
 * name, pictures, counts, sex and city.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

/**
 * The signed-in user's own profile.
 */
public final class gerenzhongxin implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/gerenzhongxin";
    }

    public static final class Bean {
        /**
         * Fields are filled from the reply by their names; if the reply lacks a key, the int
         * fields stay 0 and the strings null.
         */
        private int id;
        private String nickName;
        private String avatarUrl;
        private String backimg;
        private int fans;
        private int follow;
        private int zan;
        /** 1 male, else female. */
        private int sex;
        private String city;

        public int getId() {
            return id;
        }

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
         * Returns the raw int, which is 0 when the reply lacks it; under the field's rule, 0 is
         * shown as female.
         */
        public int getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }
    }
}
