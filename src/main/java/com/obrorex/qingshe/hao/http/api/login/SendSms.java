/*
 * Request to "sms/SendSms" that sends the phone and type given to its constructor as parameters;
 * its empty Bean maps nothing from the reply.
 */
package com.obrorex.qingshe.hao.http.api.login;

import com.hjq.http.config.IRequestApi;

//sms/SendSms====================================================================
public  final class SendSms implements IRequestApi {

    @Override
    public String getApi() {
        return "sms/SendSms";
    }

    public static final class Bean {


    }

    String phone;
    String type;

    public SendSms(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
