/*
 * Feeds WXEntryActivity the intent WeChat sends after a sign-in request and checks both paths. A
 * code for a bound account signs in at once and opens MainActivity. An unbound code goes to
 * BindActivity, where phone, SMS code and the ticked agreement complete the sign-in. A second
 * WeChat sign-in for the now-bound account then skips binding and stores that user's token.
 */
package com.obrorex.qingshe.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.ui.login.BindActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import backend.StubServer;

public class WXEntryActivityTest extends AppTest {

    /** WeChat's answer to the sign-in request, in the envelope WeChat puts around it. */
    private static Intent fromWeChat(String code) {
        // errCode 0 marks success, and the code string decides which account the server matches.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the extras under the SDK's own keys.
        resp.toBundle(bundle);
        // The appid must be Config.WX_ID. The checksum extra is built from the same content,
        // version and package strings set beside it, so any change must reach both places.
        String content = "weixin://sendresp?appid=" + Config.WX_ID;
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void a_bound_wechat_user_is_signed_in() {
        WXEntryActivity entry = start(WXEntryActivity.class, fromWeChat("chen.1"));
        // The activity finishes once sign-in completes, so isFinishing is what the test waits on.
        waitFor("signed in", entry::isFinishing);
        assertEquals("token-5", UserCache.getInstance().getToken());
        assertEquals(MainActivity.class.getName(), nextIntent(entry).getComponent().getClassName());
    }

    @Test
    public void an_unbound_wechat_user_binds_a_phone_then_is_signed_in() {
        WXEntryActivity entry = start(WXEntryActivity.class, fromWeChat("lin.1"));
        waitFor("bind screen", entry::isFinishing);
        BindActivity bind = next(entry, BindActivity.class);
        ((EditText) bind.findViewById(R.id.etAccount)).setText("13900000009");
        bind.findViewById(R.id.tv_get_code).performClick();
        // The code is read back from the server's record of codes sent to this phone.
        waitFor("code sent", () -> StubServer.lastCode("13900000009") != null);
        ((EditText) bind.findViewById(R.id.etPwd)).setText(StubServer.lastCode("13900000009"));
        ((android.widget.CheckBox) bind.findViewById(R.id.mCheck)).setChecked(true);
        bind.findViewById(R.id.btLogin).performClick();
        waitFor("signed in", bind::isFinishing);
        assertEquals(MainActivity.class.getName(), nextIntent(bind).getComponent().getClassName());

        // A fresh code for the same WeChat user must now find the bound account and skip
        // BindActivity.
        WXEntryActivity again = start(WXEntryActivity.class, fromWeChat("lin.2"));
        waitFor("signed in again", again::isFinishing);
        // The expected token is looked up by phone among the server's users. If none matches, it
        // stays empty and the assertion compares against that.
        String token = "";
        for (com.google.gson.JsonElement user : StubServer.data().getAsJsonArray("users")) {
            if ("13900000009".equals(user.getAsJsonObject().get("phone").getAsString())) {
                token = user.getAsJsonObject().get("token").getAsString();
            }
        }
        assertEquals(token, UserCache.getInstance().getToken());
    }
}
