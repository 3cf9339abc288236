/*
 * Shows a fixed list of five rows, "0" to "4", where tapping a row deletes it. The steps in
 * onCreate must stay in order: setRecycle has to create recyclerAdapter before getData calls
 * notifyDataSetChanged on it. The adapter and getData share one list object, so every edit to it
 * appears only after a notify. Both pull gestures of the refresh layout are turned off, and open
 * starts the screen.
 */
package com.obrorex.qingshe.ui;

import android.os.Bundle;
import android.view.View;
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
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class KongbaiListActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_aaalist;
    }


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private CommonRecyclerAdapter recyclerAdapter;

    /**
     * The adapter's backing data; the same instance goes into the adapter, so it is cleared and
     * refilled in place rather than replaced.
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
    }

    private void setRecycle() {
        // convert runs for each bound row and reads the row text from list by position rather than
        // from the o argument.
        recyclerAdapter = new CommonRecyclerAdapter<String>(this, list, R.layout.activity_a_item_aaa) {
            private TextView mText;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, String o, int position) {
                mText = holder.getView(R.id.mText);
                mBack = holder.getView(R.id.mBack);
                mText.setText("" + list.get(position));
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the index the row was bound at. Example: tapping "2" in
                        // [0,1,2,3,4] leaves [0,1,3,4]; notifyDataSetChanged then rebinds every
                        // row, so "3", now at index 2, gets a listener that captures 2.
                        list.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Resets the list to exactly five items, so calling this again brings back deleted rows
     * instead of appending more.
     */
    private void getData() {
        list.clear();
        for (int i = 0; i < 5; i++) {
            list.add("" + i);
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    private void setRefresh() {
        // Both gestures are off, so the 1000 ms finish calls in the listeners run only if a
        // gesture is enabled again.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        // 设置主题颜色
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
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


    public static void open() {
        // Starts the screen with an empty Bundle, so it receives no extras.
        ActivityUtils.startActivity(new Bundle(), KongbaiListActivity.class);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the dark status-bar mode is applied again each time the screen
        // returns.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On each start the three texts are set to empty strings, the left image finishes the
        // screen, and the right click does nothing.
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
}
