/*
 * Robolectric test for the topic picker reached from the post form. It starts HuatiActivity from
 * the form's recorded for-result intent and checks the five categories and the first category's
 * paged topics. It then switches category, searches, picks a topic and hands the result back, so
 * the form shows the picked topic's name. User 1 is signed in because the first category's topics
 * depend on who is signed in.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import static com.obrorex.qingshe.ui.mainFragment.FabuActivityTest.fabu;
import static com.obrorex.qingshe.ui.mainFragment.Rows.click;
import static com.obrorex.qingshe.ui.mainFragment.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.mainFragment.FabuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class HuatiActivityTest extends AppTest {

    @Test
    public void topics_are_listed_by_category_paged_searched_and_the_picked_one_shows_on_the_form() {
        signIn(1);
        FabuActivity fabu = fabu(1);
        fabu.findViewById(R.id.mHuati).performClick();
        Intent request = shadowOf(fabu).getNextStartedActivityForResult().intent;
        HuatiActivity huati = start(HuatiActivity.class, request);
        RecyclerView cats = huati.findViewById(R.id.mRecycler);
        RecyclerView topics = huati.findViewById(R.id.mRecycler1);
        waitFor("the categories", () -> cats.getAdapter().getItemCount() == 5);
        assertEquals("关注", text(cats, 0, R.id.mText));
        assertEquals("装修经验", text(cats, 2, R.id.mText));
        // 关注: the eleven topics user 1 joined, ten a page
        waitFor("the joined topics", () -> topics.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) huati.findViewById(R.id.mRefresh)).autoLoadMore();
        waitFor("the second page", () -> topics.getAdapter().getItemCount() == 11);
        // Runs main-looper work due within the next second before the category is switched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Category 2 replaces the list with its five topics, and searching for "房" then narrows
        // them to two.
        click(cats, 2, R.id.mBack);
        waitFor("装修经验's topics", () -> topics.getAdapter().getItemCount() == 5);
        EditText search = huati.findViewById(R.id.mSousuo);
        search.setText("房");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the matches", () -> topics.getAdapter().getItemCount() == 2);
        assertEquals("旧房翻新", text(topics, 0, R.id.mName));
        // Tapping a topic ends the picker with RESULT_OK and the topic's "id", which is "4" for
        // the first match.
        click(topics, 0, R.id.mBack);
        assertEquals(Activity.RESULT_OK, shadowOf(huati).getResultCode());
        assertEquals("4", shadowOf(huati).getResultIntent().getStringExtra("id"));

        // Passing that result back sets the form's mHuati text to the topic's name.
        shadowOf(fabu).receiveResult(request, Activity.RESULT_OK, shadowOf(huati).getResultIntent());
        assertEquals("旧房翻新", ((TextView) fabu.findViewById(R.id.mHuati)).getText().toString());
    }
}
