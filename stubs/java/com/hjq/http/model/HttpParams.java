/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters of one request: strings, files, maps of files or lists of multipart parts. */
public final class HttpParams {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
    }

    public Map<String, Object> getParams() {
        return mParams;
    }
}
