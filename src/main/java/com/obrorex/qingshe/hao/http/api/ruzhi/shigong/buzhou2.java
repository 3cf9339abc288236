/*
 * Describes the request to api/api/ShigongSet2 that carries otherUrl, work1 and work2, assigned by
 * position in the constructor. Bean is empty.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi.shigong;

import com.hjq.http.config.IRequestApi;

public  final  class buzhou2 implements IRequestApi {

    String otherUrl;
    String work1;
    String work2;

    public buzhou2(String otherUrl, String work1, String work2) {
        this.otherUrl = otherUrl;
        this.work1 = work1;
        this.work2 = work2;
    }

    @Override
    public String getApi() {
        return "api/api/ShigongSet2";
    }

    public final static class Bean {
    }

}
