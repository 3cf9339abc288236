/*
 * Tests the search inside one professional's works. A keyword pages its results, a miss empties
 * the list, and searched words are kept as history for the next opening. open passes the same uid
 * and name that the detail screen's search button sends.
 */
package com.obrorex.qingshe.ui.home;

import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.count;
import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.loadMore;
import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.row;
import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;

import org.junit.Test;

public class ZhaoSearchActivityTest extends AppTest {

    static ZhaoSearchActivity open() {
        return start(ZhaoSearchActivity.class, new Intent().putExtra("uid", "1").putExtra("name", "张设计"));
    }

    @Test
    public void a_keyword_pages_the_designers_works_and_a_history_word_searches_again() {
        signIn(5);
        ZhaoSearchActivity search = open();
        TextView prompt = search.findViewById(R.id.mText);
        // The name extra appears in the prompt, which is visible only while there are no results.
        assertEquals("输入关键词\n搜索张设计的设计图", prompt.getText().toString());
        RecyclerView list = search.findViewById(R.id.mRecycler);

        ((EditText) search.findViewById(R.id.mSerch)).setText("现代简约");
        search.findViewById(R.id.right_ok).performClick();
        // right_ok runs the search typed in mSerch, and results arrive asynchronously in pages of
        // ten.
        waitFor("first page", () -> count(list) == 10);
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals("三居室现代简约1", text(row(list, 0), R.id.mTitle));
        // The keyword matches eleven works, so loadMore expects one more row, and that eleventh
        // row is work 24.
        loadMore(search, list, 11);
        row(list, 10).performClick();
        assertEquals("24", nextIntent(search).getStringExtra("id"));

        ((EditText) search.findViewById(R.id.mSerch)).setText("不存在");
        search.findViewById(R.id.right_ok).performClick();
        waitFor("no match", () -> count(list) == 0);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        // A new screen lists the history newest first, so the missed word comes before 现代简约.
        ZhaoSearchActivity again = open();
        ViewGroup history = again.findViewById(R.id.flow_list);
        assertEquals("不存在", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("现代简约", ((TextView) history.getChildAt(1)).getText().toString());
        // Tapping a history word runs that search again without typing and brings back the same
        // first page of ten.
        history.getChildAt(1).performClick();
        RecyclerView againList = again.findViewById(R.id.mRecycler);
        waitFor("history search", () -> count(againList) == 10);
    }
}
