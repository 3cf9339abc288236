/*
 * Builds a request to api/api/zhuxiao carrying one nickName string from its constructor, with an
 * empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

public final class zhuxiao implements IRequestApi {
    String nickName;

    public zhuxiao(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String getApi() {
        return "api/api/zhuxiao";
    }


    public static final class Bean {

    }
}
