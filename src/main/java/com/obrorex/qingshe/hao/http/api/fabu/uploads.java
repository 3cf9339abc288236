/*
 * Upload request to "api/api/uploads", sent as a form body through a client of its own. Each
 * constructor fills one of two inputs: a list of ready multipart parts or a name-to-file map. The
 * other input keeps its default, an empty map or a null list. The six fields marked @HttpIgnore
 * are left out of the parameters, and the reply's url is read into Bean.
 */
package com.obrorex.qingshe.hao.http.api.fabu;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

public  final class uploads implements IRequestApi, IRequestClient, IRequestType {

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
    @Override
    public String getApi() {
        return "api/api/uploads";
    }

    public static final class Bean {

        /**
         * url : https://www.baidu.com
         */

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Starts as an empty map, so the list constructor still leaves a non-null map; the map
     * constructor replaces it with the caller's own map.
     */
    HashMap<String,File> parameter = new HashMap<>();

    List<MultipartBody.Part> file1;

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public OkHttpClient getClient() {
        // Starts from the shared client's settings and changes only the timeouts for this request:
        // read, write and connect each get 5 * 1000 = 5000 ms.
        OkHttpClient.Builder ss = EasyConfig.getInstance().getClient().newBuilder();
        ss.readTimeout(5 * 1000, TimeUnit.MILLISECONDS);//设置读取超时时间
        ss.writeTimeout(5 * 1000, TimeUnit.MILLISECONDS);//设置写的超时时间
        ss.connectTimeout(5 * 1000, TimeUnit.MILLISECONDS);//设置连接超时时间
        return ss.build();
    }
    public uploads(List<MultipartBody.Part> file) {
        file1 = file;
    }
    public uploads(HashMap<String,File>  parameter) {
        this.parameter = parameter;
    }

}
