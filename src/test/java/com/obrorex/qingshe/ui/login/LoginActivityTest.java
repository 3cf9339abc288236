/*
 * Exercises the sign-in screen against the stub server: SMS sign-in with its input checks, refusal
 * of a wrong code, the agreement check in front of the wxlogin button, and the agreement link.
 * Clicks go through onViewClicked or performClick, and results are read from toasts, the cached
 * token and started intents.
 */
package com.obrorex.qingshe.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.ui.wode.H5Activity;

import org.junit.Test;

import backend.StubServer;

public class LoginActivityTest extends AppTest {

    @Test
    public void sms_sign_in_saves_the_token_and_opens_the_main_screen() {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = login.findViewById(R.id.etAccount);
        TextView getCode = login.findViewById(R.id.tv_get_code);

        // Input is checked before any request, first for an empty phone and then for a phone too
        // short to be valid.
        getCode.performClick();
        assertEquals("请输入手机号", lastToast());
        phone.setText("1380000");
        login.onViewClicked(getCode);
        assertEquals("输入手机号有误", lastToast());

        phone.setText("13800000006");
        login.onViewClicked(getCode);
        // After a valid phone the code request is sent; the button switching to a countdown ending
        // in 秒 marks that it went through.
        waitFor("countdown", () -> getCode.getText().toString().endsWith("秒"));

        ((EditText) login.findViewById(R.id.etPwd)).setText(StubServer.lastCode("13800000006"));
        // The right code from the stub server is still refused until the agreement box is checked.
        login.onViewClicked(login.findViewById(R.id.btLogin));
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", lastToast());

        ((android.widget.CheckBox) login.findViewById(R.id.mCheck)).setChecked(true);
        login.onViewClicked(login.findViewById(R.id.btLogin));
        // Success finishes the screen; the cached token then equals the one the server's data
        // holds at index 5 of users, the account for this phone.
        waitFor("signed in", () -> login.isFinishing());
        assertEquals(StubServer.data().getAsJsonArray("users").get(5).getAsJsonObject().get("token").getAsString(),
                UserCache.getInstance().getToken());
        assertEquals(MainActivity.class.getName(), nextIntent(login).getComponent().getClassName());
    }

    @Test
    public void a_wrong_code_is_refused_with_the_server_message() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000006");
        ((EditText) login.findViewById(R.id.etPwd)).setText("000000");
        ((android.widget.CheckBox) login.findViewById(R.id.mCheck)).setChecked(true);
        login.onViewClicked(login.findViewById(R.id.btLogin));
        waitForToast("验证码错误");
        // A refused sign-in leaves the cached token empty.
        assertTrue(UserCache.getInstance().getToken().isEmpty());
    }

    @Test
    public void wechat_needs_the_agreement_and_wechat_installed() {
        LoginActivity login = start(LoginActivity.class);
        // The agreement is checked first; only once it is ticked does the tap reach the client
        // check, which ends in the not-installed toast on the test device.
        login.findViewById(R.id.wxlogin).performClick();
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", lastToast());
        ((android.widget.CheckBox) login.findViewById(R.id.mCheck)).setChecked(true);
        login.findViewById(R.id.wxlogin).performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());
    }

    @Test
    public void user_agreement_link_opens_the_agreement_page() {
        LoginActivity login = start(LoginActivity.class);
        // The agreement link opens H5Activity; its web view loads asynchronously, so the wait is
        // for any loaded URL before comparing it with the server page.
        login.onViewClicked(login.findViewById(R.id.mXieyi));
        H5Activity h5 = next(login, H5Activity.class);
        WebView web = h5.findViewById(R.id.tvContent);
        waitFor("agreement page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(StubServer.base() + "page/yonghu", shadowOf(web).getLastLoadedUrl());
    }
}
