/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.config;

/** A request: its fields are the parameters, getApi() the path after the host. */
public interface IRequestApi {
    String getApi();
}
