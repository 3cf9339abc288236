package com.obrorex.qingshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.hjq.http.EasyConfig;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import backend.StubServer;

/**
 * Base of the app's tests: the backend stand-in runs on the port of Config.BASE_URL, from its seed
 * for each test; helpers wait for replies and follow the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The backend runs, from its seed; utilcode (whose static state outlives a test) works on this test's app. */
    @Before
    public void startBackend() throws Exception {
        StubServer.start(URI.create(Config.BASE_URL).getPort());
        StubServer.reset();
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Replies, subscribers and image loads of this test's screens don't reach the next test. */
    @After
    public void forgetSubscribers() throws Exception {
        waitForReplies();
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Glide.tearDown();
    }

    /** Signs in as a seeded user (users 1 to 5 have the token "token-<id>"). */
    protected static void signIn(int userId) {
        UserCache.getInstance().setToken("token-" + userId);
        UserCache.getInstance().setUid(userId);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as replies come from the network thread. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /** Runs the main looper until no request of the app is in flight and every reply has been handled. */
    protected static void waitForReplies() {
        Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
        waitFor("the replies", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The text of the last toast, after the looper ran. */
    protected static String lastToast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the toast shows this text. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that from opened next, checked to be cls, and started. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = nextIntent(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The intent of the screen that from opened next (ActivityUtils starts screens from the application). */
    protected static Intent nextIntent(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen was opened", intent);
        return intent;
    }
}
