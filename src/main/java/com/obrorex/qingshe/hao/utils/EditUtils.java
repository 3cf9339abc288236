/*
 * Reads the text of input boxes with surrounding whitespace removed.
 */
package com.obrorex.qingshe.hao.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * The trimmed text of input boxes.
 */
public final class EditUtils {

    public static String string(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Whitespace-only text counts as empty, since the text is trimmed first.
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(string(editText));
    }
}
