/*
 * Runs the checkout screen for one item passed in as a serialized GoumaiBean: the buyer sets a
 * quantity, picks a delivery address and a payment method, then places the order and hands payment
 * to the WeChat or Alipay SDK. onCreate reads the bean, starts the address fetch in getData, fills
 * the views and wires every listener. The quantity can change through taps, a number popup, or
 * long-press worker threads that write ts and post to handler; each path updates num, the three
 * count labels and the total. The pay button needs a non-empty addressid, sends the mai request
 * and branches on paytype. The Alipay result returns through mHandler, and the string "wxzhifu" on
 * the default EventBus closes the screen.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.haowu.mai;
import com.obrorex.qingshe.hao.http.api.wode.dizhi;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.popview.CustomEditTextBottomPopup;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.qingshe.bean.GoumaiBean;
import com.obrorex.qingshe.ui.wode.PayResult;
import com.obrorex.qingshe.ui.wode.ShouhuodizhiActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能:购买
 */

public final class GoumaiActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;   //公共布局
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mJia)
    RelativeLayout mJia;
    @BindView(R.id.mJian)
    RelativeLayout mJian;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mGoumaiNum)
    TextView mGoumaiNum;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mImage)
    RadiuImageView mImage;
    @BindView(R.id.mDzxz)
    LinearLayout mDzxz;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mDizhi)
    TextView mDizhi;
    @BindView(R.id.mWx)
    TextView mWx;
    @BindView(R.id.mZfb)
    TextView mZfb;
    @BindView(R.id.mZhifu)
    TextView mZhifu;
    @BindView(R.id.mZongMoney)
    TextView mZongMoney;
    @BindView(R.id.mNum0)
    TextView mNum0;
    @BindView(R.id.mBeizhu)
    EditText mBeizhu;
    @BindView(R.id.mGongNum)
    TextView mGongNum;
    @BindView(R.id.mDizhiXz)
    LinearLayout mDizhiXz;
    @BindView(R.id.mYunfei)
    TextView mYunfei;
    @BindView(R.id.mAll)
    RelativeLayout mAll;


    /**
     * Used as msg.what on the Alipay result message; mHandler does not read what, so any message
     * it gets is treated as a pay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The purchased item, read from the intent in onCreate; it supplies the title, price, postage,
     * starting quantity and the ids sent with the order.
     */
    GoumaiBean goods;
    /**
     * An empty value means no address is chosen, and the pay button refuses to order until getData
     * or onActivityResult fills it.
     */
    String addressid = "";  //地址ID
    /**
     * Set by the mWx and mZfb taps; it is sent as text in the order request and chooses the SDK
     * branch in onSucceed.
     */
    int paytype = 1; //1微信支付 2支付宝支付
    private IWXAPI api;
    /**
     * Kept equal to the number in mNum by every quantity path, so the next tap or long press
     * continues from what is shown.
     */
    int num = 1;//购买数量
    /**
     * The unit price and postage stay as strings and are parsed with Double.parseDouble on each
     * recompute of the total, so a non-numeric value throws there.
     */
    String danjia = "";
    String yunfei = "";

    /**
     * True while a long-press worker should keep stepping. The touch listeners clear it on lift,
     * and the decrease worker clears it at 1; it is volatile so the worker's loop sees the change
     * from the main thread.
     */
    volatile boolean OnClick = false;

    /**
     * The quantity text passed from a worker thread, which writes it, to handler, which reads it
     * on the main thread; volatile makes each write visible to the other thread.
     */
    volatile String ts = "1";//记录输入框输入值

    /**
     * Built with the no-argument constructor during field setup, so it runs on the main thread's
     * Looper and may touch views and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by PayTask.payV2 in the Alipay branch of the pay button.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show("支付成功");
                // On success the screen closes; any other status, a cancel included, only shows
                // the failure toast and keeps the screen open.
                finish();
            } else {
                ToastUtils.show("支付失败");
            }
        }
    };

    /**
     * Rounds half up to two decimals, keeping at most two digits after the point: "12.3456" becomes
     * "12.35". With fewer than two decimals ("12.5"), the substring end passes the length and
     * throws, so the caught exception returns the rounded value. A null input is returned as
     * null.
     */
    String keepTwoDecimals(String value) {
        try {
            // A value with no dot, such as "60", is returned unchanged; totals built from a double
            // always contain a dot, so they always go through the rounding.
            if (value.contains(".")) {
                //保留两位小数
                value = String.valueOf(new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue());
                value = value.substring(0, value.indexOf(".") + 3);
            }
        } catch (Exception e) {
        }
        return value;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goumai;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Needs the "bean" extra that open() puts; if the activity is started without extras,
        // getExtras() returns null and this line throws.
        goods = (GoumaiBean) getIntent().getExtras().getSerializable("bean");
        setRefresh();
        // The address fetch is asynchronous, so addressid stays empty until its callback runs.
        getData();
        ImageUtil.setIMGKTSHOP(this, goods.getImg(), mImage);
        // The IWXAPI is registered with Config.WX_ID here, before the pay button can call sendReq
        // on it.
        api = WXAPIFactory.createWXAPI(this, Config.WX_ID, true);
        api.registerApp(Config.WX_ID);
        mTitle.setText(goods.getTitle());
        danjia = goods.getMoney();
        yunfei = goods.getYunfei();
        mMoney.setText("￥" + goods.getMoney());
        // Starting total from the bean, e.g. quantity "2", price "19.9", postage "10" gives 49.8,
        // shown as "￥49.8".
        mZongMoney.setText("￥" + keepTwoDecimals((Integer.parseInt(goods.getNum()) * Double.parseDouble(danjia) + Double.parseDouble(yunfei)) + ""));
        mNum0.setText("x" + goods.getNum());
        mNum.setText(goods.getNum());
        mGongNum.setText("共" + goods.getNum() + "件");
        mType.setText(goods.getType());
        mYunfei.setText("￥" + goods.getYunfei());
        // Seeds num from the bean so that the plus and minus buttons start from the quantity
        // passed in.
        num = Integer.parseInt(goods.getNum());
        mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit; each tap adds one and recomputes the total.
                num++;
                mNum.setText(num + "");
                mNum0.setText("x" + num);
                mGongNum.setText("共" + num + "件");
                // Total = quantity × unit price + postage, rounded to two decimals. For example,
                // 3 × 19.9 + 0 gives "59.699999999999996", shown as "￥59.7".
                mZongMoney.setText("￥" + keepTwoDecimals((num * Double.parseDouble(danjia) + Double.parseDouble(yunfei)) + ""));
            }
        });
        mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1; a tap at 1 redraws the same values.
                if (num > 1) {
                    num--;
                }
                mNum.setText(num + "");
                mNum0.setText("x" + num);
                mGongNum.setText("共" + num + "件");

                mZongMoney.setText("￥" + keepTwoDecimals((num * Double.parseDouble(danjia) + Double.parseDouble(yunfei)) + ""));
            }
        });
        //输入框
        mNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CustomEditTextBottomPopup customEditTextBottomPopup = new CustomEditTextBottomPopup(GoumaiActivity.this);
                customEditTextBottomPopup.setOnCommit(new CustomEditTextBottomPopup.OnCommit() {
                    @Override
                    public void onCommit(String content) {
                        // A commit of "-1" leaves the quantity as it was. Any other text goes to
                        // Integer.parseInt, so the popup must return a whole number.
                        if (!content.equals("-1")) {
                            num = Integer.parseInt(content);
                            mNum.setText(content);
                            mNum0.setText("x" + content);
                            mGongNum.setText("共" + content + "件");
                            mZongMoney.setText("￥" + keepTwoDecimals((Integer.parseInt(content) * Double.parseDouble(danjia) + Double.parseDouble(yunfei)) + ""));
                        }
                    }
                });
                // The popup opens with the soft keyboard already showing, and onCommit applies the
                // value when the user confirms.
                new XPopup.Builder(GoumaiActivity.this)
                        .autoOpenSoftInput(true)
                        .asCustom(customEditTextBottomPopup)
                        .show();
            }
        });

        // 长按监听
        mJia.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The flag is raised before the thread starts, so its loop runs at least once.
                OnClick = true;
                ts = mNum.getText().toString();
                // Repeats every 200 ms until the touch listener clears OnClick on ACTION_UP or
                // ACTION_CANCEL. Each tick starts from the last quantity in ts, first taken from
                // mNum, adds one and leaves the new text in ts. The UI and num are only changed
                // through handler, on the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        while (OnClick) {
                            int next = Integer.parseInt(ts) + 1;
                            ts = Integer.toString(next);
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            handler.sendEmptyMessage(1);
                        }
                    }
                }.start();
                // Returning true consumes the long press, so the plain click listener does not add
                // another unit when the finger lifts.
                return true;
            }
        });
        //Touch监听(当抬起时结束长按计数)
        mJia.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN needs no action here. Returning false passes every event on to the
                // view, so its click and long-click listeners still fire.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    OnClick = false;
                }
                return false;
            }
        });
        // Counts down by one every 200 ms while the press lasts and stops on its own at 1. For
        // example, from "3" the worker sends message 1 with ts "2", then with "1", then sees 1 and
        // sends message 3.
        mJian.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OnClick = true;
                ts = mNum.getText().toString();
                new Thread() {
                    @Override
                    public void run() {
                        while (OnClick) {
                            int cur = Integer.parseInt(ts);
                            // At 1 the worker clears OnClick to end its loop and keeps ts at "1".
                            // Message 3 then redraws at 1 one last time.
                            if (cur == 1) {
                                OnClick = false;
                                ts = Integer.toString(cur);
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                handler.sendEmptyMessage(3);
                            } else {
                                cur = cur - 1;
                                ts = Integer.toString(cur);

                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                }.start();
                return true;
            }
        });
        //Touch监听(当抬起时结束长按计数)
        mJian.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    OnClick = false;
                }
                return false;
            }
        });
        // Both address rows open the address list with type "1" and request code 10;
        // onActivityResult matches that code.
        mDizhiXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                Intent intent = new Intent(GoumaiActivity.this, ShouhuodizhiActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            }
        });
        mDzxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                Intent intent = new Intent(GoumaiActivity.this, ShouhuodizhiActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            }
        });
        mWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks WeChat as chosen by showing the duihao icon on mWx and not on mZfb; the
                // Alipay handler below does the reverse.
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
                // Without an address id no request is sent.
                if (TextUtils.isEmpty(addressid)) {
                    ToastUtils.show("请选择收货地址");
                    return;
                }
                // The quantity is sent as the text in mNum, which every quantity path keeps equal
                // to num. The other arguments are the goods' goodid and id, the address, the
                // remark text and paytype.
                EasyHttp.post(GoumaiActivity.this)
                        .api(new mai(goods.getGoodid(), mNum.getText().toString(), addressid, goods.getId() + "", mBeizhu.getText().toString(), paytype + ""))
                        .request(new HttpCallback<HttpData<mai.Bean>>(GoumaiActivity.this) {
                            @Override
                            public void onSucceed(HttpData<mai.Bean> data) {
                                // When the server rejects the order, its message is shown and no
                                // payment starts.
                                if (data.isSuccess()) {
                                    if (paytype == 1) {
                                        // Copies the server-provided fields into a WeChat PayReq.
                                        // sendReq returns at once; only a "wxzhifu" event reaching
                                        // onZhifu closes this screen afterward.
                                        PayReq req = new PayReq();
                                        req.appId = data.getData().getAppid();
                                        req.partnerId = data.getData().getPartnerid();
                                        req.prepayId = data.getData().getPrepayid();
                                        req.packageValue = data.getData().getPackageX();
                                        req.nonceStr = data.getData().getNoncestr();
                                        req.timeStamp = data.getData().getTimestamp();
                                        req.sign = data.getData().getSign();
                                        api.sendReq(req);
                                    } else {
                                        try {
                                            final String orderInfo = data.getData().getPay_data();   // 订单信息
                                            // payV2 blocks until the Alipay flow ends, so it runs
                                            // on its own thread; the result map goes back to
                                            // mHandler on the main thread.
                                            final Runnable payRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    PayTask alipay = new PayTask(GoumaiActivity.this);
                                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                                    Message msg = new Message();
                                                    msg.what = SDK_PAY_FLAG;
                                                    msg.obj = result;
                                                    mHandler.sendMessage(msg);
                                                }
                                            };
                                            Thread payThread = new Thread(payRunnable);
                                            payThread.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } else {
                                    ToastUtils.show(data.getMsg());
                                }

                            }
                        });
            }
        });
    }

    /**
     * Loads the saved addresses. The first one whose isdefault is "2" is used; if none is, the
     * first entry is used. An empty list, a rejected response or a failed request hides the
     * address block and clears addressid, which blocks payment.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new dizhi())
                .request(new HttpCallback<HttpData<List<dizhi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<dizhi.Bean>> data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                for (int i = 0; i < data.getData().size(); i++) {
                                    if (data.getData().get(i).getIsdefault().equals("2")) {
                                        mDizhiXz.setVisibility(View.VISIBLE);
                                        addressid = data.getData().get(i).getAddress_id() + "";
                                        mName.setText(data.getData().get(i).getName());
                                        mPhone.setText(data.getData().get(i).getMobile());
                                        mDizhi.setText(data.getData().get(i).getAddress_info());
                                        // Returning here skips the fallback to the first entry and
                                        // any later entries marked default.
                                        return;
                                    }
                                }
                                dizhi.Bean bean = data.getData().get(0);
                                addressid = bean.getAddress_id();
                                mDizhiXz.setVisibility(View.VISIBLE);
                                mName.setText(bean.getName());
                                mPhone.setText(bean.getMobile());
                                mDizhi.setText(bean.getAddress_info());

                            } else {
                                mDizhiXz.setVisibility(View.INVISIBLE);
                                addressid = "";
                            }
                        } else {
                            mDizhiXz.setVisibility(View.INVISIBLE);
                            addressid = "";
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mDizhiXz.setVisibility(View.INVISIBLE);
                        addressid = "";
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes a result only from the address list opened with code 10, and only when it returned
        // a non-empty name. If "dizhiid" is missing, addressid becomes null, which
        // TextUtils.isEmpty treats as empty, so the pay button keeps refusing.
        if (requestCode == 10 && data != null) {
            try {
                if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                    addressid = data.getStringExtra("dizhiid");
                    mName.setText(data.getStringExtra("name"));
                    mDizhi.setText(data.getStringExtra("dizhi"));
                    mPhone.setText(data.getStringExtra("phone"));
                    mDizhiXz.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {

            }
        }
    }

    /*
     * 设置刷新
     */
    private void setRefresh() {
        // Pull-to-refresh and load-more are both turned off, so the listeners below only end their
        // animation after 1000 ms if either is ever triggered.
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个文字及图片颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);

            }
        });

    }

    /**
     * Static entry point that puts the bean under the key "bean" read in onCreate, then starts
     * this screen through ActivityUtils.
     */
    public static void open(Serializable bean) {
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("bean", bean);
        ActivityUtils.startActivity(bundle1, GoumaiActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
        // onResume can run many times, so the isRegistered check prevents a second registration;
        // onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onZhifu(String msg) {
        // Any String posted on the default bus arrives here; only the exact text "wxzhifu" closes
        // the screen.
        if (!TextUtils.isEmpty(msg) && msg.equals("wxzhifu")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Blanks the base title bar texts; the left image closes the screen and the right click
        // does nothing.
        setTitle("");
        setRight("");
        setLeft("");


        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Created during field setup, so it runs on the main thread. It is the only place the
     * long-press workers reach the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 (a step up or down) and message 3 (stopped at 1) redraw the same way from
            // ts. The total is recomputed from danjia and yunfei.
            switch (msg.what) {
                case 1:
                    // num takes the worker's value so that later taps and the order request
                    // continue from the long-press result.
                    num = Integer.parseInt(ts);

                    mNum.setText(ts);
                    mNum0.setText("x" + ts);
                    mGongNum.setText("共" + ts + "件");
                    mZongMoney.setText("￥" + keepTwoDecimals(((Integer.parseInt(ts)) * Double.parseDouble(danjia) + Double.parseDouble(yunfei)) + ""));
                    break;
                case 3:
                    num = Integer.parseInt(ts);
                    mNum.setText(ts);
                    mNum0.setText("x" + ts);
                    mGongNum.setText("共" + ts + "件");
                    mZongMoney.setText("￥" + keepTwoDecimals(((Integer.parseInt(ts)) * Double.parseDouble(danjia) + Double.parseDouble(yunfei)) + ""));
                    break;
                default:
                    break;
            }
        }
    };
}
