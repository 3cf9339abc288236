/*
 * Four tab fragments share one container. showTab adds a tab's fragment on its first visit and
 * only shows or hides it after that. The fragments are found by the tags "tab0" to "tab3", so
 * fragments the FragmentManager restores after the activity is recreated are reused rather than
 * added twice. The activity subscribes to the default EventBus from onCreate until onDestroy for
 * string commands, sign-in expiry and unread counts. A launch intent or a re-delivered intent
 * marked as coming from a notification switches to the messages tab.
 */
package com.obrorex.qingshe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.lxj.xpopup.XPopup;
import com.obrorex.qingshe.hao.utils.AppManager;
import com.obrorex.qingshe.hao.view.CustomAttachPopup;
import com.obrorex.qingshe.qingshe.event.MsgEvent;
import com.obrorex.qingshe.qingshe.event.SanEvent;
import com.obrorex.qingshe.qingshe.service.LocationService;
import com.obrorex.qingshe.qingshe.service.NewMessageService;
import com.obrorex.qingshe.ui.login.LoginActivity;
import com.obrorex.qingshe.ui.mainFragment.HaowuFragment;
import com.obrorex.qingshe.ui.mainFragment.HomeFragment;
import com.obrorex.qingshe.ui.mainFragment.WodeFragment;
import com.obrorex.qingshe.ui.mainFragment.XiaoxiFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the tabs 首页, 好物, 消息 and 我的 under one bar, with the publish button in
 * its middle.
 */
public class MainActivity extends BaseActivity {

    /**
     * The order is the tab index used by showTab, newTab and the fragment tags: 0 home, 1 goods, 2
     * messages, 3 mine.
     */
    private TextView[] mTabs;
    private TextView mMsgCount;
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not skipped by the same-index
     * check.
     */
    private int mCurrent = -1;
    /**
     * The last unread count received: 3 followed by 5 starts the notice, while 5 followed by 2
     * only updates the badge.
     */
    private int mUnread;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mTabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_haowu),
                findViewById(R.id.tab_xiaoxi), findViewById(R.id.tab_wode)};
        mMsgCount = findViewById(R.id.tv_msg_count);
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            // Each listener captures its own copy of i, so each tab opens its own index.
            mTabs[i].setOnClickListener(v -> showTab(index));
        }
        // The publish button is not in mTabs, so tapping it never changes the current tab; it only
        // opens a popup anchored to the button.
        findViewById(R.id.tab_fabu).setOnClickListener(v -> new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(v)
                .asCustom(new CustomAttachPopup(this, "", ""))
                .show());
        // The home tab is shown first, so a launch from a notification shows home and then
        // switches straight to messages.
        showTab(0);
        readNotification(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readNotification(intent);
    }

    /** A tapped new-message notification opens the messages tab. */
    private void readNotification(Intent intent) {
        if (intent.getBooleanExtra("notification", false)) {
            showTab(2);
        }
    }

    /** Shows the tab's fragment and hides the others; the fragments react in onHiddenChanged. */
    private void showTab(int index) {
        // Returning early on the current tab avoids committing a transaction that would change
        // nothing.
        if (index == mCurrent) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.blackzt));
            // Looking the fragment up by tag finds one the FragmentManager restored, instead of
            // relying on a reference the activity would lose when recreated.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i == index && fragment == null) {
                fragment = newTab(i);
                if (fragment != null) {
                    transaction.add(R.id.main_container, fragment, "tab" + i);
                }
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction at once, so the next showTab call finds the fragment
        // just added by its tag.
        transaction.commitNow();
        mCurrent = index;
    }

    /** The fragment of a tab: 0 首页, 1 好物, 2 消息, 3 我的. */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new HaowuFragment();
            case 2:
                return new XiaoxiFragment();
            // Index 3, and any other value, gives the mine tab.
            default:
                return new WodeFragment();
        }
    }

    /** "haowu" switches to the goods tab; "startlocation" starts the location service. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("haowu".equals(event)) {
            showTab(1);
        } else if ("startlocation".equals(event)) {
            // On Android versions that require it, the service must promote itself to the
            // foreground soon after starting; ContextCompat uses a plain start on older versions.
            ContextCompat.startForegroundService(this, new Intent(this, LocationService.class));
        }
    }

    /** The sign-in expired: back to sign-in with the cache cleared. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSanEvent(SanEvent event) {
        // Once the activity is finishing, further expiry events are ignored, so sign-in is not
        // started more than once.
        if (isFinishing()) {
            return;
        }
        // With the token cleared, getToken returns "", so the splash screen sends the next launch
        // to sign-in.
        UserCache.getInstance().clear();
        AppManager.getAppManager().finishAllActivity();
        intent(LoginActivity.class).start();
    }

    /** The unread count on the messages tab; when it grows, the new-message notice shows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        if (event.getCount() > mUnread) {
            startService(new Intent(this, NewMessageService.class).putExtra("title", getString(R.string.app_name))
                    .putExtra("content", "您有" + event.getCount() + "条未读消息").putExtra("badgeNum", event.getCount()));
        }
        mUnread = event.getCount();
        // The badge is capped: 150 shows "99+" and 42 shows "42", and a count of 0 hides it on the
        // next line.
        mMsgCount.setText(event.getCount() > 99 ? "99+" : String.valueOf(event.getCount()));
        mMsgCount.setVisibility(event.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops a destroyed activity from receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
