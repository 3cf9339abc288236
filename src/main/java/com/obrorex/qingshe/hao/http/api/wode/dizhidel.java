/*
 * Builds a request to api/Address/DelAddress carrying the single address_id given to its
 * constructor, with an empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

public final class dizhidel implements IRequestApi {
    String address_id;

    public dizhidel(String address_id) {
        this.address_id = address_id;
    }

    @Override
    public String getApi() {
        return "api/Address/DelAddress";
    }


    public static final class Bean {

    }
}
