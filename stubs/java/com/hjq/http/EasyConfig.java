/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/** The shared settings of every request: client, server, handler, interceptor, retries and global parameters. */
public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private volatile IRequestServer mServer;
    private volatile IRequestHandler mHandler;
    private volatile IRequestInterceptor mInterceptor;
    private volatile int mRetryCount;
    private volatile long mRetryTime;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig.with(client)...into() has not been called");
        }
        return sConfig;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        mRetryCount = count;
        return this;
    }

    public EasyConfig setRetryTime(long millis) {
        mRetryTime = millis;
        return this;
    }

    /** A later value for the same key replaces the earlier one. */
    public EasyConfig addParam(String key, String value) {
        synchronized (mParams) {
            mParams.put(key, value);
        }
        return this;
    }

    /** Makes this the instance that getInstance() returns and that requests use. */
    public void into() {
        sConfig = this;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public long getRetryTime() {
        return mRetryTime;
    }

    public String getLogTag() {
        return "EasyHttp";
    }

    /** A copy of the global parameters, in the order they were first added. */
    public Map<String, String> getParams() {
        synchronized (mParams) {
            return new LinkedHashMap<>(mParams);
        }
    }
}
