package com.obrorex.qingshe.hao.service;

import android.app.Activity;
import android.os.Bundle;

/**
 * A one-pixel screen that keeps the process in the foreground while the app is in the
 * background; BaseActivity closes it when a real screen resumes.
 */
public class OnePiexlActivity extends Activity {

    private static Activity sActivity;

    /** The open one-pixel screen, or null. */
    public static Activity js() {
        return sActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (sActivity == this) {
            sActivity = null;
        }
        super.onDestroy();
    }
}
