/*
 * Request to "api/api/getCode" that sends the phone and type given to its constructor as
 * parameters; its empty Bean maps nothing from the reply.
 */
package com.obrorex.qingshe.hao.http.api.login;

import com.hjq.http.config.IRequestApi;

public  final class getCode implements IRequestApi {

    @Override
    public String getApi() {
        return "api/api/getCode";
    }

    public static final class Bean {


    }

    private String phone;
    private String type;

    public getCode(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
