/*
 * Builds the login request for "api/api/login". The chained setters fill phone, code, type and
 * openid, which are sent as parameters named after the fields, and the reply's token is read into
 * Bean.
 */
package com.obrorex.qingshe.hao.http.api;

import com.hjq.http.config.IRequestApi;

public  final class Login implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/login";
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
     * Stores into the field phone, so the parameter goes out as phone rather than mobile; returns
     * this so calls chain.
     */
    public Login setMobile(String mobile) {
        this.phone = mobile;
        return this;
    }

    private String code;

    /**
     * A setter left uncalled leaves its field null.
     */
    public Login setYzm(String code) {
        this.code = code;
        return this;
    }

    private String type;

    public Login setType(String type) {
        this.type = type;
        return this;
    }

    private String openid;

    public Login setOpenid(String openid) {
        this.openid = openid;
        return this;
    }
}
