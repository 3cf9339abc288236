/*
 * Walks the designer application through its three steps, and each test opens the form at the step
 * its pos extra names. Step one validates name, city, phone and WeChat id, then shows step two and
 * leaves a server entry at state 1. Step two needs a works link and at least six pictures in each
 * of two grids. Step three checks the year, service types, four photos and the agreement before it
 * opens the fee screen. Entries carry role 1 and the state reached, and the role button's pos
 * follows that state.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.YulanActivity;
import com.obrorex.qingshe.ui.wode.PdfActivity;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import backend.Db;
import backend.StubServer;

public class ShejiRuzhuActivityTest extends RuzhuForms {

    @Test
    public void step_one_is_checked_kept_by_the_server_and_the_button_reopens_at_step_two() {
        signIn(5);
        Intent intent = roleButton(R.id.mShejishi);
        assertEquals(0, intent.getIntExtra("pos", -1));
        ShejiRuzhuActivity form = start(ShejiRuzhuActivity.class, intent);
        form.mNext.performClick();
        assertEquals("请输入姓名", lastToast());
        type(form, R.id.mName, "王设计");
        form.mNext.performClick();
        assertEquals("请选择城市", lastToast());

        // This choice shows as 深圳市 on the form and is saved as city 302 when step one is sent.
        chooseCity(form, 2, 1);
        assertEquals("深圳市", text(form, R.id.mCity));
        // a scroll that is cancelled keeps the city that was confirmed
        form.findViewById(R.id.mCity).performClick();
        // The popup lives in its own window, so it is found through topWindow and waited on until
        // its cancel button exists.
        waitFor("the city popup", () -> topWindow().findViewById(R.id.nQuxiao) != null);
        View popup = topWindow();
        // The looper is drained so the picker has a laid-out first row, and the scroll then moves
        // exactly one row height.
        idle();
        RecyclerView provinces = popup.findViewById(R.id.scroll_picker_view);
        provinces.scrollBy(0, provinces.getChildAt(0).getHeight());
        idle();
        popup.findViewById(R.id.nQuxiao).performClick();
        assertEquals("深圳市", text(form, R.id.mCity));
        form.mRenzhiFou.performClick();
        // Seven digits fail the phone check.
        type(form, R.id.mPhone, "1380000");
        form.mNext.performClick();
        assertEquals("请输入正确手机号", lastToast());
        type(form, R.id.mPhone, "13800000005");
        form.mNext.performClick();
        assertEquals("请输入微信号", lastToast());
        type(form, R.id.mWxnum, "wang_sheji");
        form.mNext.performClick();
        // Step two appears only after the server answers, so the test polls visibility instead of
        // asserting at once.
        waitFor("step two", () -> form.mBuzhou2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.mBuzhou1.getVisibility());

        JsonObject entry = entry(5);
        assertEquals(1, entry.get("role").getAsInt());
        assertEquals(1, entry.get("state").getAsInt());
        assertEquals("王设计 2 302 13800000005 wang_sheji", fields(entry, "realname", "exp", "city", "phone", "wechat"));
        // With an entry at state 1, the role button now opens the form at position 1, which is
        // step two.
        assertEquals(1, roleButton(R.id.mShejishi).getIntExtra("pos", -1));
    }

    @Test
    public void step_two_takes_two_grids_of_six_pictures_with_add_delete_and_preview_and_uploads_them() {
        signIn(5);
        // Seeding an entry at state 1 lets the form open directly at step two.
        Db.add("entries", Db.json("uid", 5, "role", 1, "state", 1));
        ShejiRuzhuActivity form = start(ShejiRuzhuActivity.class, new Intent().putExtra("pos", 1));
        assertEquals(View.VISIBLE, form.mBuzhou2.getVisibility());
        form.mNext.performClick();
        assertEquals("请添加作品链接", lastToast());
        type(form, R.id.mLink, "https://example.com/works/wang");

        // Request code 1011 fills the first grid, and five pictures are one short of the six
        // required.
        pick(form, cell(form.mRecycler, 0, R.id.mImage), 1011, "a1", "a2", "a3", "a4", "a5");
        form.mNext.performClick();
        assertEquals("作品一 请选择至少6张作品图片", lastToast());
        // Worked case: after five pictures, cell 5 is the add cell. Two more make seven, and
        // deleting cell 0 leaves six pictures plus the add cell. So the adapter counts 7, and cell
        // 6 shows no delete button.
        pick(form, cell(form.mRecycler, 5, R.id.mImage), 1011, "a6", "a7");
        cell(form.mRecycler, 0, R.id.mDel).performClick();
        assertEquals(7, form.mRecycler.getAdapter().getItemCount());
        assertEquals(View.GONE, cell(form.mRecycler, 6, R.id.mDel).getVisibility());
        // Tapping picture 1 previews the six pictures starting at index 1, and the add cell is not
        // in that list.
        cell(form.mRecycler, 1, R.id.mImage).performClick();
        Intent preview = nextIntent(form);
        assertEquals(YulanActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("curr", -1));
        assertEquals(6, ((List<?>) preview.getSerializableExtra("list")).size());

        form.mNext.performClick();
        assertEquals("作品二 请选择至少6张作品图片", lastToast());
        // Request code 1012 fills the second grid, mRecycler1, with exactly six pictures.
        pick(form, cell(form.mRecycler1, 0, R.id.mImage), 1012, "b1", "b2", "b3", "b4", "b5", "b6");
        form.mNext.performClick();
        waitFor("step three", () -> form.mBuzhou3.getVisibility() == View.VISIBLE);
        JsonObject entry = entry(5);
        assertEquals(2, entry.get("state").getAsInt());
        assertEquals("https://example.com/works/wang", entry.get("otherUrl").getAsString());
        // Each grid is stored as one comma-joined string, so six uploads split into six parts.
        assertEquals(6, entry.get("work1").getAsString().split(",").length);
        assertEquals(6, entry.get("work2").getAsString().split(",").length);
    }

    @Test
    public void step_three_uploads_the_qualifications_and_opens_the_fee() {
        signIn(5);
        // The same object is read at the end, where the test expects its state to have become 3.
        JsonObject entry = Db.add("entries", Db.json("uid", 5, "role", 1, "state", 2));
        ShejiRuzhuActivity form = start(ShejiRuzhuActivity.class, new Intent().putExtra("pos", 2));
        form.mNext.performClick();
        assertEquals("请选择入行年份", lastToast());
        TextView submit = pickYear(form);
        assertEquals(form.getResources().getColor(R.color.colorPrimary), submit.getCurrentTextColor());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), text(form, R.id.mNianfen));
        type(form, R.id.mXueli, "本科");
        // Both option lists load from the server, so the clicks wait until each adapter holds four
        // rows.
        waitFor("the service types", () -> form.mRecyclerFuwuleixing.getAdapter().getItemCount() == 4
                && form.mRecyclerShanchang.getAdapter().getItemCount() == 4);
        form.mNext.performClick();
        assertEquals("至少选择一种服务类型", lastToast());
        // Service rows 0 and 2 are expected as s_id 1,3, and specialty row 1 as be_id 2. Each
        // expected id is the row position plus one.
        cell(form.mRecyclerFuwuleixing, 0, R.id.mBack).performClick();
        cell(form.mRecyclerFuwuleixing, 2, R.id.mBack).performClick();
        cell(form.mRecyclerShanchang, 1, R.id.mBack).performClick();
        // The trailing dot in 300. is expected to be saved as 300, while 1500.5 is kept as typed.
        type(form, R.id.mMoney, "300.");
        type(form, R.id.mBanbaoMoney, "800");
        type(form, R.id.mQuanbaoMoney, "1200");
        type(form, R.id.mQuananMoney, "1500.5");
        cell(form.mRecyclerNum, 1, R.id.mBack).performClick();
        // Channel rows 0 and 2 are saved as their labels joined by a comma, not as ids.
        cell(form.mRecyclerJiedanqudao, 0, R.id.mBack).performClick();
        cell(form.mRecyclerJiedanqudao, 2, R.id.mBack).performClick();
        cell(form.mRecyclerWhere, 2, R.id.mBack).performClick();
        // Request codes 1013 to 1016 tie each picked photo to its own image view.
        pick(form, form.mShouchiImage, 1013, "hand");
        pick(form, form.mZhengImage, 1014, "front");
        pick(form, form.mFanImage, 1015, "back");
        form.mNext.performClick();
        assertEquals("请选择申请公函照片", lastToast());
        pick(form, form.mGHImage, 1016, "letter");
        form.mNext.performClick();
        // The agreement is checked last, only after every photo is present.
        assertEquals("请阅读并同意《示例家居认证设计师入驻协议》", lastToast());
        form.mCheck.setChecked(true);
        form.mNext.performClick();

        Intent fee = opened(form);
        assertEquals(ZhifuActivity.class.getName(), fee.getComponent().getClassName());
        assertEquals(1, fee.getIntExtra("type", 0));
        assertEquals(entry.get("id").getAsString(), fee.getStringExtra("other_id"));
        assertEquals(3, entry.get("state").getAsInt());
        assertEquals("本科 1,3 2 300 800 1200 1500.5 2 线上平台,熟客介绍 3", fields(entry, "edu", "s_id", "be_id",
                "yester_price", "banbao_price", "quanbao_price", "quanan_price", "project", "channel", "source"));
        // All four photos are uploaded before the entry is saved, so each field holds a server
        // file URL.
        for (String picture : new String[]{"hand_idcard", "idcard", "unidcard", "missive"}) {
            assertTrue(entry.get(picture).getAsString().startsWith(StubServer.base() + "files/"));
        }
    }

    @Test
    public void step_three_shows_the_sample_pictures_the_letter_and_the_agreement() {
        signIn(5);
        ShejiRuzhuActivity form = start(ShejiRuzhuActivity.class, new Intent().putExtra("pos", 2));
        // mSeeZheng previews a sample ID card front served from the server's img path.
        form.mSeeZheng.performClick();
        Intent sample = opened(form);
        assertEquals(YulanActivity.class.getName(), sample.getComponent().getClassName());
        assertEquals(StubServer.base() + "img/idcard_front.png", ((PicVidBean) ((List<?>) sample.getSerializableExtra("list")).get(0)).getPath());
        form.mSeeGH.performClick();
        Intent letter = opened(form);
        assertEquals(PdfActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals(StubServer.base() + "files/gonghan_sheji.pdf", letter.getStringExtra("url"));
        // mCopyLink copies the same letter URL that mSeeGH opened, and the clipboard check
        // confirms it.
        form.mCopyLink.performClick();
        assertEquals("已复制到剪切版", lastToast());
        ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(letter.getStringExtra("url"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        form.mXieyi.performClick();
        assertEquals("入驻协议", nextIntent(form).getStringExtra("qstype"));
    }
}
