/*
 * Lists order entries in a refreshable RecyclerView and closes itself when the string
 * FINISH_ORDER_ACTIVITY is posted on the default EventBus. onCreate builds the adapter, sets up
 * refresh, requests data and then registers for events; onDestroy unregisters. getData posts an
 * index built from the cached lat and lng values, and it runs from onCreate, from every onResume
 * and from pull-to-refresh. Each row takes all its texts from one string in list, and its qiang
 * button passes that string on.
 */
package com.obrorex.qingshe.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.StringUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class DatingActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    CustomPopWindow mCustomPopWindow;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_dating;
    }


    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    private CommonRecyclerAdapter recyclerAdapter;

    /**
     * One string per row; that single value fills every text view in the row.
     */
    List<String> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        setRecycle();
        setRefresh();
        getData();
        // Registration comes last and is paired with unregister in onDestroy, so the bus keeps no
        // reference to the activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Every String posted to the default bus arrives here, on the posting thread; any value other
     * than FINISH_ORDER_ACTIVITY is ignored.
     */
    @Subscribe
    public void cancelOrder(String event) {
        if (event.equals("FINISH_ORDER_ACTIVITY"))
            finish();
    }

    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter<String>(this, list, R.layout.item_dating) {
            private TextView mJuli;
            private TextView mXiangqing;
            private TextView mTime;
            private TextView mStart;
            private TextView mEnd;
            private TextView mLicheng;
            private RoundTextView mQiang;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, String o, int position) {
                mJuli = holder.getView(R.id.mJuli);
                mXiangqing = holder.getView(R.id.mXiangqing);
                mTime = holder.getView(R.id.mTime);
                mStart = holder.getView(R.id.mStart);
                mEnd = holder.getView(R.id.mEnd);
                mLicheng = holder.getView(R.id.mLicheng);
                mQiang = holder.getView(R.id.mQiang);
                mBack = holder.getView(R.id.mBack);
                mJuli.setText("距你 " + list.get(position) + "km");
                mTime.setText("" + list.get(position));
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                mQiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time, and the list entry is read only when
                        // the button is clicked.
                        qiang(""+list.get(position));
                    }
                });
                if (list.get(position).equals("暂定")) {
                    mLicheng.setText("暂定");
                } else {
                    mLicheng.setText("预计" + list.get(position) + "km");
                }
                mStart.setText(StringUtils.nonNullStr(list.get(position), "待定"));
                mEnd.setText(StringUtils.nonNullStr(list.get(position), "待定"));
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }


    private void setRefresh() {
        // Only load-more is turned off; pull-to-refresh stays on, so the refresh listener below is
        // live.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        // 设置主题颜色
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after 1000 ms whatever the request's outcome, then page is
                // set to 1 and data is requested again.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // Load-more is disabled above, so this runs only if it is enabled again.
                page++;
                getData();
            }
        });

    }


    void getData() {


        EasyHttp.post(this)
                .api(new index("" + UserCache.getInstance().getLat(), "" + UserCache.getInstance().getLng()))
                .request(new HttpCallback<HttpData<List<index.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<index.Bean>> result) {
                    }
                });
    }
    void qiang(String shijian) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including straight after onCreate's own call, so the first showing
        // sends two requests.
        getData();
    }

    public static void open() {
        // Starts the screen with an empty Bundle, so it receives no extras.
        ActivityUtils.startActivity(new Bundle(), DatingActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }




    @Override
    protected void onStart() {
        super.onStart();
        // The title is set on each start, and the left image finishes the screen.
        setTitle("订单大厅");
        setRight("");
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
