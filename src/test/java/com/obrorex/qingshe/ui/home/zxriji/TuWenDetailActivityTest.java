/*
 * Follows a diary from the diary list into TuWenDetailActivity and checks what it shows and where
 * its taps lead: the banner preview, the linked goods list and popup, collect and like counts,
 * sharing, and the author's page. Rows are made through ZhuangxiuRijiActivityTest.row, and each
 * navigation is checked on the intent the screen started.
 */
package com.obrorex.qingshe.ui.home.zxriji;

import static com.obrorex.qingshe.ui.home.ZhuangxiuRijiActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.YulanActivity;
import com.obrorex.qingshe.ui.home.ZhuangxiuRijiActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.ui.wode.OtherDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

public class TuWenDetailActivityTest extends AppTest {

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void shows_the_diary_its_goods_and_author_and_collects_likes_and_shares() {
        signIn(5);
        ZhuangxiuRijiActivity riji = start(ZhuangxiuRijiActivity.class);
        RecyclerView diaries = riji.findViewById(R.id.mRecycler);
        waitFor("diaries", () -> diaries.getAdapter().getItemCount() == 10);
        // Row 3's mBack tap starts TuWenDetailActivity, which next then hands back as a running
        // screen.
        row(diaries, 3).findViewById(R.id.mBack).performClick();
        TuWenDetailActivity tuwen = next(riji, TuWenDetailActivity.class);
        waitFor("diary", () -> text(tuwen.findViewById(R.id.mTitle)).equals("卫生间翻新21"));
        assertEquals("王监理", text(tuwen.findViewById(R.id.mName)));
        RecyclerView goods = tuwen.findViewById(R.id.mRecycler);
        // Linked goods load after the diary itself, so they get their own wait; the header then
        // counts them as 商品(2).
        waitFor("goods", () -> goods.getAdapter().getItemCount() == 2);
        assertEquals("商品(2)", text(tuwen.findViewById(R.id.mShop)));

        Banner banner = tuwen.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        // The current banner item is built inside the pager's inner RecyclerView and clicked; it
        // opens the preview at index 0 with both pictures.
        row((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getCurrentItem()).performClick();
        Intent preview = nextIntent(tuwen);
        assertEquals(YulanActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("curr", -1));
        assertEquals(2, ((List<PicVidBean>) preview.getSerializableExtra("list")).size());

        row(goods, 1).findViewById(R.id.mBack).performClick();
        Intent card = nextIntent(tuwen);
        assertEquals(ShopDetailActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("2", card.getStringExtra("shopid"));
        // mShop opens a popup list of the goods; idle lets it show before its RecyclerView is
        // looked up by id on the screen.
        tuwen.findViewById(R.id.mShop).performClick();
        idle();
        RecyclerView popup = tuwen.findViewById(R.id.recyclerView);
        // Popup row 0 is priced ¥939.00, and tapping it opens good 21.
        assertEquals("¥939.00", text(row(popup, 0).findViewById(R.id.mText)));
        row(popup, 0).performClick();
        assertEquals("21", nextIntent(tuwen).getStringExtra("shopid"));

        tuwen.findViewById(R.id.mShoucang).performClick();
        waitForToast("已收藏");
        // The counts beside collect and like read 1 after each server confirmation.
        assertEquals("1", text(tuwen.findViewById(R.id.mShoucang)));
        tuwen.findViewById(R.id.mZan).performClick();
        waitForToast("已点赞");
        assertEquals("1", text(tuwen.findViewById(R.id.mZan)));
        // right_ok opens the share panel; idle lets it attach so that mPyq can be found.
        tuwen.findViewById(R.id.right_ok).performClick();
        idle();
        tuwen.findViewById(R.id.mPyq).performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());

        // The author is user 3: signed in as user 5, the avatar opens the other-user page with uid
        // 3, and after signing in as 3 the same tap opens the user's own page.
        tuwen.findViewById(R.id.mTouxiang).performClick();
        Intent other = nextIntent(tuwen);
        assertEquals(OtherDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("3", other.getStringExtra("uid"));
        signIn(3);
        tuwen.findViewById(R.id.mTouxiang).performClick();
        assertEquals(MyDetailActivity.class.getName(), nextIntent(tuwen).getComponent().getClassName());
    }
}
