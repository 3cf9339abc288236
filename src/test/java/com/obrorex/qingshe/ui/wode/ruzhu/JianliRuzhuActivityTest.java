/*
 * Runs the supervisor entry form from step 0 through all three steps with applyAll. It checks the
 * letter link, the fee screen that the last step opens, and the entry the stub stored for user 5.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.wode.PdfActivity;

import org.junit.Test;

import backend.StubServer;

public class JianliRuzhuActivityTest extends RuzhuForms {

    @Test
    public void supervisor_applies_in_three_steps_with_its_prices_and_letter_and_reaches_the_fee() {
        signIn(5);
        JianliRuzhuActivity form = start(JianliRuzhuActivity.class, new Intent().putExtra("pos", 0));
        form.mSeeGH.performClick();
        Intent letter = opened(form);
        assertEquals(PdfActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals(StubServer.base() + "files/gonghan_jianli.pdf", letter.getStringExtra("url"));

        // These are the price fields this role's form has; applyAll types 100 into each.
        Intent fee = applyAll(form, R.id.mChaichuMoney, R.id.mWaMoney, R.id.mMuMoney);
        assertEquals(ZhifuActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals(3, fee.getIntExtra("type", 0));
        JsonObject entry = entry(5);
        // The fee screen is tied to the stored entry through other_id.
        assertEquals(entry.get("id").getAsString(), fee.getStringExtra("other_id"));
        assertEquals("3 3 李师傅 402 https://example.com/works/li", fields(entry, "role", "state", "realname", "city", "otherUrl"));
        // The leading space comes from s_id being empty, joined before the other values.
        assertEquals(" 9 100 100 100 100 1 线下店铺 6", fields(entry, "s_id", "be_id", "yester_price",
                "jianli_price", "peiqian_price", "yanfang_price", "project", "channel", "source"));
    }
}
