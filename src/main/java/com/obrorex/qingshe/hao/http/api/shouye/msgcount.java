/*
 * Requests the unread counters of the message tab; the reply fills Bean with a total, three
 * category counts and, for each category, one nested latest entry giving a title or a nickname.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

/**
 * Unread counts of the message tab, with the latest notice, follower and like/collect.
 */
public final class msgcount implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/msgcount";
    }

    public static final class Bean {
        /**
         * allcount comes from the reply as its own field; nothing here checks that it equals the
         * sum of the three counts.
         */
        private int allcount;
        private int notice_count;
        private int fan_count;
        private int zc_count;
        /**
         * These nested entries stay null when the reply omits them, so a screen checks getFans()
         * before calling getNickName() on it.
         */
        private NoticeBean notice;
        private FansBean fans;
        private ZcBean zc;

        public int getAllcount() {
            return allcount;
        }

        public int getNotice_count() {
            return notice_count;
        }

        public int getFan_count() {
            return fan_count;
        }

        public int getZc_count() {
            return zc_count;
        }

        public NoticeBean getNotice() {
            return notice;
        }

        public FansBean getFans() {
            return fans;
        }

        public ZcBean getZc() {
            return zc;
        }

        public static class NoticeBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class FansBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }

        public static class ZcBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }
}
