/*
 * Tests the order screen fed a GoumaiBean: the total from price, count and an added amount, the
 * default or a picked address, placing the order with the stub, and the WeChat and Alipay
 * outcomes. open builds the bean the way the goods detail's spec popup does, and orders and
 * lastOrder read the stub's order list. Signing in as user 4, who has no address, covers the
 * refusal path.
 */
package com.obrorex.qingshe.ui.home.haowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.qingshe.bean.GoumaiBean;
import com.obrorex.qingshe.ui.wode.ShouhuodizhiActivity;
import com.obrorex.qingshe.ui.wode.ShouhuodizhiActivityTest;
import com.obrorex.qingshe.wxapi.WXPayEntryActivity;
import com.obrorex.qingshe.wxapi.WXPayEntryActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;

public class GoumaiActivityTest extends AppTest {

    /** The screen as the goods detail's spec popup opens it: goods 1, its second spec (index 1), two of them. */
    public static GoumaiActivity open() {
        // The bean gives price 259.00, an added 10.00 and count 2, so the total shows 2 × 259 + 10
        // = 528.
        return start(GoumaiActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoumaiActivity.class)
                .putExtra("bean", new GoumaiBean(StubServer.base() + "img/cover.png", "1", 1, "精选沙发", "加大款", "259.00", "10.00", "2")));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonArray orders() {
        return StubServer.data().getAsJsonArray("orders");
    }

    private static JsonObject lastOrder() {
        // The new order is read as the last element, since the stub's order list grows by one per
        // placed order.
        return orders().get(orders().size() - 1).getAsJsonObject();
    }

    @Test
    public void the_total_is_rounded_to_the_cent() {
        signIn(5);
        GoumaiActivity buy = start(GoumaiActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoumaiActivity.class)
                .putExtra("bean", new GoumaiBean(StubServer.base() + "img/cover.png", "1", 1, "精选沙发", "加大款", "19.9", "0", "3")));
        // 3 × 19.9 + 0 must show as ￥59.7.
        assertEquals("￥59.7", text(buy, R.id.mZongMoney));
    }

    @Test
    public void an_order_with_the_default_address_is_placed_unpaid_and_wechat_pays_it() {
        signIn(5);
        GoumaiActivity buy = open();
        // The default address arrives asynchronously; until it does, mName does not read 陈太太.
        waitFor("default address", () -> text(buy, R.id.mName).equals("陈太太"));
        assertEquals("上海市上海市黄浦区南京东路100号", text(buy, R.id.mDizhi));
        assertEquals("￥528.0", text(buy, R.id.mZongMoney));
        // mJia adds one item, giving 3 × 259 + 10 = 787; mJian then takes the total back to 528.
        buy.findViewById(R.id.mJia).performClick();
        assertEquals("共3件", text(buy, R.id.mGongNum));
        assertEquals("￥787.0", text(buy, R.id.mZongMoney));
        buy.findViewById(R.id.mJian).performClick();
        assertEquals("￥528.0", text(buy, R.id.mZongMoney));
        ((EditText) buy.findViewById(R.id.mBeizhu)).setText("请电话联系");
        // Counted before paying so the wait can detect exactly one new order.
        int before = orders().size();
        buy.findViewById(R.id.mZhifu).performClick();
        waitFor("order", () -> orders().size() == before + 1);
        JsonObject order = lastOrder();
        // The order is stored with status 1 before any payment result, and pay_method 1 is the
        // method used when none is chosen.
        assertEquals("1", order.get("status").getAsString());
        assertEquals(2, order.get("num").getAsInt());
        assertEquals(1, order.get("spec").getAsInt());
        assertEquals("请电话联系", order.get("notice").getAsString());
        assertEquals("陈太太", order.get("address_name").getAsString());
        assertEquals("1", order.get("pay_method").getAsString());

        // Result code 0 from WeChat shows 支付完成 and finishes both the entry screen and the order
        // screen.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, WXPayEntryActivityTest.fromWeChat(0));
        assertEquals("支付完成", lastToast());
        assertTrue(entry.isFinishing());
        assertTrue(buy.isFinishing());
    }

    @Test
    public void another_address_is_picked_and_alipay_answers_unpaid() {
        signIn(5);
        GoumaiActivity buy = open();
        waitFor("default address", () -> text(buy, R.id.mName).equals("陈太太"));
        buy.findViewById(R.id.mDizhiXz).performClick();
        // The address list is started with type 1; tapping its row 0 finishes it with a result.
        Intent pick = nextIntent(buy);
        assertEquals("1", pick.getStringExtra("type"));
        ShouhuodizhiActivity addresses = start(ShouhuodizhiActivity.class, pick);
        ShouhuodizhiActivityTest.row(addresses, 0).performClick();
        assertTrue(addresses.isFinishing());
        // Robolectric does not pass results between activities by itself, so the address screen's
        // result intent is handed to the order screen by hand.
        shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("陈业主", text(buy, R.id.mName));

        // mZfb switches to pay_method 2; the payment reports failure, and the order keeps status 1
        // with the picked address.
        buy.findViewById(R.id.mZfb).performClick();
        buy.findViewById(R.id.mZhifu).performClick();
        waitForToast("支付失败");
        assertEquals("陈业主", lastOrder().get("address_name").getAsString());
        assertEquals("2", lastOrder().get("pay_method").getAsString());
        assertEquals("1", lastOrder().get("status").getAsString());
    }

    @Test
    public void an_order_without_an_address_or_of_goods_gone_is_refused() {
        signIn(4);
        GoumaiActivity none = open();
        // User 4 has no default address, so paying is refused at once, which is why lastToast is
        // read instead of waiting for a toast.
        none.findViewById(R.id.mZhifu).performClick();
        assertEquals("请选择收货地址", lastToast());

        signIn(5);
        GoumaiActivity buy = open();
        waitFor("default address", () -> text(buy, R.id.mName).equals("陈太太"));
        // Removing the first goods record after the screen has loaded makes the server refuse the
        // order, so no order is added.
        StubServer.data().getAsJsonArray("goods").remove(0);
        int before = orders().size();
        buy.findViewById(R.id.mZhifu).performClick();
        waitForToast("商品不存在");
        assertEquals(before, orders().size());
    }
}
