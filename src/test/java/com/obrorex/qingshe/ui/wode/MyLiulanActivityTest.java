/*
 * Seeds five view records for user 5 and checks the recent-views list. A diary viewed twice shows
 * once, at its latest time. A view older than 30 days is left out. Type-2 views appear only under
 * the R.id.mZuopin tab. Each row opens the matching detail screen with its id.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;

import org.junit.Test;

public class MyLiulanActivityTest extends WodeTest {

    @Test
    public void recent_views_show_once_each_last_first_and_open() {
        signIn(5);
        // Times are seconds relative to now, so the 30-day window holds whenever the test runs;
        // item 5, at 31 × 86400 s back, falls outside it.
        long now = System.currentTimeMillis() / 1000;
        add("views", "uid", 5, "type", 1, "other_id", 3, "create_time", now - 300);
        add("views", "uid", 5, "type", 1, "other_id", 4, "create_time", now - 200);
        // Item 3's second view at now − 100 is newer than item 4's at now − 200, so row 0 is 3 and
        // row 1 is 4, giving 2 rows rather than 3.
        add("views", "uid", 5, "type", 1, "other_id", 3, "create_time", now - 100);
        add("views", "uid", 5, "type", 1, "other_id", 5, "create_time", now - 31 * 86400);
        add("views", "uid", 5, "type", 2, "other_id", 2, "create_time", now);
        MyLiulanActivity screen = start(MyLiulanActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        waitFor("the viewed diaries", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("为你保留最近30天的浏览记录\n收藏后就能随时回看啦~",
                ((TextView) screen.findViewById(R.id.mDay)).getText().toString());

        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent diary = nextIntent(screen);
        assertEquals(TuWenDetailActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("3", diary.getExtras().getString("id"));
        // Item 4 opens VideoDetailActivity while item 3 opens TuWenDetailActivity; the choice
        // comes from the stub's data for each diary.
        row(list, 1).findViewById(R.id.mBack).performClick();
        Intent video = nextIntent(screen);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("4", video.getExtras().getString("id"));

        // The works tab lists only the type-2 view, item 2, and opens ZuopinDetailActivity with
        // that id.
        screen.findViewById(R.id.mZuopin).performClick();
        waitFor("the viewed works", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent work = nextIntent(screen);
        assertEquals(ZuopinDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("2", work.getExtras().getString("id"));
    }
}
