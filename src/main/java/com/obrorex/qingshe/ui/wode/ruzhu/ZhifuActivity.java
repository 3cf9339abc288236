/*
 * Shows and collects an entry fee for a role, picked by the "type" int in the launching Bundle,
 * paid through WeChat Pay or Alipay. onCreate registers the WeChat API and requests the fee into
 * mmy; pull-to-refresh repeats that request. Tapping pay with a fee loaded posts an order built
 * from "other_id", type, paytype and mmy. The signed reply is then sent to WeChat, or run through
 * Alipay on a worker thread whose result comes back through mHandler. The screen closes on Alipay
 * status 9000, on the EventBus string "wxzhifu", or on server code 205; open() builds the Bundle
 * it reads.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.Shuju;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.ruzhi.ruzhufei;
import com.obrorex.qingshe.hao.http.api.ruzhi.ruzhuzf;
import com.obrorex.qingshe.hao.http.api.shouye.kefu;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.ui.wode.PayResult;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every getIntent().getExtras() read here expects the Bundle that open() supplies, holding "type"
 * and "other_id".
 */
public final class ZhifuActivity extends BaseActivity {
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mWx)
    TextView mWx;
    @BindView(R.id.mZfb)
    TextView mZfb;
    @BindView(R.id.mZhifu)
    RoundTextView mZhifu;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;


    // 微信
    private IWXAPI api;
    /**
     * 1 means WeChat and 2 means Alipay. It starts at 1, so a user who never taps an option pays
     * through WeChat.
     */
    int paytype = 1;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhifu;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // The third argument turns signature checking on. The app id is registered here, before
        // any PayReq can be sent from the pay callback.
        api = WXAPIFactory.createWXAPI(this, Config.WX_ID, true);
        api.registerApp(Config.WX_ID);
        setRefresh();
        // Type 1, 2 and 3 pick the first three labels; any other value, including 0 when the extra
        // is absent, falls to the fourth.
        mType.setText(getIntent().getExtras().getInt("type") == 1 ? "设计师"
                : getIntent().getExtras().getInt("type") == 2 ? "施工方"
                : getIntent().getExtras().getInt("type") == 3 ? "监理" : "商家");
        // Fetched at start, so mmy is normally filled before the first pay tap.
        getData();
        mWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paytype and the check-mark drawables change; no request is made until the
                // pay button is tapped.
                paytype = 1;
                setDrawableLeftRight(mWx, R.mipmap.wei, R.mipmap.duihao);
                setDrawableLeftRight(mZfb, R.mipmap.zhifb, 0);
            }
        });
        mZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytype = 2;
                setDrawableLeftRight(mWx, R.mipmap.wei, 0);
                setDrawableLeftRight(mZfb, R.mipmap.zhifb, R.mipmap.duihao);
            }
        });
        mZhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null mmy means the fee has not loaded, so this tap retries the fetch
                // instead of paying. The user has to tap again once the amount shows.
                if (TextUtils.isEmpty(mmy)) {
                    getData();
                    return;
                }
                // Captured at send time, so the reply is handled by the method that was actually
                // posted, even if the user switches options while the request is in flight.
                final int sentType = paytype;
                ((PostRequest) EasyHttp.post(ZhifuActivity.this)
                        .api(new ruzhuzf(
                                getIntent().getExtras().getString("other_id"),
                                getIntent().getExtras().getInt("type") + "",
                                paytype + "",
                                mmy
                        )))
                        .request(new HttpCallback<HttpData<ruzhuzf.Bean>>(ZhifuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<ruzhuzf.Bean> data) {
                                if (data.isSuccess()) {
                                    // WeChat path: the server's order fields are copied one to one
                                    // into a PayReq and handed to the WeChat app. This screen only
                                    // closes later, if a "wxzhifu" string arrives on EventBus.
                                    if (sentType == 1) {
                                        PayReq request = new PayReq();
                                        request.appId = data.getResult().getAppid();
                                        request.partnerId = data.getResult().getPartnerid();
                                        request.prepayId = data.getResult().getPrepayid();
                                        request.packageValue = data.getResult().getPackageX();
                                        request.nonceStr = data.getResult().getNoncestr();
                                        request.timeStamp = data.getResult().getTimestamp();
                                        request.sign = data.getResult().getSign();
                                        api.sendReq(request);
                                    } else {
                                        // Any sentType other than 1 goes to Alipay. payV2 blocks
                                        // until the user finishes, so it runs on a new thread and
                                        // posts its result map to mHandler with what set to
                                        // SDK_PAY_FLAG.
                                        try {
                                            final String orderInfo = data.getResult().getPay_data();
                                            Runnable payRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayTask alipay = new PayTask(ZhifuActivity.this);
                                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                                    Message msg = new Message();
                                                    msg.what = SDK_PAY_FLAG;
                                                    msg.obj = result;
                                                    mHandler.sendMessage(msg);
                                                }
                                            };
                                            // 支付宝支付在后台线程中进行
                                            Thread payThread = new Thread(payRunnable);
                                            payThread.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    ToastUtils.show(data.getMsg());
                                    // After the message is shown, code 205 closes the screen; any
                                    // other failure code leaves it open for another try.
                                    if (data.getCode() == 205) finish();
                                }
                            }
                        });
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built during construction on the main thread, so handleMessage runs there and may update the
     * UI and call finish(). It does not check msg.what, so every message it receives is read as an
     * Alipay result map.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show("支付成功");
                finish();
            } else {
                ToastUtils.show("支付失败");
            }
        }
    };
    /**
     * Fee text from the server, sent back as the amount when paying. It stays empty until getData
     * succeeds.
     */
    String mmy="";

    private void getData() {
        ((PostRequest) EasyHttp.post(this)
                .api(new ruzhufei()))
                .request(new HttpCallback<HttpData<ruzhufei.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ruzhufei.Bean> data) {
                        if (data.isSuccess()) {
                            try {
                                // A null money leaves mmy null, which the pay button also treats
                                // as not loaded. An exception from a missing result is swallowed,
                                // leaving mmy and the label as they were.
                                mmy = data.getResult().getMoney();
                                mMoney.setText(mmy);
                            } catch (Exception e) {
                            }
                        } else {
                            // On a server failure the previous mmy is kept.
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        // Only pull-down refresh is active. With load-more disabled, the load-more listener below
        // just closes its indicator.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1000 ms, whatever happens to the fetch, not
                // when getData's reply arrives.
                mRefresh.finishRefresh(1000);
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so the subscription also stays live while the
        // screen is paused or stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onZhifu(String xy) {
        // Every String posted on the default bus reaches this method; only the exact "wxzhifu"
        // closes the screen.
        if (!TextUtils.isEmpty(xy) && xy.equals("wxzhifu")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
        // onResume runs on every return to this screen; the isRegistered check keeps the
        // subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        // Same type-to-label mapping as in onCreate, with "入驻" appended for the header.
        setLeft((getIntent().getExtras().getInt("type") == 1 ? "设计师"
                : getIntent().getExtras().getInt("type") == 2 ? "施工方"
                : getIntent().getExtras().getInt("type") == 3 ? "监理" : "商家") + "入驻");
        setRightImage(R.mipmap.kefu2);
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calls();
            }
        });
    }

    private void calls() {
        // Shuju.kefuphone is a static cache, so only the first tap asks the server and later taps
        // dial directly. A successful reply with an empty mobile neither dials nor caches.
        if (TextUtils.isEmpty(Shuju.kefuphone)) {
            ((PostRequest) EasyHttp.post(this)
                    .api(new kefu()))
                    .request(new HttpCallback<HttpData<kefu.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<kefu.Bean> data) {
                            if (data != null && data.isSuccess() && !TextUtils.isEmpty(data.getResult().getMobile())) {
                                Shuju.kefuphone = data.getResult().getMobile();
                                AppUtils.callPhone(ZhifuActivity.this, Shuju.kefuphone);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        } else {
            AppUtils.callPhone(ZhifuActivity.this, Shuju.kefuphone);
        }
    }

    /**
     * xuanze becomes "type" (1 to 3 pick a named role, anything else the fourth label). userid
     * becomes "other_id", which is the first argument of the pay request.
     */
    public static void open(int xuanze, String userid){
        Bundle bundle = new Bundle();
        bundle.putInt("type", xuanze);
        bundle.putString("other_id", userid);
        ActivityUtils.startActivity(bundle, ZhifuActivity.class);
    }
}
