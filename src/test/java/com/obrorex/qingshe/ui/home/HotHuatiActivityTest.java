/*
 * Walks through HotHuatiActivity, opened from the main screen's entry. It covers both lists there:
 * the signed-in user's own topics in mRecycler1 and the paged topic list in mRecycler. It also
 * covers search from the box, pull to refresh and load more, and the taps that open other screens.
 * All counts and titles come from the stub server's data for user 1.
 */
package com.obrorex.qingshe.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class HotHuatiActivityTest extends HuatiTest {

    @Test
    public void shows_my_and_hot_topics_searches_refreshes_and_opens_them() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.mRemen).performClick();
        HotHuatiActivity hot = next(main, HotHuatiActivity.class);
        RecyclerView mine = hot.findViewById(R.id.mRecycler1);
        RecyclerView list = hot.findViewById(R.id.mRecycler);
        SmartRefreshLayout refresh = hot.findViewById(R.id.mRefresh);
        // The first page holds ten topics. The count is polled because the list fills only after
        // the server replies.
        waitFor("topics", () -> count(list) == 10);
        assertEquals(5, count(mine));
        assertEquals("小户型改造", text(row(mine, 0), R.id.mName));
        // hot topics first, then by joiners: 北欧风 has three, 卫生间防水 two
        assertEquals("北欧风", text(row(list, 0), R.id.mTitle));
        assertEquals("卫生间防水", text(row(list, 1), R.id.mTitle));
        // Loading more brings the remaining four, 14 in all. settle lets the footer close before
        // the next action.
        refresh.autoLoadMore();
        waitFor("second page", () -> count(list) == 14);
        settle();

        // a search from the second page lists the matches from their first page
        EditText box = hot.findViewById(R.id.mSousuo);
        box.setText("厨房");
        hot.findViewById(R.id.right_ok).performClick();
        // A search hides the mTop section and shows only the two matches.
        waitFor("matches", () -> count(list) == 2);
        assertEquals(View.GONE, hot.findViewById(R.id.mTop).getVisibility());
        assertEquals("开放式厨房", text(row(list, 1), R.id.mTitle));
        // An empty search shows mTop again.
        box.setText("");
        hot.findViewById(R.id.right_ok).performClick();
        assertEquals(View.VISIBLE, hot.findViewById(R.id.mTop).getVisibility());
        box.setText("厨房");
        hot.findViewById(R.id.right_ok).performClick();
        // Searching the same word again still leaves two rows once every reply is in, so results
        // replace the list rather than adding to it.
        waitForReplies();
        assertEquals(2, count(list));
        // Refreshing clears the box and reloads the unfiltered first page.
        refresh.autoRefresh();
        waitFor("all topics again", () -> count(list) == 10);
        assertEquals("", box.getText().toString());
        assertEquals(View.VISIBLE, hot.findViewById(R.id.mTop).getVisibility());

        hot.findViewById(R.id.mGengduoMy).performClick();
        assertEquals(MyhuatiActivity.class.getName(), nextIntent(hot).getComponent().getClassName());
        hot.findViewById(R.id.mGengduoHot).performClick();
        assertEquals(HuatiguangchangActivity.class.getName(), nextIntent(hot).getComponent().getClassName());
        // A hot topic opens the detail screen with type 0, and one of the user's own topics opens
        // it with type 1, as formatted by topic().
        row(list, 0).performClick();
        assertEquals("HuatiDetailActivity id=3 type=0", topic(nextIntent(hot)));
        row(mine, 1).performClick();
        assertEquals("HuatiDetailActivity id=2 type=1", topic(nextIntent(hot)));
    }
}
