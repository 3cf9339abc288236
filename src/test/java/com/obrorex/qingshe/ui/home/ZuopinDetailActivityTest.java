/*
 * Tests a work's detail screen opened by id. It covers the author and counts, the view record the
 * stub keeps, the collect and like toggles, and the picture preview and consult screens the work
 * opens.
 */
package com.obrorex.qingshe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;

import org.junit.Test;

import java.util.List;

import backend.StubServer;

public class ZuopinDetailActivityTest extends AppTest {

    static String label(ZuopinDetailActivity work, int id) {
        return ((TextView) work.findViewById(id)).getText().toString();
    }

    @Test
    public void a_work_shows_its_author_and_counts_and_collect_and_like_flip_them() {
        signIn(5);
        ZuopinDetailActivity work = start(ZuopinDetailActivity.class, new Intent().putExtra("id", "2"));
        waitFor("work", () -> label(work, R.id.mTitle).equals("两居北欧2"));
        assertEquals("刘设计", label(work, R.id.mName));
        assertEquals("0", label(work, R.id.mShoucang));
        // Opening the work makes the stub record a view with the user's uid and the work's id as
        // other_id.
        JsonObject view = StubServer.data().getAsJsonArray("views").get(0).getAsJsonObject();
        assertEquals(5, view.get("uid").getAsInt());
        assertEquals(2, view.get("other_id").getAsInt());

        work.findViewById(R.id.mShoucang).performClick();
        waitForToast("已收藏");
        assertEquals("1", label(work, R.id.mShoucang));
        // Like toggles: the first tap makes the count 1 and the second returns it to 0.
        work.findViewById(R.id.mZan).performClick();
        waitForToast("已点赞");
        assertEquals("1", label(work, R.id.mZan));
        work.findViewById(R.id.mZan).performClick();
        waitForToast("已取消点赞");
        assertEquals("0", label(work, R.id.mZan));

        ZuopinDetailActivity again = start(ZuopinDetailActivity.class, new Intent().putExtra("id", "2"));
        waitFor("work again", () -> label(again, R.id.mShoucang).equals("1"));
        // Reopening shows the collect kept, while the views list still has one entry, so a repeat
        // view by the same user adds no record.
        assertEquals(1, StubServer.data().getAsJsonArray("views").size());

        again.findViewById(R.id.mImage).performClick();
        Intent preview = nextIntent(again);
        assertEquals(YulanActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is opened with type 1 and the work's pictures as a list, the cover first.
        assertEquals(1, preview.getIntExtra("type", 0));
        // The list extra comes back as a Serializable, so it is cast to the bean list.
        List<PicVidBean> pictures = (List<PicVidBean>) preview.getSerializableExtra("list");
        assertTrue(pictures.get(0).getPath().endsWith("img/cover.png"));
        again.findViewById(R.id.mZixun).performClick();
        Intent zixun = nextIntent(again);
        assertEquals(ZixunActivity.class.getName(), zixun.getComponent().getClassName());
        assertEquals("刘设计", zixun.getStringExtra("taname"));
        // tid is the author's id, 7, not the work's id, 2.
        assertEquals("7", zixun.getStringExtra("tid"));
    }
}
