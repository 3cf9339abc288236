/*
 * Builds a request to api/api/editPhone carrying new_phone and code, set once by the constructor
 * in that order, with an empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

public final class changephone implements IRequestApi {
    String new_phone;
    String code;

    public changephone(String new_phone, String code) {
        this.new_phone = new_phone;
        this.code = code;
    }

    @Override
    public String getApi() {
        return "api/api/editPhone";
    }


    public static final class Bean {

    }
}
