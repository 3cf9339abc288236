/*
 * Describes the request to api/api/JianliSet1 that sends five strings given to the constructor.
 * Bean declares no fields, so nothing from the reply is kept.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi.jianli;

import com.hjq.http.config.IRequestApi;

public  final  class buzhou1 implements IRequestApi {
     //   realname        姓名
   //    city            城市
//     phone          电话
//     wechat       微信号

    String realname;
    /**
     * exp has no entry in the notes above. It is the second constructor argument, between realname
     * and city.
     */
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
        return "api/api/JianliSet1";
    }

    public final static class Bean {
    }
}
