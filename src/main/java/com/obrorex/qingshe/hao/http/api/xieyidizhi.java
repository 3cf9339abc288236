package com.obrorex.qingshe.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Asks for the address of an agreement page by its type (用户协议, 隐私政策 ...).
 */
public final class xieyidizhi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/api/xieyidizhi";
    }

    public static final class Bean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    private String type;

    public xieyidizhi(String type) {
        this.type = type;
    }
}
