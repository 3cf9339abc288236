package com.obrorex.qingshe.hao.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.hjq.permissions.XXPermissions;

import java.util.Arrays;

/**
 * The permission guide: asks whether to open the app's settings so that the user can grant the
 * permissions there.
 */
public final class NBPermission {

    /**
     * @param cancelable     whether back or a tap outside closes the guide
     * @param showCancel     whether the guide has the cancel button
     * @param finishOnCancel whether cancelling also closes the screen
     */
    public static void getPermission(Activity activity, boolean cancelable, boolean showCancel, boolean finishOnCancel,
                                     String title, String message, String ok, String cancel, String[] permissions) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(ok, (dialog, which) ->
                        XXPermissions.startPermissionActivity(activity, Arrays.asList(permissions)));
        if (showCancel) {
            builder.setNegativeButton(cancel, (dialog, which) -> {
                if (finishOnCancel) {
                    activity.finish();
                }
            });
        }
        builder.show();
    }
}
