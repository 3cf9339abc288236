/*
 * Builds a request to api/api/follow carrying the uid given to its constructor. Its Bean declares
 * no reply fields.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

public final class guanzhu implements IRequestApi {
    String uid;

    public guanzhu(String uid) {
        this.uid = uid;
    }

    @Override
    public String getApi() {
        return "api/api/follow";
    }


    public static final class Bean {

    }
}
