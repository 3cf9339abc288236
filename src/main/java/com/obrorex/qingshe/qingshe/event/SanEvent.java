package com.obrorex.qingshe.qingshe.event;

/**
 * Posted when the server answers that the sign-in token is missing or expired.
 */
public class SanEvent {

    private final int code;

    public SanEvent(int code) {
        this.code = code;
    }
}
