/*
 * Parameterless request to "Common/GetPrivacy"; its Bean has no fields, so no reply value is
 * mapped onto it.
 */
package com.obrorex.qingshe.hao.http.api.login;

import com.hjq.http.config.IRequestApi;

//Common/GetPrivacy====================================================================
/**
 * 交易保障\发贴协议\服务协议\隐私协议
 */
public  final class GetPrivacy implements IRequestApi {

    @Override
    public String getApi() {
        return "Common/GetPrivacy";
    }

    public static final class Bean {


    }

}
