/*
 * Seeds five favourites for user 5 and checks the favourites screen. It covers the four tab
 * counts, opening a work, removing favourites so the row leaves the list and the count falls, and
 * the goods tab opening a shop detail.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;

import org.junit.Test;

import backend.StubServer;

public class MyShoucangActivityTest extends WodeTest {

    @Test
    public void four_tabs_with_counts_and_removing_a_favourite_lowers_its_count() {
        signIn(5);
        add("collects", "uid", 5, "type", 2, "id", 1);
        add("collects", "uid", 5, "type", 2, "id", 7);
        add("collects", "uid", 5, "type", 1, "id", 3);
        add("collects", "uid", 5, "type", 1, "id", 4);
        add("collects", "uid", 5, "type", 3, "id", 2);
        MyShoucangActivity screen = start(MyShoucangActivity.class);
        TextView works = screen.findViewById(R.id.mSCZuopin);
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        // Type 2 gives 作品 2 and type 3 gives 商品 1, while the two type-1 items split into 图片 1 and
        // 视频 1. The first row is work 7, the last work added.
        waitFor("the counts", () -> "作品 2".equals(works.getText().toString()));
        assertEquals("图片 1", ((TextView) screen.findViewById(R.id.mSCTupian)).getText().toString());
        assertEquals("视频 1", ((TextView) screen.findViewById(R.id.mSCShipin)).getText().toString());
        assertEquals("商品 1", ((TextView) screen.findViewById(R.id.mSCShop)).getText().toString());
        assertEquals("新中式别墅7", ((TextView) row(list, 0).findViewById(R.id.mTitle)).getText().toString());

        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent work = nextIntent(screen);
        assertEquals(ZuopinDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("7", work.getExtras().getString("id"));

        // Clicking R.id.mShoucang on a row removes the favourite: the row leaves the list, the
        // count goes from 2 to 1, and no stored collect keeps id "7".
        row(list, 0).findViewById(R.id.mShoucang).performClick();
        waitFor("the row removed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("作品 1", works.getText().toString());
        assertFalse(StubServer.data().getAsJsonArray("collects").toString().contains("\"id\":\"7\""));
        // Removing the remaining work lowers the count again, to 作品 0.
        row(list, 0).findViewById(R.id.mShoucang).performClick();
        waitFor("the count lowered again", () -> "作品 0".equals(works.getText().toString()));

        // The goods tab shows good 2 at ¥236.00, and its row opens ShopDetailActivity with shopid
        // 2.
        screen.findViewById(R.id.mSCShop).performClick();
        waitForReplies();
        waitFor("the goods", () -> "¥236.00".equals(((TextView) row(list, 0).findViewById(R.id.mMoney)).getText().toString()));
        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent good = nextIntent(screen);
        assertEquals(ShopDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("2", good.getExtras().getString("shopid"));
    }
}
