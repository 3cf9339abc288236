/*
 * Shows one order's details, fetched by the oid extra that open puts in the start Bundle. onCreate
 * sets up the refresh layout, fires the request and wires the logistics button to WuliuActivity
 * with the same oid. On success the callback fills the price, address, product and order fields,
 * then getWuliuInfo decides from the status whether the logistics block is shown. On failure the
 * server message is toasted.
 */
package com.obrorex.qingshe.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.wode.dingdandetail;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 订单详情
 */
public final class MyOrderDetailActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mImage)
    RadiuImageView mImage;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mNum)
    TextView mNum;
    @BindView(R.id.mYunfei)
    TextView mYunfei;
    @BindView(R.id.mShiMoney)
    TextView mShiMoney;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mDizhi)
    TextView mDizhi;
    @BindView(R.id.mGoumaiNum)
    TextView mGoumaiNum;
    @BindView(R.id.mBeizhu)
    TextView mBeizhu;
    @BindView(R.id.mBianhao)
    TextView mBianhao;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mFukuanType)
    TextView mFukuanType;
    @BindView(R.id.mZhuangtai)
    TextView mZhuangtai;
    @BindView(R.id.mWuliuInfo)
    TextView mWuliuInfo;
    @BindView(R.id.mWl)
    LinearLayout mWl;
    @BindView(R.id.mWuliu)
    RoundTextView mWuliu;

    /**
     * getIntent().getExtras() is null if the screen is started without extras, which would make
     * both getData and the logistics click throw; open always supplies a Bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        getData();

        mWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the logistics screen for the same order id that was used to load these
                // details.
                WuliuActivity.open(getIntent().getExtras().getString("oid"));
            }
        });
    }

    //订单详情
    private void getData() {
        // The oid is prefixed with "" so a missing key is sent as the text "null" rather than a
        // null reference.
        EasyHttp.post(MyOrderDetailActivity.this).api(new dingdandetail("" + getIntent().getExtras().
                getString("oid"))).request(new HttpCallback<HttpData<dingdandetail.Bean>>
                (MyOrderDetailActivity.this) {
            @Override
            public void onSucceed(HttpData<dingdandetail.Bean> data) {
                // isSuccess decides between filling the screen and toasting getMsg; the payload is
                // read through getData().
                if (data.isSuccess()) {
                    //订单详情
                    mMoney.setText("¥" + data.getData().getGoods_price());//商品单价
                    mNum.setText("x" + data.getData().getNum());//商品数量
                    mYunfei.setText("¥" + data.getData().getGoods_postage());//运费
                    mShiMoney.setText("¥" + data.getData().getPrice());//实付款

                    //地址信息
                    mName.setText("" + data.getData().getAddress_name());//收货人
                    mPhone.setText("" + data.getData().getAddress_mobile());//收货电话
                    mDizhi.setText("" + data.getData().getAddress_info());//地址

                    //商品信息
                    ImageUtil.setIMGKTSHOP(MyOrderDetailActivity.this, data.getData().getGoods_image(), mImage);
                    mTitle.setText("" + data.getData().getGoods_name());
                    mType.setText("" + data.getData().getGoods_spec());
                    // The purchase count appears twice: once as the x-prefixed quantity above and
                    // once as the plain number here.
                    mGoumaiNum.setText("" + data.getData().getNum());
                    mBeizhu.setText("" + data.getData().getNotice());

                    //订单信息
                    mBianhao.setText("" + data.getData().getOrder());//订单编号
                    mTime.setText("" + data.getData().getCreate_time());//创建时间
                    mFukuanType.setText("" + data.getData().getPay_method());//付款方式

                    getWuliuInfo(data.getData().getStatus(), data.getData());

                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
    }

    /**
     * Status 1 and 4 hide the logistics block; 2 and 3 show it only when an express number exists,
     * reading the status text and latest message from express_info, which must then be non-null.
     * Any other value leaves the block as the layout defines it, and a null state throws
     * NullPointerException from the string switch.
     */
    private void getWuliuInfo(String state, dingdandetail.Bean wuliuBeans) {
        switch (state) {
            case "1":
                mWl.setVisibility(View.GONE);
                break;
            case "2":
                if (TextUtils.isEmpty(wuliuBeans.getExpress_num())) {
                    mWl.setVisibility(View.GONE);
                } else {
                    mZhuangtai.setText("" + wuliuBeans.getExpress_info().getLogisticsStatusDesc());//物流信息
                    mWuliuInfo.setText("" + wuliuBeans.getExpress_info().getTheLastMessage());//物流信息
                    mWl.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                if (TextUtils.isEmpty(wuliuBeans.getExpress_num())) {
                    mWl.setVisibility(View.GONE);
                } else {
                    mZhuangtai.setText("" + wuliuBeans.getExpress_info().getLogisticsStatusDesc());//物流信息
                    mWuliuInfo.setText("" + wuliuBeans.getExpress_info().getTheLastMessage());//物流信息
                    mWl.setVisibility(View.VISIBLE);
                }
                break;
            case "4":
                mWl.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Maps status codes to labels, e.g. "3" gives 已完成; null, empty or unknown codes give an empty
     * string.
     */
    String getZhaungt(String type) {
        String str = "";
        if (TextUtils.isEmpty(type)) return str;
        switch (type) {
            case "1":
                str = "待支付";
                break;
            case "2":
                str = "进行中";
                break;
            case "3":
                str = "已完成";
                break;
            case "4":
                str = "已取消";
                break;
        }

        return str;
    }

    /**
     * Bound by ButterKnife like the fields above.
     */
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    RelativeLayout mAll;

    /**
     * Both gestures are turned off here, so these listeners only matter if they are enabled; each
     * just closes its indicator after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * The oid goes under the key "oid", which getData and the logistics click both read back.
     */
    public static void open(String oid) {
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        ActivityUtils.startActivity(bundle, MyOrderDetailActivity.class);
    }

    /**
     * Unlike the browsing history screen, this one applies the light status bar style on each
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * All three title bar texts are emptied on each start; the left image still closes the screen
     * and the right action does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();

        setTitle("");
        setRight("");
        setLeft("");

        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Layout resource this screen supplies to BaseActivity.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_myorderdetail;
    }


}
