/*
 * Tests ZhaoActivity, a list of designers or builders chosen by an int type extra; the tests use 1
 * for designers and 2 for builders. The static helpers find rows by scrolling, read texts, load
 * more pages and drive the filter popup. Each helper waits on the list size, because data arrives
 * from the stub server after the call. One test goes from the main screen through paging, refresh,
 * search and the taps that open a designer and a work. The other applies and resets the fee,
 * service and speciality filters for both types.
 */
package com.obrorex.qingshe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

public class ZhaoActivityTest extends AppTest {

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter directly without idling, so callers poll it through waitFor.
     */
    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Pulls up to load the next page, and waits until the list holds n items. */
    static void loadMore(Activity screen, RecyclerView list, int n) {
        ((SmartRefreshLayout) screen.findViewById(R.id.mRefresh)).autoLoadMore();
        // The main looper is advanced two seconds so the pull's delayed work can run before the
        // list is polled for n items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(n + " items", () -> count(list) == n);
    }

    static ZhaoActivity open(int type) {
        // Here the type extra is an int, while the topic screens pass string extras.
        return start(ZhaoActivity.class, new Intent().putExtra("type", type));
    }

    @Test
    public void designers_list_pages_searches_and_opens_a_designer_and_a_work() {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.mZhaoSheji).performClick();
        ZhaoActivity zhao = next(main, ZhaoActivity.class);
        RecyclerView list = zhao.findViewById(R.id.mRecycler);
        waitFor("first page", () -> count(list) == 10);
        assertEquals("找设计", ((TextView) zhao.findViewById(R.id.left_back)).getText().toString());

        View first = row(list, 0);
        assertEquals("张设计", text(first, R.id.mName));
        // The summary line joins the fee with the favourite count. mShanchang holds one chip per
        // speciality, and mWork holds this designer's three works.
        assertEquals("设计费：120元/㎡起 | 0人收藏", text(first, R.id.mText));
        LinearLayout chips = first.findViewById(R.id.mShanchang);
        assertEquals("现代简约", text(chips.getChildAt(0), R.id.mScText));
        assertEquals("北欧", text(chips.getChildAt(1), R.id.mScText));
        LinearLayout works = first.findViewById(R.id.mWork);
        assertEquals(3, works.getChildCount());
        assertEquals("三居室现代简约1", text(works.getChildAt(0), R.id.mTitle));

        // Tapping the second work opens it with id 7. Tapping the row opens ZhaoDetailActivity
        // with type 1 and the designer's uid.
        works.getChildAt(1).findViewById(R.id.nBack).performClick();
        assertEquals("7", nextIntent(zhao).getStringExtra("id"));
        first.performClick();
        Intent detail = nextIntent(zhao);
        assertEquals(ZhaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("type", 0));
        assertEquals("1", detail.getStringExtra("uid"));

        // Loading more brings three more rows, 13 in all, and the refresh returns to the first
        // ten. The looper is idled between the pulls so each one starts after the last has run.
        loadMore(zhao, list, 13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((SmartRefreshLayout) zhao.findViewById(R.id.mRefresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("refreshed", () -> count(list) == 10);

        EditText search = zhao.findViewById(R.id.mSousuo);
        search.setText("孙");
        // The search runs from the keyboard action and leaves one match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> count(list) == 1);
        assertEquals("孙设计", text(row(list, 0), R.id.mName));
    }

    /** Opens the filter tab, picks the option with this text (null: 重置) and waits until the list holds n items. */
    static void filter(ZhaoActivity zhao, int tab, String option, int n) {
        zhao.findViewById(tab).performClick();
        waitFor("filter popup", () -> zhao.findViewById(R.id.recyclerView) != null);
        RecyclerView options = zhao.findViewById(R.id.recyclerView);
        if (option == null) {
            zhao.findViewById(R.id.mChongzhi).performClick();
        } else {
            for (int i = 0; i < count(options); i++) {
                // Options are matched by their mType text and ticked through mBack. The loop does
                // not stop at the first match, so every option with that text is tapped before
                // mWancheng applies the choice.
                if (text(row(options, i), R.id.mType).equals(option)) {
                    row(options, i).findViewById(R.id.mBack).performClick();
                }
            }
            zhao.findViewById(R.id.mWancheng).performClick();
        }
        RecyclerView list = zhao.findViewById(R.id.mRecycler);
        waitFor(option + ": " + n + " items", () -> count(list) == n);
        // recyclerView is the popup's list, so null means the popup has closed.
        assertTrue(zhao.findViewById(R.id.recyclerView) == null);
    }

    @Test
    public void fee_service_and_speciality_filters_apply_and_reset() {
        signIn(5);
        ZhaoActivity zhao = open(1);
        RecyclerView list = zhao.findViewById(R.id.mRecycler);
        waitFor("first page", () -> count(list) == 10);

        // The 100-200 band leaves seven designers, and the regex accepts only a fee of 120 or 180.
        filter(zhao, R.id.mFeiyong, "100-200元/㎡", 7);
        for (int i = 0; i < 7; i++) {
            assertTrue(text(row(list, i), R.id.mText).matches("设计费：1[28]0元/㎡起.*"));
        }
        // Each reset brings back the first page of ten.
        filter(zhao, R.id.mFeiyong, null, 10);
        filter(zhao, R.id.mFuwu, "软装设计", 3);
        assertEquals("刘设计", text(row(list, 0), R.id.mName));
        filter(zhao, R.id.mFuwu, null, 10);
        filter(zhao, R.id.mShanchang, "轻奢", 6);
        filter(zhao, R.id.mShanchang, null, 10);

        ZhaoActivity builders = open(2);
        RecyclerView buildersList = builders.findViewById(R.id.mRecycler);
        waitFor("builders", () -> count(buildersList) == 5);
        // Builders have no service filter, so mFw is hidden, and their summary starts with the
        // construction fee.
        assertEquals(View.GONE, builders.findViewById(R.id.mFw).getVisibility());
        assertEquals("施工费：520元/㎡起 | 0人收藏", text(row(buildersList, 0), R.id.mText));
        filter(builders, R.id.mShanchang, "瓦工", 2);
        // A band below 500 matches no builder, so filter waits for the list to reach zero.
        filter(builders, R.id.mFeiyong, "500元/㎡以下", 0);
    }
}
