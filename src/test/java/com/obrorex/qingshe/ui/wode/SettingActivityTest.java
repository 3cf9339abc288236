/*
 * Exercises the settings screen as user 5 with a known phone number. It covers the masked phone
 * and version labels, the mKaiguan switch stored as XiangLing in UserCache, and the rows that open
 * other screens. It also covers logout with its confirm dialog and the change-phone flow, which
 * reads issued codes from StubServer.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.StubServer;

public class SettingActivityTest extends WodeTest {

    /**
     * The phone must be in the cache before the screen starts, since the label is built from it:
     * 13800000005 shows as 138****0005, keeping the first three and last four digits.
     */
    private SettingActivity settings() {
        signIn(5);
        UserCache.getInstance().setPhone("13800000005");
        return start(SettingActivity.class);
    }

    @Test
    public void settings_show_the_phone_version_and_switch_and_open_their_screens() {
        SettingActivity settings = settings();
        assertEquals("138****0005", ((TextView) settings.findViewById(R.id.mChangePhone)).getText().toString());
        assertEquals("V1.0.0", ((TextView) settings.findViewById(R.id.mBanben)).getText().toString());
        // The expectation is the flip of whatever the cache held, so the test passes from either
        // starting state, and a fresh screen's switchOn must read the flipped value back.
        boolean on = UserCache.getInstance().getXiangLing();
        settings.findViewById(R.id.mKaiguan).performClick();
        assertEquals(!on, UserCache.getInstance().getXiangLing());
        assertEquals(!on, start(SettingActivity.class).switchOn);

        // rows and screens are parallel arrays: a click on rows[i] must start screens[i], and the
        // last two rows both open H5Activity.
        int[] rows = {R.id.mZiliao, R.id.mDizhi, R.id.mChangePhone, R.id.mZhuxiao, R.id.mXy, R.id.mZc};
        Class<?>[] screens = {GerenZiliaoActivity.class, ShouhuodizhiActivity.class, ChangePhoneActivity.class,
                ZhuxiaoActivity.class, H5Activity.class, H5Activity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextIntent(settings).getComponent().getClassName());
        }
        settings.findViewById(R.id.mAbout).performClick();
        H5Activity about = next(settings, H5Activity.class);
        WebView page = about.findViewById(R.id.tvContent);
        // The WebView loads its URL after the screen is set up, so the test polls the shadow's
        // last loaded URL.
        waitFor("the about page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(StubServer.base() + "page/guanyu", shadowOf(page).getLastLoadedUrl());

        settings.findViewById(R.id.mKefu).performClick();
        // No QQ app is present under Robolectric, so the support row only ends in the
        // not-installed toast.
        assertEquals("您当前未安装QQ,请安装最新版QQ后再试", lastToast());
    }

    @Test
    public void logout_asks_then_clears_the_cache() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.mOut).performClick();
        // The positive button keeps the session, as the unchanged token-5 shows, so in this dialog
        // the negative button is the one that logs out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("token-5", UserCache.getInstance().getToken());
        settings.findViewById(R.id.mOut).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Logout leaves an empty token rather than null, and closes the settings screen.
        assertTrue(UserCache.getInstance().getToken().isEmpty());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void a_new_phone_with_its_code_is_kept_and_settings_show_it() {
        signIn(5);
        UserCache.getInstance().setPhone("13800000005");
        // Built with a controller instead of start, so pause and resume can be driven at the end
        // to make the screen reread the phone.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        controller.get().findViewById(R.id.mChangePhone).performClick();
        ChangePhoneActivity change = next(controller.get(), ChangePhoneActivity.class);
        EditText phone = change.findViewById(R.id.mXPhone);
        TextView getCode = change.findViewById(R.id.mHuoqu);
        TextView ok = change.findViewById(R.id.mOk);

        // Local checks come first: an empty phone on submit, then a seven-digit number on the code
        // button.
        ok.performClick();
        assertEquals("请输入手机号", lastToast());
        phone.setText("1390000");
        getCode.performClick();
        assertEquals("输入手机号有误", lastToast());
        phone.setText("13800000001");
        getCode.performClick();
        // The code button turning into a countdown ending in 秒 shows that the code request was
        // accepted.
        waitFor("the countdown", () -> getCode.getText().toString().endsWith("秒"));
        ok.performClick();
        assertEquals("请输入验证码", lastToast());
        ((EditText) change.findViewById(R.id.mYzm)).setText(StubServer.lastCode("13800000001"));
        ok.performClick();
        // 13800000001 is expected to belong to an existing account, so even its correct code ends
        // in this toast.
        waitForToast("该手机号已注册");

        phone.setText("13900000009");
        getCode.performClick();
        waitFor("the code", () -> StubServer.lastCode("13900000009") != null);
        // The field still holds the code issued for the previous number, so this submit must give
        // the wrong-code toast.
        ok.performClick();
        waitForToast("验证码错误");
        ((EditText) change.findViewById(R.id.mYzm)).setText(StubServer.lastCode("13900000009"));
        ok.performClick();
        waitFor("the screen to close", change::isFinishing);
        assertEquals("13900000009", user(5).get("phone").getAsString());

        // Pause then resume makes the screen reread the cache: 13900000009 shows as 139****0009.
        controller.pause().resume();
        assertEquals("139****0009", ((TextView) controller.get().findViewById(R.id.mChangePhone)).getText().toString());
    }
}
