/*
 * Shows a list of rows whose text is the TYPE number passed to newInstance, inside a
 * SmartRefreshLayout with pull gestures disabled. When the fragment is first shown, onLazyInitView
 * clears the shared list, builds the adapter on it, configures the refresh layout and registers
 * with EventBus. onDestroy unregisters. getData fills the list with fixed strings and notifies the
 * adapter, so it depends on setRecycle having created recyclerAdapter. The request it sends
 * carries the cached coordinates, but its reply does not reach the list.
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

public class SjSgJlFragment extends BaseFragment {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * The list the adapter is built on. It is cleared on lazy init and appended to by getData.
     */
    List<String> list = new ArrayList<>();
    private int page = 1;


    /**
     * Stores type under TYPE. For example, newInstance(2) makes every row read "2" because convert
     * reads this key.
     */
    public static SjSgJlFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE",type);
        SjSgJlFragment fragment = new SjSgJlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_guanzhu;
    }


    /**
     * Runs once per view on first visibility; the list is emptied before the adapter is built on it.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Cleared before setRecycle because the fragment instance, and this list, outlive a
        // destroyed view, so old rows would reappear in a new one.
        list.clear();
        setRecycle();
        setRefresh();
        // EventBus throws on a second registration of the same object, and this method can run
        // again for a recreated view.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }


    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent messageEvent) {
    }

    @Override
    public void onDestroy() {
        // Skips unregistering when the fragment was never shown and therefore never registered.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends the cached latitude and longitude as strings through the index API, and the success
     * callback ignores the reply. The six rows are appended immediately rather than from the
     * response, and recyclerAdapter must be non-null here.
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
        // Six rows per call, three of them equal; duplicates are kept, so a second call gives
        // twelve.
        list.add("1");
        list.add("11");
        list.add("111");
        list.add("1111");
        list.add("1111");
        list.add("1111");
        recyclerAdapter.notifyDataSetChanged();
    }
    private void setRecycle()
    {
        // Each bind looks up the row's three views through the holder. Only mTime receives
        // content.
        recyclerAdapter = new CommonRecyclerAdapter(getActivity(),list,R.layout.item_guanzhu) {
            private TextView mTime;
            private LinearLayout mBack;
            private RelativeLayout mBack1;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mTime=holder.getView(R.id.mTime);
                mBack=holder.getView(R.id.mBack);
                mBack1=holder.getView(R.id.mBack1);
                // getArguments() is non-null only when the fragment was created through
                // newInstance. A missing TYPE falls back to 0. The text ignores o and position, so
                // every row shows the same number.
                mTime.setText(""+getArguments().getInt("TYPE",0));
            }
        };

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh()
    {
        // Pull-to-refresh and pull-to-load are both off, so the user cannot pull to fire the
        // listeners set below.
        mRefresh.setEnableRefresh(false);//禁用刷新
        mRefresh.setEnableLoadMore(false);//禁用加载
        // Stops the header from pushing the list content down as it appears.
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white); //刷新头文字颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh state after 1000 ms and loads no new data.
                mRefresh.finishRefresh(1000);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the load-more state after 1000 ms, and the page counter is not advanced.
                mRefresh.finishLoadMore(1000);
            }
        });
    }
    /**
     * Parses yyyy-MM-dd in the default locale and time zone with a new formatter per call. Any
     * exception, including from null or malformed text, yields null. Lenient parsing rolls a day
     * of 32 into the next month.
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
