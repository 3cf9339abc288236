/*
 * Starts each screen that no other screen opens, by calling its static open() and then launching
 * the intent that call produced. This confirms that each layout inflates and binds. The settings
 * screen is checked further: its version text, and that its feedback button opens
 * FeedBackActivity. Each open() call must be followed by opened() before the next one, because
 * opened() takes the next started intent from the application in order.
 */
package com.obrorex.qingshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obrorex.qingshe.ui.KongbaiActivity;
import com.obrorex.qingshe.ui.KongbaiListActivity;
import com.obrorex.qingshe.ui.home.DatingActivity;
import com.obrorex.qingshe.ui.home.NoticeDetailActivity;
import com.obrorex.qingshe.ui.home.SousuoActivity;
import com.obrorex.qingshe.ui.wode.FeedBackActivity;
import com.obrorex.qingshe.ui.wode.ShezhiActivity;
import com.obrorex.qingshe.ui.wode.ruzhu.ShejiRuzhuBfActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The screens that nothing in the app starts open through their own open() and inflate and bind. */
public class UnreachableScreensTest extends AppTest {

    @Test
    public void screens_nothing_starts_open_through_their_open_and_bind() {
        // Signs in as seeded user 5 so screens that load data get a valid token.
        signIn(5);
        KongbaiActivity.open();
        opened(KongbaiActivity.class);
        KongbaiListActivity.open();
        opened(KongbaiListActivity.class);
        DatingActivity.open();
        opened(DatingActivity.class);
        NoticeDetailActivity.open("1");
        opened(NoticeDetailActivity.class);
        SousuoActivity.open();
        opened(SousuoActivity.class);
        ShejiRuzhuBfActivity.open(1);
        opened(ShejiRuzhuBfActivity.class);
        ShezhiActivity.open();
        Activity shezhi = opened(ShezhiActivity.class);
        // The settings screen shows the app version in this view.
        assertEquals("v1.0.0", ((TextView) shezhi.findViewById(R.id.banben)).getText().toString());
        shezhi.findViewById(R.id.btFeedback).performClick();
        opened(FeedBackActivity.class);
    }

    private static Activity opened(Class<? extends Activity> cls) {
        // open() starts screens through ActivityUtils, which starts them from the application, so
        // the intent is read from the application's queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Activity activity = start(cls, intent);
        // A content root shows that setContentView ran and the layout inflated without error.
        assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        return activity;
    }
}
