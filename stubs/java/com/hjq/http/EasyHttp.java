/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.PostRequest;

/** Starts requests bound to a lifecycle owner (an Activity, a Fragment or a LifecycleService). */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    public static DownloadRequest download(LifecycleOwner lifecycleOwner) {
        return new DownloadRequest(lifecycleOwner);
    }
}
