/*
 * Robolectric tests for the me tab of MainActivity, using helpers inherited from WodeTest. meTab
 * signs in as user 5, opens the tab and keeps the activity in main so that started intents can be
 * checked later. The tests cover the profile reload each time the tab shows and its copy in
 * UserCache, the share panel, and the order and shortcut buttons. They also cover the role
 * buttons, whose target depends on the single entry record that entry writes into the stub server
 * before each tap.
 */
package com.obrorex.qingshe.ui.mainFragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.ui.wode.MyDianzanActivity;
import com.obrorex.qingshe.ui.wode.MyLiulanActivity;
import com.obrorex.qingshe.ui.wode.MyOrderActivity;
import com.obrorex.qingshe.ui.wode.MyShoucangActivity;
import com.obrorex.qingshe.ui.wode.SettingActivity;
import com.obrorex.qingshe.ui.wode.WodeTest;
import com.obrorex.qingshe.ui.wode.ruzhu.JianliRuzhuActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.ShejiRuzhuActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.ShigongRuzhuActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.ZhifuActivity;

import org.junit.Test;

import backend.StubServer;

public class WodeFragmentTest extends WodeTest {

    /**
     * Set by meTab and read by tap and the assertions, so meTab must run first in every test.
     */
    private MainActivity main;

    /** The me tab of the main screen, signed in as user 5. */
    private View meTab() {
        // The idle after the tab click lets the switch commit, so the fragment tagged "tab3" can
        // be found and its view returned.
        signIn(5);
        main = start(MainActivity.class);
        main.findViewById(R.id.tab_wode).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    @Test
    public void the_tab_shows_the_server_profile_each_time_it_shows_and_caches_it() {
        View me = meTab();
        TextView name = me.findViewById(R.id.mName);
        waitFor("the name", () -> "陈业主".equals(name.getText().toString()));
        assertEquals("陈业主", UserCache.getInstance().getName());
        assertEquals(StubServer.base() + "img/avatar.png", UserCache.getInstance().getTouxiang());

        // Changes the stub user's nickname, then leaves the tab and shows it again. The new name
        // appearing proves the profile is fetched on each show and stored again in UserCache.
        user(5).addProperty("nickName", "陈先生");
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_wode).performClick();
        waitFor("the new name", () -> "陈先生".equals(name.getText().toString()));
        assertEquals("陈先生", UserCache.getInstance().getName());
    }

    @Test
    public void sharing_the_app_says_wechat_is_missing() {
        meTab().findViewById(R.id.mYaoqing).performClick();
        idle();
        main.findViewById(R.id.mWx).performClick();
        assertEquals("您的设备未安装微信客户端", lastToast());
    }

    @Test
    public void shortcuts_open_their_screens() {
        View me = meTab();
        int[] orders = {R.id.mQuanbu, R.id.mDaifukuan, R.id.mJinxingzhong, R.id.mYiwancheng};
        // The four order buttons open MyOrderActivity with "pos" 0 to 3, the same as each button's
        // index in orders.
        for (int tab = 0; tab < orders.length; tab++) {
            me.findViewById(orders[tab]).performClick();
            Intent intent = nextIntent(main);
            assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tab, intent.getExtras().getInt("pos"));
        }
        int[] shortcuts = {R.id.mInfo, R.id.mShoucang, R.id.mZan, R.id.mLiulan, R.id.mShezhi};
        Class<?>[] screens = {MyDetailActivity.class, MyShoucangActivity.class, MyDianzanActivity.class,
                MyLiulanActivity.class, SettingActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            me.findViewById(shortcuts[i]).performClick();
            assertEquals(screens[i].getName(), nextIntent(main).getComponent().getClassName());
        }
    }

    /** The server's entry state for user 5: role 0 none, 1 designer, 2 builder, 3 supervisor, 4 merchant. */
    private static void entry(int role, int state) {
        // Replaces the entries array with an empty one before adding, so each call leaves exactly
        // one entry, id 7, and the previous role does not carry over.
        StubServer.data().add("entries", new com.google.gson.JsonArray());
        add("entries", "id", 7, "uid", 5, "role", role, "state", state);
    }

    private Intent tap(View me, int button) {
        // Clicks the button and returns the activity that opened, as reported by opened.
        me.findViewById(button).performClick();
        return opened(main);
    }

    @Test
    public void role_buttons_route_by_the_server_entry_state() {
        View me = meTab();
        // With no entry, the designer button opens its form with "pos" 0. Role 2 in state 1 sends
        // the builder button to its form with "pos" 1.
        Intent form = tap(me, R.id.mShejishi);
        assertEquals(ShejiRuzhuActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(0, form.getExtras().getInt("pos"));

        entry(2, 1);
        form = tap(me, R.id.mShigongfang);
        assertEquals(ShigongRuzhuActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getExtras().getInt("pos"));

        // Role 3 in state 3 leads to payment: ZhifuActivity gets "type" 3 and the entry id "7" as
        // "other_id". Role 4 in state 1 also leads to payment, with "type" 4.
        entry(3, 3);
        Intent pay = tap(me, R.id.mJianli);
        assertEquals(ZhifuActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getExtras().getInt("type"));
        assertEquals("7", pay.getExtras().getString("other_id"));

        entry(4, 1);
        pay = tap(me, R.id.mShangjia);
        assertEquals(ZhifuActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getExtras().getInt("type"));

        // The remaining states answer with a toast instead of opening a screen. The toast follows
        // the role stored in the entry, not the button pressed: a designer entry in state 2
        // answers the supervisor button, and a merchant entry in state 2 answers the builder
        // button.
        entry(1, 4);
        me.findViewById(R.id.mShejishi).performClick();
        waitForToast("系统审核中");
        entry(1, 5);
        me.findViewById(R.id.mShejishi).performClick();
        waitForToast("您已成功入驻设计师");
        entry(1, 2);
        me.findViewById(R.id.mJianli).performClick();
        waitForToast("当前正在申请设计师入驻");
        entry(4, 2);
        me.findViewById(R.id.mShigongfang).performClick();
        waitForToast("您已成功入驻商家");
    }
}
