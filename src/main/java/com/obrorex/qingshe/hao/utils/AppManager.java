package com.obrorex.qingshe.hao.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, in the order they were created.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    /** The last screen created; permission requests are made from it. */
    public Context mContext;

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(new WeakReference<>(activity));
        mContext = activity;
    }

    /** The newest screen that is not finishing, or null. */
    public Activity currentActivity() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public void finishAllActivity() {
        for (WeakReference<Activity> reference : mActivities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
