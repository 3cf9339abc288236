/*
 * Describes a request to the userinfo endpoint under the sns path of the WeChat API host, carrying
 * an access token and openid that are supplied only through the constructor.
 */
package com.obrorex.qingshe.hao.http.api.wxtoken;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public class wxuse implements IRequestApi, IRequestHost {
    String access_token;
    String openid;

    public final static class Bean{

    }

    public wxuse(String access_token,String openid) {
        this.access_token = access_token;
        this.openid = openid;
    }

    @Override
    public String getApi() {
        return "userinfo";
    }

    @Override
    public String getHost() {
        return "https://api.weixin.qq.com/sns/";
    }
}
