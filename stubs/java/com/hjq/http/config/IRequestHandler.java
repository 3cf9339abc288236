/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns a reply into the callback type, or a failure into the exception the listener gets. */
public interface IRequestHandler {
    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception;

    Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e);
}
