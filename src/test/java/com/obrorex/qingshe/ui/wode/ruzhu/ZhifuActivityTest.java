/*
 * Checks the entry fee screen for a builder application. It covers the fee and role labels, how
 * WeChat and Alipay payments end, a fee that is no longer due, and how the service phone is
 * fetched. feeScreen seeds an entry at a chosen state and waits for the 199.00 fee. Each test
 * keeps that entry to read its state afterwards.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Shuju;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import backend.Db;

public class ZhifuActivityTest extends RuzhuForms {

    /**
     * Set by feeScreen and read after a payment attempt to show whether the server changed the
     * state.
     */
    private JsonObject entry;

    /** The pay screen as the builder's form opens it, for user 5's builder application in this state. */
    private ZhifuActivity feeScreen(int state) {
        signIn(5);
        entry = Db.add("entries", Db.json("uid", 5, "role", 2, "state", state));
        ZhifuActivity pay = start(ZhifuActivity.class, new Intent().putExtra("type", 2).putExtra("other_id", entry.get("id").getAsString()));
        // The fee arrives from the server, so nothing is clicked until the money text shows it.
        waitFor("the fee", () -> "199.00".equals(text(pay, R.id.mMoney)));
        return pay;
    }

    @Test
    public void wechat_pay_hands_the_request_to_wechat_and_the_screen_closes_only_on_its_answer() {
        ZhifuActivity pay = feeScreen(3);
        assertEquals("施工方", text(pay, R.id.mType));
        assertEquals("施工方入驻", text(pay, R.id.left_back));
        // The log is cleared so that only a request sent by this click can match.
        ShadowLog.clear();
        pay.mZhifu.performClick();
        // The SDK logs this line when the request cannot be delivered here, which proves the
        // screen handed the request to WeChat.
        waitFor("WeChat to get the request", () -> ShadowLog.getLogs().stream()
                .anyMatch(item -> item.msg.startsWith("sendReq failed for wechat app signature check")));
        assertFalse(pay.isFinishing());
        // State 3 stays, so sending the request alone does not mark the fee as paid.
        assertEquals(3, entry.get("state").getAsInt());
        // The screen closes only when this EventBus string arrives.
        EventBus.getDefault().post("wxzhifu");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipay_answers_unpaid_and_the_screen_says_so() {
        ZhifuActivity pay = feeScreen(3);
        // mZfb switches to Alipay before paying. The answer is unpaid, so a failure toast shows
        // and the state stays 3.
        pay.mZfb.performClick();
        pay.mZhifu.performClick();
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals(3, entry.get("state").getAsInt());
    }

    @Test
    public void a_fee_no_longer_due_closes_the_screen_with_the_servers_message() {
        // At state 4 the server refuses the payment, and the screen closes showing the server's
        // message.
        ZhifuActivity pay = feeScreen(4);
        pay.mZhifu.performClick();
        waitForToast("当前无需支付入驻费");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void the_service_icon_fetches_the_phone_once_and_dials_it() {
        // Reset so that this test's first click must fetch the number from the server.
        Shuju.kefuphone = "";
        ZhifuActivity pay = feeScreen(3);
        pay.findViewById(R.id.right_ok).performClick();
        Intent dial = opened(pay);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008008888", dial.getDataString());
        // Changing the server's number after the first dial shows that the second click reuses the
        // number already fetched.
        Db.one("kefu").addProperty("mobile", "4009009999");
        pay.findViewById(R.id.right_ok).performClick();
        assertEquals("tel:4008008888", nextIntent(pay).getDataString());
    }
}
