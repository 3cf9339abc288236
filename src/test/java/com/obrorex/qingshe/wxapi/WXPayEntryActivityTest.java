/*
 * Checks how WXPayEntryActivity handles WeChat Pay answers other than success. Each shows its own
 * toast and finishes at once, while the order screen opened first stays open underneath.
 */
package com.obrorex.qingshe.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.ui.home.haowu.GoumaiActivity;
import com.obrorex.qingshe.ui.home.haowu.GoumaiActivityTest;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

public class WXPayEntryActivityTest extends AppTest {

    /** WeChat Pay's answer (errCode 0 paid, -1 failed, -2 cancelled), in the envelope WeChat puts around it. */
    public static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + Config.WX_ID;
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // This is the same envelope as the sign-in answer, now carrying a PayResp with the given
        // errCode.
        return new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void a_failed_or_cancelled_payment_is_told_and_leaves_the_order_screen_open() {
        signIn(5);
        // The order screen is opened first so the test can prove that a failed payment does not
        // close it.
        GoumaiActivity buy = GoumaiActivityTest.open();
        WXPayEntryActivity failed = start(WXPayEntryActivity.class, fromWeChat(-1));
        // The toast is read right after start, without waiting, so it is shown while the activity
        // is created.
        assertEquals("支付失败", lastToast());
        assertTrue(failed.isFinishing());
        WXPayEntryActivity cancelled = start(WXPayEntryActivity.class, fromWeChat(-2));
        assertEquals("取消支付", lastToast());
        assertTrue(cancelled.isFinishing());
        // Both answers finish only their own entry screens, and the order screen stays open.
        assertFalse(buy.isFinishing());
    }
}
