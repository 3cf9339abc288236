/*
 * Request whose whole address comes from the caller: getHost returns the stored url and getApi an
 * empty path, so setUrl must run before sending. Every field is marked @HttpIgnore, so none is
 * sent as a parameter, and Bean is empty.
 */
package com.obrorex.qingshe.hao.http.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

public  final class down implements IRequestServer, IRequestApi {

    @HttpIgnore
    private String token;
    @HttpIgnore
    private String address;
    @HttpIgnore
    private String lat;
    @HttpIgnore
    private String lng;
    @HttpIgnore
    private String is_app;
    @HttpIgnore
    private String timestamp;
    @HttpIgnore
    private String url;

    public down setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String getHost() {
        // Null until setUrl has been called.
        return url;
    }

    @Override
    public String getApi() {
        return "";
    }

    public static final class Bean {
    }

}
