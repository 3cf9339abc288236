package com.obrorex.qingshe.hao.http.server;

/**
 *    desc   : 服务器配置
 */
public class MyServer extends ReleaseServer {

    /**
     * Only the host changes; the empty path comes from ReleaseServer.
     */
    @Override
    public String getHost() {
        // Wan Android 提供的测试接口
        return "https://www.wanandroid.com/";
    }
}
