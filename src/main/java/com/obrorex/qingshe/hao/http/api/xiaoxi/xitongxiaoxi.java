/*
 * Describes a request with no parameters for the system notices, and the title, content and time
 * of each notice.
 */
package com.obrorex.qingshe.hao.http.api.xiaoxi;

import com.hjq.http.config.IRequestApi;

/**
 * The system notices.
 */
public final class xitongxiaoxi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/xitongxiaoxi";
    }

    public static final class Bean {
        private String title;
        private String content;
        /** Epoch seconds. */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
