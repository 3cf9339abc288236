package com.obrorex.qingshe.hao.view;

import android.content.res.Resources;

/**
 * Size conversion with the screen's density.
 */
public class ViewUtil {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
