/*
 * Describes the request to api/api/ShigongSet1 that carries realname, exp, city, phone and wechat
 * from the constructor. Bean declares no fields, so nothing from the reply is kept.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi.shigong;

import com.hjq.http.config.IRequestApi;

public  final  class buzhou1 implements IRequestApi {
    String realname;
    String exp;
    String city;
    String phone;
    String wechat;

    public buzhou1(String realname, String exp, String city, String phone, String wechat) {
        this.realname = realname;
        this.exp = exp;
        this.city = city;
        this.phone = phone;
        this.wechat = wechat;
    }

    @Override
    public String getApi() {
        return "api/api/ShigongSet1";
    }

    public final static class Bean {

    }
}
