/*
 * Shows system messages fetched by a xitongxiaoxi request. Each row shows a title and a creation
 * time formatted from seconds, and tapping a row opens H5Activity with the message content.
 * onCreate builds the adapter over the shared list, sets up pull-to-refresh with load-more off,
 * and loads once. Each pull refresh reloads the list. Every successful response replaces the whole
 * list, and a failed response leaves it as it was without showing any message.
 */
package com.obrorex.qingshe.ui.xiaoxi;

import android.os.Bundle;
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
import com.obrorex.qingshe.hao.http.api.xiaoxi.xitongxiaoxi;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.ui.wode.H5Activity;
import com.flyco.roundview.RoundTextView;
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

public final class NoticeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    private CommonRecyclerAdapter recyclerAdapter;
    List<xitongxiaoxi.Bean> list = new ArrayList<>();
    /**
     * Reset to 1 on refresh and increased on load-more. The request built in getData takes no
     * arguments.
     */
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
        // Rows use the item_notice layout. Row data is read from list by position.
        recyclerAdapter = new CommonRecyclerAdapter<xitongxiaoxi.Bean>(NoticeActivity.this, list, R.layout.item_notice) {
            private TextView tvTitle;
            private RoundTextView tagRead;
            private TextView tvContent;
            private ImageView tagArrow;
            private LinearLayout btContainer;

            @Override
            public void convert(ViewHolder holder, final xitongxiaoxi.Bean item, final int position) {
                tvTitle = holder.getView(R.id.tvTitle);
                tagRead = holder.getView(R.id.tagRead);
                tvContent = holder.getView(R.id.tvContent);
                tagArrow = holder.getView(R.id.tagArrow);
                btContainer = holder.getView(R.id.btContainer);

                tvTitle.setText("" + list.get(position).getTitle());
                // A new formatter is made on each bind. It formats in the device's default time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // create_time is taken as whole seconds in decimal text and multiplied by 1000 to
                // get the milliseconds Date needs. For example, "60" gives 60000 ms, one minute
                // after the epoch. Null or non-numeric text makes parseLong throw.
                String dateStr = sdf.format(new Date(Long.parseLong(list.get(position).getCreate_time()) * 1000L));
                tvContent.setText(dateStr);
                btContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's content string is passed to H5Activity as text, under a fixed
                        // title.
                        H5Activity.open(-666, "消息详情", "" + list.get(position).getContent());
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(NoticeActivity.this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh() {
        // Only pull-down refresh is active. The load-more listener below stays in place but cannot
        // fire while load-more is disabled.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);//设置 Header 是否随着内容的偏移而偏移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is closed after 1000 ms whatever the request does. The reload then
                // runs with page reset.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                page++;
                getData();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xtxx;
    }

    /**
     * The list is cleared only inside a successful response, so the old rows stay on screen until
     * new data arrives.
     */
    void getData() {
        EasyHttp.post(NoticeActivity.this).api(new xitongxiaoxi()).request(new HttpCallback<HttpData<List<xitongxiaoxi.Bean>>>(NoticeActivity.this) {
            @Override
            public void onSucceed(HttpData<List<xitongxiaoxi.Bean>> data) {
                if (data.isSuccess()) {
                    list.clear();
                    if (data.getResult() != null && data.getResult().size() > 0) {
                        list.addAll(data.getResult());
                    }
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Starts the screen with an empty bundle, because it reads no extras.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), NoticeActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        // The header text is fixed and set again on every start.
        setLeft("系统消息");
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
