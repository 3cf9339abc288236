/*
 * Requests one page of the home feed and maps each entry into Bean. One Bean class serves every
 * tab, so post fields and provider fields share it; a screen reads those that fit the tab it asked
 * for, and fields the reply leaves out stay null or zero. Setters on zan, follow, is_follow and
 * is_zan let a row be updated in place after a tap.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * A page of the home feed. type is the tab: 0 推荐, -1 关注 (posts), 1 设计, 2 施工, 3 监理 (providers,
 * whose id is their uid).
 */
public final class shouyelist implements IRequestApi {
    private String type;
    private String page;

    /**
     * type and page are strings: the second page of the 监理 tab is new shouyelist("3", "2").
     */
    public shouyelist(String type, String page) {
        this.type = type;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/shouyelist";
    }

    public static final class Bean {
        /**
         * On the provider tabs this is the provider's uid rather than a post id, so it must not be
         * passed to rijidetail there.
         */
        private int id;
        /** "1" pictures, "2" video. */
        private String type;
        /** Epoch seconds. */
        private String create_time;
        private String nickName;
        private String avatarUrl;
        private String title;
        private String content;
        private String tag;
        private String address;
        private int relation_num;
        private String zan;
        private String follow;
        private String is_follow;
        private String is_zan;
        private List<String> img_video;
        /**
         * yester_price, fans and renzheng stay null in entries whose reply lacks them, so screens
         * test them before use.
         */
        private String yester_price;
        private String fans;
        private String renzheng;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCreate_time() {
            return create_time;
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

        public String getContent() {
            return content;
        }

        public String getTag() {
            return tag;
        }

        public String getAddress() {
            return address;
        }

        public int getRelation_num() {
            return relation_num;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        /**
         * A reply without img_video leaves this null, so check it before reading size().
         */
        public List<String> getImg_video() {
            return img_video;
        }

        public String getYester_price() {
            return yester_price;
        }

        public String getFans() {
            return fans;
        }

        public String getRenzheng() {
            return renzheng;
        }
    }
}
