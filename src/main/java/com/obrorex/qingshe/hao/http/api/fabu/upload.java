package com.obrorex.qingshe.hao.http.api.fabu;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * Uploads one file (sent as a multipart part named file) and answers the URL it is served at.
 */
public final class upload implements IRequestApi {
    private File file;

    public upload(File file) {
        this.file = file;
    }

    @Override
    public String getApi() {
        return "api/api/upload";
    }

    public static final class Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
