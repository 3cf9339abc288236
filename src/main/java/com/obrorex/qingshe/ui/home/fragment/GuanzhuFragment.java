/*
 * Shows a vertical list of rows inflated from item_guanzhu inside a SmartRefreshLayout whose pull
 * gestures are turned off. Setup waits until the fragment is first shown: onLazyInitView empties
 * the shared list, builds the adapter on it, configures the refresh layout and registers with
 * EventBus. onDestroy unregisters again. The list and adapter are the shared state, and getData
 * appends fixed strings to the list and then notifies the adapter, so it needs setRecycle to have
 * run first. Each row's text comes from the TYPE argument rather than from the row's own string.
 */
package com.obrorex.qingshe.ui.home.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseFragment;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.qingshe.event.RealTimeOrderEvent;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GuanzhuFragment extends BaseFragment {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * The adapter is built on this list in setRecycle. getData appends to it and then calls
     * notifyDataSetChanged.
     */
    List<String> list = new ArrayList<>();
    private int page = 1;


    /**
     * Sets an empty Bundle so getArguments() is non-null when rows bind; with no TYPE key, every
     * row shows the default 0.
     */
    public static GuanzhuFragment newInstance() {
        Bundle args = new Bundle();
        GuanzhuFragment fragment = new GuanzhuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_guanzhu;
    }


    /**
     * Runs once per view when the fragment first becomes visible, not at creation.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Emptied first because the list field outlives a destroyed view, so a rebuilt view would
        // otherwise start with the old rows.
        list.clear();
        setRecycle();
        setRefresh();
        // Guarded because EventBus throws if the same subscriber is registered twice, which a
        // second lazy init for a new view would do.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }


    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent messageEvent) {
    }

    @Override
    public void onDestroy() {
        // The guard covers a fragment destroyed without ever being shown, where onLazyInitView
        // never registered it.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Posts the cached latitude and longitude, turned into strings by concatenation with "",
     * through the index API, and the success callback does nothing with the reply. The rows are
     * appended at once without waiting for the reply, and recyclerAdapter must already exist or
     * notifyDataSetChanged throws a NullPointerException.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new index(""+ UserCache.getInstance().getLat()
                        , ""+UserCache.getInstance().getLng()))
                .request(new HttpCallback<HttpData<List<index.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<index.Bean>> data)
                    {
                    }

                });
        // Each call adds four more rows and keeps duplicates, so two calls leave eight.
        list.add("1");
        list.add("11");
        list.add("111");
        list.add("1111");
        recyclerAdapter.notifyDataSetChanged();
    }
    private void setRecycle()
    {
        // convert runs for each bound row and looks up the three views through the holder every
        // time.
        recyclerAdapter = new CommonRecyclerAdapter(getActivity(),list,R.layout.item_guanzhu) {
            private TextView mTime;
            private LinearLayout mBack;
            private RelativeLayout mBack1;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mTime=holder.getView(R.id.mTime);
                mBack=holder.getView(R.id.mBack);
                mBack1=holder.getView(R.id.mBack1);
                // The text does not depend on o or position. With this class's newInstance there
                // is no TYPE key, so getInt returns 0 and every row reads "0".
                mTime.setText(""+getArguments().getInt("TYPE",0));
            }
        };

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh()
    {
        // With both gestures disabled here, the user cannot pull to reach the listeners below.
        mRefresh.setEnableRefresh(false);//禁用刷新
        mRefresh.setEnableLoadMore(false);//禁用加载
        // Keeps the list in place instead of sliding it down under the header.
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white); //刷新头文字颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only closes the refresh animation after 1000 ms and reloads nothing.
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
     * Parses with a fresh SimpleDateFormat per call, in the default locale and time zone. Any
     * exception, such as one from null or non-matching input, becomes null. Parsing is lenient, so
     * a month of 13 rolls into the following year.
     */
    public Date getDate(String date)
    {
        try {
            String m = "yyyy-MM-dd";
            SimpleDateFormat f = new SimpleDateFormat(m);
            Date date1 = f.parse(date);
            return date1;
        }catch (Exception q)
        {
            return null;
        }
    }
}
