/*
 * Writes error-level messages to the Android log under a tag.
 */
package com.obrorex.qingshe.hao.utils;

import android.util.Log;

/**
 * Logging.
 */
public final class Hao {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
