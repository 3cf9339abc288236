/*
 * Shows the browsing history as a three-column staggered grid, with two tabs that switch between
 * diary entries and works. onCreate builds the adapter over the shared list field, sets up the
 * refresh layout with both gestures off, and then requests the first tab. Each tab click restyles
 * both tabs, updates type and requests again. getData's callback replaces list with the server's
 * items and notifies the adapter, and convert reads list by position, so the adapter must exist
 * before any response arrives. The retention header text also comes from each response.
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
import com.obrorex.qingshe.hao.http.api.wode.liulan;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录
 */
public final class MyLiulanActivity extends BaseActivity {

    /**
     * Bound from the layout by MyLiulanActivity_ViewBinding; mDay shows the retention message
     * built in getData.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mDay)
    TextView mDay;
    @BindView(R.id.mRiji)
    TextView mRiji;
    @BindView(R.id.mZuopin)
    TextView mZuopin;

    /**
     * setRecycle runs before getData so recyclerAdapter is set before the asynchronous callback
     * calls notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        setRecycle();
        setRefresh();
        getData();

        // Tab clicks only highlight the pressed tab and refetch; page stays 1, so the new response
        // replaces the old rows instead of appending.
        mRiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRiji.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mZuopin.setBackgroundResource(0);
                setTextColors(mRiji, "#333333");
                setTextColors(mZuopin, "#999999");
                // "1" selects diary entries (日记) and "2" selects works (作品).
                type = "1";
                getData();
            }
        });
        mZuopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRiji.setBackgroundResource(0);
                mZuopin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                setTextColors(mRiji, "#999999");
                setTextColors(mZuopin, "#333333");
                type = "2";
                getData();
            }
        });
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without the leading #.
     */
    void setTextColors(TextView mText, String color) {
        mText.setTextColor(Color.parseColor(color));
    }

    /**
     * Shared by the adapter and getData's callback; convert and the click listeners read rows from
     * it by position.
     */
    List<liulan.Bean.DateBean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Checked in getData; while it is 1, each successful response clears list before adding.
     */
    private int page = 1;

    /**
     * The anonymous adapter keeps its view fields as members, but convert reassigns all four from
     * the holder on every bind, so they only hold the row being bound.
     */
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(MyLiulanActivity.this, list, R.layout.item_liulan) {
            private LinearLayout mBack;
            private TextView mTime;
            private ZhengRadiuImageView mImage;
            private ImageView mVidType;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mBack = holder.getView(R.id.mBack);
                mTime = holder.getView(R.id.mTime);
                mImage = holder.getView(R.id.mImage);
                mVidType = holder.getView(R.id.mVidType);
                // The logo serves as placeholder, fallback and error image, and is also loaded
                // directly when the row has no picture.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_logo) //占位符
                        .fallback(R.mipmap.ic_logo) //url为空的时候,显示的图片
                        .error(R.mipmap.ic_logo); //url错误的时候，显示的图片

                // Items of type 1 show the first entry of img_video, or the logo when that list is
                // null or empty. Other items use img and show the logo when img is null.
                if (list.get(position).getType() == 1) {
                    List<String> images = list.get(position).getImg_video();
                    if (images != null && images.size() > 0) {
                        ImageUtil.setIMG(MyLiulanActivity.this, images.get(0), mImage);
                    } else {
                        Glide.with(MyLiulanActivity.this).load(R.mipmap.ic_logo).apply(options).into(mImage);
                    }
                } else {
                    if (list.get(position).getImg() != null) {
                        ImageUtil.setIMG(MyLiulanActivity.this, list.get(position).getImg(), mImage);
                    } else {
                        Glide.with(MyLiulanActivity.this).load(R.mipmap.ic_logo).apply(options).into(mImage);
                    }
                }

                // State 1 marks image-and-text content, so the video badge mVidType is hidden; any
                // other state shows it.
                if (list.get(position).getState() == 1) {//图文
                    mVidType.setVisibility(View.GONE);
                } else {//视频
                    mVidType.setVisibility(View.VISIBLE);
                }

                // The time label in item_liulan is hidden for every row on this screen.
                mTime.setVisibility(View.GONE);

                // Routes by the row's own type, so rows still shown from the other tab open their
                // own kind.
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (list.get(position).getType() == 1) {//日记
                            if (list.get(position).getState() == 1) {//图文
                                TuWenDetailActivity.open("" + list.get(position).getOther_id());
                            } else {//视频
                                VideoDetailActivity.open("" + list.get(position).getOther_id());
                            }
                        } else {//作品
                            ZuopinDetailActivity.open("" + list.get(position).getOther_id());
                        }
                    }
                });

            }
        };

        // Three columns laid out vertically; items of different heights pack into the shortest
        // column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(staggeredGridLayoutManager);
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Current tab, sent as the request parameter: set by the tab clicks and read both when getData
     * starts and when its response arrives.
     */
    String type = "1";

    //浏览记录
    private void getData() {
        // Captures the tab at request time so the callback can tell whether the user switched tabs
        // meanwhile.
        final String reqType = type;
        EasyHttp.post(MyLiulanActivity.this).api(new liulan("" + type)).request(new HttpCallback<HttpData<liulan.Bean>>
                (MyLiulanActivity.this) {
            @Override
            public void onSucceed(HttpData<liulan.Bean> data) {
                // Drops a late response for the previous tab; without this, tapping 日记 then 作品
                // quickly could fill the 作品 tab with diary rows if the first reply arrived last.
                if (!reqType.equals(type)) {
                    return;
                }
                if (data.isSuccess()) {
                    // With page at 1, even an empty or null result list clears the grid, leaving
                    // the tab empty.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data.getResult() != null && data.getResult().getList() != null && data.getResult().getList().size() > 0) {
                        list.addAll(data.getResult().getList());
                    }
                    recyclerAdapter.notifyDataSetChanged();
                    if (data.getResult() != null) {
                        // Only updated when result is present; for a day value of 7 the first line
                        // reads 为你保留最近7天的浏览记录.
                        mDay.setText("为你保留最近" + data.getResult().getDay() + "天的浏览记录\n收藏后就能随时回看啦~");
                    }
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }
        });
    }


    /**
     * Abbreviates by integer division: 1500 gives "1k" and 25000 gives "2万", while exactly 1000 or
     * 10000 and anything up to 1000 fall to the plain number, e.g. "10000".
     */
    String formatCount(int num) {
        String str = "";
        if (num > 1000 && num < 10000) {
            str = "" + num / 1000;
            str = baoliuerwei(str);
            str += "k";
        } else if (num > 10000) {
            str = "" + num / 10000;
            str = baoliuerwei(str);
            str += "万";
        } else {
            str = "" + num;
        }

        if (TextUtils.isEmpty(str)) {
            str = "" + num;
        }

        return str;
    }

    /**
     * Cuts text to two digits after the first dot: "3.14159" becomes "3.14". With fewer digits, as
     * in "3.1", substring throws and the catch returns the input unchanged.
     */
    String baoliuerwei(String num) {
        String str = num;
        try {
            if (num.contains(".")) {
                int index = num.indexOf(".");
                str = num.substring(0, index + 2 + 1);
            }
        } catch (Exception e) {
            str = num;
        }

        return str;
    }


    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    RelativeLayout mAll;

    /**
     * Pull-to-refresh and load-more are both disabled here, so the listeners below only run if the
     * gestures are turned on; each just closes its indicator after a 1000 ms delay.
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
     * Starts this screen with an empty Bundle; it reads no extras.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), MyLiulanActivity.class);
    }

    /**
     * Reapplies StatusBarUtil.setDarkMode each time the screen comes to the foreground, including
     * after returning from a detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * The title bar texts and back action are set on every start; only the left text 浏览记录 is
     * shown, and the left image closes the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        setTitle("");
        setRight("");
        setLeft("浏览记录");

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
        return R.layout.activity_myliulan;
    }


}
