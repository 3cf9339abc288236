/* Stand-in for ToastUtils (com.hjq.toast), which no registry here serves: shows an android.widget.Toast from any thread. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application sApplication;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** Shows the text at once on the main thread; from another thread it is posted there. */
    public static void show(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show());
        }
    }
}
