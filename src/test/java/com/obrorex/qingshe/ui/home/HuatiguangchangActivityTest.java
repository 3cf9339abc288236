/*
 * Covers HuatiguangchangActivity, opened from the main screen: a category list on top and a paged
 * topic list below. It exercises search, joining and opening a topic. User 1's joined topics fill
 * the first category, and picking another category reloads the topics. Joining is checked in the
 * stub database as well as on screen.
 */
package com.obrorex.qingshe.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import backend.Db;

public class HuatiguangchangActivityTest extends HuatiTest {

    @Test
    public void lists_each_category_by_pages_searches_joins_and_opens_a_topic() {
        signIn(1);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.mSerch).performClick();
        HuatiguangchangActivity square = next(main, HuatiguangchangActivity.class);
        RecyclerView cats = square.findViewById(R.id.mRecycler);
        RecyclerView topics = square.findViewById(R.id.mRecycler1);
        SmartRefreshLayout refresh = square.findViewById(R.id.mRefresh);
        waitFor("categories", () -> count(cats) == 5);
        // Five categories, with the joined topics first.
        assertEquals("关注", text(row(cats, 0), R.id.mText));
        assertEquals("推荐", text(row(cats, 1), R.id.mText));
        assertEquals("家居好物", text(row(cats, 3), R.id.mText));
        // 关注: the eleven topics user 1 joined, ten a page
        waitFor("joined topics", () -> count(topics) == 10);
        // Topics already joined hide their join button.
        assertEquals(View.GONE, row(topics, 0).findViewById(R.id.mJiaru).getVisibility());
        refresh.autoLoadMore();
        waitFor("second page", () -> count(topics) == 11);
        settle();

        // The fourth category holds five topics. Its last one, id 14, is not joined yet, so
        // joining it adds one record to the stub database.
        row(cats, 3).performClick();
        waitFor("家居好物", () -> count(topics) == 5);
        View smart = row(topics, 4);
        assertEquals("智能家居", text(smart, R.id.mName));
        smart.findViewById(R.id.mJiaru).performClick();
        waitForToast("已加入话题");
        assertEquals(View.GONE, row(topics, 4).findViewById(R.id.mJiaru).getVisibility());
        assertEquals(1, Db.filter("joins", j -> j.get("uid").getAsInt() == 1 && j.get("tag_id").getAsString().equals("14")).size());

        EditText box = square.findViewById(R.id.mSousuo);
        box.setText("厨房");
        // Search is triggered by the keyboard's search action, not by a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("matches", () -> count(topics) == 2);
        assertEquals("开放式厨房", text(row(topics, 1), R.id.mName));
        // The box is changed without searching and the list is refreshed. The refresh still
        // filters by the box's current text, leaving one match, topic 11.
        box.setText("开放");
        refresh.autoRefresh();
        waitFor("the box's matches", () -> count(topics) == 1);
        row(topics, 0).performClick();
        assertEquals("HuatiDetailActivity id=11 type=1", topic(nextIntent(square)));
        settle();

        // Picking the second category shows the first ten of all 14 topics.
        row(cats, 1).performClick();
        waitFor("all topics", () -> count(topics) == 10);
        // the category tap cleared the search, so the next page is unfiltered too
        refresh.autoLoadMore();
        waitFor("the rest of all topics", () -> count(topics) == 14);
    }
}
