package com.obrorex.qingshe.hao.http.api.wxtoken;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.obrorex.qingshe.config.Config;

/**
 * Exchanges the code of WeChat's sign-in reply for access_token, openid and unionid; as an
 * IRequestServer it goes to WeChat's sign-in service (Config.WX_URL) instead of the app's server.
 */
public class wxtoken implements IRequestApi, IRequestServer {
    String appid;
    String secret;
    String code;
    String grant_type;

    public wxtoken(String appid, String secret, String code, String grantType) {
        this.appid = appid;
        this.secret = secret;
        this.code = code;
        this.grant_type = grantType;
    }

    @Override
    public String getApi() {
        return "oauth2/access_token";
    }

    @Override
    public String getHost() {
        return Config.WX_URL;
    }
}
