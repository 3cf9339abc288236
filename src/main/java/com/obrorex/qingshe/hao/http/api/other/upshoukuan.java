/*
 * Describes a request to qingjia/shoukuan that carries a url and a path string. Both are
 * package-private and set only by the constructor. Bean holds nothing.
 */
package com.obrorex.qingshe.hao.http.api.other;

import com.hjq.http.config.IRequestApi;

public  final  class upshoukuan implements IRequestApi {
String url;
String lujing;

    public upshoukuan(String url, String lujing) {
        this.url = url;
        this.lujing = lujing;
    }

    @Override
    public String getApi() {
        return "qingjia/shoukuan";
    }


    public final static class Bean {

    }
}
