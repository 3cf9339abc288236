/*
 * Lists orders page by page under five status tabs and lets the user cancel, pay for, confirm
 * receipt of, track or open each one. The selected tab sets the field type, which getData sends
 * with page to the dingdan request; replies go into list, which the adapter renders, choosing each
 * row's buttons by tab or, on the all tab, by the order's own status. Pull-to-refresh, tab changes
 * and successful actions reset page to 1 and refetch; load-more raises page first, and
 * rollBackPage lowers it again if that fetch fails. Payment posts fukuan, then either sends a
 * WeChat PayReq through api or runs Alipay's PayTask on a worker thread whose result comes back
 * through mHandler. A "wxzhifu" string on EventBus triggers the same page-1 refresh for the WeChat
 * path.
 */
package com.obrorex.qingshe.ui.wode;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.wode.dingdan;
import com.obrorex.qingshe.hao.http.api.wode.fukuan;
import com.obrorex.qingshe.hao.http.api.wode.querenshouhuo;
import com.obrorex.qingshe.hao.http.api.wode.quxiaodingdan;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.obrorex.qingshe.hao.view.Dlg.FukuanDlg;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MyOrderActivity extends BaseActivity {
    @BindView(R.id.xTabLayout)
    TabLayout xTabLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Data for recyclerAdapter. getData clears it only when page is 1 and otherwise appends to it.
     * Row click handlers look up their order here by adapter position when they are clicked.
     */
    List<dingdan.Bean> list = new ArrayList<>();
    /**
     * Page number last requested, starting at 1. Load-more raises it before fetching, refresh and
     * tab changes set it back to 1, and rollBackPage lowers it after a failed fetch.
     */
    private int page = 1;
    /**
     * Order filter sent to the server. Tab positions 1 to 4 are sent as they are, and tab 0 is
     * sent as 5. convert also reads this field to pick each row's status label and buttons.
     */
    int type = 5;

    /**
     * Layout resource for this screen, returned to BaseActivity.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_myorder;
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there. This lets the Alipay worker thread hand back its result for the toast and the
     * refresh. Only the two pay threads below send to it, and each message is read as an Alipay
     * result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show("支付成功");
                // Refetches page 1 of whatever type is current when the result arrives.
                page = 1;
                getData(-1);
            } else {
                // Any other status shows a failure toast and leaves the list as it was.
                ToastUtils.show("支付失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // The activity must be started through open(), which always puts "pos". Without extras,
        // getExtras() returns null. Tab 0 is sent as type 5, the "all" filter, as on tab selection.
        type = getIntent().getExtras().getInt("pos");
        if (type == 0) {
            type = 5;
        }
        // Created before the adapter is built, so the pay buttons find api set when they call
        // api.sendReq.
        api = WXAPIFactory.createWXAPI(this, Config.WX_ID, true);
        // 将该app注册到微信
        api.registerApp(Config.WX_ID);
        list.clear();
        setRecycle();
        setRefresh();

        // Adds five tabs in position order. Their indexes become the type values read by
        // onTabSelected and convert, with 0 as the all tab.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    xTabLayout.addTab(xTabLayout.newTab().setText("全部"));
                    break;
                case 1:
                    xTabLayout.addTab(xTabLayout.newTab().setText("待付款"));
                    break;
                case 2:
                    xTabLayout.addTab(xTabLayout.newTab().setText("进行中"));
                    break;
                case 3:
                    xTabLayout.addTab(xTabLayout.newTab().setText("已完成"));
                    break;
                case 4:
                    xTabLayout.addTab(xTabLayout.newTab().setText("已取消"));
                    break;
            }
        }
        // Uses the raw extra, so pos 0 selects the all tab even though type is now 5. The
        // selection happens before the listener is attached, so it starts no fetch, and the
        // getData call at the end does the first load. If the listener were attached first, this
        // call would start an extra request.
        xTabLayout.selectTab(xTabLayout.getTabAt(getIntent().getExtras().getInt("pos")));
        xTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //  表示获取Tab的位置（为从0开始的int值）
                type = tab.getPosition();
                // Same rule as in onCreate: position 0 is requested as type 5.
                if (type == 0) {
                    type = 5;
                }
                // With page at 1, getData clears the previous tab's rows before adding the new
                // tab's first page.
                page = 1;
                getData(-1);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again reloads its first page the same way.
                type = tab.getPosition();
                if (type == 0) {
                    type = 5;
                }
                page = 1;
                getData(-1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

        });
        getData(-1);
    }

    /**
     * Builds the adapter over list and attaches it with a vertical LinearLayoutManager. Row
     * content and actions come from convert, which runs for each row as it is bound.
     */
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_myorder) {
            // These view fields are reassigned on every convert call and used only within that
            // call. The click listeners below capture position and list, not these fields.
            private TextView mZhuangtai;
            private TextView mBianhao;
            private TextView mTitle;
            private RadiuImageView mImage;
            private TextView mType;
            private TextView mMoney;
            private TextView mNum;
            private TextView mGongjiNum;
            private TextView mGongjiMoney;
            private TextView mYunfei;
            private RoundTextView mWuliuQuxiao;
            private RoundTextView mFukuanDetailShouhuo;
            private LinearLayout mDibu;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder viewHolder, Object item, final int position) {
                mBianhao = viewHolder.getView(R.id.mBianhao);
                mZhuangtai = viewHolder.getView(R.id.mZhuangtai);
                mTitle = viewHolder.getView(R.id.mTitle);
                mImage = viewHolder.getView(R.id.mImage);
                mType = viewHolder.getView(R.id.mType);
                mMoney = viewHolder.getView(R.id.mMoney);
                mNum = viewHolder.getView(R.id.mNum);
                mGongjiNum = viewHolder.getView(R.id.mGongjiNum);
                mGongjiMoney = viewHolder.getView(R.id.mGongjiMoney);
                mYunfei = viewHolder.getView(R.id.mYunfei);
                mWuliuQuxiao = viewHolder.getView(R.id.mWuliuQuxiao);
                mFukuanDetailShouhuo = viewHolder.getView(R.id.mFukuanDetailShouhuo);
                mDibu = viewHolder.getView(R.id.mDibu);
                mBack = viewHolder.getView(R.id.mBack);
                // Pending tab: the first button cancels the order and the second pays for it,
                // drawn in orange.
                if (type == 1) {//待付款
                    mZhuangtai.setText("待支付");
                    mDibu.setVisibility(View.VISIBLE);
                    mWuliuQuxiao.setVisibility(View.VISIBLE);
                    mWuliuQuxiao.setText("取消订单");
                    mFukuanDetailShouhuo.setText("立即付款");
                    mFukuanDetailShouhuo.getDelegate().setBackgroundColor(Color.parseColor("#f95c20"));
                    mWuliuQuxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirming action sits on the negative button, which carries the
                            // action's label. The positive button, 再想想, only dismisses the dialog.
                            new UIAlertDialog.DividerIOSBuilder(MyOrderActivity.this)
                                    .setBackgroundColor(Color.WHITE)
                                    .setTitle("提示")
                                    .setMessage("您是否要取消订单？")
                                    .setNegativeButton("取消订单", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Sends the order id as a string. On success the
                                            // pending list is refetched from page 1. This removes
                                            // the cancelled order from this filtered view and also
                                            // drops any later pages that had been loaded.
                                            EasyHttp.post(MyOrderActivity.this).api(new quxiaodingdan(list.get(position).getOrder_id() + ""))
                                                    .request(new HttpCallback<HttpData<quxiaodingdan.Bean>>(MyOrderActivity.this) {
                                                        @Override
                                                        public void onSucceed(HttpData<quxiaodingdan.Bean> bean) {
                                                            ToastUtils.show(bean.getMsg());
                                                            if (bean.isSuccess()) {
                                                                page = 1;
                                                                getData(-1);
                                                            }
                                                        }
                                                    });

                                        }
                                    })
                                    .setPositiveButton("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .create()
                                    .show();
                        }
                    });
                    mFukuanDetailShouhuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choices for the payment dialog. Their ids, "1" for WeChat and "2"
                            // for Alipay, are sent as the pay method and also choose the branch in
                            // onSucceed.
                            List<ShareResult> result = new ArrayList<>();
                            result.add(new ShareResult("1", "微信", "微信", null));
                            result.add(new ShareResult("2", "支付宝", "支付宝", null));
                            FukuanDlg dlg = new FukuanDlg(MyOrderActivity.this, result);
                            // onCommit receives the index of the chosen entry in result. For
                            // example, index 1 gives id "2" and the Alipay path.
                            dlg.setOnCommit(new FukuanDlg.OnCommit() {
                                @Override
                                public void onCommit(int i) {
                                    // Creates the payment on the server for this order and method.
                                    // The reply is parsed as quxiaodingdan.Bean, whose getters
                                    // carry both the WeChat request fields and the Alipay pay_data
                                    // string.
                                    EasyHttp.post(MyOrderActivity.this).api(new fukuan(list.get(position).getOrder_id() + "", result.get(i).getId() + ""))
                                            .request(new HttpCallback<HttpData<quxiaodingdan.Bean>>(MyOrderActivity.this) {
                                                @Override
                                                public void onSucceed(HttpData<quxiaodingdan.Bean> bean) {
                                                    // A failed reply only shows its message, and no
                                                    // payment app is opened.
                                                    if (!bean.isSuccess()) {
                                                        ToastUtils.show(bean.getMsg());
                                                        return;
                                                    }
                                                    if (result.get(i).getId().equals("1")) {
                                                        // Copies the server's signed fields unchanged into
                                                        // the WeChat request, and api sends it to the WeChat
                                                        // app. The list refresh for this path happens in
                                                        // onZhifu when a "wxzhifu" string is posted.
                                                        PayReq req = new PayReq();
                                                        req.appId = bean.getData().getAppid();
                                                        req.partnerId = bean.getData().getPartnerid();
                                                        req.prepayId = bean.getData().getPrepayid();
                                                        req.packageValue = bean.getData().getPackageX();
                                                        req.nonceStr = bean.getData().getNoncestr();
                                                        req.timeStamp = bean.getData().getTimestamp();
                                                        req.sign = bean.getData().getSign();
                                                        api.sendReq(req);
                                                    } else {
                                                        try {
                                                            final String orderInfo = bean.getData().getPay_data();   // 订单信息

                                                            // payV2 blocks until the Alipay flow ends, so it
                                                            // runs on a new thread. Its result map is posted to
                                                            // mHandler, which shows the toast and refreshes the
                                                            // list on the main thread.
                                                            Runnable payRunnable = new Runnable() {

                                                                @Override
                                                                public void run() {
                                                                    PayTask alipay = new PayTask(MyOrderActivity.this);
                                                                    Map<String, String> result = alipay.payV2(orderInfo, true);

                                                                    Message msg = new Message();
                                                                    msg.what = SDK_PAY_FLAG;
                                                                    msg.obj = result;
                                                                    mHandler.sendMessage(msg);
                                                                }
                                                            };

                                                            // 在子线程中调起支付宝支付
                                                            Thread payThread = new Thread(payRunnable);
                                                            payThread.start();

                                                        } catch (Exception e) {
                                                            // An exception while reading pay_data or starting
                                                            // the thread is only printed. The user still sees
                                                            // the server message below.
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // Reached on both payment paths after the request
                                                    // succeeds, so the server message appears as the
                                                    // payment app opens. The matching all-tab code
                                                    // further down shows no message at this point.
                                                    ToastUtils.show(bean.getMsg());
                                                }
                                            });

                                }
                            });
                            new XPopup.Builder(MyOrderActivity.this).isCenterHorizontal(true).autoDismiss(false).asCustom(dlg).show();
                        }
                    });
                } else if (type == 2) {//进行中
                    // In-progress tab: the first button opens logistics and the second confirms
                    // receipt, both drawn in teal.
                    mZhuangtai.setText("进行中");
                    mDibu.setVisibility(View.VISIBLE);
                    mWuliuQuxiao.setVisibility(View.VISIBLE);
                    mWuliuQuxiao.setText("查看物流");
                    mFukuanDetailShouhuo.setText("确认收货");
                    mFukuanDetailShouhuo.getDelegate().setBackgroundColor(Color.parseColor("#3fc5bb"));
                    mWuliuQuxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the logistics screen with the order id as a string.
                            WuliuActivity.open(list.get(position).getOrder_id() + "");
                        }
                    });
                    mFukuanDetailShouhuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new UIAlertDialog.DividerIOSBuilder(MyOrderActivity.this)
                                    .setBackgroundColor(Color.WHITE)
                                    .setTitle("提示")
                                    .setMessage("您是否要确认收货？")
                                    .setNegativeButton("确认收货", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // On success the in-progress list is refetched from
                                            // page 1, so the confirmed order leaves this tab.
                                            EasyHttp.post(MyOrderActivity.this).api(new querenshouhuo(list.get(position).getOrder_id() + ""))
                                                    .request(new HttpCallback<HttpData<querenshouhuo.Bean>>(MyOrderActivity.this) {
                                                        @Override
                                                        public void onSucceed(HttpData<querenshouhuo.Bean> bean) {
                                                            ToastUtils.show(bean.getMsg());
                                                            if (bean.isSuccess()) {
                                                                page = 1;
                                                                getData(-1);
                                                            }
                                                        }
                                                    });

                                        }
                                    })
                                    .setPositiveButton("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelable(true)
                                    .setCanceledOnTouchOutside(true)
                                    .create()
                                    .show();
                        }
                    });
                } else if (type == 3) {//已完成
                    // Completed tab: the first button is hidden and emptied, and the second opens
                    // the order details.
                    mZhuangtai.setText("已完成");
                    mDibu.setVisibility(View.VISIBLE);
                    mWuliuQuxiao.setVisibility(View.GONE);
                    mWuliuQuxiao.setText("");
                    mFukuanDetailShouhuo.setText("查看详情");
                    mFukuanDetailShouhuo.getDelegate().setBackgroundColor(Color.parseColor("#3fc5bb"));
                    mFukuanDetailShouhuo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyOrderDetailActivity.open(list.get(position).getOrder_id() + "");
                        }
                    });
                } else if (type == 4) {//已取消
                    // Cancelled tab: the whole footer is hidden, so this branch sets no button
                    // listeners.
                    mZhuangtai.setText("已取消");
                    mDibu.setVisibility(View.GONE);
                } else if (type == 0 || type == 5) {
                    mZhuangtai.setText(getZhaungt(list.get(position).getStatus()));
                    // Unpaid order: same buttons and payment flow as the pending tab, but the list
                    // is updated in place instead of being refetched.
                    if (getZhaungt1(list.get(position).getStatus()) == 1) {//未支付
                        mZhuangtai.setText("待支付");
                        mDibu.setVisibility(View.VISIBLE);
                        mWuliuQuxiao.setVisibility(View.VISIBLE);
                        mWuliuQuxiao.setText("取消订单");
                        mFukuanDetailShouhuo.setText("立即付款");
                        mFukuanDetailShouhuo.getDelegate().setBackgroundColor(Color.parseColor("#f95c20"));
                        mWuliuQuxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new UIAlertDialog.DividerIOSBuilder(MyOrderActivity.this)
                                        .setBackgroundColor(Color.WHITE)
                                        .setTitle("提示")
                                        .setMessage("您是否要取消订单？")
                                        .setNegativeButton("取消订单", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                EasyHttp.post(MyOrderActivity.this).api(new quxiaodingdan(list.get(position).getOrder_id() + ""))
                                                        .request(new HttpCallback<HttpData<quxiaodingdan.Bean>>(MyOrderActivity.this) {
                                                            @Override
                                                            public void onSucceed(HttpData<quxiaodingdan.Bean> bean) {
                                                                ToastUtils.show(bean.getMsg());
                                                                // Here success is judged by code 200, not by
                                                                // isSuccess. The row is set to status 4 in place, so
                                                                // on its next bind it takes the cancelled branch and
                                                                // hides its footer. The other loaded pages stay in
                                                                // the list.
                                                                if (bean.getCode() == 200) {
                                                                    list.get(position).setStatus("4");
                                                                    notifyDataSetChanged();
                                                                }
                                                            }
                                                        });
                                            }
                                        })
                                        .setPositiveButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setCancelable(true)
                                        .setCanceledOnTouchOutside(true)
                                        .create()
                                        .show();
                            }
                        });
                        mFukuanDetailShouhuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<ShareResult> result = new ArrayList<>();
                                result.add(new ShareResult("1", "微信", "微信", null));
                                result.add(new ShareResult("2", "支付宝", "支付宝", null));
                                FukuanDlg dlg = new FukuanDlg(MyOrderActivity.this, result);
                                dlg.setOnCommit(new FukuanDlg.OnCommit() {
                                    @Override
                                    public void onCommit(int i) {
                                        // Same server call and pay-method choice as on the pending
                                        // tab. id "1" goes to WeChat and id "2" to Alipay.
                                        EasyHttp.post(MyOrderActivity.this).api(new fukuan(list.get(position).getOrder_id() + "", result.get(i).getId() + ""))
                                                .request(new HttpCallback<HttpData<quxiaodingdan.Bean>>(MyOrderActivity.this) {
                                                    @Override
                                                    public void onSucceed(HttpData<quxiaodingdan.Bean> bean) {
                                                        if (!bean.isSuccess()) {
                                                            ToastUtils.show(bean.getMsg());
                                                            return;
                                                        }
                                                        if (result.get(i).getId().equals("1")) {
                                                            PayReq req = new PayReq();
                                                            req.appId = bean.getData().getAppid();
                                                            req.partnerId = bean.getData().getPartnerid();
                                                            req.prepayId = bean.getData().getPrepayid();
                                                            req.packageValue = bean.getData().getPackageX();
                                                            req.nonceStr = bean.getData().getNoncestr();
                                                            req.timeStamp = bean.getData().getTimestamp();
                                                            req.sign = bean.getData().getSign();
                                                            api.sendReq(req);
                                                        } else {
                                                            try {
                                                                final String orderInfo = bean.getData().getPay_data();   // 订单信息

                                                                Runnable payRunnable = new Runnable() {

                                                                    @Override
                                                                    public void run() {
                                                                        PayTask alipay = new PayTask(MyOrderActivity.this);
                                                                        Map<String, String> result = alipay.payV2(orderInfo, true);

                                                                        Message msg = new Message();
                                                                        msg.what = SDK_PAY_FLAG;
                                                                        msg.obj = result;
                                                                        mHandler.sendMessage(msg);
                                                                    }
                                                                };

                                                                // 在子线程中调起支付宝支付
                                                                Thread payThread = new Thread(payRunnable);
                                                                payThread.start();

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }
                                                });

                                    }
                                });
                                new XPopup.Builder(MyOrderActivity.this).isCenterHorizontal(true).autoDismiss(false).asCustom(dlg).show();
                            }
                        });
                    } else if (getZhaungt1(list.get(position).getStatus()) == 2) {//进行中
                        mZhuangtai.setText("进行中");
                        mDibu.setVisibility(View.VISIBLE);
                        mWuliuQuxiao.setVisibility(View.VISIBLE);
                        mWuliuQuxiao.setText("查看物流");
                        mFukuanDetailShouhuo.setText("确认收货");
                        mFukuanDetailShouhuo.getDelegate().setBackgroundColor(Color.parseColor("#3fc5bb"));
                        mWuliuQuxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WuliuActivity.open(list.get(position).getOrder_id() + "");
                            }
                        });
                        mFukuanDetailShouhuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new UIAlertDialog.DividerIOSBuilder(MyOrderActivity.this)
                                        .setBackgroundColor(Color.WHITE)
                                        .setTitle("提示")
                                        .setMessage("您是否要确认收货？")
                                        .setNegativeButton("确认收货", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                EasyHttp.post(MyOrderActivity.this).api(new querenshouhuo(list.get(position).getOrder_id() + ""))
                                                        .request(new HttpCallback<HttpData<querenshouhuo.Bean>>(MyOrderActivity.this) {
                                                            @Override
                                                            public void onSucceed(HttpData<querenshouhuo.Bean> bean) {
                                                                ToastUtils.show(bean.getMsg());
                                                                if (bean.isSuccess()) {
                                                                    // Sets status "3" in place, so the row rebinds as
                                                                    // completed with only the details button showing.
                                                                    list.get(position).setStatus("3");
                                                                    notifyDataSetChanged();
                                                                }
                                                            }
                                                        });
                                            }
                                        })
                                        .setPositiveButton("再想想", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setCancelable(true)
                                        .setCanceledOnTouchOutside(true)
                                        .create()
                                        .show();
                            }
                        });
                    } else if (getZhaungt1(list.get(position).getStatus()) == 3) {//已完成
                        // Completed order: only the details button stays visible.
                        mZhuangtai.setText("已完成");
                        mDibu.setVisibility(View.VISIBLE);
                        mWuliuQuxiao.setVisibility(View.GONE);
                        mWuliuQuxiao.setText("");
                        mFukuanDetailShouhuo.setText("查看详情");
                        mFukuanDetailShouhuo.getDelegate().setBackgroundColor(Color.parseColor("#3fc5bb"));
                        mFukuanDetailShouhuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyOrderDetailActivity.open(list.get(position).getOrder_id() + "");
                            }
                        });
                    } else if (getZhaungt1(list.get(position).getStatus()) == 4) {//已取消
                        // Cancelled order: the footer is hidden.
                        mZhuangtai.setText("已取消");
                        mDibu.setVisibility(View.GONE);
                    }
                } else {
                    // Any other type hides the footer.
                    mDibu.setVisibility(View.GONE);
                }
                // These fields are filled for every row, whatever branch ran above. For example,
                // goods_price 19.95, num 2 and price 39.9 show "¥19.95", "x2", "2" and "¥39.9".
                ImageUtil.setIMGKTSHOP(MyOrderActivity.this, list.get(position).getGoods_image(), mImage);
                mBianhao.setText(list.get(position).getOrder() + "");
                mTitle.setText(list.get(position).getGoods_name() + "");
                mType.setText(list.get(position).getGoods_spec() + "");
                mNum.setText("x" + list.get(position).getNum());
                mMoney.setText("¥" + list.get(position).getGoods_price());
                mYunfei.setText(list.get(position).getGoods_postage() + "");
                mGongjiNum.setText(list.get(position).getNum() + "");
                mGongjiMoney.setText("¥" + list.get(position).getPrice());
                // Tapping the row body opens the details for this position's order on every tab.
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyOrderDetailActivity.open(list.get(position).getOrder_id() + "");
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Maps the status codes "1" to "4" to their display labels; for example, "3" gives 已完成. A
     * null, empty or other string gives "".
     */
    String getZhaungt(String status) {
        String res = "";
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        switch (status) {
            case "1":
                res = "待支付";
                break;
            case "2":
                res = "进行中";
                break;
            case "3":
                res = "已完成";
                break;
            case "4":
                res = "已取消";
                break;
        }
        return res;
    }

    /**
     * Same mapping as getZhaungt, but to the ints 1 to 4 that convert branches on. A null, empty
     * or unknown status gives 0, which matches no branch.
     */
    int getZhaungt1(String status) {
        int res = 0;
        if (TextUtils.isEmpty(status)) {
            return 0;
        }
        switch (status) {
            case "1":
                res = 1;
                break;
            case "2":
                res = 2;
                break;
            case "3":
                res = 3;
                break;
            case "4":
                res = 4;
                break;
        }
        return res;
    }

    /**
     * Created and registered with Config.WX_ID in onCreate, and used for each WeChat payment
     * request.
     */
    private IWXAPI api;

    /**
     * Called by EventBus for each String event posted while the activity is registered, from
     * onResume until onDestroy. Only the exact string "wxzhifu" triggers a refetch of page 1 for
     * the current type. No threadMode is given, so the method runs on the thread that posted the
     * event.
     */
    @Subscribe
    public void onZhifu(String wxzhifu) {
        if (!TextUtils.isEmpty(wxzhifu) && wxzhifu.equals("wxzhifu")) {
            page = 1;
            getData(-1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onResume. The activity stays registered while paused or
        // stopped, so a WeChat result posted while another screen is in front still refreshes the
        // list.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set as msg.what on the Alipay result messages sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Requests the current page for the current type and merges the reply into list. On success,
     * list is cleared first if page is 1 when the reply arrives. The new orders, if any, are then
     * appended and the adapter is redrawn, so an empty reply on a later page leaves list as it
     * was. postion is a row to scroll to and is skipped when it is -1 or past the end. A failed
     * reply or network failure passes the requested page to rollBackPage.
     */
    private void getData(int postion) {
        // Captured here so that a later refresh or load-more, which changes page, does not change
        // which request gets rolled back.
        final int requestedPage = page;
        EasyHttp.post(this).api(new dingdan(type + "", page + ""))
                .request(new HttpCallback<HttpData<List<dingdan.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<dingdan.Bean>> bean) {
                        if (bean.isSuccess()) {
                            if (page == 1) {
                                list.clear();
                            }
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                list.addAll(bean.getData());
                            }
                            // For example, postion 12 with 10 rows loaded does not scroll.
                            if (postion != -1 && list.size() > postion) {
                                mRecycler.scrollToPosition(postion);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(bean.getMsg());
                            rollBackPage(requestedPage);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        rollBackPage(requestedPage);
                    }
                });
    }

    /**
     * Undoes a load-more increment. Example: page is 2, load-more sets it to 3, and that request
     * fails, so page returns to 2 and the next load-more asks for 3 again. Page 1 is never
     * lowered. Nothing changes if page has moved since the request, such as after a refresh set it
     * back to 1.
     */
    private void rollBackPage(int requestedPage) {
        if (requestedPage > 1 && page == requestedPage) {
            page--;
        }
    }

    /**
     * 刷新
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//启用刷新
        mRefresh.setEnableLoadMore(true);//启用加载
        mRefresh.setEnableHeaderTranslationContent(false);//拖动Header的时候是否同时拖动内容
        mRefresh.setEnableFooterTranslationContent(false);//拖动Footer的时候是否同时拖动内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        // Refresh and load-more both end their animations after a fixed 1000 ms, whenever the
        // request actually returns.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
                // page must be 1 before getData runs, so the reply replaces the list instead of
                // being appended.
                page = 1;
                getData(-1);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // Raised before the request so getData asks for the next page. rollBackPage lowers
                // it again if the fetch fails.
                page++;
                getData(-1);
            }
        });
    }

    /**
     * type is a tab position from 0 to 4, stored as "pos". It selects the initial tab and the initial
     * request type (0, "all", is sent as 5).
     */
    public static void open(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", type);
        // Starts the activity with this bundle, so the pos extra that onCreate reads is present.
        ActivityUtils.startActivity(bundle, MyOrderActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
        // The check prevents a second registration each time the activity resumes, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the title bar texts and handlers each time the screen starts. The left image closes
        // the screen and the right click does nothing.
        setTitle("");
        setRight("");
        setLeft("我的订单");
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
}
