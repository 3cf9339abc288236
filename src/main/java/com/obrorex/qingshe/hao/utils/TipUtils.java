/*
 * Shows a toast with the app's context, so callers need no activity. The two methods differ only
 * in how long the toast stays.
 */
package com.obrorex.qingshe.hao.utils;

import android.widget.Toast;

import com.obrorex.qingshe.CoreApp;

/**
 * Short and long toasts.
 */
public final class TipUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(CoreApp.getCoreApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(CoreApp.getCoreApp(), msg, Toast.LENGTH_LONG).show();
    }
}
