/*
 * Receives WeChat SDK payment callbacks: onCreate and onNewIntent pass the intent to
 * api.handleIntent, which calls onReq or onResp. A pay response with errCode 0 shows a success
 * toast and posts wxzhifu on EventBus, while -1 and -2 show failure and cancel toasts. Every
 * response closes the screen.
 */
package com.obrorex.qingshe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.obrorex.qingshe.config.Config;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    private IWXAPI api;
    /**
     * Static and package-visible; within this class it is only read for the log lines.
     */
    static int payType= -1;
    private OnWechatPayListener mOnWechatPayListener;
    String appId= Config.WX_ID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        api.handleIntent(getIntent(), this);
    }
    /**
     * Only matters if called before onCreate, which reads appId once to create and register the
     * handle.
     */
    public void setAppId(String wxAppId) {
        appId = wxAppId;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("微信支付 ", "进入支付回调页onReq "+payType);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信支付 ", "进入支付回调页onResp "+payType+" 支付完成code "+resp.errCode  );
        // Responses of other types, and pay codes other than 0, -1 and -2, go straight to the
        // final finish.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            if (resp.errCode == -1) {
                // 签名错误,订单失效等,订单错误, -1
                setPayResult1("支付失败");
                finish();
            }
            if (resp.errCode == 0) {
                // 支付完成, 支付完成
                setPayResult("支付完成");
                // Subscribers receive the string wxzhifu only for errCode 0.
                EventBus.getDefault().post("wxzhifu");
                finish();

            }
            if (resp.errCode == -2) {
                // 支付取消, 取消支付 -2
                setPayResult1("取消支付");
                finish();
            }
        }
        finish();
    }

    /**
     * Stores the listener and returns this so calls can be chained.
     */
    public WXPayEntryActivity setOnWechatPayListener(OnWechatPayListener onWechatPayListener) {
        this.mOnWechatPayListener = onWechatPayListener;
        return this;
    }

    private void setPayResult(String result) {
        Toast.makeText(WXPayEntryActivity.this,result,Toast.LENGTH_SHORT).show();
    }

    private void setPayResult1(String result) {
        Toast.makeText(WXPayEntryActivity.this,result,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public interface OnWechatPayListener {
        void onPaySuccess(int code);

        void onPayFailure(int code);
    }
}
