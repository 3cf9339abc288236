/*
 * Drives the goods detail screen against the stub server in three tests: showing a good and acting
 * on it, buying one through the spec popup, and refusing an unknown good. Each test opens the
 * screen through open and waits for the asynchronous load to fill the title or raise a toast. It
 * then clicks views and checks texts, started intents, and the popups that popup reads off the top
 * of the content view.
 */
package com.obrorex.qingshe.ui.home.haowu;

import static com.obrorex.qingshe.ui.home.haowu.Rows.row;
import static com.obrorex.qingshe.ui.home.haowu.Rows.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.view.Dlg.GuigeDlg;
import com.obrorex.qingshe.qingshe.bean.GoumaiBean;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.YulanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StubServer;

public class ShopDetailActivityTest extends AppTest {

    /**
     * Signs in as user 5 first, then starts the screen with the good's id in the shopid string
     * extra.
     */
    private static ShopDetailActivity open(String shopid) {
        signIn(5);
        return start(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("shopid", shopid));
    }

    /** The popup shown last, over the screen's content. */
    private static View popup(ShopDetailActivity detail) {
        // The tests rely on popups being added as children of the content frame, so the newest one
        // is its last child; with none shown this returns the screen's own layout root.
        ViewGroup content = detail.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void detail_shows_the_good_previews_pictures_collects_and_shares() {
        ShopDetailActivity detail = open("1");
        // The detail loads asynchronously; a non-empty title marks that the response has been
        // bound, so the later checks see loaded values.
        waitFor("detail", () -> detail.mTitle.getText().length() > 0);
        assertEquals("精选沙发", detail.mTitle.getText().toString());
        assertEquals("¥199.00", detail.mMoney.getText().toString());
        assertEquals("商品运费：10.00元", detail.mYunfei.getText().toString());
        // The description is HTML loaded into a web view, so the check reads the data of its last
        // loadDataWithBaseURL call rather than any text.
        assertEquals("<p>沙发，用料扎实。</p>", shadowOf(detail.tvContent).getLastLoadDataWithBaseURL().data);
        assertEquals(2, detail.banner.getRealCount());

        // Builds and binds banner item 2 inside the pager's inner view and clicks it; the preview
        // then opens at index 1, so banner adapter positions here run one ahead of the picture
        // index.
        row(detail.banner.getAdapter(), (ViewGroup) detail.banner.getViewPager2().getChildAt(0), 2).performClick();
        Intent preview = nextIntent(detail);
        assertEquals(YulanActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("curr", -1));
        // Index 1 of the preview list is the cover image, its path made absolute against the stub
        // server's base.
        assertEquals(StubServer.base() + "img/cover.png", ((List<PicVidBean>) preview.getSerializableExtra("list")).get(1).getPath());

        // The collect button toggles: the first click collects and the second cancels, each
        // confirmed by its own toast.
        detail.mShoucang.performClick();
        waitForToast("已收藏");
        detail.mShoucang.performClick();
        waitForToast("已取消收藏");

        detail.mShare.performClick();
        // Share opens a popup; tapping its mWx option ends in the not-installed toast on this test
        // device.
        popup(detail).findViewById(R.id.mWx).performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());
    }

    @Test
    public void buying_picks_a_spec_and_a_quantity_then_opens_the_order() {
        ShopDetailActivity detail = open("1");
        waitFor("detail", () -> detail.mTitle.getText().length() > 0);
        // Buying opens the spec popup, which shows the base price ¥199.00 before any option is
        // picked.
        detail.mMai.performClick();
        View specs = popup(detail);
        assertEquals("¥199.00", text(specs, R.id.mMoney));
        RecyclerView options = specs.findViewById(R.id.recyclerView);
        assertEquals("规格：加大款", Rows.text(options, 1, R.id.mType));
        // Tapping option row 1 selects it, and the popup's price switches to that spec's ¥259.00.
        tap(options, 1, R.id.mBack);
        assertEquals("¥259.00", text(specs, R.id.mMoney));

        specs.findViewById(R.id.mJia).performClick();
        specs.findViewById(R.id.mJia).performClick();
        // The quantity starts at 1 here, so plus, plus, minus gives 1 + 1 + 1 − 1 = 2.
        specs.findViewById(R.id.mJian).performClick();
        assertEquals("2", text(specs, R.id.mNum));
        // Tapping the number opens a second popup over the first with an input; finishing it with
        // 5 writes 5 back into the spec popup, replacing the stepped value.
        specs.findViewById(R.id.mNum).performClick();
        View number = popup(detail);
        ((EditText) number.findViewById(R.id.et_comment)).setText("5");
        number.findViewById(R.id.btn_finish).performClick();
        assertEquals("5", text(specs, R.id.mNum));

        // Confirming starts the order screen with a serializable bean that joins the good's id,
        // title, cover and shipping with the chosen spec's id, name, price and the quantity.
        specs.findViewById(R.id.mOk).performClick();
        Intent buy = nextIntent(detail);
        assertEquals(GoumaiActivity.class.getName(), buy.getComponent().getClassName());
        GoumaiBean bean = (GoumaiBean) buy.getSerializableExtra("bean");
        assertEquals("1", bean.getGoodid());
        assertEquals(1, bean.getId());
        assertEquals("加大款", bean.getType());
        assertEquals("259.00", bean.getMoney());
        assertEquals("10.00", bean.getYunfei());
        assertEquals("5", bean.getNum());
        assertEquals("精选沙发", bean.getTitle());
        assertEquals(StubServer.base() + "img/cover.png", bean.getImg());
    }

    @Test
    public void an_unknown_good_is_refused_and_cannot_be_bought() {
        // An id the stub server does not know makes the load end in the not-found toast.
        ShopDetailActivity detail = open("999");
        waitForToast("商品不存在");
        detail.mMai.performClick();
        // After the failed load, the buy button opens no spec popup, so the topmost content child
        // is not a GuigeDlg.
        assertFalse(popup(detail) instanceof GuigeDlg);
    }
}
