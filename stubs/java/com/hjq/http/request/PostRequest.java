/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A POST of the api object's fields to host + path + api. The reply goes through EasyConfig's
 * IRequestHandler; the listener hears of it on the main thread, unless its owner is destroyed.
 */
public final class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public PostRequest api(IRequestApi api) {
        mRequestApi = api;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        OnHttpListener<Object> target = (OnHttpListener<Object>) listener;
        Type type = resultType(listener);
        // onStart comes first on the main thread, then the call is sent
        MAIN.post(() -> {
            if (isDestroyed()) {
                return;
            }
            EasyConfig config = EasyConfig.getInstance();
            Call call;
            try {
                call = createCall(config);
            } catch (Exception e) {
                Exception error = config.getHandler().requestFail(mLifecycleOwner, mRequestApi, e);
                target.onFail(error);
                return;
            }
            target.onStart(call);
            new Sender(config, target, type, call).send();
        });
    }

    private boolean isDestroyed() {
        return mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    private Call createCall(EasyConfig config) throws IllegalAccessException {
        IRequestApi api = mRequestApi;
        IRequestServer server = config.getServer();
        String host;
        String path;
        if (api instanceof IRequestServer) {
            host = ((IRequestServer) api).getHost();
            path = ((IRequestServer) api).getPath();
        } else {
            host = api instanceof IRequestHost ? ((IRequestHost) api).getHost() : server.getHost();
            path = server.getPath();
        }
        OkHttpClient client = api instanceof IRequestClient ? ((IRequestClient) api).getClient() : config.getClient();
        BodyType bodyType = api instanceof IRequestType ? ((IRequestType) api).getType() : BodyType.FORM;

        HttpParams params = new HttpParams();
        for (Map.Entry<String, String> entry : config.getParams().entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(api);
                if (value instanceof Map) {
                    // a map of files: each entry is a part named by its key
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        params.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                } else {
                    params.put(field.getName(), value);
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(api, params, headers);
        }

        Request.Builder request = new Request.Builder()
                .url(host + path + api.getApi())
                .post(createBody(bodyType, params));
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        return client.newCall(request.build());
    }

    private static RequestBody createBody(BodyType bodyType, HttpParams params) {
        Map<String, Object> values = params.getParams();
        if (bodyType == BodyType.JSON) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(values).toString());
        }
        boolean multipart = false;
        for (Object value : values.values()) {
            if (value instanceof File || (isPartList(value) && !((List<?>) value).isEmpty())) {
                multipart = true;
            }
        }
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                if (!isPartList(entry.getValue())) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return form.build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                String mime = URLConnection.guessContentTypeFromName(file.getName());
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(mime != null ? mime : "application/octet-stream"), file));
            } else if (isPartList(value)) {
                for (Object part : (List<?>) value) {
                    body.addPart((MultipartBody.Part) part);
                }
            } else {
                body.addFormDataPart(entry.getKey(), String.valueOf(value));
            }
        }
        return body.build();
    }

    private static boolean isPartList(Object value) {
        if (!(value instanceof List)) {
            return false;
        }
        for (Object item : (List<?>) value) {
            if (!(item instanceof MultipartBody.Part)) {
                return false;
            }
        }
        return true;
    }

    /** The T of the listener's OnHttpListener<T>, as its class declares it; Object if it names none. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> supers = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            supers.add(0, c.getGenericSuperclass());
            for (Type type : supers) {
                if (type instanceof ParameterizedType) {
                    ParameterizedType parameterized = (ParameterizedType) type;
                    Type raw = parameterized.getRawType();
                    Type argument = parameterized.getActualTypeArguments()[0];
                    if (raw instanceof Class && OnHttpListener.class.isAssignableFrom((Class<?>) raw)
                            && !(argument instanceof TypeVariable)) {
                        return argument;
                    }
                }
            }
        }
        return Object.class;
    }

    /** Sends the call off the main thread, retries it on IOException, and posts the outcome to the main thread. */
    private final class Sender implements Callback {

        private final EasyConfig mConfig;
        private final OnHttpListener<Object> mListener;
        private final Type mType;
        private final Call mFirstCall;
        private volatile Call mCall;
        private volatile boolean mCancelled;
        private int mRetries;
        private final LifecycleEventObserver mObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mCancelled = true;
                mCall.cancel();
            }
        };

        Sender(EasyConfig config, OnHttpListener<Object> listener, Type type, Call call) {
            mConfig = config;
            mListener = listener;
            mType = type;
            mFirstCall = call;
            mCall = call;
        }

        void send() {
            mLifecycleOwner.getLifecycle().addObserver(mObserver);
            mCall.enqueue(this);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // This stub retries after any IOException on a call that was not cancelled, and it
            // waits by sleeping the OkHttp callback thread. EasyHttp itself retries only a
            // SocketTimeoutException, and it waits with a delayed post.
            if (!mCancelled && !call.isCanceled() && mRetries < mConfig.getRetryCount()) {
                mRetries++;
                try {
                    Thread.sleep(mConfig.getRetryTime());
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                }
                if (!mCancelled) {
                    mCall = call.clone();
                    mCall.enqueue(this);
                    return;
                }
            }
            fail(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            IRequestHandler handler = mConfig.getHandler();
            Object result;
            try {
                result = handler.requestSucceed(mLifecycleOwner, mRequestApi, response, mType);
            } catch (Exception e) {
                response.close();
                fail(e);
                return;
            }
            if (!(result instanceof Response) && !(result instanceof InputStream)) {
                response.close();
            }
            deliver(() -> mListener.onSucceed(result));
        }

        private void fail(Exception e) {
            Exception error = mConfig.getHandler().requestFail(mLifecycleOwner, mRequestApi, e);
            deliver(() -> mListener.onFail(error));
        }

        private void deliver(Runnable outcome) {
            MAIN.post(() -> {
                mLifecycleOwner.getLifecycle().removeObserver(mObserver);
                if (isDestroyed()) {
                    return;
                }
                outcome.run();
                mListener.onEnd(mFirstCall);
            });
        }
    }
}
