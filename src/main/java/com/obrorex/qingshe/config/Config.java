package com.obrorex.qingshe.config;

/**
 * App settings. Every server address points at the backend on this machine (the stand-in in
 * stubs/server when run here); the port is the one the stand-in listens on.
 */
public final class Config {

    /** True would send requests to TestServer instead of BASE_URL. */
    public static final boolean DEBUG = false;

    public static boolean debuggable = true;

    /** Host of the app's backend, with a trailing "/". */
    public static final String BASE_URL = "http://127.0.0.1:8787/";

    /** Base of the server's pages and pictures, with a trailing "/". */
    public static final String IMAGE_URL = BASE_URL;

    /** The page that shares link to. */
    public static final String SHARE_URL = BASE_URL + "share";

    /** Host of WeChat's sign-in service (oauth2/access_token); the backend stand-in answers it here. */
    public static final String WX_URL = BASE_URL + "sns/";

    /** WeChat open platform app id and secret of this app (placeholders here). */
    public static final String WX_ID = "wx_app_id";
    public static final String WX_SE = "wx_app_secret";

    /** Sent with every request as the global param "designation". */
    public static final String designation = "android";

    /** Whether the app asks for the microphone with its other permissions. */
    public static final boolean isluyin = false;
}
