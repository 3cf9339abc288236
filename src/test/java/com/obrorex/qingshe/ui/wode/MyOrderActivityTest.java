/*
 * Drives user 5's order list through its tabs, paging, a reload on a posted event, cancelling,
 * paying again and confirming receipt. It checks the rows shown and the order records on the stub
 * server. open starts the list at a given tab. order reads an order's record from the stub, and
 * the tests edit those records with addProperty to change later server answers. answer clicks a
 * button on the latest alert dialog.
 */
package com.obrorex.qingshe.ui.wode;

import static com.obrorex.qingshe.ui.wode.ShouhuodizhiActivityTest.count;
import static com.obrorex.qingshe.ui.wode.ShouhuodizhiActivityTest.row;
import static com.obrorex.qingshe.ui.wode.ShouhuodizhiActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.wxapi.WXPayEntryActivity;
import com.obrorex.qingshe.wxapi.WXPayEntryActivityTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.StubServer;

public class MyOrderActivityTest extends AppTest {

    /** The list as the me tab's order shortcuts open it: 0 全部, 1 待付款, 2 进行中, 3 已完成. */
    private static MyOrderActivity open(int pos) {
        signIn(5);
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("pos", pos));
        row(orders, 0);
        return orders;
    }

    static JsonObject order(int id) {
        // Orders are read by position id − 1, so order 13 is the 13th entry of the stub's orders
        // array.
        return StubServer.data().getAsJsonArray("orders").get(id - 1).getAsJsonObject();
    }

    private static void answer(int button) {
        // The looper is idled first so the confirmation dialog is showing before the latest alert
        // dialog is looked up.
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    @Test
    public void the_tabs_list_the_orders_newest_first_and_page() {
        MyOrderActivity orders = open(0);
        // The first page shows 10 of the 13 orders, with the newest, 202512060013, on top.
        waitFor("first page", () -> count(orders) == 10);
        View newest = row(orders, 0);
        assertEquals("202512060013", text(newest, R.id.mBianhao));
        assertEquals("待支付", text(newest, R.id.mZhuangtai));
        assertEquals("床2号", text(newest, R.id.mTitle));
        // substring(1) drops the leading currency sign before comparing the amount.
        assertEquals("528.00", text(row(orders, 1), R.id.mGongjiMoney).substring(1));
        assertEquals("进行中", text(row(orders, 4), R.id.mZhuangtai));
        ((SmartRefreshLayout) orders.findViewById(R.id.mRefresh)).autoLoadMore();
        waitFor("second page", () -> count(orders) == 13);
        // Posting the string "wxzhifu" on the default EventBus makes the list load its first page
        // again, so 13 rows drop back to 10.
        EventBus.getDefault().post("wxzhifu");
        waitFor("a fresh first page", () -> count(orders) == 10);

        TabLayout tabs = orders.findViewById(R.id.xTabLayout);
        // Tab 4 lists the 2 cancelled orders with R.id.mDibu hidden; tab 3 lists the 3 finished
        // ones.
        tabs.getTabAt(4).select();
        waitFor("cancelled", () -> count(orders) == 2);
        assertEquals("已取消", text(row(orders, 0), R.id.mZhuangtai));
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.mDibu).getVisibility());
        tabs.getTabAt(3).select();
        waitFor("done", () -> count(orders) == 3);
        // On a finished row, R.id.mFukuanDetailShouhuo opens MyOrderDetailActivity for order 3,
        // and clicking row 1 itself opens order 2.
        row(orders, 0).findViewById(R.id.mFukuanDetailShouhuo).performClick();
        assertEquals("3", next(orders, MyOrderDetailActivity.class).getIntent().getStringExtra("oid"));
        row(orders, 1).performClick();
        assertEquals("2", nextIntent(orders).getStringExtra("oid"));
    }

    @Test
    public void an_unpaid_order_is_cancelled_after_the_confirmation() {
        MyOrderActivity unpaid = open(1);
        waitFor("unpaid", () -> count(unpaid) == 4);
        row(unpaid, 0).findViewById(R.id.mWuliuQuxiao).performClick();
        // The positive button leaves order 13 unpaid (status "1"). The negative button is the one
        // that cancels it: status becomes "4", and the unpaid tab drops to 3 rows.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", order(13).get("status").getAsString());
        row(unpaid, 0).findViewById(R.id.mWuliuQuxiao).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitFor("reloaded", () -> count(unpaid) == 3);
        assertEquals("订单已取消", lastToast());
        assertEquals("4", order(13).get("status").getAsString());

        MyOrderActivity all = open(0);
        // On the all tab, the cancelled order stays in the list: its status text changes and its
        // bottom bar hides.
        row(all, 1).findViewById(R.id.mWuliuQuxiao).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitFor("cancelled in place", () -> text(row(all, 1), R.id.mZhuangtai).equals("已取消"));
        assertEquals(View.GONE, row(all, 1).findViewById(R.id.mDibu).getVisibility());
        assertEquals("4", order(12).get("status").getAsString());
    }

    @Test
    public void paying_again_answers_unpaid_and_an_order_no_longer_unpaid_is_refused() {
        MyOrderActivity unpaid = open(1);
        row(unpaid, 0).findViewById(R.id.mFukuanDetailShouhuo).performClick();
        // Choosing R.id.mZfb shows a payment-failure toast, records pay_method "2", and leaves
        // order 13 unpaid.
        unpaid.findViewById(R.id.mZfb).performClick();
        waitForToast("支付失败");
        assertEquals("2", order(13).get("pay_method").getAsString());
        assertEquals("1", order(13).get("status").getAsString());

        row(unpaid, 0).findViewById(R.id.mFukuanDetailShouhuo).performClick();
        unpaid.findViewById(R.id.mWx).performClick();
        // R.id.mWx sets pay_method to "1". The test then marks the order paid itself and starts
        // the WeChat callback screen, after which the unpaid tab reloads to 3 rows.
        waitFor("pay parameters", () -> order(13).get("pay_method").getAsString().equals("1"));
        order(13).addProperty("status", "2");
        start(WXPayEntryActivity.class, WXPayEntryActivityTest.fromWeChat(0));
        waitFor("reloaded", () -> count(unpaid) == 3);

        // Order 12 is cancelled on the server behind the list's back, so paying it from the stale
        // row is refused with a toast.
        order(12).addProperty("status", "4");
        row(unpaid, 0).findViewById(R.id.mFukuanDetailShouhuo).performClick();
        unpaid.findViewById(R.id.mWx).performClick();
        waitForToast("订单不是待付款状态");
    }

    @Test
    public void a_shipped_order_shows_its_logistics_and_is_received() {
        MyOrderActivity going = open(2);
        waitFor("under way", () -> count(going) == 4);
        // On the in-progress tab, R.id.mWuliuQuxiao opens WuliuActivity for order 9. Confirming
        // receipt with the negative button sets status "3" and drops the list to 3 rows.
        row(going, 0).findViewById(R.id.mWuliuQuxiao).performClick();
        assertEquals("9", next(going, WuliuActivity.class).getIntent().getStringExtra("oid"));
        row(going, 0).findViewById(R.id.mFukuanDetailShouhuo).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitFor("reloaded", () -> count(going) == 3);
        assertEquals("已确认收货", lastToast());
        assertEquals("3", order(9).get("status").getAsString());

        // The next row, order 8, is refused with a not-yet-shipped toast, and its status stays
        // "2".
        row(going, 0).findViewById(R.id.mFukuanDetailShouhuo).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitForToast("订单尚未发货");
        assertEquals("2", order(8).get("status").getAsString());
    }
}
