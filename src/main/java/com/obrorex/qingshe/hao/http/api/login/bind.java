/*
 * Request to "api/api/bind" built with chained setters for phone, code and openid, which are sent
 * as parameters named after the fields; the reply's token is read into Bean.
 */
package com.obrorex.qingshe.hao.http.api.login;

import com.hjq.http.config.IRequestApi;

public  final class bind implements IRequestApi {

    @Override
    public String getApi() {
        return "api/api/bind";
    }

    public static final class Bean {


        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
    private String phone;

    /**
     * Writes the field phone, so the parameter is named phone rather than mobile; returns this so
     * calls chain.
     */
    public bind setMobile(String mobile) {
        this.phone = mobile;
        return this;
    }

    private String code;

    public bind setYzm(String code) {
        this.code = code;
        return this;
    }

    private String openid;

    public bind setOpenid(String openid) {
        this.openid = openid;
        return this;
    }
}
