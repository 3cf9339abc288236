/*
 * Describes the request to api/api/JianliSet2 that carries otherUrl, work1 and work2 from the
 * constructor. Bean is empty.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi.jianli;

import com.hjq.http.config.IRequestApi;

public  final  class buzhou2 implements IRequestApi {

    String otherUrl;
    String work1;
    String work2;

    /**
     * All three arguments are Strings assigned by position, so callers must keep the otherUrl,
     * work1, work2 order.
     */
    public buzhou2(String otherUrl, String work1, String work2) {
        this.otherUrl = otherUrl;
        this.work1 = work1;
        this.work2 = work2;
    }

    @Override
    public String getApi() {
        return "api/api/JianliSet2";
    }

    public final static class Bean {
    }

}
