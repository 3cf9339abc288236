/*
 * Sends a link as a web-page message through the WeChat SDK. The two public methods differ only in
 * the scene they pass to share.
 */
package com.obrorex.qingshe.hao.utils;

import android.app.Activity;

import com.obrorex.qingshe.config.Config;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to a WeChat chat or to WeChat Moments.
 */
public final class MyShare {

    private static final MyShare INSTANCE = new MyShare();

    public static MyShare getInstance() {
        return INSTANCE;
    }

    /** To a chat. */
    public void shareFriend(Activity activity, String title, String description, String image, String url) {
        share(activity, title, description, url, SendMessageToWX.Req.WXSceneSession);
    }

    /** To Moments. */
    public void sharePengyq(Activity activity, String title, String description, String image, String url) {
        share(activity, title, description, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(Activity activity, String title, String description, String url, int scene) {
        // A new API object is made and registered with Config.WX_ID on every share, so no state is
        // kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Config.WX_ID, true);
        api.registerApp(Config.WX_ID);
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        // The title and description set below appear with the link; the page object carries only
        // the address.
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each request's transaction text differ from the
        // last one's.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
