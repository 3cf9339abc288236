/*
 * Describes an upload to qingjia/img that carries an order id, a path string and a File. It names
 * no host, so the client's configured server applies. Bean keeps one data string from the reply.
 */
package com.obrorex.qingshe.hao.http.api.other;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public  final  class upMp3 implements IRequestApi {
    private String order_id;
    private String lujing;
    private File file;

    public upMp3(String order_id, String lujing, File file) {
        this.order_id = order_id;
        this.lujing = lujing;
        this.file = file;
    }
    @Override
    public String getApi() {
        return "qingjia/img";
    }


    public final static class Bean {
        private String data;
        public String getData() {
            return data;
        }
        public void setData(String data) {
            this.data = data;
        }
    }
}
