/*
 * Sets the status bar's background colour, or makes it transparent with content laid out beneath
 * it, or switches its icons between light and dark. Both icon modes share one helper. It flips
 * only the light-status-bar flag on the decor view and keeps every other visibility flag already
 * set.
 */
package com.obrorex.qingshe.hao.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar's colour and the colour of its icons.
 */
public final class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window paints a status bar colour only when it draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Light icons, for a dark status bar. */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    /** Dark icons, for a light status bar. */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /** Content drawn under a transparent status bar. */
    public static void setTransparentForWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private static void setLightStatusBar(Activity activity, boolean darkIcons) {
        // The light-status-bar flag exists from Android M on, so earlier versions keep their icons
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
