/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.exception;

/** The reply was read, but its result is a failure. */
public final class ResultException extends HttpException {

    public ResultException(String message, Object data) {
        super(message);
    }
}
