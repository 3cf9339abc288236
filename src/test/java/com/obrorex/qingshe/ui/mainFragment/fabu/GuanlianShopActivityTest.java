/*
 * Robolectric test for picking goods to link to a post. A form from FabuActivityTest.fabu starts
 * GuanlianShopActivity for a result, and the test starts that activity itself from the captured
 * request intent. It drives paging, search and ticking, then feeds the result back to the form and
 * checks the goods cards shown there. tick reports which drawable a row's mImage was created from,
 * so ticked and unticked rows can be told apart.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import static com.obrorex.qingshe.ui.mainFragment.FabuActivityTest.fabu;
import static com.obrorex.qingshe.ui.mainFragment.Rows.click;
import static com.obrorex.qingshe.ui.mainFragment.Rows.row;
import static com.obrorex.qingshe.ui.mainFragment.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.mainFragment.FabuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class GuanlianShopActivityTest extends AppTest {

    private static int tick(RecyclerView list, int position) {
        // getCreatedFromResId gives the resource id the shadow drawable came from, which is
        // compared with R.drawable.wxwxz and R.drawable.wxxzl.
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.mImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void goods_are_paged_searched_ticked_and_shown_on_the_form_removable_and_opening_their_detail() {
        signIn(5);
        FabuActivity fabu = fabu(1);
        fabu.findViewById(R.id.mGuanlian).performClick();
        Intent request = shadowOf(fabu).getNextStartedActivityForResult().intent;
        // The picker is started from the recorded request, because Robolectric only records an
        // activity started for a result and does not launch it.
        GuanlianShopActivity shop = start(GuanlianShopActivity.class, request);
        RecyclerView list = shop.findViewById(R.id.mRecycler);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) shop.findViewById(R.id.mRefresh)).autoLoadMore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 20);

        EditText search = shop.findViewById(R.id.mText);
        search.setText("沙发");
        // Sends the keyboard search action, which replaces the twenty paged goods with the three
        // that match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the goods found", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("沙发1号", text(list, 0, R.id.mName));
        assertEquals(R.drawable.wxwxz, tick(list, 0));
        ((CheckBox) shop.findViewById(R.id.mQuanxuan)).setChecked(true);
        assertEquals(R.drawable.wxxzl, tick(list, 2));
        click(list, 0, R.id.mBack);
        assertEquals(R.drawable.wxwxz, tick(list, 0));
        shop.findViewById(R.id.right_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        Intent picked = shadowOf(shop).getResultIntent();

        // Delivering the result adds two cards. Deleting the first leaves the card whose detail
        // opens with "shopid" "21".
        shadowOf(fabu).receiveResult(request, Activity.RESULT_OK, picked);
        RecyclerView cards = fabu.findViewById(R.id.mRecycler1);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("沙发11号", text(cards, 0, R.id.mName));
        click(cards, 0, R.id.mDel);
        assertEquals(1, cards.getAdapter().getItemCount());
        click(cards, 0, R.id.mBack);
        Intent detail = nextIntent(fabu);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("21", detail.getStringExtra("shopid"));
        // Delivering the same two goods again gives 2 cards, not 3, because the remaining card
        // already matches one of them.
        shadowOf(fabu).receiveResult(request, Activity.RESULT_OK, picked);
        assertEquals("picked again, each good once", 2, cards.getAdapter().getItemCount());
    }
}
