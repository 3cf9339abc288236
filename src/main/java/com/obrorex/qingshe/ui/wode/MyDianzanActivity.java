/*
 * Shows records fetched from the server in a three-column staggered grid, switching between two
 * kinds with the mRiji and mZuopin tabs. onCreate builds the adapter over the shared list, turns
 * off both refresh gestures and fetches type 1; each tab click sets type and fetches again.
 * getData posts a dianzan request for the current type and, on success, replaces list and notifies
 * the adapter. convert then draws each row's cover, video marker and time, and routes taps to one
 * of three detail screens chosen by the row's type and state.
 */
package com.obrorex.qingshe.ui.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.wode.dianzan;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.ZhengRadiuImageView;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MyDianzanActivity extends BaseActivity {
    @BindView(R.id.mRiji)
    TextView mRiji;
    @BindView(R.id.mZuopin)
    TextView mZuopin;
    @BindView(R.id.mDay)
    TextView mDay;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Shared by getData, which fills it, and by convert and its click listeners, which index into
     * it by position.
     */
    List<dianzan.Bean.DateBean> list = new ArrayList<>();
    /**
     * Nothing in this class changes it, so it stays 1 and every accepted reply clears list before
     * adding the new rows.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mydianzan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        no();

        list.clear();

        setRecycle();
        setRefresh();

        // The first load uses the field's starting value "1", the same value a click on mRiji
        // sets.
        getData();

        // Highlights this tab, dims the other, and sets type before reloading. The request reads
        // type; item click routing reads each row's own type.
        mRiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRiji.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mZuopin.setBackgroundResource(0);
                setTextColors(mRiji, "#333333");
                setTextColors(mZuopin, "#999999");
                type = "1";
                getData();
            }
        });

        mZuopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRiji.setBackgroundResource(0);
                mZuopin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                setTextColors(mRiji, "#999999");
                setTextColors(mZuopin, "#333333");
                type = "2";
                getData();
            }
        });
    }

    void setTextColors(TextView textView, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
        // callers pass hex strings such as "#333333".
        textView.setTextColor(Color.parseColor(color));
    }

    private void setRecycle() {
        // The anonymous adapter's view fields are reassigned on every convert call, so they only
        // ever hold the views of the row being bound.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_dianzan) {
            private LinearLayout mBack;
            private ZhengRadiuImageView mImage;
            private TextView mTime;
            private ImageView mVidType;

            @Override
            public void convert(ViewHolder viewHolder, Object o, int position) {

                mBack = viewHolder.getView(R.id.mBack);
                mTime = viewHolder.getView(R.id.mTime);
                mImage = viewHolder.getView(R.id.mImage);
                mVidType = viewHolder.getView(R.id.mVidType);

                // The logo serves as placeholder, fallback for a null source and error image for
                // the Glide load below.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_logo)
                        .fallback(R.mipmap.ic_logo)
                        .error(R.mipmap.ic_logo);
                // Type 1 rows take their cover from the first entry of getImg_video and show the
                // logo when that list is null or empty; all other rows pass getImg straight to
                // ImageUtil.
                if (list.get(position).getType() == 1) {
                    List<String> strings = list.get(position).getImg_video();
                    if (strings != null && strings.size() > 0) {
                        ImageUtil.setIMG(MyDianzanActivity.this, strings.get(0), mImage);
                    } else {
                        Glide.with(MyDianzanActivity.this).load(R.mipmap.ic_logo)
                                .apply(options)
                                .into(mImage);
                    }
                } else {
                    ImageUtil.setIMG(MyDianzanActivity.this, list.get(position).getImg(), mImage);
                }

                // The marker shows for every state except 1, the same state that opens
                // TuWenDetailActivity on tap.
                if (list.get(position).getState() == 1) {
                    mVidType.setVisibility(View.GONE);
                } else {
                    mVidType.setVisibility(View.VISIBLE);
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // create_time holds seconds as a string; it is parsed and multiplied by 1000 for
                // Date, e.g. "90" gives 90000 ms, formatted in the device's default time zone. A
                // null or non-numeric value makes Long.parseLong throw while the row binds.
                String time = format.format(new Date(Long.parseLong(list.get(position).getCreate_time()) * 1000L));
                mTime.setText("" + time);

                // The row's own type is read when it is tapped. A diary row (type 1) opens
                // TuWenDetailActivity for state 1 and VideoDetailActivity otherwise; any other row
                // opens ZuopinDetailActivity.
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // list is read at tap time with the position this row was bound with, so
                        // the entry used is whatever list holds at that index then.
                        if (list.get(position).getType() == 1) {
                            if (list.get(position).getState() == 1) {
                                TuWenDetailActivity.open("" + list.get(position).getOther_id());
                            } else {
                                VideoDetailActivity.open("" + list.get(position).getOther_id());
                            }
                        } else {
                            ZuopinDetailActivity.open("" + list.get(position).getOther_id());
                        }
                    }
                });
            }
        };

        //设置布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Three vertical columns; the staggered layout lets cells of different heights pack
        // without aligning rows.
        mRecycler.setLayoutManager(layoutManager);

        //设置适配器
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Selected tab, "1" for mRiji and "2" for mZuopin; getData reads it both when sending the
     * request and when the reply arrives.
     */
    String type = "1";

    private void getData() {
        // Snapshot of type at send time, compared in onSucceed against type as it is when the
        // reply arrives.
        final String requestType = type;
        EasyHttp.post(this)
                .api(new dianzan("" + type))
                .request(new HttpCallback<HttpData<dianzan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<dianzan.Bean> httpData) {
                        // A reply for a tab that is no longer selected is dropped.
                        if (!requestType.equals(type)) {
                            return;
                        }
                        if (httpData.isSuccess()) {
                            if (page == 1) {
                                list.clear();
                            }
                            // A null result or empty list adds nothing, but the adapter is still
                            // notified, so a type with no rows shows an empty grid after the clear
                            // above.
                            if (httpData.getResult() != null && httpData.getResult().getList() != null && httpData.getResult().getList().size() > 0) {
                                list.addAll(httpData.getResult().getList());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // mDay shows the day count from the result and is left unchanged when
                            // the result is null.
                            if (httpData.getResult() != null) {
                                mDay.setText("为你保留最近" + httpData.getResult().getDay() + "天点赞记录\n喜欢的内容记得收藏，方便随时回看哦~");
                            }
                        } else {
                            // On a server-side failure only the message is shown; list and the
                            // grid keep their previous rows.
                            ToastUtils.show(httpData.getMsg());
                        }
                    }
                });
    }

    /**
     * Shortens a count: 1001 to 9999 become whole thousands plus "k", values above 10000 whole
     * ten-thousands plus "万", e.g. 1500 gives "1k" and 25000 gives "2万". Exactly 1000 and exactly
     * 10000 fall to the else branch and print in full. Integer division drops the remainder, so
     * the string passed to baoliuerwei never contains a dot.
     */
    String formatCount(int talk_num) {
        String str = "";
        if (talk_num > 1000 && talk_num < 10000) {
            str = baoliuerwei("" + (talk_num / 1000)) + "k";
        } else if (talk_num > 10000) {
            str = baoliuerwei("" + (talk_num / 10000)) + "万";
        } else {
            str = talk_num + "";
        }
        if (TextUtils.isEmpty(str)) {
            str = "" + talk_num;
        }
        return str;
    }

    /**
     * Cuts a decimal string to two digits after the first dot, e.g. "3.14159" becomes "3.14". When
     * fewer than two digits follow the dot, substring runs past the end and the caught exception
     * returns the input unchanged, e.g. "1.5" stays "1.5".
     */
    String baoliuerwei(String str) {
        try {
            if (str.contains(".")) {
                str = str.substring(0, str.indexOf(".") + 3);
            }
        } catch (Exception e) {
        }
        return str;
    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置刷新控件主题颜色

        // Both listeners only end their animation after 1000 ms and load nothing.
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
     * Starts this screen with an empty Bundle; this class reads no extras from it.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), MyDianzanActivity.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);//改变文字颜色
    }


    /**
     * Title-bar texts and the back action are set again on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        setLeft("点赞记录");

        // The left image closes this screen.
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
