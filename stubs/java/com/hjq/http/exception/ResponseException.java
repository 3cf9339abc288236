/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.exception;

import okhttp3.Response;

/** The server answered with an error status. */
public final class ResponseException extends HttpException {

    public ResponseException(String message, Response response) {
        super(message);
    }
}
