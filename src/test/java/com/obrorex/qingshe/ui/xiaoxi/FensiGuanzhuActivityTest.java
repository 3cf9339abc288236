/*
 * Checks user 5's fans and following lists opened from MyDetailActivity. Each row's mGuanzhu
 * button reads 关注 or 取关 and flips once the server answers. Follows seeded one each way make user 1
 * mutual, while another fan from the server data is not followed back. After one follow-back and
 * one unfollow, the following list shows only user 6. Another user's fans list refuses a follow of
 * the signed-in user's own row.
 */
package com.obrorex.qingshe.ui.xiaoxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.ui.wode.WodeTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Db;

public class FensiGuanzhuActivityTest extends WodeTest {

    /**
     * Returns the follow button in the row at that position, so the row must already be laid out.
     */
    private static TextView button(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.mGuanzhu);
    }

    @Test
    public void my_fans_with_their_count_and_following_flips_with_the_server() {
        signIn(5);
        // User 1 is seeded as a mutual follow. The count of 2 also includes a fan that comes from
        // the server's own data.
        add("follows", "uid", 1, "to", 5);
        add("follows", "uid", 5, "to", 1);
        MyDetailActivity home = start(MyDetailActivity.class);
        home.findViewById(R.id.mFs).performClick();
        FensiGuanzhuActivity fans = next(home, FensiGuanzhuActivity.class);
        TextView title = fans.findViewById(R.id.left_back);
        RecyclerView list = fans.findViewById(R.id.mRecycler);
        // The title carries the count, so waiting on 粉丝(2) waits for the load.
        waitFor("the fans", () -> "粉丝(2)".equals(title.getText().toString()));
        assertEquals("周业主", ((TextView) row(list, 0).findViewById(R.id.mName)).getText().toString());
        assertEquals("关注", button(list, 0).getText().toString());
        assertEquals("取关", button(list, 1).getText().toString());

        button(list, 0).performClick();
        waitFor("followed back", () -> "取关".equals(button(list, 0).getText().toString()));
        // The follow-back is stored with target "6" as a string, which shows that row 0 is user 6.
        assertTrue(Db.all("follows").toString().contains("\"uid\":5,\"to\":\"6\""));
        button(list, 1).performClick();
        waitFor("unfollowed", () -> "关注".equals(button(list, 1).getText().toString()));
        // The unfollow removes user 5's follow of user 1 on the server.
        assertFalse(Db.all("follows").toString().contains("\"to\":\"1\""));

        home.findViewById(R.id.mGz).performClick();
        FensiGuanzhuActivity following = next(home, FensiGuanzhuActivity.class);
        // User 5 now follows only user 6, so the following title counts one.
        waitFor("the following", () -> "关注(1)".equals(((TextView) following.findViewById(R.id.left_back)).getText().toString()));
        assertEquals("取关", button(following.findViewById(R.id.mRecycler), 0).getText().toString());

        // On another user's fans the signed-in user's own row is refused and keeps its label.
        FensiGuanzhuActivity others = start(FensiGuanzhuActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FensiGuanzhuActivity.class).putExtra("uid", "6").putExtra("type", "1"));
        RecyclerView otherList = others.findViewById(R.id.mRecycler);
        // After the follow-back, user 5 is user 6's one fan, so the list holds a single row.
        waitFor("the fans of 6", () -> otherList.getAdapter().getItemCount() == 1);
        button(otherList, 0).performClick();
        waitForToast("不能关注自己");
        // The label is read after the toast, so a refused follow leaves it unchanged.
        assertEquals("关注", button(otherList, 0).getText().toString());
    }
}
