/*
 * Requests the shop tab's banner list and takes no parameters; each reply Bean holds one banner's
 * images string and link_url, which stay null if the reply omits them.
 */
package com.obrorex.qingshe.hao.http.api.haowu;

import com.hjq.http.config.IRequestApi;

/**
 * Banner ads of the shop tab.
 */
public final class haowuguanggao implements IRequestApi {
    @Override
    public String getApi() {
        return "api/Shop/GetBanner";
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
