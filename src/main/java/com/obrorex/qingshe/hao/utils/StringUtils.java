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

    /** A count given as text, or 0 when it is empty or not a number. */
    public static int toCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
