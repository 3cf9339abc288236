/*
 * Tests the diary list reached from the main screen's mRiji entry: paging, refresh, collecting,
 * and which detail screen a diary opens. The row helper is public so other tests can get a
 * laid-out row view at any adapter position.
 */
package com.obrorex.qingshe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ZhuangxiuRijiActivityTest extends AppTest {

    /** Row i of the list, laid out. */
    public static View row(RecyclerView list, int i) {
        // A fixed 1080 × 1920 measure and layout gives the list a size, so that it binds rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // scrollToPosition only takes effect on the next layout, so a second pass is needed before
        // the holder for i exists; without it findViewHolderForAdapterPosition can return null for
        // an off-screen row.
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void diaries_page_refresh_collect_and_open_their_detail() {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.mRiji).performClick();
        ZhuangxiuRijiActivity riji = next(main, ZhuangxiuRijiActivity.class);
        RecyclerView list = riji.findViewById(R.id.mRecycler);
        // Pages hold ten diaries, and the first page is awaited before any row is read.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("北欧风餐厅24", ((TextView) row(list, 0).findViewById(R.id.mTitle)).getText().toString());
        SmartRefreshLayout refresh = riji.findViewById(R.id.mRefresh);
        refresh.autoLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 20);
        // Advances the main looper one second so the load-more's posted work runs before the
        // refresh is requested.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        refresh.autoRefresh();
        // Refresh replaces the list with the first page, so the count drops from 20 back to 10.
        waitFor("first page again", () -> list.getAdapter().getItemCount() == 10);

        row(list, 0).findViewById(R.id.mShoucang).performClick();
        waitForToast("已收藏");
        // The collect view's text is its count, which reads 1 after the toast.
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.mShoucang)).getText().toString());

        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent video = nextIntent(riji);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("24", video.getStringExtra("id"));
        // zj is false for another user's diary, and the default of true makes this assertion fail
        // if the extra is missing.
        assertFalse(video.getBooleanExtra("zj", true));
        // post 17 is the signed-in user's own: collect and like are hidden there
        row(list, 7).findViewById(R.id.mBack).performClick();
        // Row 7 holds post 17; the user's own picture diary opens TuWenDetailActivity with zj
        // true, and the default of false catches a missing extra.
        Intent own = nextIntent(riji);
        assertEquals(TuWenDetailActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("17", own.getStringExtra("id"));
        assertTrue(own.getBooleanExtra("zj", false));
    }
}
