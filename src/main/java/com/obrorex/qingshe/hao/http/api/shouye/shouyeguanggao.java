/*
 * Requests the home tab's banners with no parameters; each Bean holds one banner's images string
 * and link_url, shaped like haowuguanggao.Bean but a separate class.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

/**
 * Banner ads of the home tab.
 */
public final class shouyeguanggao implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/shouyeguanggao";
    }

    public static final class Bean {
        private String images;
        private String link_url;

        public String getImages() {
            return images;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
