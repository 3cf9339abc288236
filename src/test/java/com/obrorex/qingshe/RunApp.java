package com.obrorex.qingshe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.qingshe.hao.SplashActivity;
import com.obrorex.qingshe.ui.login.LoginActivity;

import org.junit.Test;

/**
 * Starts the app in Robolectric with the backend stand-in running: the launcher, its consent, and the screen it
 * opens, each printed as the texts it shows. Not part of the test suite; run it with
 * mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class RunApp extends AppTest {

    @Test
    public void start() {
        SplashActivity splash = start(SplashActivity.class);
        waitFor("consent", () -> splash.findViewById(R.id.mOk) != null);
        print(splash);
        splash.findViewById(R.id.mOk).performClick();
        print(next(splash, LoginActivity.class));
    }

    private static void print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
