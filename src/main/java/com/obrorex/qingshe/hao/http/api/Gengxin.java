/*
 * Describes a parameterless request to the "mesg/banben" path and the Bean its reply is read into.
 * The Bean holds the andro and ios version strings, their download links, a shared url and two
 * open switches.
 */
package com.obrorex.qingshe.hao.http.api;

import com.hjq.http.config.IRequestApi;

public  final class Gengxin implements IRequestApi {

    @Override
    public String getApi() {
        // Relative path only; the class declares no request fields, so the path alone identifies
        // the call.
        return "mesg/banben";
    }

    /**
     * Response model whose field names, underscores included, match the keys in the sample reply
     * shown below.
     */
    public static final class Bean {

        /**
         * andro : 1.1
         * ios : 1.2
         * andro_url : https://www.baidu.com
         * ios_url : https://www.baidu.com
         * open : 1
         * url : https://www.baidu.com
         */

        private String andro;
        private String ios;
        private String andro_url;
        private String ios_url;
        /**
         * open is an int while andro_open is a String, so the two switches are read in different
         * ways; if the reply never sets open, it stays 0.
         */
        private int open;
        private String url;
        /**
         * andro_open is not in the sample reply, and getAndro_open returns null when the server
         * omits it.
         */
        private String andro_open;

        public String getAndro() {
            return andro;
        }

        public void setAndro(String andro) {
            this.andro = andro;
        }

        public String getIos() {
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public String getAndro_url() {
            return andro_url;
        }

        public void setAndro_url(String andro_url) {
            this.andro_url = andro_url;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAndro_open() {
            return andro_open;
        }

        public void setAndro_open(String andro_open) {
            this.andro_open = andro_open;
        }
    }

}
