/*
 * Drives another user's profile (uid 1) while user 5 is signed in, with the server state seeded
 * through add. It waits for the header and the four-row post list, then collects the first post.
 * It follows and unfollows by tapping the same button twice, checking the follows collection each
 * time. It then switches to the favourites tab and checks the intent that the fans count opens.
 */
package com.obrorex.qingshe.ui.wode;

import static com.obrorex.qingshe.ui.wode.MyDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.ui.xiaoxi.FensiGuanzhuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Db;

public class OtherDetailActivityTest extends WodeTest {

    @Test
    public void another_users_page_shows_their_posts_and_favourites_and_follows_and_unfollows() {
        signIn(5);
        UserCache.getInstance().setName("陈业主");
        // Seeds a follow of user 1 and a favourite by user 1, so the fans count and the favourites
        // tab below have data to show.
        add("follows", "uid", 6, "to", 1);
        add("collects", "uid", 1, "type", 2, "id", 3);
        OtherDetailActivity screen = start(OtherDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherDetailActivity.class).putExtra("uid", "1"));
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        waitFor("the page", () -> "张设计".equals(text(root, R.id.mName)) && "全部 4".equals(text(root, R.id.mDTAll)));
        assertEquals("1", text(root, R.id.mFensiNum));
        assertEquals("关注", text(root, R.id.mGuanzhu));
        assertEquals(4, list.getAdapter().getItemCount());
        // Opening someone else's page must leave the cached name of the signed-in user as it was
        // set above.
        assertEquals("陈业主", UserCache.getInstance().getName());

        row(list, 0).findViewById(R.id.mShoucang).performClick();
        // Collecting is checked on the screen's own list model: the first post's is_follow turns
        // "1" and its follow count becomes "1".
        waitFor("the post collected", () -> "1".equals(screen.list.get(0).getIs_follow()));
        assertEquals("1", screen.list.get(0).getFollow());

        screen.findViewById(R.id.mGuanzhu).performClick();
        waitFor("followed", () -> "取关".equals(text(root, R.id.mGuanzhu)));
        // The match text has uid as a number and to as a string, the shape the server's follow
        // record is expected to take after the tap.
        assertTrue(Db.all("follows").toString().contains("\"uid\":5,\"to\":\"1\""));
        screen.findViewById(R.id.mGuanzhu).performClick();
        waitFor("unfollowed", () -> "关注".equals(text(root, R.id.mGuanzhu)));
        assertFalse(Db.all("follows").toString().contains("\"uid\":5,\"to\":\"1\""));

        screen.findViewById(R.id.mShoucang).performClick();
        // The tab switch refills the same RecyclerView, so the wait needs both the tab label and
        // the one-row count before reading listsc.
        waitFor("their favourites", () -> "作品 1".equals(text(root, R.id.mSCZuopin)) && list.getAdapter().getItemCount() == 1);
        assertEquals("0", screen.listsc.get(0).getIs_follow());

        screen.findViewById(R.id.mFs).performClick();
        Intent fans = nextIntent(screen);
        assertEquals(FensiGuanzhuActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("1", fans.getExtras().getString("uid"));
        assertEquals("1", fans.getExtras().getString("type"));
    }
}
