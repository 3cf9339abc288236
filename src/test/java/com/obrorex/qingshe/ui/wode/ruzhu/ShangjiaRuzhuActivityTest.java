/*
 * Drives the merchant application form through its validation toasts in order: name, licence
 * picture, organisation code, phone, then address. It then checks what the server saved and where
 * the form goes next. The role button first opens the form at position 0. Once the entry exists,
 * the same button goes straight to ZhifuActivity with that entry's id instead of reopening the
 * form.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.R;

import org.junit.Test;

import backend.StubServer;

public class ShangjiaRuzhuActivityTest extends RuzhuForms {

    @Test
    public void merchant_sends_its_checked_details_with_the_licence_and_the_button_then_opens_the_fee() {
        signIn(5);
        Intent intent = roleButton(R.id.mShangjia);
        // Position 0 is expected while user 5 has no entry yet.
        assertEquals(0, intent.getIntExtra("pos", -1));
        ShangjiaRuzhuActivity form = start(ShangjiaRuzhuActivity.class, intent);
        form.mNext.performClick();
        assertEquals("请输入商家名称", lastToast());
        type(form, R.id.mName, "好家居旗舰店");
        form.mNext.performClick();
        assertEquals("请选择营业执照图片", lastToast());
        pick(form, form.mFanImage, 1011, "licence");
        form.mNext.performClick();
        assertEquals("请输入组织机构代码", lastToast());
        type(form, R.id.mZZJG, "91440300MA5FXXXX1X");
        // A four-digit number fails the phone check, which runs before the address check.
        type(form, R.id.mPhone, "0755");
        form.mNext.performClick();
        assertEquals("请输入正确手机号", lastToast());
        type(form, R.id.mPhone, "13800000005");
        form.mNext.performClick();
        assertEquals("请输入地址", lastToast());
        // The address is typed into mWxnum, and the entry's address field below takes its value
        // from there.
        type(form, R.id.mWxnum, "深圳市南山区科技园1号");
        form.mNext.performClick();

        Intent fee = opened(form);
        assertEquals(ZhifuActivity.class.getName(), fee.getComponent().getClassName());
        // Fee type 4 is expected here, matching the role value 4 that the entry holds.
        assertEquals(4, fee.getIntExtra("type", 0));
        JsonObject entry = entry(5);
        assertEquals(entry.get("id").getAsString(), fee.getStringExtra("other_id"));
        assertEquals("4 1 好家居旗舰店 13800000005 深圳市南山区科技园1号 91440300MA5FXXXX1X",
                fields(entry, "role", "state", "shopname", "phone", "address", "zzjgcode"));
        // The licence is uploaded before saving, so the entry holds a server file URL.
        assertTrue(entry.get("yingye").getAsString().startsWith(StubServer.base() + "files/"));

        Intent again = roleButton(R.id.mShangjia);
        assertEquals(ZhifuActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(entry.get("id").getAsString(), again.getStringExtra("other_id"));
    }
}
