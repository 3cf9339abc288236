/*
 * Supplies Config.BASE_URL as the host and an empty path, so each API's relative path is appended
 * straight to that host.
 */
package com.obrorex.qingshe.hao.http.server;

import com.obrorex.qingshe.config.Config;
import com.hjq.http.config.IRequestServer;

/**
 *    desc   : 服务器配置
 */
public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        // 线上环境的服务器请求地址
        return Config.BASE_URL;
    }

    @Override
    public String getPath() {
        return "";
    }
}
