/*
 * Robolectric tests for the goods tab of MainActivity, run against the stub backend. Each test
 * signs in as user 5 and starts the activity, then uses goodsTab to switch tabs and wait until the
 * fragment's lists and banner hold the seeded data. The first test reads category and goods rows
 * and pages the featured list with the refresh layout. The second clicks a banner slide,
 * categories, goods, the search box and the collect button, checking each started Intent or toast.
 */
package com.obrorex.qingshe.ui.mainFragment;

import static com.obrorex.qingshe.ui.home.haowu.Rows.row;
import static com.obrorex.qingshe.ui.home.haowu.Rows.tap;
import static com.obrorex.qingshe.ui.home.haowu.Rows.text;
import static com.obrorex.qingshe.ui.home.haowu.Rows.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.home.haowu.AllFenleiActivity;
import com.obrorex.qingshe.ui.home.haowu.ErjiActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopSearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;

import backend.StubServer;

public class HaowuFragmentTest extends AppTest {

    /**
     * Switches MainActivity to the goods tab and returns its fragment once it has loaded. The idle
     * after the click lets the tab switch commit, so the fragment can be found by the tag "tab1".
     * The wait needs ten featured goods, ten category entries and two banner slides, matching the
     * counts the tests assert on.
     */
    private HaowuFragment goodsTab(MainActivity main) {
        main.findViewById(R.id.tab_haowu).performClick();
        idle();
        HaowuFragment tab = (HaowuFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        waitFor("goods tab", () -> tab.list.size() == 10 && tab.list1.size() == 10
                && tab.banner.getRealCount() == 2);
        return tab;
    }

    @Test
    public void goods_tab_shows_banner_categories_and_featured_goods_pages() {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        HaowuFragment tab = goodsTab(main);
        RecyclerView goods = tab.mRecycler;
        RecyclerView cats = tab.mRecycler1;
        // Category position 9 is the last of the ten and holds the all-categories entry, not a
        // seeded category. The tap test relies on this position to open AllFenleiActivity.
        assertEquals("沙发", title(cats, 0));
        assertEquals("全部分类", title(cats, 9));
        assertEquals("沙发1号", title(goods, 0));
        assertEquals("¥199.00", text(goods, 0, R.id.mMoney));

        SmartRefreshLayout refresh = tab.mRefresh;
        // Loading more appends the second page: 10 + 4 = 14 rows, and the last of them is at index
        // 13.
        refresh.autoLoadMore();
        waitFor("second page", () -> goods.getAdapter().getItemCount() == 14);
        assertEquals("灯具14号", title(goods, 13));
        // Lets one second of main-looper work run before the refresh starts. The refresh then
        // replaces the list with the first ten goods instead of adding to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoRefresh();
        waitFor("first page again", () -> goods.getAdapter().getItemCount() == 10);
    }

    @Test
    public void taps_open_the_banner_link_categories_goods_and_search_and_collect_flips() {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        HaowuFragment tab = goodsTab(main);

        // The banner's pages are hosted in child 0 of its ViewPager2, so the slide at adapter
        // position 1 is fetched through that view group.
        View slide = row(tab.banner.getAdapter(), (ViewGroup) tab.banner.getViewPager2().getChildAt(0), 1);
        slide.performClick();
        // A slide click opens its link as an ACTION_VIEW intent aimed at a page on the stub
        // server.
        Intent link = nextIntent(main);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(StubServer.base() + "page/guanyu", link.getDataString());

        tap(tab.mRecycler1, 0, R.id.mBack);
        Intent category = nextIntent(main);
        assertEquals(ErjiActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("oneid"));
        assertEquals("沙发", category.getStringExtra("onename"));
        // A category tapped from this tab passes an empty "erid" extra together with the
        // first-level id and name.
        assertEquals("", category.getStringExtra("erid"));
        tap(tab.mRecycler1, 9, R.id.mBack);
        assertEquals(AllFenleiActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        tap(tab.mRecycler, 1, R.id.mBack);
        Intent detail = nextIntent(main);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the second featured good; its id "2" is passed as "shopid".
        assertEquals("2", detail.getStringExtra("shopid"));
        tab.mText.performClick();
        assertEquals(ShopSearchActivity.class.getName(), nextIntent(main).getComponent().getClassName());

        // Collect toggles: the first tap turns is_collect from "1" to "2" and the second turns it
        // back, each confirmed by its toast. The value is read from the model in tab.list, not
        // from the row view.
        tap(tab.mRecycler, 0, R.id.mShoucang);
        waitForToast("已收藏");
        assertEquals("2", tab.list.get(0).getIs_collect());
        tap(tab.mRecycler, 0, R.id.mShoucang);
        waitForToast("已取消收藏");
        assertEquals("1", tab.list.get(0).getIs_collect());
    }
}
