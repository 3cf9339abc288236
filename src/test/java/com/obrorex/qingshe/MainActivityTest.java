package com.obrorex.qingshe;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.obrorex.qingshe.ui.mainFragment.HaowuFragment;
import com.obrorex.qingshe.ui.mainFragment.HomeFragment;
import com.obrorex.qingshe.ui.mainFragment.WodeFragment;
import com.obrorex.qingshe.ui.mainFragment.XiaoxiFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    /** The tab fragment that shows. */
    private static Fragment shown(MainActivity main) {
        idle();
        for (int i = 0; i < 4; i++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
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
}
