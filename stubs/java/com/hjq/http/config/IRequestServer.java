/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.config;

/** Where requests go: host + path + api. */
public interface IRequestServer extends IRequestHost {

    default String getPath() {
        return "";
    }
}
