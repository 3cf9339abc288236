/*
 * Robolectric tests for the home tab of MainActivity, run against the stub server and its Db
 * tables. Each test starts with home, which stores the activity in main; list and row then read
 * through that field. row forces a layout so view holders exist for the requested positions. The
 * tests cover feed paging and refresh and each pager page's list. They also cover collecting,
 * liking and sharing from rows, the ad banner with its clipboard fallback, the city picker behind
 * the location permission, the customer-service phone cache and the shortcut buttons.
 */
package com.obrorex.qingshe.ui.mainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Shuju;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.qingshe.service.LocationService;
import com.obrorex.qingshe.ui.home.HotHuatiActivity;
import com.obrorex.qingshe.ui.home.HuatiguangchangActivity;
import com.obrorex.qingshe.ui.home.ZhaoActivity;
import com.obrorex.qingshe.ui.home.ZhuangxiuRijiActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Db;
import backend.StubServer;

public class HomeFragmentTest extends AppTest {

    /**
     * Set by home and read by list, row and the tests, so home must run first in each test.
     */
    private MainActivity main;

    private MainActivity home(int user) {
        signIn(user);
        main = start(MainActivity.class);
        return main;
    }

    private RecyclerView list() {
        // Looks up R.id.mRecycler on every call instead of caching it, so after a pager switch the
        // checks follow whichever list findViewById returns.
        return main.findViewById(R.id.mRecycler);
    }

    private void waitForRows(int n) {
        // Polls until the current list's adapter holds exactly n items. After a refresh that
        // shrinks the list, this also shows the old rows were dropped.
        waitFor(n + " rows", () -> list().getAdapter().getItemCount() == n);
    }

    /** Row i of the feed, laid out. */
    private View row(int i) {
        // Measures at 1080 px wide with unbounded height, then lays out at the measured height, so
        // holders get created for the rows. findViewHolderForAdapterPosition returns null for a
        // position that was not laid out, and the itemView access would then fail.
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feed_pages_refreshes_and_each_tab_lists_its_own() {
        home(5);
        waitForRows(10);
        View first = row(0);
        assertEquals("北欧风餐厅24", text(first, R.id.mTitle));
        assertEquals("吴设计", text(first, R.id.mMoney));
        assertEquals("0", text(first, R.id.mShoucang));
        // Row 0 shows mBf and row 1 hides it, so both visibility branches are checked.
        assertEquals(View.VISIBLE, first.findViewById(R.id.mBf).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.mBf).getVisibility());

        SmartRefreshLayout refresh = main.findViewById(R.id.mRefresh);
        refresh.autoLoadMore();
        // Second page: 10 + 10 = 20 rows, and row 10 is the first item of that page.
        waitForRows(20);
        assertEquals("厨房改造记14", text(row(10), R.id.mTitle));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        refresh.autoRefresh();
        waitForRows(10);

        // Adds a follow of user "1" by user 5 before switching to pager page 1, which then lists
        // four rows. The insert must come before the switch that loads that page.
        Db.all("follows").add(Db.json("uid", 5, "to", "1"));
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        waitForRows(4);
        View followed = row(0);
        assertEquals("张设计", text(followed, R.id.nName));
        assertEquals("装修第19天，记录一下进度。", text(followed, R.id.nText));
        assertEquals("北京市朝阳区", text(followed, R.id.nDizhi));
        assertEquals("商品(2)", text(followed, R.id.nShopNum));

        // Each pager page loads its own list; here page 2 shows ten rows and page 4 shows four.
        pager.setCurrentItem(2);
        waitForRows(10);
        assertEquals("设计费：120元/㎡起 | 1人收藏", text(row(0), R.id.mText));
        pager.setCurrentItem(4);
        waitForRows(4);
        assertEquals("王监理", text(row(0), R.id.mName));
        row(0).findViewById(R.id.mBack).performClick();
        // Clicking mBack on the first row of page 4 starts a screen whose "uid" extra is "3".
        assertEquals("3", nextIntent(main).getStringExtra("uid"));
    }

    @Test
    public void feed_items_collect_like_and_share() {
        home(5);
        waitForRows(10);
        // Counts collects before the two taps. This shows that collect then uncollect leaves the
        // table at its original size, while the row's count goes from 0 to 1 and back to 0.
        int collects = Db.all("collects").size();
        row(0).findViewById(R.id.mShoucang).performClick();
        waitForToast("已收藏");
        assertEquals("1", text(row(0), R.id.mShoucang));
        row(0).findViewById(R.id.mShoucang).performClick();
        waitForToast("已取消收藏");
        assertEquals("0", text(row(0), R.id.mShoucang));
        assertEquals(collects, Db.all("collects").size());

        Db.all("follows").add(Db.json("uid", 5, "to", "1"));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitForRows(4);
        row(0).findViewById(R.id.nZan).performClick();
        waitForToast("已点赞");
        assertEquals("1", text(row(0), R.id.nZanNum));
        row(0).findViewById(R.id.nShoucang).performClick();
        waitForToast("已收藏");
        assertEquals("1", text(row(0), R.id.nShoucangNum));

        row(0).findViewById(R.id.nShare).performClick();
        // idle lets the share panel open before mWx is found on the activity. The test device has
        // no client for that share, so the toast reports it missing.
        idle();
        main.findViewById(R.id.mWx).performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());
    }

    @Test
    public void banner_shows_the_ads_and_opens_their_link_or_copies_it() {
        home(5);
        Banner banner = main.findViewById(R.id.banner);
        waitFor("ads", () -> banner.getRealCount() == 2);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Measuring the banner's inner RecyclerView at 1080 by 400 and laying it out creates the
        // holder for the current item, so its view can be clicked.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 400);
        View ad = pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView;
        ad.performClick();
        Intent browser = nextIntent(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(StubServer.base() + "page/guanyu", browser.getDataString());

        // checkActivities(true) makes the shadow application throw for an intent with no matching
        // activity. The second click therefore cannot open a browser and falls back to copying the
        // link to the clipboard with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ad.performClick();
        assertEquals("无法跳转浏览器，内容已复制到剪切板，请打开浏览器手动粘贴访问", lastToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(StubServer.base() + "page/guanyu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void city_picker_needs_location_permission_and_keeps_the_picked_city() {
        home(5);
        // Waits for the cached city list, which the picker opened on the second click shows as
        // nine entries.
        waitFor("city list cached", () -> !UserCache.getInstance().getAllcity().isEmpty());
        TextView city = main.findViewById(R.id.mCity);
        assertEquals("未选择", city.getText().toString());
        city.performClick();
        idle();
        // Without location permission, the click shows a permission-guide dialog and no fragment
        // tagged "CityPicker" is added.
        assertEquals("开启权限引导", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        HomeFragment fragment = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("CityPicker"));

        // After both location permissions are granted, the same click starts LocationService and
        // adds the picker as a child fragment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        city.performClick();
        idle();
        assertEquals(LocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        DialogFragment picker = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("CityPicker");
        // The city list is child 2 of the picker's root view; position 3 is the city clicked next.
        ListView cities = (ListView) ((ViewGroup) picker.getView()).getChildAt(2);
        assertEquals(9, cities.getAdapter().getCount());
        assertEquals("广州市", cities.getAdapter().getItem(3));
        cities.performItemClick(null, 3, 3);
        idle();
        assertEquals("广州市", city.getText().toString());
        assertEquals("广州市", UserCache.getInstance().getCity());

        // A fresh MainActivity still shows the picked city, so the choice outlives the first
        // activity.
        MainActivity again = start(MainActivity.class);
        assertEquals("广州市", ((TextView) again.findViewById(R.id.mCity)).getText().toString());
    }

    @Test
    public void customer_service_phone_is_fetched_once_and_dialled() {
        // Clears the static phone value so the first click must fetch it. The second click still
        // dials the old number after the Db row changes, which shows the number is fetched only
        // once.
        Shuju.kefuphone = "";
        home(5);
        main.findViewById(R.id.mKefu).performClick();
        waitFor("phone", () -> "4008008888".equals(Shuju.kefuphone));
        Intent dial = nextIntent(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008008888", dial.getDataString());

        Db.one("kefu").addProperty("mobile", "4000000000");
        main.findViewById(R.id.mKefu).performClick();
        assertEquals("tel:4008008888", nextIntent(main).getDataString());
    }

    @Test
    public void shortcuts_open_their_screens() {
        home(5);
        main.findViewById(R.id.mRiji).performClick();
        assertEquals(ZhuangxiuRijiActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        main.findViewById(R.id.mRemen).performClick();
        assertEquals(HotHuatiActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        main.findViewById(R.id.mSerch).performClick();
        assertEquals(HuatiguangchangActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        // ids[type - 1] maps the three find buttons, in order, to ZhaoActivity "type" extras 1, 2
        // and 3.
        int[] ids = {R.id.mZhaoSheji, R.id.mZhaoShigong, R.id.mZhaoJianli};
        for (int type = 1; type <= 3; type++) {
            main.findViewById(ids[type - 1]).performClick();
            Intent zhao = nextIntent(main);
            assertEquals(ZhaoActivity.class.getName(), zhao.getComponent().getClassName());
            assertEquals(type, zhao.getIntExtra("type", 0));
        }
    }
}
