/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Streams a GET to a file, telling the listener on the main thread how far it got. */
public final class DownloadRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        MAIN.post(() -> {
            if (isDestroyed()) {
                return;
            }
            mListener.onStart(mFile);
            Call call;
            try {
                call = EasyConfig.getInstance().getClient().newCall(new Request.Builder().url(mUrl).method(mMethod.name(), null).build());
            } catch (IllegalArgumentException e) {
                finish(null, () -> mListener.onError(mFile, e));
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    call.cancel();
                }
            };
            mLifecycleOwner.getLifecycle().addObserver(observer);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // This stub makes no retry here, so the first network failure ends the
                    // download and EasyConfig's retry count and retry time are ignored. EasyHttp
                    // itself retries a timed-out download in the same way as its other requests.
                    fail(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        save(response);
                        finish(observer, () -> mListener.onComplete(mFile));
                    } catch (Exception e) {
                        fail(e);
                    } finally {
                        response.close();
                    }
                }

                private void fail(Exception e) {
                    mFile.delete();
                    finish(observer, () -> mListener.onError(mFile, e));
                }
            });
        });
    }

    private void save(Response response) throws Exception {
        if (!response.isSuccessful()) {
            throw new ResponseException("code：" + response.code() + "，msg：" + response.message(), response);
        }
        ResponseBody body = response.body();
        long total = body.contentLength();
        File parent = mFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int reported = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                if (progress != reported) {
                    reported = progress;
                    MAIN.post(() -> {
                        if (!isDestroyed()) {
                            mListener.onProgress(mFile, progress);
                        }
                    });
                }
            }
        }
    }

    /** Posts the outcome and then onEnd to the main thread, unless the owner is destroyed by then. */
    private void finish(LifecycleEventObserver observer, Runnable outcome) {
        MAIN.post(() -> {
            if (observer != null) {
                mLifecycleOwner.getLifecycle().removeObserver(observer);
            }
            if (isDestroyed()) {
                return;
            }
            outcome.run();
            mListener.onEnd(mFile);
        });
    }

    private boolean isDestroyed() {
        return mLifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
