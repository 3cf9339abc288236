/*
 * On start the screen posts the Gengxin request. Success, failure or a declined update all end in
 * the consent popup, either directly or after the update dialog. After consent, the screen routes
 * by whether a token is cached, and the activity finishes in every case. Link taps inside the
 * consent popup arrive as the EventBus strings "yhxy" and "yszc" and open the agreement pages.
 */
package com.obrorex.qingshe.hao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.http.api.Gengxin;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.view.Dlg.CenterPopupYs;
import com.obrorex.qingshe.ui.login.LoginActivity;
import com.obrorex.qingshe.ui.wode.H5Activity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The launcher: checks for a newer version, then asks for consent to the user agreement and the
 * privacy policy, and goes on to the main screen when someone is signed in, else to sign-in.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the popup opens lets the consent links reach onLink.
        EventBus.getDefault().register(this);
        EasyHttp.post(this)
                .api(new Gengxin())
                .request(new HttpCallback<HttpData<Gengxin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<Gengxin.Bean> data) {
                        // The update dialog appears only for a successful reply with a result that
                        // compareVersions accepts against this build's version name; anything else
                        // goes straight to consent.
                        if (data.isSuccess() && data.getResult() != null
                                && compareVersions(data.getResult().getAndro(), getVersionname())) {
                            offerUpdate(data.getResult());
                        } else {
                            showConsent();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed check does not block the start; the app continues to consent.
                        showConsent();
                    }
                });
    }

    private void offerUpdate(Gengxin.Bean bean) {
        // The dialog cannot be cancelled by back or an outside tap, so only its two buttons
        // continue, and both lead to consent.
        new UIAlertDialog.DividerIOSBuilder(this)
                .setTitle("发现新版本")
                .setMessage("新版本 " + bean.getAndro() + " 已发布，是否下载？")
                .setNegativeButton("以后再说", (dialog, which) -> showConsent())
                .setPositiveButton("下载", (dialog, which) -> {
                    // The download link opens in whichever app handles ACTION_VIEW, and consent
                    // still follows so the splash is not left waiting.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getAndro_url())));
                    showConsent();
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }

    private void showConsent() {
        CenterPopupYs popup = new CenterPopupYs(this);
        popup.setOnCommit(agreed -> {
            // 1 means agreed; any other value finishes the splash without opening another screen.
            if (agreed == 1) {
                intent(TextUtils.isEmpty(UserCache.getInstance().getToken()) ? LoginActivity.class : MainActivity.class).start();
            }
            finish();
        });
        // autoDismiss(false) keeps the popup open until onCommit finishes the activity.
        new XPopup.Builder(this).autoDismiss(false).asCustom(popup).show();
    }

    /** The consent's links. */
    @Subscribe
    public void onLink(String event) {
        // A plain @Subscribe runs on the thread that posted the event.
        if ("yhxy".equals(event)) {
            H5Activity.open("用户协议", "用户协议");
        } else if ("yszc".equals(event)) {
            H5Activity.open("隐私政策", "隐私政策");
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static String md5(String text) {
        try {
            // getBytes uses the platform default charset, so non-ASCII text hashes according to
            // that charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            // BigInteger drops leading zero bytes, so %032x pads the result back to 32 hex digits;
            // a digest starting with 0x0a would otherwise print 31.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // An empty string is returned if the runtime has no MD5 provider.
            return "";
        }
    }

    /** The signed-in user's phone. */
    public static String getMyPhone() {
        return UserCache.getInstance().getPhone();
    }
}
