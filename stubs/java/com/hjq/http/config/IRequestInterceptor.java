/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

/** Called before each request is sent, with its parameters and headers. */
public interface IRequestInterceptor {
    default void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers) {
    }
}
