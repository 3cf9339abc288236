/*
 * Robolectric tests of the professional's detail screen against the stub server. Each test signs
 * in as user 5 and opens the screen with a type and a uid extra. The helpers label and open read a
 * TextView and build the launch intent, while row, count, text and loadMore come from
 * ZhaoActivityTest. The tests check the profile fields, paging works by style, the follow button
 * against the fans count, and the posts tab with its picture and video lists. Each navigation is
 * read from the intent the screen started.
 */
package com.obrorex.qingshe.ui.home;

import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.count;
import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.loadMore;
import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.row;
import static com.obrorex.qingshe.ui.home.ZhaoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.obrorex.qingshe.ui.xiaoxi.FensiGuanzhuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

public class ZhaoDetailActivityTest extends AppTest {

    /**
     * Reads the text as it is now, so while data is still loading it must be polled through
     * waitFor.
     */
    static String label(ZhaoDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * The same screen serves type 1, whose fee label reads 设计费, and type 2, whose fee label reads
     * 施工费.
     */
    static ZhaoDetailActivity open(int type, String uid) {
        return start(ZhaoDetailActivity.class, new Intent().putExtra("type", type).putExtra("uid", uid));
    }

    @Test
    public void a_designers_page_shows_the_profile_and_pages_works_by_style() {
        signIn(5);
        ZhaoDetailActivity detail = open(1, "1");
        RecyclerView works = detail.findViewById(R.id.mRecycler);
        // The list fills asynchronously, so the first page of ten rows is awaited before any label
        // is read.
        waitFor("works", () -> count(works) == 10);
        assertEquals("张设计", label(detail, R.id.mName));
        assertEquals("设计费", label(detail, R.id.mFy));
        assertEquals("北京市", label(detail, R.id.mDiqu));
        assertEquals("120元/㎡", label(detail, R.id.mFuwufei));
        assertEquals("现代简约  北欧", label(detail, R.id.mShanchang));
        RecyclerView styles = detail.findViewById(R.id.mRecyclerFenlei);
        assertEquals("现代简约 12", text(row(styles, 0), R.id.mSc));
        assertEquals("北欧 1", text(row(styles, 1), R.id.mSc));
        // 12 is the 现代简约 count shown in the style strip; loadMore must reach it after the first
        // page of ten.
        loadMore(detail, works, 12);

        // Choosing 北欧 replaces the list rather than appending to it, so the count drops to that
        // style's single work.
        row(styles, 1).performClick();
        waitFor("北欧 works", () -> count(works) == 1);
        assertEquals("北欧小户型25", text(row(works, 0), R.id.mTitle));
        row(works, 0).performClick();
        // The stub's titles end with the work's id, so the row titled 北欧小户型25 opens with id 25.
        assertEquals("25", nextIntent(detail).getStringExtra("id"));

        // The search screen gets this professional's uid and name; its prompt shows the name.
        detail.findViewById(R.id.mSearch).performClick();
        Intent search = nextIntent(detail);
        assertEquals(ZhaoSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("uid"));
        assertEquals("张设计", search.getStringExtra("name"));
        detail.findViewById(R.id.mZixun).performClick();
        Intent zixun = nextIntent(detail);
        assertEquals(ZixunActivity.class.getName(), zixun.getComponent().getClassName());
        assertEquals("张设计", zixun.getStringExtra("taname"));
        assertEquals("1", zixun.getStringExtra("tid"));
        // mGz and mFs open the same follow-list screen for this uid, with type 2 and type 1
        // respectively.
        detail.findViewById(R.id.mGz).performClick();
        Intent following = nextIntent(detail);
        assertEquals(FensiGuanzhuActivity.class.getName(), following.getComponent().getClassName());
        assertEquals("1", following.getStringExtra("uid"));
        assertEquals("2", following.getStringExtra("type"));
        detail.findViewById(R.id.mFs).performClick();
        assertEquals("1", nextIntent(detail).getStringExtra("type"));
    }

    @Test
    public void follow_and_unfollow_change_the_fans_count() {
        signIn(5);
        ZhaoDetailActivity detail = open(2, "2");
        // There is no list count to poll here, so the profile is awaited by its name.
        waitFor("profile", () -> label(detail, R.id.mName).equals("李施工"));
        assertEquals("关注", label(detail, R.id.mGuanzhu));
        assertEquals("施工费", label(detail, R.id.mFy));
        assertEquals("0", label(detail, R.id.mFensiNum));

        // Following changes the button text at once but not the fans count, which only changes
        // after the profile reloads.
        detail.findViewById(R.id.mGuanzhu).performClick();
        waitForToast("已关注");
        assertEquals("取关", label(detail, R.id.mGuanzhu));
        ((SmartRefreshLayout) detail.findViewById(R.id.mRefresh)).autoRefresh();
        // The refresh runs on the main looper; idling two seconds of its clock lets it run before
        // the count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("fans 1", () -> label(detail, R.id.mFensiNum).equals("1"));

        detail.findViewById(R.id.mGuanzhu).performClick();
        waitForToast("已取消关注");
        assertEquals("关注", label(detail, R.id.mGuanzhu));
        // A fresh screen loads from the stub, so 0 here shows that the unfollow reached the server
        // and did not just change the button.
        ZhaoDetailActivity again = open(2, "2");
        waitFor("profile again", () -> label(again, R.id.mName).equals("李施工"));
        assertEquals("0", label(again, R.id.mFensiNum));
    }

    /** The collect icon of a post row. */
    static int collectIcon(View post) {
        // Index 0 of getCompoundDrawables is the left drawable; the shadow reports the resource it
        // came from, which tells shoucang from shoucang1.
        return shadowOf(((TextView) post.findViewById(R.id.mShoucang)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void the_posts_tab_shows_pictures_or_videos_opens_a_post_and_collects_it() {
        signIn(5);
        ZhaoDetailActivity detail = open(2, "2");
        waitFor("profile", () -> label(detail, R.id.mName).equals("李施工"));
        // The posts tab reuses mRecycler, so posts is the same view that held the works, and it
        // starts on pictures.
        detail.findViewById(R.id.mDongtai).performClick();
        RecyclerView posts = detail.findViewById(R.id.mRecycler);
        waitFor("picture posts", () -> count(posts) == 1);
        // The tab labels carry the counts: one picture post and four video posts for this uid.
        assertEquals("图片 1", label(detail, R.id.mSCTupian));
        assertEquals("视频 4", label(detail, R.id.mSCShipin));
        assertEquals("小户型改造41", text(row(posts, 0), R.id.mTitle));
        // shoucang is shown before collecting; after the collect toast the icon must switch to
        // shoucang1.
        assertEquals(R.mipmap.shoucang, collectIcon(row(posts, 0)));
        row(posts, 0).findViewById(R.id.mShoucang).performClick();
        waitForToast("已收藏");
        assertEquals(R.mipmap.shoucang1, collectIcon(row(posts, 0)));
        // Tapping mBack, not the row itself, opens the post, and a picture post opens
        // TuWenDetailActivity.
        row(posts, 0).findViewById(R.id.mBack).performClick();
        Intent diary = nextIntent(detail);
        assertEquals(TuWenDetailActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("41", diary.getStringExtra("id"));

        detail.findViewById(R.id.mSCShipin).performClick();
        waitFor("video posts", () -> count(posts) == 4);
        // Video rows show mBf and open VideoDetailActivity instead.
        assertEquals(View.VISIBLE, row(posts, 0).findViewById(R.id.mBf).getVisibility());
        row(posts, 0).findViewById(R.id.mBack).performClick();
        Intent video = nextIntent(detail);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("20", video.getStringExtra("id"));
        detail.findViewById(R.id.mSCTupian).performClick();
        // Back on pictures the list loads again, so shoucang1 here shows that the stub kept the
        // collect.
        waitFor("picture posts again", () -> count(posts) == 1 && collectIcon(row(posts, 0)) == R.mipmap.shoucang1);
    }
}
