/*
 * Parameterless request to "Common/GetAgreement"; its Bean declares no fields, so no reply value
 * is mapped onto it.
 */
package com.obrorex.qingshe.hao.http.api.login;

import com.hjq.http.config.IRequestApi;

//Common/GetAgreement====================================================================
public final class GetAgreement implements IRequestApi {

    @Override
    public String getApi() {
        return "Common/GetAgreement";
    }

    public static final class Bean {


    }

}
