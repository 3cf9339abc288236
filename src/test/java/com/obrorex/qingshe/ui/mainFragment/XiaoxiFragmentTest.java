/*
 * Robolectric tests for the messages tab and its unread badge. The tab has five rows: system
 * notices, new fans, likes and collects, and two consultations. The tests check the rows' counts
 * and texts, the navigation from each row, and the new-message notification service. messages
 * switches an already started MainActivity to the tab and waits until the list holds a given
 * number of rows. The tests change the data in between and hide and show the tab again, reading
 * the unread total from tv_msg_count.
 */
package com.obrorex.qingshe.ui.mainFragment;

import static com.obrorex.qingshe.ui.mainFragment.Rows.click;
import static com.obrorex.qingshe.ui.mainFragment.Rows.row;
import static com.obrorex.qingshe.ui.mainFragment.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.qingshe.service.NewMessageService;
import com.obrorex.qingshe.ui.home.ZixunActivity;
import com.obrorex.qingshe.ui.xiaoxi.FensiGuanzhuActivity;
import com.obrorex.qingshe.ui.xiaoxi.NoticeActivity;
import com.obrorex.qingshe.ui.xiaoxi.ShoucangZanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Db;
import backend.StubServer;

public class XiaoxiFragmentTest extends AppTest {

    /** Signs in as user 5, opens the messages tab and waits for its rows. */
    static RecyclerView messages(MainActivity main, int rows) {
        // Callers sign in and start MainActivity themselves; this method only clicks the tab, lets
        // the fragment commit and finds the list inside the fragment tagged "tab2".
        main.findViewById(R.id.tab_xiaoxi).performClick();
        idle();
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.mRecycler);
        // The null check covers a list that has no adapter yet. The count must match exactly, so a
        // wrong row number makes the wait time out.
        waitFor("message rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void the_tab_shows_counts_latest_names_and_conversations_once_and_again_when_shown() throws Exception {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = messages(main, 5);
        // Sleeps, idles and counts again, showing that a late reply does not add a sixth row.
        Thread.sleep(300);
        idle();
        assertEquals(5, list.getAdapter().getItemCount());

        assertEquals("系统消息", text(list, 0, R.id.mTitle));
        // Unread counts of 3 notices, 1 fan and 2 likes add up to the badge's 6; the consultation
        // row adds nothing because its number is hidden.
        assertEquals("3", text(list, 0, R.id.mNum));
        assertEquals("版本更新", text(list, 0, R.id.mText));
        assertEquals("1", text(list, 1, R.id.mNum));
        assertEquals("周业主关注了你，快去看看吧", text(list, 1, R.id.mText));
        assertEquals("2", text(list, 2, R.id.mNum));
        assertEquals("张设计点赞/收藏了你的作品", text(list, 2, R.id.mText));
        assertEquals("李施工", text(list, 3, R.id.mTitle));
        assertEquals("您好，下周可以上门量房。", text(list, 3, R.id.mText));
        // The expected time is formatted with the default zone from the stub's seconds value times
        // 1000, the same way the row builds it, rather than written out.
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(1767100000L * 1000)), text(list, 3, R.id.mTimeCome));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.mImage).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.mNum).getVisibility());
        assertEquals("张设计", text(list, 4, R.id.mTitle));
        assertEquals("6", ((TextView) main.findViewById(R.id.tv_msg_count)).getText().toString());

        // Adds a fourth notice, then hides and shows the tab. The top row now shows that notice,
        // its count rises to 4 and the badge to 7.
        StubServer.data().getAsJsonArray("notices").add(Db.json("id", 4, "title", "新的公告", "content", "", "create_time", "1768000000"));
        main.findViewById(R.id.tab_home).performClick();
        messages(main, 5);
        waitFor("the new notice", () -> "新的公告".equals(text(list, 0, R.id.mText)));
        assertEquals("4", text(list, 0, R.id.mNum));
        assertEquals("7", ((TextView) main.findViewById(R.id.tv_msg_count)).getText().toString());

        // Opening the fans screen clears the fan count. When the tab shows again, the badge drops
        // from 7 to 6 and the fan row's number is gone.
        start(FensiGuanzhuActivity.class, new Intent().putExtra("uid", "").putExtra("type", "1"));
        waitForReplies();
        main.findViewById(R.id.tab_home).performClick();
        messages(main, 5);
        waitFor("the fans seen", () -> "6".equals(((TextView) main.findViewById(R.id.tv_msg_count)).getText().toString()));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.mNum).getVisibility());
    }

    @Test
    public void the_rows_open_notices_fans_likes_and_the_consultation() {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        RecyclerView list = messages(main, 5);
        // In order, the rows open notices, fans ("type" "1" with an empty "uid"), likes and
        // collects, and the consultation with the other party's name, id and avatar.
        click(list, 0, R.id.mBack);
        assertEquals(NoticeActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        click(list, 1, R.id.mBack);
        Intent fans = nextIntent(main);
        assertEquals(FensiGuanzhuActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("1", fans.getStringExtra("type"));
        assertEquals("", fans.getStringExtra("uid"));
        click(list, 2, R.id.mBack);
        assertEquals(ShoucangZanActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        click(list, 3, R.id.mBack);
        Intent consult = nextIntent(main);
        assertEquals(ZixunActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("李施工", consult.getStringExtra("taname"));
        assertEquals("2", consult.getStringExtra("tid"));
        assertEquals(StubServer.base() + "img/avatar.png", consult.getStringExtra("tatouxiang"));

        // Signed in as user 2, the professional opens a consultation with user 5. The consults
        // table keeps its size, so the existing conversation is reused instead of a second one
        // being created.
        signIn(2);
        int consults = StubServer.data().getAsJsonArray("consults").size();
        start(ZixunActivity.class, new Intent().putExtra("taname", "陈业主").putExtra("tatouxiang", "").putExtra("tid", "5"));
        waitForReplies();
        assertEquals("the professional opens the same consultation", consults, StubServer.data().getAsJsonArray("consults").size());
    }

    @Test
    public void a_growing_unread_count_shows_the_new_message_notice_which_opens_the_messages_tab() {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        messages(main, 5);
        // Showing the tab with 6 unread starts NewMessageService with "badgeNum" 6. Showing it
        // again with the same count starts no service.
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(NewMessageService.class.getName(), started.getComponent().getClassName());
        assertEquals(6, started.getIntExtra("badgeNum", 0));
        main.findViewById(R.id.tab_home).performClick();
        messages(main, 5);
        assertNull("the same count again shows no new notice", shadowOf(main).getNextStartedService());

        // Runs the service with the captured intent and checks notification 101: its title, text
        // with the count, number 6, and an immutable tap intent that reopens MainActivity with the
        // "notification" flag.
        Robolectric.buildService(NewMessageService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getNotification(101);
        assertEquals("家居装修", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有6条未读消息", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(6, notice.number);
        assertTrue(shadowOf(notice.contentIntent).isImmutable());
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("notification", false));
        // A MainActivity started from that intent opens with the messages tab, "tab2", visible.
        MainActivity opened = start(MainActivity.class, tap);
        idle();
        assertTrue(opened.getSupportFragmentManager().findFragmentByTag("tab2").isVisible());

    }
}
