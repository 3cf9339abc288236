/*
 * Builds a request to api/api/zan from a type and an id, both strings fixed by the constructor,
 * with an empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

public final class zan implements IRequestApi {
    String type;
    String id;

    public zan(String type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    public String getApi() {
        return "api/api/zan";
    }


    public static final class Bean {

    }
}
