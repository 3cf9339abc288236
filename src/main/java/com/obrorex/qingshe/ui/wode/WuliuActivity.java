/*
 * Shows the shipping trace of one order: the carrier, the tracking number, the delivery address
 * and a timeline of logistics events. onCreate clears the shared list, wires the adapter and the
 * refresh layout, then posts one order-detail request keyed by the "oid" extra that open puts in.
 * The response callback refills the list, reverses it and notifies the adapter, whose convert
 * reads the same list by position to draw each row. Two code tables turn logistics codes into
 * text: getZt gives the label shown on a row, and getZhuZt gives the main stage used to pick the
 * row's icon.
 */
package com.obrorex.qingshe.ui.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.wode.dingdandetail;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class WuliuActivity extends BaseActivity {

    @BindView(R.id.mKdGongsi)
    TextView mKdGongsi;
    @BindView(R.id.mDanhao)
    TextView mDanhao;
    @BindView(R.id.mShouImage)
    ImageView mShouImage;
    @BindView(R.id.mDizhi)
    TextView mDizhi;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Shared by the response callback, which fills it, and the adapter, which reads it by
     * position; each change in getData is followed by notifyDataSetChanged.
     */
    List<dingdandetail.Bean.ExpressInfoBean.LogisticsTraceDetailsBean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    private int page=1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wuliu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        list.clear();
        setRecycle();
        setRefresh();
        // getData runs last so that recyclerAdapter already exists when the response callback
        // notifies it.
        getData();
    }

    private void setRecycle() {
        // Rows bind from list by position; row 0 is styled as the current state in dark text, and
        // later rows are drawn in grey.
        recyclerAdapter = new CommonRecyclerAdapter(WuliuActivity.this, list, R.layout.item_wuliu) {
            // These fields are reassigned from the holder on every convert call, so they only
            // refer to the row being bound at that moment.
            private TextView mRiqi;
            private TextView mTime;
            private ImageView mImage;
            private TextView mZhaungtai;
            private TextView mText;
            private LinearLayout mBack;


            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mRiqi = holder.getView(R.id.mRiqi);
                mTime = holder.getView(R.id.mTime);
                mImage = holder.getView(R.id.mImage);
                mZhaungtai = holder.getView(R.id.mZhaungtai);
                mText = holder.getView(R.id.mText);

                // Both formats use the device's default locale and time zone, and getTime is read
                // as epoch milliseconds; a trace taken at 14:05 local time shows "14:05" in mTime.
                SimpleDateFormat sdfs = new SimpleDateFormat("MM-dd");

                SimpleDateFormat sdfs1 = new SimpleDateFormat("HH:mm");
                long timeSamp = list.get(position).getTime();
                mRiqi.setText("" + sdfs.format(new Date(timeSamp)));
                mTime.setText("" + sdfs1.format(new Date(timeSamp)));

                // The "" prefix turns a null label or description into the text "null" instead of
                // throwing; getZt itself still needs a non-null code.
                mZhaungtai.setText(""+getZt(list.get(position).getLogisticsStatus()));
                mText.setText("" + list.get(position).getDesc());
                // Only the top row, which after the reverse in getData holds the entry the server
                // sent last, is drawn dark.
                if (position == 0) {
                    mZhaungtai.setTextColor(Color.parseColor("#333333"));
                    mText.setTextColor(Color.parseColor("#333333"));
                } else {
                    mZhaungtai.setTextColor(Color.parseColor("#ff868686"));
                    mText.setTextColor(Color.parseColor("#ff868686"));
                }

                // Codes that getZhuZt does not know map to an empty string, match no branch and
                // get the layout's dot icon.
                if(getZhuZt(list.get(position).getLogisticsStatus()).equals("待揽收")){
                    // Icon rule for the waiting, accepted and in-transit stages: the top row gets
                    // its stage's own icon, and a lower row gets the plain dot when the row above
                    // has the same stage, otherwise the stage icon, so each run of equal stages is
                    // marked once. For example, stages DELIVERING, TRANSPORT, TRANSPORT, ACCEPT
                    // from the top give dot, yunshuzhong, dot, yilanshou.
                    if (position == 0) {
                        mImage.setImageResource(R.mipmap.dailsnashou);
                    }else if(list.size()>1){
                        if(getZhuZt(list.get(position).getLogisticsStatus()).equals(getZhuZt(list.get(position-1).getLogisticsStatus()))){
                            mImage.setImageResource(R.mipmap.yuan);
                        }else {
                            mImage.setImageResource(R.mipmap.dailanshou);
                        }
                    }

                }else if(getZhuZt(list.get(position).getLogisticsStatus()).equals("已揽收")){
                    if (position == 0) {
                        mImage.setImageResource(R.mipmap.yilanshou1);
                    }else {
                        if(getZhuZt(list.get(position).getLogisticsStatus()).equals(getZhuZt(list.get(position-1).getLogisticsStatus()))){
                            mImage.setImageResource(R.mipmap.yuan);
                        }else {
                            mImage.setImageResource(R.mipmap.yilanshou);
                        }
                    }
                } else if (getZhuZt(list.get(position).getLogisticsStatus()).equals("运输中")) {
                    if (position == 0) {
                        mImage.setImageResource(R.mipmap.yunshuzhong1);
                    }else {
                        if(getZhuZt(list.get(position).getLogisticsStatus()).equals(getZhuZt(list.get(position-1).getLogisticsStatus()))){
                            mImage.setImageResource(R.mipmap.yuan);
                        }else {
                            mImage.setImageResource(R.mipmap.yunshuzhong);
                        }
                    }
                } else if (getZhuZt(list.get(position).getLogisticsStatus()).equals("派件中")) {
                    // The delivering stage always gets the dot, on the top row as well.
                    if (position == 0) {
                        mImage.setImageResource(R.mipmap.yuan);
                    } else {
                        mImage.setImageResource(R.mipmap.yuan);
                    }
                } else if (getZhuZt(list.get(position).getLogisticsStatus()).equals("已代签收")) {
                    // The two signed stages and the failed stage ignore the row above and always
                    // show their own icon.
                    mImage.setImageResource(R.mipmap.qianshou);
                } else if (getZhuZt(list.get(position).getLogisticsStatus()).equals("已签收")) {
                    mImage.setImageResource(R.mipmap.qianshou);
                } else if (getZhuZt(list.get(position).getLogisticsStatus()).equals("包裹异常")) {
                    mImage.setImageResource(R.mipmap.baoguoyichang);
                } else {
                    mImage.setImageResource(R.mipmap.yuan);
                }
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(WuliuActivity.this));
        mRecycler.setAdapter(recyclerAdapter);
    }



    /**
     * Maps a logistics code to the label shown on the row; for example, "TRANSPORT" gives 运输中, and
     * a code not listed gives an empty string. zt must not be null, since equals is called on it.
     */
    String getZt(String zt){
        String re="";
        if(zt.equals("WAIT_ACCEPT")){
            re="待揽收";
        }else if(zt.equals("STA_INBOUND")){
            re="已放入快递柜或驿站";
        }else if(zt.equals("ACCEPT")){
            re="已揽收";
        }else if(zt.equals("TIMEOUT_NO_UPDATE")){
            re="超时未更新";
        }else if(zt.equals("TRANSPORT")){
            re="运输中";
        }else if(zt.equals("ARRIVE_CITY")){
            re="到达目的城市";
        }else if(zt.equals("DELIVERING")){
            re="派件中";
        }else if(zt.equals("STA_SIGN")){
            re="从快递柜或者驿站取出";
        }else if(zt.equals("STA_TIMEOUT_UNSIGEN")){
            re="快递柜或者驿站超时未取";
        }else if(zt.equals("SIGN")){
            re="已签收";
        }else if(zt.equals("REFUSE_SIGN")){
            re="拒收";
        }else if(zt.equals("CONTACT_FAIL")){
            re="无法联系";
        }else if(zt.equals("ON_THE_WAY")){
            re="在途中";
        }else if(zt.equals("DELIVER_ABNORMAL")){
            re="派件异常";
        }else if(zt.equals("SEND_NO_MESSAGE")){
            re="发货无信息";
        }else if(zt.equals("TIMEOUT_UNSIGEN")){
            re="超时未签收";
        }else if(zt.equals("SEND_ON")){
            re="转单或修改地址转寄";
        }else if(zt.equals("DAMAGE")){
            re="破损";
        }else if(zt.equals("RECEIVE")){
            re="接单中";
        }else if(zt.equals("OVER_AREA")){
            re="超区";
        }else if(zt.equals("ISSUE")){
            re="问题件";
        }else if(zt.equals("RETENTION")){
            re="滞留件";
        }else if(zt.equals("FAILED")){
            re="包裹异常";
        }else if(zt.equals("AGENT_SIGN")){
            re="已代签收";
        }else if(zt.equals("RETURN")){
            re="退回件";
        }
        return re;
    }

    /**
     * Reduces a code to one of seven main stages that have icons in convert; any other code, such
     * as "ARRIVE_CITY", gives an empty string and so falls to the default dot. For these seven
     * codes the labels are the same as getZt's.
     */
    String getZhuZt(String status){
        String re="";
        if(status.equals("WAIT_ACCEPT")){
            re="待揽收";
        }else if(status.equals("ACCEPT")){
            re="已揽收";
        }else if(status.equals("TRANSPORT")){
            re="运输中";
        }else if(status.equals("DELIVERING")){
            re="派件中";
        }else if(status.equals("AGENT_SIGN")){
            re="已代签收";
        }else if(status.equals("SIGN")){
            re="已签收";
        }else if(status.equals("FAILED")){
            re="包裹异常";
        }

        return re;
    }

    private void getData() {
        // Sends one request; the activity must have been started with extras, since getExtras() is
        // dereferenced directly, which open guarantees.
        EasyHttp.post(WuliuActivity.this)
                .api(new dingdandetail("" + getIntent().getExtras().getString("oid")))
                .request(new HttpCallback<HttpData<dingdandetail.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<dingdandetail.Bean> data) {
                        // On a failed result the list and views keep what they already show, and
                        // only the server message is toasted.
                        if (data.isSuccess()) {
                            // Clearing first means the list holds only this response's trace.
                            list.clear();
                            // An order not shipped yet has no express_info: only its address shows.
                            if (data.getData().getExpress_info() == null) {
                                recyclerAdapter.notifyDataSetChanged();
                                mDizhi.setText("【收货地址】" + data.getData().getAddress_info());
                                return;
                            }
                            // A missing or empty trace leaves the list empty, yet the carrier,
                            // number and address below are still filled.
                            if(data.getData().getExpress_info().getLogisticsTraceDetails()!=null&&data.getData().getExpress_info().getLogisticsTraceDetails().size()>0){
                                list.addAll( data.getData().getExpress_info().getLogisticsTraceDetails());
                                // Reversing puts the entry the server sent last at index 0, which
                                // convert styles as the current one.
                                Collections.reverse(list);
                            }
                            recyclerAdapter.notifyDataSetChanged();

                            // The receiver icon and the address colour change only when a status
                            // description is present; otherwise the layout's defaults stay. Only
                            // 已签收 and 已代签收 count as delivered and get the dark colour.
                            if(!TextUtils.isEmpty(data.getData().getExpress_info().getLogisticsStatusDesc())){
                                if(data.getData().getExpress_info().getLogisticsStatusDesc().equals("已签收")||data.getData().getExpress_info().getLogisticsStatusDesc().equals("已代签收")){
                                    mShouImage.setImageResource(R.mipmap.shoou1);
                                    mDizhi.setTextColor(Color.parseColor("#333333"));
                                }else {
                                    mShouImage.setImageResource(R.mipmap.shou);
                                    mDizhi.setTextColor(Color.parseColor("#ff868686"));
                                }
                            }

                            mDizhi.setText("【收货地址】"+data.getData().getAddress_info());
                            mKdGongsi.setText(""+data.getData().getExpress_info().getExpressCompanyName());
                            mDanhao.setText("运单号 "+data.getData().getExpress_info().getNumber());
                        } else {
                            ToastUtils.show(data.getMsg());

                        }
                    }
                });
    }

    private void setRefresh() {
        // Both gestures are disabled, so the layout only frames the list; the listeners below
        // would just close their indicators after 1000 ms without loading anything.
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否在刷新的时候移动内容跟着头部移动
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是字体颜色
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
     * Starts the screen with the order id under "oid", the key getData reads; a null id reaches
     * the request as the text "null" through the "" prefix.
     */
    public static void open(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("oid", id);
        ActivityUtils.startActivity(bundle, WuliuActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the dark status bar style is set again whenever this
        // screen comes back to the front.
        StatusBarUtil.setDarkMode(WuliuActivity.this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is set up on every start: only the left text shows, the back image
        // finishes the activity and the right action does nothing.
        setTitle("");
        setRight("");
        setLeft("物流详情");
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
