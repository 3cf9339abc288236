/*
 * Runs one long search scenario against the stub server: a keyword search with paging, a sort, a
 * price filter, a narrower keyword, then collecting a result and opening its detail. Each step is
 * asynchronous, so the test waits on the screen's shoplist size and first row title before reading
 * rows through Rows.
 */
package com.obrorex.qingshe.ui.home.haowu;

import static com.obrorex.qingshe.ui.home.haowu.Rows.priceFilter;
import static com.obrorex.qingshe.ui.home.haowu.Rows.tap;
import static com.obrorex.qingshe.ui.home.haowu.Rows.title;
import static com.obrorex.qingshe.ui.home.haowu.Rows.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;

import org.junit.Test;

import backend.StubServer;

public class ShopSearchActivityTest extends AppTest {

    @Test
    public void search_pages_sorts_filters_by_price_collects_and_opens_a_good() {
        signIn(5);
        ShopSearchActivity search = start(ShopSearchActivity.class);
        assertEquals("搜索", ((TextView) search.findViewById(R.id.left_back)).getText().toString());
        search.mSousuo.setText("号");
        // The search runs on the keyboard's search action; pages hold ten goods, so loading more
        // brings the list from 10 to 20.
        search.mSousuo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("first page", () -> search.shoplist.size() == 10);
        assertEquals("沙发1号", title(search.mRecyclerShop, 0));
        search.mRefresh.autoLoadMore();
        waitFor("second page", () -> search.shoplist.size() == 20);

        // Changing the sort reloads from page 1, dropping the list back to ten with 灯具24号 first.
        search.mZuixin.performClick();
        waitFor("newest first, from page 1", () -> search.shoplist.size() == 10 && "灯具24号".equals(title(search.mRecyclerShop, 0)));
        // The low field gets 600 and the high field 200; the wait then expects 沙发11号 to lead a
        // page of ten.
        priceFilter(search, "600", "200");
        waitFor("priced 200 to 600", () -> search.shoplist.size() == 10 && "沙发11号".equals(title(search.mRecyclerShop, 0)));
        search.mSousuo.setText("沙发");
        search.mSousuo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the price filter still in force, keyword 沙发 leaves a single good, so the joined
        // titles equal one title with no comma.
        waitFor("keyword 沙发", () -> "沙发11号".equals(titles(search.mRecyclerShop)));

        tap(search.mRecyclerShop, 0, R.id.mShoucang);
        waitForToast("已收藏");
        // Collecting sets the row's is_collect to 2 and stores a record of type 3 for good 11 in
        // the server's collects.
        assertEquals("2", search.shoplist.get(0).getIs_collect());
        assertTrue(StubServer.data().getAsJsonArray("collects").toString().contains("\"type\":\"3\",\"id\":\"11\""));
        tap(search.mRecyclerShop, 0, R.id.mBack);
        Intent detail = nextIntent(search);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("shopid"));
    }
}
