/*
 * Describes a request to api/api/gonghan that sends no fields of its own. Its Bean keeps three
 * strings from the reply, sggh, jlgh and url, each with a plain getter and setter.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi;

import com.hjq.http.config.IRequestApi;

public  final  class gonghan implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/gonghan";
    }

    public final static class Bean {
        String sggh;
        String jlgh;

        public String getSggh() {
            return sggh;
        }

        public void setSggh(String sggh) {
            this.sggh = sggh;
        }

        public String getJlgh() {
            return jlgh;
        }

        public void setJlgh(String jlgh) {
            this.jlgh = jlgh;
        }

        /**
         * Declared after the accessors above, but the order of fields inside Bean does not change
         * which reply key fills which field.
         */
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
