/*
 * Robolectric tests of the main screen. The first checks that each tab click shows its fragment
 * and that the home page's find-goods button switches to the goods tab. The second checks that a
 * token the backend rejects closes the screen, opens sign-in and clears UserCache. The tab
 * fragments are found by the tags "tab0" to "tab3".
 */
package com.obrorex.qingshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.ui.login.LoginActivity;
import com.obrorex.qingshe.ui.mainFragment.HaowuFragment;
import com.obrorex.qingshe.ui.mainFragment.HomeFragment;
import com.obrorex.qingshe.ui.mainFragment.WodeFragment;
import com.obrorex.qingshe.ui.mainFragment.XiaoxiFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    /** The tab fragment that shows. */
    private static Fragment shown(MainActivity main) {
        // Runs pending fragment transactions so that the tab switch has been committed before it
        // is checked.
        idle();
        for (int i = 0; i < 4; i++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            // Switching tabs hides the other fragments rather than removing them, so only the one
            // that isn't hidden counts as shown.
            if (fragment != null && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void each_tab_shows_its_fragment_and_find_goods_opens_the_goods_tab() {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.tab_haowu).performClick();
        assertTrue(shown(main) instanceof HaowuFragment);
        main.findViewById(R.id.tab_xiaoxi).performClick();
        assertTrue(shown(main) instanceof XiaoxiFragment);
        main.findViewById(R.id.tab_wode).performClick();
        assertTrue(shown(main) instanceof WodeFragment);

        main.findViewById(R.id.tab_home).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.mZhaoHaowu).performClick();
        assertTrue(shown(main) instanceof HaowuFragment);
    }

    @Test
    public void an_expired_sign_in_brings_back_the_sign_in_screen_with_the_cache_cleared() {
        // This token is not one of the seeded "token-<id>" values, so the backend rejects it; the
        // name is set only to check that it gets cleared.
        UserCache.getInstance().setToken("token-expired");
        UserCache.getInstance().setName("陈业主");
        MainActivity main = start(MainActivity.class);
        // The rejection arrives from the network thread, so the test waits until the screen is
        // finishing before it looks for the sign-in intent.
        waitFor("sign-in screen", main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        assertEquals("", UserCache.getInstance().getToken());
        assertEquals("", UserCache.getInstance().getName());
        assertFalse(UserCache.getInstance().getLog());
    }
}
