/*
 * Checks the notice list. Three notices load newest first, and each row shows its title with
 * create_time formatted as a date and time. Tapping a row opens H5Activity with the notice's HTML,
 * and a refresh reloads the list from the server.
 */
package com.obrorex.qingshe.ui.xiaoxi;

import static com.obrorex.qingshe.ui.mainFragment.Rows.click;
import static com.obrorex.qingshe.ui.mainFragment.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.wode.H5Activity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Db;
import backend.StubServer;

public class NoticeActivityTest extends AppTest {

    @Test
    public void notices_show_newest_first_refresh_on_pull_and_open_their_content() {
        signIn(5);
        NoticeActivity notices = start(NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        waitFor("notices", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("版本更新", text(list, 0, R.id.tvTitle));
        // create_time is in seconds, and multiplying the long literal by 1000 gives milliseconds
        // without int overflow.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1767000000L * 1000)), text(list, 0, R.id.tvContent));
        assertEquals("欢迎来到平台", text(list, 2, R.id.tvTitle));

        click(list, 2, R.id.btContainer);
        Intent h5 = nextIntent(notices);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(-666, h5.getIntExtra("a", 0));
        assertEquals("<p>在这里记录装修、找设计师和施工方。</p>", h5.getStringExtra("d"));

        // The notice is added straight into the server's data, and its later create_time should
        // put it first after the reload.
        StubServer.data().getAsJsonArray("notices").add(Db.json("id", 4, "title", "新的公告", "content", "", "create_time", "1768000000"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) notices.findViewById(R.id.mRefresh)).autoRefresh();
        // autoRefresh runs the same reload as a pull, so the count grows from 3 to 4 with the new
        // notice on top.
        waitFor("the new notice", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("新的公告", text(list, 0, R.id.tvTitle));
    }
}
