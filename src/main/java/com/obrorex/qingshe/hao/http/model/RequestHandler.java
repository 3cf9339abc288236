/*
 * Turns raw OkHttp responses into the value type each EasyHttp call asks for, and maps failures to
 * the library's exception types. requestSucceed first handles non-2xx statuses by logging the body
 * and throwing. Otherwise it returns headers, a stream, the text, an org.json object, or a
 * Gson-parsed object, depending on the requested type. Parsed HttpData has its business code
 * checked, and a 401 posts a SanEvent. requestFail converts low-level exceptions into
 * HttpException subclasses. When Shuju.kaifa is set, a 500 also serves the error body as a page on
 * local port 5678, through one static server socket shared by every call.
 */
package com.obrorex.qingshe.hao.http.model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Shuju;
import com.obrorex.qingshe.qingshe.event.SanEvent;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.exception.TokenException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *    desc   : 请求配置类
 */
public final class RequestHandler implements IRequestHandler {

    /**
     * Used only to read string resources and the connectivity service.
     */
    private final Application mApplication;

    /** 开发模式下 5678 端口上当前的错误页面服务 */
    private static ServerSocket sErrorServer;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    /**
*解决打印不完整*
     * @param TAG
     * @param msg
     */
    private  void print(  String TAG, String msg) {
        // Logs msg in pieces of 3000 characters. A 7000-character msg logs 0–3000, then 3000–6000,
        // then the remaining 1000; exactly 3000 logs one piece, and an empty msg logs nothing.
        int p = 3000;
        int topLimit = msg.length();
        int top = 0;
        for (; topLimit > 0; topLimit -= p) {
            String str1;
            if (topLimit < p) {
                str1 = msg.substring(top, top + topLimit);
            } else {
                str1 = msg.substring(top, top + (p));
                top += p;
            }
            Log.e(TAG,str1) ;

        }
    }
    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // A caller that asks for Response itself gets it untouched, before any status check, so
        // even error statuses come back without throwing.
        if (Response.class.equals(type)) {
            return response;
        }
        if (!response.isSuccessful()) {
            // The body is read once here and reused for both the log and the error page, because
            // an OkHttp body can be consumed only once.
            String result = response.body().string();
            String apiurl = api.getApi();

            print(EasyConfig.getInstance().getLogTag(),apiurl+"\n"+result);

            // 开发模式下接口 500 时，在本机 5678 端口提供错误页面并用浏览器打开
            if (Shuju.kaifa) {
                if (response.code() == 500) {
                    // A VIEW intent on the local address, so that a browser shows the page served
                    // by the thread below.
                    Uri uri = Uri.parse("http://127.0.0.1:5678");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    ActivityUtils.startActivity(intent);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ServerSocket service;
                                // Locking on the class keeps concurrent 500 handlers from
                                // interleaving the close and rebind of the shared socket. Only the
                                // newest error page stays bound to port 5678.
                                synchronized (RequestHandler.class) {
                                    if (sErrorServer != null) {
                                        sErrorServer.close();
                                    }
                                    service = sErrorServer = new ServerSocket(5678);
                                }
                                String apihref = "<h2>" + apiurl + "</h2>";
                                // The raw reply starts with a status line and a blank line,
                                // followed by HTML that inlines the endpoint path and the server's
                                // error body.
                                String html500 = "HTTP/1.1 200 OK\n\n<head><title>江湖人称阿明</title><meta name='viewport' content='width=240, target-densityDpi=device-dpi'></head><html><h1>Ming_接口检查</h1>" + apihref + "<h2>接口500</h2>" + result + "<br/></html>";
                                byte[] response500 = html500.getBytes();
                                // Every connection gets the same page. The loop ends when the
                                // socket throws an IOException, e.g. when a later 500 closes it.
                                while (true) {
                                    Socket accept = service.accept();
                                    OutputStream outputStream = accept.getOutputStream();
                                    outputStream.write(response500);
                                    outputStream.flush();
                                    outputStream.close();
                                    accept.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            // A 404 from a URL containing map/phbykj is thrown as a ResultException with empty
            // data. Every other 404, and every other non-2xx status, ends in the same
            // ResponseException.
            if ( response.code() == 404 ) {
                if(response.request().url().toString().contains("map/phbykj")){
                    throw new ResultException(response.message(), "");
                }

                throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，code：" + response.code() + "，msg：" + response.message(), response);
            }

            // 抛出服务器内部异常
            throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，code：" + response.code() + "，msg：" + response.message(), response);
        }

        // 根据 ResponseBody 获得指定的数据类型
        if (Headers.class.equals(type)) {

            // 返回请求头部信息
            return response.headers();

        }

        // A null body yields null for every type checked below, String and Gson-parsed types
        // included.
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        } else if (InputStream.class.equals(type)) {

            // 获取输入流对象
            return body.byteStream();

        }

        String text;
        try {

            // 读取服务器返回的 Json 字符串
            text = body.string();

        } catch (IOException e) {

            // 读取数据失败
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        // 打印 Json
        EasyLog.json(text);

        // 检测返回的数据是否为字符串类型，如果是则直接返回，不是就解析 Json
        if (String.class.equals(type)) {
            return text;
        }

        // 如果指定类型是 JSONObject 类型，就直接转成 JSONObject 对象并返回
        if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }

        // 如果指定类型是 JSONArray 类型，就直接转成 JSONArray 对象并返回
        if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }

        // 以上都不是就直接解析 Json
        Object data;
        try {
            // Any other type, for example HttpData of some bean, is parsed with the shared Gson
            // instance. The Type keeps its generic arguments, so the payload fields come out
            // typed.
            data = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {

            // 抛出 Json 语法异常
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        if (data instanceof HttpData) {
            HttpData model = (HttpData) data;


            // Code 200 passes. Code 300 passes only for an API path ending in api/login, and 205
            // only for one ending in api/create_ruzhu. Any other code throws a ResultException
            // carrying the server message; for example, code 300 on api/register throws.
            if (model.getCode() == 200) {
                return data;
            } else if (model.getCode() == 401) {
                // Posts SanEvent(300) before the TokenException reaches the caller, so subscribers
                // learn of the 401 even if the caller ignores the failure.
                EventBus.getDefault().post(new SanEvent(300));

                // 抛出 Token 失效异常
                throw new TokenException(mApplication.getString(R.string.http_token_error));
            }else if(model.getCode() == 300&&api.getApi()!=null&&api.getApi().endsWith("api/login")) {
                return data;
            }else if(model.getCode() == 205&&api.getApi()!=null&&api.getApi().endsWith("api/create_ruzhu")) {
                return data;
            }


            // 抛出业务异常
            throw new ResultException(model.getMsg(), data);

        } else {
            // A parsed object that is not HttpData is never returned. The exception message
            // includes the raw text whenever there is any.
            if (TextUtils.isEmpty(text)) {
                // 抛出数据结构异常
                throw new ResultException("数据格式错误.", data);
            } else {
                // 抛出数据结构异常
                throw new ResultException("数据格式错误." + text, data);
            }
        }
    }


    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        // Order matters here. HttpException subclasses pass through unchanged, and the timeout and
        // unknown-host checks come before IOException. Both of those are IOException subtypes and
        // would otherwise be reported as cancellation.
        Exception throwable;

        // 判断这个异常是否是自定义的异常，如果不是则进行转换
        if (e instanceof HttpException) {
            throwable = e;

        } else if (e instanceof SocketTimeoutException) {

            // 请求超时异常
            throwable = new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);

        } else if (e instanceof UnknownHostException) {

            // 没有连接网络异常
            // 判断：有的时候即使手机没联网，调用 getActiveNetworkInfo 获取到的对象也不一定为空
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // A missing or disconnected active network gives a NetworkException; a connected one
            // means the host failed to resolve, so a ServerException is reported.
            if (info == null || !info.isConnected()) {
                throwable = new NetworkException(mApplication.getString(R.string.http_network_error), e);
            } else {
                throwable = new ServerException(mApplication.getString(R.string.http_server_error), e);
            }

        } else if (e instanceof IOException) {

            // 请求被取消异常
            throwable = new CancelException("", e);

        } else {
            // Anything else, such as a NullPointerException, is wrapped with its message kept.
            throwable = new HttpException(e.getMessage(), e);
        }
        return throwable;
    }
}
