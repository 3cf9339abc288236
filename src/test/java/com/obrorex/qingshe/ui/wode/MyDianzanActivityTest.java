/*
 * Seeds three likes for user 5, two of type 1 and one of type 2, and checks the liked list. The
 * default tab shows the two type-1 likes, newer first, under a fixed note, with a video marker and
 * a formatted time, and each row opens its detail screen. The R.id.mZuopin tab shows the type-2
 * like.
 */
package com.obrorex.qingshe.ui.wode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyDianzanActivityTest extends WodeTest {

    @Test
    public void liked_diaries_and_works_show_with_their_time_and_open() {
        signIn(5);
        // create_time is in seconds; the expected text multiplies by 1000 for Date, so 1790000000
        // becomes 1790000000000L, formatted in the default time zone.
        add("likes", "uid", 5, "type", 1, "id", 4, "create_time", 1790000000);
        add("likes", "uid", 5, "type", 1, "id", 3, "create_time", 1790000100);
        add("likes", "uid", 5, "type", 2, "id", 1, "create_time", 1790000200);
        MyDianzanActivity screen = start(MyDianzanActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        // Row 0 is like 3 (time …100) and row 1 is like 4 (time …000), so the newer like comes
        // first.
        waitFor("the liked diaries", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("为你保留最近30天点赞记录\n喜欢的内容记得收藏，方便随时回看哦~",
                ((TextView) screen.findViewById(R.id.mDay)).getText().toString());
        // Row 1, like 4, shows R.id.mVidType and opens VideoDetailActivity, whereas row 0 opens
        // TuWenDetailActivity.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.mVidType).getVisibility());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1790000000000L)),
                ((TextView) row(list, 1).findViewById(R.id.mTime)).getText().toString());

        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent diary = nextIntent(screen);
        assertEquals(TuWenDetailActivity.class.getName(), diary.getComponent().getClassName());
        assertEquals("3", diary.getExtras().getString("id"));
        row(list, 1).findViewById(R.id.mBack).performClick();
        assertEquals(VideoDetailActivity.class.getName(), nextIntent(screen).getComponent().getClassName());

        // The R.id.mZuopin tab lists only the type-2 like, which opens ZuopinDetailActivity with
        // id 1.
        screen.findViewById(R.id.mZuopin).performClick();
        waitFor("the liked works", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.mBack).performClick();
        Intent work = nextIntent(screen);
        assertEquals(ZuopinDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("1", work.getExtras().getString("id"));
    }
}
