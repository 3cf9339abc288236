/*
 * Describes a request to api/api/zheng that sends no fields of its own. The reply is read into
 * Bean, which keeps a single url string.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi;

import com.hjq.http.config.IRequestApi;

public  final  class zheng implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/zheng";
    }

    public final static class Bean {
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
