/*
 * Requests one diary post by id and maps the reply into Bean: author uid, nickname and avatar,
 * title and text, the media list, and the follow, is_collect, zan and is_zan values.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One diary post (pictures or a video).
 */
public final class rijidetail implements IRequestApi {
    private String id;

    /**
     * id is the post's id as a String, e.g. a list entry whose getId() is 42 is opened with new
     * rijidetail("42").
     */
    public rijidetail(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "api/api/rijidetail";
    }

    public static final class Bean {
        private int uid;
        private String nickName;
        private String avatarUrl;
        private String title;
        private String content;
        private List<String> img_video;
        /**
         * Unlike the list entries, this Bean has no setters, so its values stay as received.
         */
        private String follow;
        private String is_collect;
        private String zan;
        private String is_zan;

        public int getUid() {
            return uid;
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

        public List<String> getImg_video() {
            return img_video;
        }

        public String getFollow() {
            return follow;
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
    }
}
