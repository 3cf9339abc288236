/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members this app calls. */
package com.hjq.http;

import android.util.Log;

import com.hjq.http.config.ILogStrategy;

/** Logs through android.util.Log under EasyConfig's log tag. */
public final class EasyLog {

    private EasyLog() {
    }

    public static void print(String text) {
        Log.d(EasyConfig.getInstance().getLogTag(), text != null ? text : "null");
    }

    /** Logs the text as indented JSON, or as it is when it isn't JSON. */
    public static void json(String text) {
        print(ILogStrategy.formatJson(text));
    }
}
