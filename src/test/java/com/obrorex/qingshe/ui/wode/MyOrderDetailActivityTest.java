/*
 * Opens the order detail screen for two seeded orders and checks every shown field. Order 1 has a
 * logistics block, and its R.id.mWuliu opens WuliuActivity for that order. The unpaid order 12
 * shows the other payment method and no logistics block.
 */
package com.obrorex.qingshe.ui.wode;

import static com.obrorex.qingshe.ui.home.haowu.GoumaiActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyOrderDetailActivityTest extends AppTest {

    @Test
    public void a_received_order_shows_its_details_and_opens_its_logistics() {
        signIn(5);
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class, new Intent().putExtra("oid", "1"));
        // The wait keys on the serial number; the remaining fields are then checked directly.
        waitFor("detail", () -> text(detail, R.id.mBianhao).equals("202512060001"));
        assertEquals("沙发1号", text(detail, R.id.mTitle));
        assertEquals("标准款", text(detail, R.id.mType));
        assertEquals("¥199.00", text(detail, R.id.mMoney));
        assertEquals("x1", text(detail, R.id.mNum));
        assertEquals("¥10.00", text(detail, R.id.mYunfei));
        // ¥209.00 is the price ¥199.00 for one item plus ¥10.00 freight.
        assertEquals("¥209.00", text(detail, R.id.mShiMoney));
        assertEquals("陈太太", text(detail, R.id.mName));
        assertEquals("13800000015", text(detail, R.id.mPhone));
        assertEquals("上海市上海市黄浦区南京东路100号", text(detail, R.id.mDizhi));
        // The expected time is 1765086400000L ms formatted in the default time zone with seconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1765086400000L)), text(detail, R.id.mTime));
        assertEquals("微信支付", text(detail, R.id.mFukuanType));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mWl).getVisibility());
        assertEquals("已签收", text(detail, R.id.mZhuangtai));
        assertEquals("快件已签收，签收人：本人", text(detail, R.id.mWuliuInfo));
        detail.findViewById(R.id.mWuliu).performClick();
        assertEquals("1", next(detail, WuliuActivity.class).getIntent().getStringExtra("oid"));

        // Order 12 is shown paid by 支付宝支付, and R.id.mWl is gone.
        MyOrderDetailActivity unpaid = start(MyOrderDetailActivity.class, new Intent().putExtra("oid", "12"));
        waitFor("unpaid detail", () -> text(unpaid, R.id.mBianhao).equals("202512060012"));
        assertEquals("支付宝支付", text(unpaid, R.id.mFukuanType));
        assertEquals(View.GONE, unpaid.findViewById(R.id.mWl).getVisibility());
    }
}
