/*
 * Tests the consent screen of SplashActivity against the stub server. Each test starts the screen
 * and waits until its consent buttons exist. It then taps agree, refuse, a link in the consent
 * text, or the update offer, and checks which screen or intent comes next. Signing in between two
 * starts changes where agreeing leads. Raising the stub server's version data before a start is
 * what brings up the update dialog.
 */
package com.obrorex.qingshe.hao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.ui.login.LoginActivity;
import com.obrorex.qingshe.ui.wode.H5Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.StubServer;

public class SplashActivityTest extends AppTest {

    /**
     * Starts a new SplashActivity and blocks until the agree button is in its layout. Every test
     * goes through this first, because the buttons are looked up by id and a tap before they
     * appear would find nothing.
     */
    private static SplashActivity consent() {
        SplashActivity splash = start(SplashActivity.class);
        waitFor("consent", () -> splash.findViewById(R.id.mOk) != null);
        return splash;
    }

    @Test
    public void agreeing_opens_sign_in_or_with_a_token_the_main_screen() {
        SplashActivity splash = consent();
        splash.findViewById(R.id.mOk).performClick();
        // With no sign-in stored, agreeing leads to LoginActivity and the splash screen finishes
        // itself.
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        // After signing in as user 5, the same agree tap on a second splash start leads to
        // MainActivity instead.
        signIn(5);
        SplashActivity again = consent();
        again.findViewById(R.id.mOk).performClick();
        MainActivity main = next(again, MainActivity.class);
        assertEquals("首页", ((TextView) main.findViewById(R.id.tab_home)).getText().toString());
    }

    @Test
    public void refusing_closes_the_app() {
        SplashActivity splash = consent();
        splash.findViewById(R.id.mNo).performClick();
        assertTrue(splash.isFinishing());
        // Refusing finishes the screen and no other activity is started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consent_link_opens_the_agreement_the_server_names() {
        SplashActivity splash = consent();
        TextView text = splash.findViewById(R.id.mText);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span in the consent text is the one expected to open the page that
        // the stub server serves at page/yinsi.
        links[1].onClick(text);
        H5Activity h5 = next(splash, H5Activity.class);
        WebView web = h5.findViewById(R.id.tvContent);
        // The WebView loads asynchronously, so its last URL is polled until one has been loaded.
        waitFor("agreement page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(StubServer.base() + "page/yinsi", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void a_newer_version_offers_the_download_and_the_same_one_nothing() {
        SplashActivity same = consent();
        // While the stub server reports the unchanged version, no dialog is shown at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        same.finish();

        // Setting the Android version the stub server reports to 1.0.1 before a new start is what
        // makes the update offer appear.
        StubServer.data().getAsJsonObject("version").addProperty("andro", "1.0.1");
        SplashActivity splash = start(SplashActivity.class);
        waitFor("update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the offer fires a view intent for the stub server's APK. The consent view is
        // still present afterwards, so the update offer does not replace consent.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = nextIntent(splash);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(StubServer.base() + "files/app-release.apk", download.getDataString());
        assertNotNull(splash.findViewById(R.id.mOk));
    }
}
