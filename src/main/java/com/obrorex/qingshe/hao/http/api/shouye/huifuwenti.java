/*
 * Builds a request to api/api/huida from five strings, all fixed by the constructor. Its Bean
 * declares no reply fields.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

public final class huifuwenti implements IRequestApi {
    String msg_id;
    String city;
    String area;
    String phone;
    String name;

    /**
     * Arguments are stored as given, with no check for null or empty values.
     */
    public huifuwenti(String msg_id, String city, String area, String phone, String name) {
        this.msg_id = msg_id;
        this.city = city;
        this.area = area;
        this.phone = phone;
        this.name = name;
    }

    @Override
    public String getApi() {
        return "api/api/huida";
    }


    public static final class Bean {

    }
}
