/*
 * Builds a request to api/api/collect from a type and an id, both strings fixed by the
 * constructor, with an empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

public final class shoucang implements IRequestApi {
    String type;
    String id;

    public shoucang(String type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public String getApi() {
        return "api/api/collect";
    }


    public static final class Bean {

    }
}
