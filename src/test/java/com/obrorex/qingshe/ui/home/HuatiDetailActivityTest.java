/*
 * Tests HuatiDetailActivity, the topic screen with its paged posts, against the stub database,
 * which the tests seed through Db before the screen starts. open() signs in user 1, adds two likes
 * to post 41 and opens topic 1. post() finds a row by post id in the activity's list, because
 * sorting moves posts around. The tests cover the header texts, sorting and paging, and joining
 * and leaving. They also cover post actions, the taps that open other screens, and the toast shown
 * for a missing topic.
 */
package com.obrorex.qingshe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.obrorex.qingshe.ui.mainFragment.FabuActivity;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.ui.wode.OtherDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Db;

public class HuatiDetailActivityTest extends HuatiTest {

    /**
     * Set by open() or by the last test's own start; post() reads both fields.
     */
    private HuatiDetailActivity detail;
    private RecyclerView posts;

    /** Topic 1 as the hot topics open it, signed in as user 1 (who joined it); post 41 has two likes. */
    private void open() {
        signIn(1);
        // Likes from users 2 and 3 give post 41 a count of 2. The like and unlike steps later move
        // that count to 3 and back.
        Db.all("likes").add(Db.json("uid", 2, "type", "1", "id", "41"));
        Db.all("likes").add(Db.json("uid", 3, "type", "1", "id", "41"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuatiDetailActivity.class)
                .putExtra("id", "1").putExtra("type", "0");
        detail = start(HuatiDetailActivity.class, intent);
        posts = detail.findViewById(R.id.mRecycler);
        // The first page holds ten posts.
        waitFor("posts", () -> count(posts) == 10);
    }

    /** The row of this post, laid out. */
    private View post(int id) {
        for (int i = 0; i < count(posts); i++) {
            // Matches on getId, so a post is found wherever the current sort has put it. The row
            // is laid out through HuatiTest.row before it is returned.
            if (detail.list.get(i).getId() == id) {
                return row(posts, i);
            }
        }
        throw new AssertionError("no post " + id);
    }

    @Test
    public void shows_the_topic_sorts_pages_and_joins_or_leaves() {
        open();
        assertEquals("小户型改造", text(detail, R.id.mTitle));
        assertEquals("聊聊小户型改造的心得与做法", text(detail, R.id.mText));
        assertEquals("关注 1", text(detail, R.id.mGuanzhuNum));
        assertEquals("小户型改造第2步。", text(row(posts, 0), R.id.nText));
        assertEquals("2", text(row(posts, 0), R.id.nZanNum));
        // Switching to newest first reorders the same list. The first row is polled until it shows
        // the newest post.
        detail.findViewById(R.id.mZuixin).performClick();
        waitFor("newest first", () -> text(row(posts, 0), R.id.nText).equals("装修第15天，记录一下进度。"));
        // rows bound before to posts without an address show the address of the post they hold now
        for (int i = 0; i < count(posts); i++) {
            String address = detail.list.get(i).getAddress();
            boolean shown = !address.isEmpty() && !address.equals("0");
            assertEquals(shown ? View.VISIBLE : View.GONE, row(posts, i).findViewById(R.id.nDizhi).getVisibility());
        }
        SmartRefreshLayout refresh = detail.findViewById(R.id.mRefresh);
        // Loading more adds one post, 11 in all.
        refresh.autoLoadMore();
        waitFor("second page", () -> count(posts) == 11);
        settle();

        assertEquals("取消加入", text(detail, R.id.mJiaru));
        // User 1 has joined this topic, so leaving goes through a confirm dialog. Joining again a
        // few steps later is checked without any dialog.
        detail.findViewById(R.id.mJiaru).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("已取消加入");
        assertEquals("加入", text(detail, R.id.mJiaru));
        // The joiner count is read after a refresh, and it drops from 1 to 0.
        refresh.autoRefresh();
        waitFor("joiners", () -> text(detail, R.id.mGuanzhuNum).equals("关注 0"));
        detail.findViewById(R.id.mJiaru).performClick();
        waitForToast("已加入话题");
        assertEquals("取消加入", text(detail, R.id.mJiaru));
    }

    @Test
    public void follows_collects_likes_and_shares_posts_and_shares_the_topic() {
        open();
        View other = post(41);
        // Post 43 is the signed-in user's own, so its follow button is invisible. Post 41 belongs
        // to user 2.
        assertEquals(View.INVISIBLE, post(43).findViewById(R.id.mGuanzhu).getVisibility());
        assertEquals("关注", text(other, R.id.mGuanzhu));
        other.findViewById(R.id.mGuanzhu).performClick();
        waitForToast("已关注");
        assertEquals("取消关注", text(post(41), R.id.mGuanzhu));
        // The follow is also checked in the stub database: exactly one record from user 1 to user
        // 2.
        assertEquals(1, Db.filter("follows", f -> f.get("uid").getAsInt() == 1 && f.get("to").getAsString().equals("2")).size());

        post(41).findViewById(R.id.nShoucang).performClick();
        waitForToast("已收藏");
        assertEquals("1", text(post(41), R.id.nShoucangNum));
        // Liking moves the count from 2 to 3, and a second tap unlikes it back to 2.
        post(41).findViewById(R.id.nZan).performClick();
        waitForToast("已点赞");
        assertEquals("3", text(post(41), R.id.nZanNum));
        post(41).findViewById(R.id.nZan).performClick();
        waitForToast("已取消点赞");
        assertEquals("2", text(post(41), R.id.nZanNum));

        // The share button on a post and the header's right button both open the share panel.
        // Without WeChat, both targets give the same toast, so the toasts are reset in between to
        // keep the first from satisfying the second check.
        post(41).findViewById(R.id.nShare).performClick();
        idle();
        detail.findViewById(R.id.mWx).performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());
        ShadowToast.reset();
        detail.findViewById(R.id.right_ok).performClick();
        idle();
        detail.findViewById(R.id.mPyq).performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());
    }

    @Test
    public void opens_authors_posts_previews_and_publishing_into_the_topic() {
        open();
        post(41).findViewById(R.id.mPic).performClick();
        Intent author = nextIntent(detail);
        assertEquals(OtherDetailActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("2", author.getStringExtra("uid"));
        // Post 43 is user 1's own, so its avatar opens MyDetailActivity instead.
        post(43).findViewById(R.id.mPic).performClick();
        assertEquals(MyDetailActivity.class.getName(), nextIntent(detail).getComponent().getClassName());

        post(41).findViewById(R.id.mBack).performClick();
        Intent diary = nextIntent(detail);
        assertEquals(TuWenDetailActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("41", diary.getStringExtra("id"));
        // zj is false for another user's post and true for the user's own. Post 42 opens
        // VideoDetailActivity instead.
        assertFalse(diary.getBooleanExtra("zj", true));
        post(43).findViewById(R.id.mBack).performClick();
        assertTrue(nextIntent(detail).getBooleanExtra("zj", false));
        post(42).findViewById(R.id.mBack).performClick();
        assertEquals(VideoDetailActivity.class.getName(), nextIntent(detail).getComponent().getClassName());

        RecyclerView pictures = post(15).findViewById(R.id.nRecycler);
        // Tapping the second of post 15's two pictures opens YulanActivity with type 1, curr 1 and
        // both pictures. A thumbnail on post 42 opens it with type 2 and a video path.
        row(pictures, 1).findViewById(R.id.mImage).performClick();
        Intent preview = nextIntent(detail);
        assertEquals(YulanActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("type", 0));
        assertEquals(1, preview.getIntExtra("curr", 0));
        assertEquals(2, ((List<PicVidBean>) preview.getSerializableExtra("list")).size());
        row((RecyclerView) post(42).findViewById(R.id.nRecycler), 0).findViewById(R.id.mImage).performClick();
        preview = nextIntent(detail);
        assertEquals(2, preview.getIntExtra("type", 0));
        assertTrue(preview.getStringExtra("path").endsWith("files/video.mp4"));

        detail.findViewById(R.id.mFabu).performClick();
        idle();
        // Publishing from the topic passes pv 1, the topic's name, and its id as tagid.
        detail.findViewById(R.id.tv_fatupian).performClick();
        Intent publish = nextIntent(detail);
        assertEquals(FabuActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(1, publish.getIntExtra("pv", 0));
        assertEquals("小户型改造", publish.getStringExtra("name"));
        assertEquals("1", publish.getStringExtra("tagid"));
    }

    @Test
    public void a_topic_that_is_gone_shows_the_servers_answer() {
        signIn(1);
        // Topic 99 is absent from the stub data, so the screen shows the server's message as a
        // toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuatiDetailActivity.class)
                .putExtra("id", "99").putExtra("type", "1");
        detail = start(HuatiDetailActivity.class, intent);
        waitForToast("话题不存在");
    }
}
