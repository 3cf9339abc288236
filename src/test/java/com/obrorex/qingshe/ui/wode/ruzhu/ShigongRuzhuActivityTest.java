/*
 * Runs the builder application in one pass. The letter button opens the builder's PDF, then
 * applyAll fills the steps using the given price fields and returns the intent that opens the fee.
 * The saved entry is then checked for role 2, state 3 and its prices, with fee type 2.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.wode.PdfActivity;

import org.junit.Test;

import backend.StubServer;

public class ShigongRuzhuActivityTest extends RuzhuForms {

    @Test
    public void builder_applies_in_three_steps_with_its_prices_and_letter_and_reaches_the_fee() {
        signIn(5);
        ShigongRuzhuActivity form = start(ShigongRuzhuActivity.class, new Intent().putExtra("pos", 0));
        form.mSeeGH.performClick();
        Intent letter = opened(form);
        assertEquals(PdfActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals(StubServer.base() + "files/gonghan_shigong.pdf", letter.getStringExtra("url"));

        // The seven field ids are expected back as the seven 100 prices listed after yester_price
        // below.
        Intent fee = applyAll(form, R.id.mChaichuMoney, R.id.mWaMoney, R.id.mMuMoney, R.id.mYouMoney,
                R.id.mShuidianMoney, R.id.mAnzhuangMoney, R.id.mJingliMoney);
        assertEquals(ZhifuActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals(2, fee.getIntExtra("type", 0));
        JsonObject entry = entry(5);
        assertEquals(entry.get("id").getAsString(), fee.getStringExtra("other_id"));
        assertEquals("2 3 李师傅 402 https://example.com/works/li", fields(entry, "role", "state", "realname", "city", "otherUrl"));
        // The leading space in the expected string stands for an empty s_id. The remaining values,
        // such as be_id 5 and source 6, come from the rows applyAll picked.
        assertEquals(" 5 100 100 100 100 100 100 100 100 1 线下店铺 6", fields(entry, "s_id", "be_id", "yester_price",
                "chaichu_price", "wa_price", "mu_price", "you_price", "shuidian_price", "anzhuang_price", "manager_price",
                "project", "channel", "source"));
    }
}
