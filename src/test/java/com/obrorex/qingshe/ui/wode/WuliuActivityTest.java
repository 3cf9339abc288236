/*
 * Tests the logistics trace screen for stub-server orders chosen by the oid extra. Rows come
 * newest first, each with a status label and an icon that depends on the step. The header shows
 * carrier, waybill number, address and a receiving icon that changes once the order is signed. An
 * order not shipped shows only its address with an empty list, and an unknown status gets a label
 * with the yuan icon.
 */
package com.obrorex.qingshe.ui.wode;

import static com.obrorex.qingshe.ui.home.haowu.GoumaiActivityTest.text;
import static com.obrorex.qingshe.ui.wode.ShouhuodizhiActivityTest.count;
import static com.obrorex.qingshe.ui.wode.ShouhuodizhiActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Db;

public class WuliuActivityTest extends AppTest {

    private static int icon(View view) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
        // compared by resource id, not by pixels.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void the_trace_shows_newest_first_with_each_steps_icon() {
        signIn(5);
        WuliuActivity wuliu = start(WuliuActivity.class, new Intent().putExtra("oid", "6"));
        waitFor("trace", () -> count(wuliu) == 4);
        assertEquals("顺丰速运", text(wuliu, R.id.mKdGongsi));
        assertEquals("运单号 SF1000000006", text(wuliu, R.id.mDanhao));
        assertEquals("【收货地址】北京市北京市东城区景山前街4号", text(wuliu, R.id.mDizhi));
        assertEquals(R.mipmap.shou, icon(wuliu.findViewById(R.id.mShouImage)));
        // Parallel arrays by row, newest first. Rows 1 and 2 have the same label but different
        // icons, so the icon depends on more than the label.
        String[] steps = {"派件中", "运输中", "运输中", "已揽收"};
        int[] icons = {R.mipmap.yuan, R.mipmap.yunshuzhong, R.mipmap.yuan, R.mipmap.yilanshou};
        for (int i = 0; i < 4; i++) {
            assertEquals(steps[i], ShouhuodizhiActivityTest.text(row(wuliu, i), R.id.mZhaungtai));
            assertEquals(icons[i], icon(row(wuliu, i).findViewById(R.id.mImage)));
        }
        // The newest step is one day (24 * 3600 * 1000 ms) after the base time. Formatting it here
        // with the JVM's default zone keeps the expectation independent of where the tests run.
        Date newest = new Date(1765518400000L + 24 * 3600 * 1000L);
        assertEquals(new SimpleDateFormat("MM-dd").format(newest), ShouhuodizhiActivityTest.text(row(wuliu, 0), R.id.mRiqi));
        assertEquals(new SimpleDateFormat("HH:mm").format(newest), ShouhuodizhiActivityTest.text(row(wuliu, 0), R.id.mTime));

        // Order 1 is signed: both the header icon and the newest row's icon switch to their signed
        // variants.
        WuliuActivity signed = start(WuliuActivity.class, new Intent().putExtra("oid", "1"));
        waitFor("signed", () -> count(signed) == 4);
        assertEquals(R.mipmap.shoou1, icon(signed.findViewById(R.id.mShouImage)));
        assertEquals(R.mipmap.qianshou, icon(row(signed, 0).findViewById(R.id.mImage)));
    }

    @Test
    public void an_order_not_shipped_yet_shows_only_its_address() {
        signIn(5);
        WuliuActivity wuliu = start(WuliuActivity.class, new Intent().putExtra("oid", "8"));
        waitFor("address", () -> text(wuliu, R.id.mDizhi).equals("【收货地址】北京市北京市东城区景山前街4号"));
        // With nothing shipped the list stays empty while the address header still fills.
        assertEquals(0, count(wuliu));
    }

    @Test
    public void a_step_without_its_own_icon_shows_its_label_and_the_dot() {
        signIn(5);
        JsonObject step = new JsonObject();
        step.addProperty("time", 1765669600000L);
        step.addProperty("logisticsStatus", "ARRIVE_CITY");
        step.addProperty("desc", "快件已到达目的城市");
        // The step is added to the stored order before the screen opens. The test expects it at
        // row 0 of three, with a label derived from ARRIVE_CITY.
        Db.find("orders", 7).getAsJsonObject("express").getAsJsonArray("trace").add(step);
        WuliuActivity wuliu = start(WuliuActivity.class, new Intent().putExtra("oid", "7"));
        waitFor("trace", () -> count(wuliu) == 3);
        assertEquals("到达目的城市", ShouhuodizhiActivityTest.text(row(wuliu, 0), R.id.mZhaungtai));
        assertEquals(R.mipmap.yuan, icon(row(wuliu, 0).findViewById(R.id.mImage)));
    }
}
