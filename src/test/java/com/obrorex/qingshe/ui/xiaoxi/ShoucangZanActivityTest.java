/*
 * Checks the likes and collects received by signed-in user 1. Rows run newest first and show the
 * actor's name, an action text chosen by like or collect and by type, and a time to the minute.
 * Tapping a row's picture opens the work or diary that row names, passing its id.
 */
package com.obrorex.qingshe.ui.xiaoxi;

import static com.obrorex.qingshe.ui.mainFragment.Rows.click;
import static com.obrorex.qingshe.ui.mainFragment.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Db;
import backend.StubServer;

public class ShoucangZanActivityTest extends AppTest {

    @Test
    public void likes_and_collects_received_show_who_what_and_when_and_open_the_diary_or_work() {
        signIn(1);
        StubServer.data().getAsJsonArray("likes").add(Db.json("uid", 5, "type", "2", "id", "7", "create_time", "1767000500"));
        StubServer.data().getAsJsonArray("collects").add(Db.json("uid", 6, "type", "1", "id", "3", "create_time", "1767000400"));
        // User 1's own like is the newest of the three, yet only two rows appear and row 0 is from
        // time 500. So the list leaves out the user's own actions.
        StubServer.data().getAsJsonArray("likes").add(Db.json("uid", 1, "type", "1", "id", "3", "create_time", "1767000600"));
        ShoucangZanActivity page = start(ShoucangZanActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor("likes and collects", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("陈业主", text(list, 0, R.id.mName));
        assertEquals("赞了你的作品", text(list, 0, R.id.mText));
        // Seconds become milliseconds, and this list shows time only to the minute.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1767000500L * 1000)), text(list, 0, R.id.mTime));
        assertEquals("周业主", text(list, 1, R.id.mName));
        assertEquals("收藏了你的日记", text(list, 1, R.id.mText));

        // The type "2" row opens ZuopinDetailActivity, with the id read from the extras bundle.
        click(list, 0, R.id.mImage);
        Intent work = nextIntent(page);
        assertEquals(ZuopinDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("7", work.getExtras().getString("id"));
        // The type "1" row opens TuWenDetailActivity with id "3".
        click(list, 1, R.id.mImage);
        Intent diary = nextIntent(page);
        assertEquals(TuWenDetailActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("3", diary.getStringExtra("id"));
    }
}
