/*
 * Covers the user's own page. The first test checks header counts from seeded follows, the posts
 * list with its picture and video chips, paging and refresh through SmartRefreshLayout, collecting
 * a post, the collapsed toolbar state, and the intents each click starts. The second test does the
 * same for the favourites tab, seeded with collected works and one good. text and settle are
 * package-visible so other tests here can reuse them.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.xiaoxi.FensiGuanzhuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

import backend.Db;

public class MyDetailActivityTest extends WodeTest {

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The refresh or load-more started on the layout, run to its end. */
    static void settle(boolean started) {
        // The boolean from autoRefresh or autoLoadMore must be true, or nothing started. The 50
        // steps of 100 ms then advance the main looper 5 s of fake time so the started refresh can
        // finish.
        assertTrue(started);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void header_and_posts_with_chips_paging_refresh_collect_and_opening() {
        signIn(5);
        // User 1 follows 5 and 5 follows 2; with the stub's data, the header then shows 2 and 1.
        add("follows", "uid", 1, "to", 5);
        add("follows", "uid", 5, "to", 2);
        MyDetailActivity screen = start(MyDetailActivity.class);
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        // The wait needs both the name and the all-chip count: 14 is the 10 pictures plus the 4
        // videos.
        waitFor("the header", () -> "陈业主".equals(text(root, R.id.mName)) && "全部 14".equals(text(root, R.id.mDTAll)));
        assertEquals("陈业主", text(root, R.id.mName1));
        assertEquals("2", text(root, R.id.mFensiNum));
        assertEquals("1", text(root, R.id.mGuanzhuNum));
        assertEquals("2", text(root, R.id.mZanshoucangNum));
        assertEquals("图片 10", text(root, R.id.mDTTupian));
        assertEquals("视频 4", text(root, R.id.mDTShipin));
        // The first page holds 10 of the 14 posts. Load-more adds the other 4 (10 + 4 = 14), and
        // refresh drops back to the first 10.
        assertEquals(10, list.getAdapter().getItemCount());

        SmartRefreshLayout refresh = screen.findViewById(R.id.mRefresh);
        settle(refresh.autoLoadMore());
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 14);
        settle(refresh.autoRefresh());
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 10);

        assertEquals("小卧室收纳17", text(row(list, 0), R.id.mTitle));
        row(list, 0).findViewById(R.id.mShoucang).performClick();
        // Collecting sets is_collect to "1" on the screen's first item and adds a collect row for
        // post 17 on the server.
        waitFor("the post collected", () -> "1".equals(screen.list.get(0).getIs_collect()));
        assertTrue(backendCollected(17));
        // R.id.mBack opens TuWenDetailActivity with id 17 and the boolean extra zj set to true.
        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent diary = nextIntent(screen);
        assertEquals(TuWenDetailActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("17", diary.getExtras().getString("id"));
        assertTrue(diary.getExtras().getBoolean("zj"));

        // The video chip lists 4 posts; the third one carries type "2".
        screen.findViewById(R.id.mDTShipin).performClick();
        waitFor("the videos", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("2", screen.list.get(2).getType());

        ((AppBarLayout) screen.findViewById(R.id.mAppBar)).setExpanded(false, false);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tt).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mTopop).getVisibility());

        // R.id.mFs opens FensiGuanzhuActivity with type "1", and R.id.mGz opens it with type "2".
        screen.findViewById(R.id.mFs).performClick();
        Intent fans = nextIntent(screen);
        assertEquals(FensiGuanzhuActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("1", fans.getExtras().getString("type"));
        screen.findViewById(R.id.mGz).performClick();
        assertEquals("2", nextIntent(screen).getExtras().getString("type"));
    }

    private static boolean backendCollected(int post) {
        // This matches serialised JSON text, so it relies on the field order uid, type, id, with
        // uid stored as a number and type and id stored as strings.
        return Db.all("collects").toString().contains("\"uid\":5,\"type\":\"1\",\"id\":\"" + post + "\"");
    }

    @Test
    public void favourites_with_counts_paging_and_the_goods_chip_from_its_first_page() {
        signIn(5);
        // Eleven type-2 collects (works 1 to 11) and one type-3 collect (good 2) give the chip
        // counts 11 and 1.
        for (int work = 1; work <= 11; work++) {
            add("collects", "uid", 5, "type", 2, "id", work);
        }
        add("collects", "uid", 5, "type", 3, "id", 2);
        MyDetailActivity screen = start(MyDetailActivity.class);
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        screen.findViewById(R.id.mShoucang).performClick();
        // Ten of the 11 works arrive first, and load-more brings the 11th. Row 0 opens work 11,
        // the last one added.
        waitFor("the favourites", () -> "作品 11".equals(text(root, R.id.mSCZuopin)) && list.getAdapter().getItemCount() == 10);
        assertEquals("商品 1", text(root, R.id.mSCShop));
        assertEquals("图片 0", text(root, R.id.mSCTupian));
        settle(((SmartRefreshLayout) screen.findViewById(R.id.mRefresh)).autoLoadMore());
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent work = nextIntent(screen);
        assertEquals(ZuopinDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("11", work.getExtras().getString("id"));

        // The goods chip shows a single row, which opens ShopDetailActivity with shopid 2.
        screen.findViewById(R.id.mSCShop).performClick();
        waitFor("the goods alone", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent good = nextIntent(screen);
        assertEquals(ShopDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("2", good.getExtras().getString("shopid"));
    }
}
