/*
 * Tests the goods list of one category. It covers the strip of children chosen by erid, the
 * newest-first sort, a price range and a keyword, then collecting a goods item and opening it.
 */
package com.obrorex.qingshe.ui.home.haowu;

import static com.obrorex.qingshe.ui.home.haowu.Rows.priceFilter;
import static com.obrorex.qingshe.ui.home.haowu.Rows.tap;
import static com.obrorex.qingshe.ui.home.haowu.Rows.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ErjiActivityTest extends AppTest {

    private static ErjiActivity open(String oneid, String onename, String erid) {
        // Built with the application context so the intent names ErjiActivity as its component.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErjiActivity.class)
                .putExtra("oneid", oneid).putExtra("onename", onename).putExtra("erid", erid);
        return start(ErjiActivity.class, intent);
    }

    @Test
    public void a_categorys_goods_follow_the_strip_sort_price_and_keyword() {
        signIn(5);
        ErjiActivity erji = open("1", "沙发", "102");
        assertEquals("沙发", ((TextView) erji.findViewById(R.id.left_back)).getText().toString());
        // erid 102 selects strip row 1 on opening, which limits the goods to that child's one
        // item.
        waitFor("goods of 沙发B款", () -> "沙发11号".equals(titles(erji.mRecyclerShop)));
        assertFalse(erji.list.get(0).isXz());
        assertTrue(erji.list.get(1).isXz());

        // Tapping row 1, the entry that erid selected, leaves all three goods of 沙发 listed.
        tap(erji.mRecycler, 1, R.id.mBack);
        waitFor("all of 沙发", () -> "沙发1号,沙发11号,沙发21号".equals(titles(erji.mRecyclerShop)));
        erji.mRefresh.autoLoadMore();
        // The load-more is allowed to finish before the sort, so the next wait sees the sort's
        // reload.
        idle();
        erji.mZuixin.performClick();
        // Switching the sort reloads from page 1 and lists the same three goods newest first.
        waitFor("newest first, from page 1", () -> "沙发21号,沙发11号,沙发1号".equals(titles(erji.mRecyclerShop)));

        priceFilter(erji, "500", "1000");
        waitFor("priced 500 to 1000", () -> "沙发21号,沙发11号".equals(titles(erji.mRecyclerShop)));
        // With the upper bound empty, the list stays as the 500 to 1000 filter left it.
        priceFilter(erji, "100", "");
        idle();
        assertEquals("沙发21号,沙发11号", titles(erji.mRecyclerShop));

        erji.mSousuo.setText("21");
        // The search fires on the keyboard's search action, not while the text is typed.
        erji.mSousuo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("keyword 21", () -> "沙发21号".equals(titles(erji.mRecyclerShop)));
        tap(erji.mRecyclerShop, 0, R.id.mShoucang);
        waitForToast("已收藏");
        // After the collect toast, is_collect on the goods bean reads 2.
        assertEquals("2", erji.shoplist.get(0).getIs_collect());
        tap(erji.mRecyclerShop, 0, R.id.mBack);
        Intent detail = nextIntent(erji);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("21", detail.getStringExtra("shopid"));
    }
}
