package com.obrorex.qingshe.hao.utils;

import android.text.TextUtils;

/**
 * Text for display.
 */
public final class StringUtils {

    /** The text, or the given default when it is null or empty. */
    public static String nonNullStr(Object text, String defaultText) {
        return text == null || TextUtils.isEmpty(text.toString()) ? defaultText : text.toString();
    }
}
