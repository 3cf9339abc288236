/*
 * Requests one topic's header and a page of its posts, sorted by type, and maps the reply into
 * Bean: tag carries the topic itself and list the posts. The fields set by the constructor form
 * the request. Post entries expose setters for zan, follow, is_follow, is_collect and is_zan so a
 * screen can update a row after a tap instead of fetching the page again.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One topic and a page of its posts, type "1" hottest first, "2" newest first.
 */
public final class huatirizhi implements IRequestApi {
    private String type;
    private String tag_id;
    private String page;

    /**
     * All three are strings: page 3 of the newest posts of topic 15 is new huatirizhi("2", "15",
     * "3").
     */
    public huatirizhi(String type, String tag_id, String page) {
        this.type = type;
        this.tag_id = tag_id;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/huatirizhi";
    }

    public static final class Bean {
        private TagBean tag;
        private List<ListBean> list;

        public TagBean getTag() {
            return tag;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class TagBean {
            private int id;
            private String tag;
            private String content;
            private String follow;
            /** "1" when the user joined the topic. */
            private String is_join;

            public int getId() {
                return id;
            }

            public String getTag() {
                return tag;
            }

            public String getContent() {
                return content;
            }

            public String getFollow() {
                return follow;
            }

            public String getIs_join() {
                return is_join;
            }
        }

        public static class ListBean {
            private int id;
            /**
             * uid identifies the author, apart from id, which identifies the post.
             */
            private int uid;
            /** "1" pictures, "2" video. */
            private String type;
            /** Epoch seconds. */
            private String create_time;
            private String nickName;
            private String avatarUrl;
            private String content;
            private String address;
            private int relation_num;
            /**
             * These values arrive as strings and the setters below take strings, so any arithmetic
             * on them, e.g. turning "4" into "5", is left to the caller.
             */
            private String zan;
            private String follow;
            private String is_follow;
            private String is_collect;
            private String is_zan;
            /**
             * Image or video entries of the post, read together with type; the list stays null
             * when the reply omits it, so callers check before iterating.
             */
            private List<String> img_video;

            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public String getType() {
                return type;
            }

            /**
             * Returns the epoch seconds as text; a java.util.Date needs Long.parseLong times 1000,
             * e.g. "10" becomes 10000 ms.
             */
            public String getCreate_time() {
                return create_time;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getContent() {
                return content;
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

            /**
             * These setters change only the in-memory entry; nothing is sent to the server from
             * here.
             */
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

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public String getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(String is_zan) {
                this.is_zan = is_zan;
            }

            public List<String> getImg_video() {
                return img_video;
            }
        }
    }
}
