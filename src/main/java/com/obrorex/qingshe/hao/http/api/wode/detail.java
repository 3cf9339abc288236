/*
 * Fetches the profile of one provider by uid. The reply has three parts. UserBean holds the
 * account and its counts, and DetailBean holds the provider's name, fee and specialities. The list
 * of StyleBean gives the styles found among the provider's works, with a count for each.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * The profile of provider uid: the user, the provider details and the styles of the works.
 */
public final class detail implements IRequestApi {
    private String uid;

    public detail(String uid) {
        this.uid = uid;
    }

    @Override
    public String getApi() {
        return "api/api/detail";
    }

    public static final class Bean {
        private UserBean user;
        private DetailBean detail;
        /**
         * Each StyleBean id is a string, the same form as zuopinlist's style_id, so a picked style
         * can be passed on as it is.
         */
        private List<StyleBean> style;

        public UserBean getUser() {
            return user;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public List<StyleBean> getStyle() {
            return style;
        }

        public static class UserBean {
            private String nickName;
            private String avatarUrl;
            private String backimg;
            /** "1" when the user follows this provider. */
            private String is_follow;
            /**
             * fans, follow and zan are ints, but is_follow and renzheng are strings. Checks on
             * those two compare "1" and "2" as text, unlike zhaosheji.Bean, where renzheng is an
             * int.
             */
            private int fans;
            private int follow;
            private int zan;
            /** "2" when certified. */
            private String renzheng;
            /** "1" 设计, "2" 施工, "3" 监理, "4" 商家, "0" none. */
            private String type;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getBackimg() {
                return backimg;
            }

            public String getIs_follow() {
                return is_follow;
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

            public String getRenzheng() {
                return renzheng;
            }

            /**
             * This code has one more value than zuopindetail's shenfen: "4" for a shop.
             */
            public String getType() {
                return type;
            }
        }

        public static class DetailBean {
            private String name;
            private String yester_price;
            /**
             * begoodats and begoodat are two separate lists, and neither has a setter.
             */
            private List<String> begoodats;
            private List<String> begoodat;
            /** The ids of begoodat, comma-separated. */
            private String be_id;

            public String getName() {
                return name;
            }

            public String getYester_price() {
                return yester_price;
            }

            public List<String> getBegoodats() {
                return begoodats;
            }

            public List<String> getBegoodat() {
                return begoodat;
            }

            /**
             * be_id must be split on commas to get the single ids, for example "3,5" gives "3" and
             * "5".
             */
            public String getBe_id() {
                return be_id;
            }
        }

        /**
         * count is a string, so it must be parsed before it is added or compared as a number.
         */
        public static class StyleBean {
            private String id;
            private String count;
            private String name;

            public String getId() {
                return id;
            }

            public String getCount() {
                return count;
            }

            public String getName() {
                return name;
            }
        }
    }
}
