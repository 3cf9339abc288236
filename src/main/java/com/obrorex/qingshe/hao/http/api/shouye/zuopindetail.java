/*
 * Fetches one work by id, and the id string is the only parameter. The reply is one Bean holding
 * the work's picture, title, HTML body, collect and like fields, and a nested UserBean for the
 * author.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

/**
 * One work with its author.
 */
public final class zuopindetail implements IRequestApi {
    private String id;

    public zuopindetail(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "api/api/zuopindetail";
    }

    public static final class Bean {
        private UserBean user;
        private String img;
        private String title;
        /** HTML. */
        private String content;
        /**
         * All four collect and like fields are strings with no setters, so this Bean stays as it
         * was loaded. Any change after a tap has to be held outside it or fetched again.
         */
        private String collect;
        private String is_collect;
        private String zan;
        private String is_zan;
        /** The author's role: "1" 设计, "2" 施工, "3" 监理, "0" none. */
        private String shenfen;

        public UserBean getUser() {
            return user;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCollect() {
            return collect;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getZan() {
            return zan;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public String getShenfen() {
            return shenfen;
        }

        /**
         * The author's id is an int here, while zuopindetail's own request id is a string.
         */
        public static class UserBean {
            private int id;
            private String nickName;
            private String avatarUrl;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }
        }
    }
}
