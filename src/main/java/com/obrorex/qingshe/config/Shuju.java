package com.obrorex.qingshe.config;

/**
 * Values shared by the screens while the app runs.
 */
public final class Shuju {

    /** Development mode: RequestHandler shows an HTTP 500 page in the browser. */
    public static boolean kaifa = false;

    /** Customer-service phone, fetched from the server once. */
    public static String kefuphone = "";
}
