/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http.exception;

/** The sign-in token is missing or expired. */
public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }
}
