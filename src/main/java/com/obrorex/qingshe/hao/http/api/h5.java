package com.obrorex.qingshe.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * An HTML page of the given id; the reply nests the HTML as content.content.
 */
public final class h5 implements IRequestApi {
    private String id;

    public h5(String id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "api/api/h5";
    }

    public static final class Bean {
        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
