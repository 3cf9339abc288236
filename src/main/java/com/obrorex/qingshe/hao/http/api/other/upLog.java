/*
 * Describes an upload request to index/chuan that carries a path string and a File. It implements
 * IRequestServer as well as IRequestApi, so getHost gives it its own base address instead of the
 * client's usual server.
 */
package com.obrorex.qingshe.hao.http.api.other;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

import java.io.File;

public  final  class upLog implements IRequestServer, IRequestApi {
    private String lujing;
    private File file;

    public upLog(String lujing, File file) {
        this.lujing = lujing;
        this.file = file;
    }
    @Override
    public String getApi() {
        return "index/chuan";
    }

    @Override
    public String getHost() {
        // Ends in a slash so the relative path from getApi can follow it directly.
        return "https://upload.example/index/";
    }
    public final static class Bean {
        /**
         * The one value kept from the reply. It stays null until a parsed reply sets it.
         */
        private String data;
        public String getData() {
            return data;
        }
        public void setData(String data) {
            this.data = data;
        }
    }
}
