/*
 * Sets up the app-wide instance, the toast utility and the HTTP client once at startup, and lets
 * screens re-point requests later through BaseUrl. onCreate picks TestServer when Config.DEBUG is
 * on and ReleaseServer otherwise, adds a timestamp header to every request, and registers empty
 * city, token and uid parameters that BaseUrl later fills in from UserCache.
 */
package com.obrorex.qingshe;

import android.app.Application;
import android.content.Context;

import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.http.model.RequestHandler;
import com.obrorex.qingshe.hao.http.server.ReleaseServer;
import com.obrorex.qingshe.hao.http.server.TestServer;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.toast.ToastUtils;

import okhttp3.OkHttpClient;

public final class CoreApp extends Application {

    /**
     * Assigned in onCreate, so getCoreApp returns null if it is called before the Application has
     * been created.
     */
    private static CoreApp sCoreApp;

    public static Context getCoreApp() {
        return sCoreApp;
    }

    /**
     * Points requests at the given host and sends the signed-in user's token, uid and city with
     * each of them.
     */
    public static void BaseUrl(String url) {
        // User values are read at call time. BaseActivity.onResume calls this with
        // Config.BASE_URL, so each resumed screen sends the cache's current city, token and uid.
        UserCache cache = UserCache.getInstance();
        EasyConfig.getInstance()
                .setServer(new ReleaseServer() {
                    @Override
                    public String getHost() {
                        return url;
                    }
                })
                .addParam("city", cache.getCity())
                .addParam("token", cache.getToken())
                .addParam("uid", cache.getUid() + "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sCoreApp = this;

        // 初始化 Toast 框架
        ToastUtils.init(this);

        ReleaseServer server;
        // TestServer is a ReleaseServer type, so one variable holds either choice.
        if (Config.DEBUG) {
            server = new TestServer();
        } else {
            server = new ReleaseServer();
        }

        // 网络请求框架初始化
        EasyConfig.with(new OkHttpClient.Builder()
                .build())
                // 设置服务器配置（必须设置）
                .setServer(server)
                // 设置请求处理策略（必须设置）
                .setHandler(new RequestHandler(this))
                // 设置请求参数拦截器
                .setInterceptor(new IRequestInterceptor() {

                    // Runs for each request and stamps it with the current epoch milliseconds.
                    @Override
                    public void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers) {
                        // 添加时间戳请求头
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    }
                })
                // 设置请求重试次数
                .setRetryCount(1)
                // 设置请求重试时间
                .setRetryTime(2000)
                // 添加全局请求参数
                .addParam("city","")
                .addParam("token","")
                .addParam("uid","")
                .addParam("designation", Config.designation)
                .into();
    }
}
