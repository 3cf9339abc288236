/*
 * Opens MyhuatiActivity from HotHuatiActivity's more button and checks user 1's joined topics.
 * There are ten on the first page and eleven after loading more. After a join is removed from the
 * stub database and the list is refreshed, there are ten again.
 */
package com.obrorex.qingshe.ui.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import backend.Db;

public class MyhuatiActivityTest extends HuatiTest {

    @Test
    public void lists_the_joined_topics_by_pages_refreshes_and_opens_one() {
        signIn(1);
        HotHuatiActivity hot = start(HotHuatiActivity.class);
        hot.findViewById(R.id.mGengduoMy).performClick();
        MyhuatiActivity my = next(hot, MyhuatiActivity.class);
        RecyclerView list = my.findViewById(R.id.mRecycler);
        SmartRefreshLayout refresh = my.findViewById(R.id.mRefresh);
        waitFor("my topics", () -> count(list) == 10);
        assertEquals("小户型改造", text(row(list, 0), R.id.mName));
        assertEquals("聊聊小户型改造的心得与做法", text(row(list, 0), R.id.mText));
        refresh.autoLoadMore();
        waitFor("second page", () -> count(list) == 11);
        settle();

        // Removing the first join record takes topic 1 out of the list, so the refreshed list
        // starts at topic 2, which opens with type 1.
        Db.all("joins").remove(0);
        refresh.autoRefresh();
        waitFor("topic 1 left", () -> count(list) == 10);
        assertEquals("厨房收纳", text(row(list, 0), R.id.mName));
        row(list, 0).performClick();
        assertEquals("HuatiDetailActivity id=2 type=1", topic(nextIntent(my)));
    }
}
