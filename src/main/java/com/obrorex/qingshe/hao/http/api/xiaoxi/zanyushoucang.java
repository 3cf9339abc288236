package com.obrorex.qingshe.hao.http.api.xiaoxi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Who liked or collected the user's diary posts and works.
 */
public final class zanyushoucang implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/zanyushoucang";
    }

    public static final class Bean {
        private String nickName;
        private String avatarUrl;
        /** 1 a like, else a collect. */
        private int state;
        /** 1 a diary post, else a work. */
        private int type;
        private int other_id;
        /** The picture or video URLs of the post or work. */
        private List<String> content;
        /** Epoch seconds. */
        private String create_time;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public int getOther_id() {
            return other_id;
        }

        public List<String> getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
