package com.obrorex.qingshe.hao;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.login.LoginActivity;

import org.junit.Test;

public class SplashActivityTest extends AppTest {

    @Test
    public void agreeing_with_no_one_signed_in_opens_sign_in() {
        SplashActivity splash = start(SplashActivity.class);
        waitFor("consent", () -> splash.findViewById(R.id.mOk) != null);
        splash.findViewById(R.id.mOk).performClick();
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }
}
