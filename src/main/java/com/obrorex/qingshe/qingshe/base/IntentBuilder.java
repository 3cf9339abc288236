package com.obrorex.qingshe.qingshe.base;

import android.content.Context;
import android.content.Intent;

/**
 * An intent to a screen, started from the given context.
 */
public final class IntentBuilder {

    private final Context mContext;
    private final Intent mIntent;

    public IntentBuilder(Context context, Intent intent) {
        mContext = context;
        mIntent = intent;
    }

    public void start() {
        mContext.startActivity(mIntent);
    }
}
