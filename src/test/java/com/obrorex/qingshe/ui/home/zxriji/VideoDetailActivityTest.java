/*
 * Seeds the stub database so that diary post 24 links one good. It then opens that diary's video
 * detail from the diary list and checks playback, the goods popup, the collect and like toggles,
 * sharing and the author link. Each server action is awaited through its toast before counts are
 * read.
 */
package com.obrorex.qingshe.ui.home.zxriji;

import static com.obrorex.qingshe.ui.home.ZhuangxiuRijiActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.ZhuangxiuRijiActivity;
import com.obrorex.qingshe.ui.wode.OtherDetailActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

import backend.Db;
import backend.StubServer;

public class VideoDetailActivityTest extends AppTest {

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void plays_the_diary_video_and_shows_its_goods_author_and_counts() {
        // Post 24 gets a goods array [6] before the screen loads, so its detail shows one linked
        // good, 商品(1), and the popup's only row opens good 6.
        JsonArray goods = new JsonArray();
        goods.add(6);
        Db.find("posts", 24).add("goods", goods);
        signIn(5);
        ZhuangxiuRijiActivity riji = start(ZhuangxiuRijiActivity.class);
        RecyclerView diaries = riji.findViewById(R.id.mRecycler);
        waitFor("diaries", () -> diaries.getAdapter().getItemCount() == 10);
        // Row 0 of the first page is post 24, and its tap opens the video detail.
        row(diaries, 0).findViewById(R.id.mBack).performClick();
        VideoDetailActivity video = next(riji, VideoDetailActivity.class);
        waitFor("diary", () -> text(video.findViewById(R.id.title)).equals("北欧风餐厅24"));
        StandardGSYVideoPlayer player = video.findViewById(R.id.player);
        // The player wraps a VideoView as its first child; its URI is the server's video file made
        // absolute against the base.
        assertEquals(StubServer.base() + "files/video.mp4", shadowOf((VideoView) player.getChildAt(0)).getVideoURIString());
        assertEquals("暂停", text(player.getStartButton()));
        assertEquals("吴设计", text(video.findViewById(R.id.mName)));
        // Goods load separately from the diary, hence a second wait.
        waitFor("goods", () -> text(video.findViewById(R.id.mShop)).equals("商品(1)"));

        video.findViewById(R.id.mShop).performClick();
        idle();
        row(video.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("6", nextIntent(video).getStringExtra("shopid"));
        video.findViewById(R.id.mShoucang).performClick();
        waitForToast("已收藏");
        assertEquals("1", text(video.findViewById(R.id.mShoucang)));
        // Liking twice toggles like and then unlike, leaving the count at 0.
        video.findViewById(R.id.mZan).performClick();
        waitForToast("已点赞");
        video.findViewById(R.id.mZan).performClick();
        waitForToast("已取消点赞");
        assertEquals("0", text(video.findViewById(R.id.mZan)));
        // right_ok opens the share panel; idle lets it show before its mWx option is tapped.
        video.findViewById(R.id.right_ok).performClick();
        idle();
        video.findViewById(R.id.mWx).performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());
        // The author of post 24 is user 9, not the signed-in user 5, so the other-user page opens.
        video.findViewById(R.id.mTouxiang).performClick();
        Intent author = nextIntent(video);
        assertEquals(OtherDetailActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("9", author.getStringExtra("uid"));
    }
}
