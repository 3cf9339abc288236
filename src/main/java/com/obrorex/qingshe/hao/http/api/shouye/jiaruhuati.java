/*
 * Builds a request to api/api/joinTag carrying the single tag_id given to its constructor, with an
 * empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

public final class jiaruhuati implements IRequestApi {
    String tag_id;

    public jiaruhuati(String tag_id) {
        this.tag_id = tag_id;
    }

    @Override
    public String getApi() {
        return "api/api/joinTag";
    }


    public static final class Bean {

    }
}
