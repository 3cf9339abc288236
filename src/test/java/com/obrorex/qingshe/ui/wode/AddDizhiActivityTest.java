/*
 * Checks that saving a new address (type 0, empty id) stops at the first invalid field. Each click
 * shows one toast, in order: name, phone, phone format, region, then detail address. It also
 * checks that no refused save reaches the stub server.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.StubServer;

public class AddDizhiActivityTest extends AppTest {

    @Test
    public void an_address_with_a_field_missing_or_a_wrong_phone_is_refused() {
        signIn(5);
        AddDizhiActivity add = start(AddDizhiActivity.class, new Intent().putExtra("type", 0).putExtra("id", ""));
        add.findViewById(R.id.mBaocun).performClick();
        assertEquals("请输入收货人姓名", lastToast());
        ((EditText) add.findViewById(R.id.mName)).setText("王五");
        add.findViewById(R.id.mBaocun).performClick();
        assertEquals("请输入手机号", lastToast());
        ((EditText) add.findViewById(R.id.mPhone)).setText("1390000");
        add.findViewById(R.id.mBaocun).performClick();
        assertEquals("请输入正确手机号", lastToast());
        ((EditText) add.findViewById(R.id.mPhone)).setText("13900000001");
        add.findViewById(R.id.mBaocun).performClick();
        assertEquals("请选择所在地区", lastToast());
        // Confirming the region dialog with its default choice fills the region, so the next click
        // fails on the detail address instead.
        add.findViewById(R.id.mDiqu).performClick();
        ShouhuodizhiActivityTest.clickInDialog(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        add.findViewById(R.id.mBaocun).performClick();
        assertEquals("请输入详细地址", lastToast());
        // The screen stays open and the stub still holds 3 addresses, so none of the refused saves
        // was stored.
        assertFalse(add.isFinishing());
        assertEquals(3, StubServer.data().getAsJsonArray("addresses").size());
    }
}
