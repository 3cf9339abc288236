/*
 * Lists the topics returned for category "-1" in one paged, pull-to-refresh list, and each row
 * opens its topic detail. onCreate and setRefresh drive getData, which sends the shared page field
 * and a tag that every call here passes as empty. A page-1 reply replaces the list and later pages
 * append to it.
 */
package com.obrorex.qingshe.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenleidetail;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class MyhuatiActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private CommonRecyclerAdapter recyclerAdapter;

    /**
     * Rows shown by the adapter; after onCreate's clear, only getData's success callback changes
     * it.
     */
    List<huatifenleidetail.Bean> list = new ArrayList<>();
    /**
     * One-based page of the latest request; refresh resets it to 1, and load-more increments it
     * before requesting.
     */
    private int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_myhuati;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        list.clear();
        // The adapter must exist before getData runs, because the success callback notifies it.
        setRecycle();
        setRefresh();
        getData("");

    }

    private void setRecycle() {
        // Binds icon, content and tag for each row; the click listener reads the bean at the bound
        // position to open its detail screen.
        recyclerAdapter = new CommonRecyclerAdapter<huatifenleidetail.Bean>(this, list, R.layout.item_myhuati) {
            private TextView mName;
            private TextView mText;
            private RadiuImageView mImage;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, huatifenleidetail.Bean bean, int position) {
                mName = holder.getView(R.id.mName);
                mText = holder.getView(R.id.mText);
                mImage = holder.getView(R.id.mImage);
                mBack = holder.getView(R.id.mBack);
                ImageUtil.setIMG(MyhuatiActivity.this, list.get(position).getIcon(), mImage);
                mText.setText(list.get(position).getContent() + "");
                mName.setText(list.get(position).getTag() + "");

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HuatiDetailActivity.open(list.get(position).getId() + "", "1");
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void getData(String tag) {
        // The category is fixed at "-1", and page is read from the field when the request is
        // built.
        EasyHttp.post(this).api(new huatifenleidetail("-1", page + "", tag))
                .request(new HttpCallback<HttpData<List<huatifenleidetail.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<huatifenleidetail.Bean>> data) {
                        // A reply that is not a success leaves the list unchanged and shows no
                        // message.
                        if (data.isSuccess()) {
                            // page is read again when the reply arrives, so this check follows the
                            // field's value at that moment, not the value the request was sent
                            // with.
                            if (page == 1) {
                                list.clear();
                            }
                            try {
                                // A null or empty result appends nothing, but a page-1 reply has
                                // already cleared the list, so an empty first page shows an empty
                                // list.
                                if (data.getResult() != null && data.getResult().size() > 0) {
                                    list.addAll(data.getResult());
                                }
                            } catch (Exception ignored) {
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }

                    // A failure gets only the base callback's handling; the list and page stay as
                    // they are.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }


    /**
     * Refresh reloads page 1 and load-more the next page; each indicator closes after one second
     * regardless of the request, and the header does not push the content down.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
                page = 1;
                getData("");
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                page++;
                getData("");
            }
        });
    }

    /**
     * Starts the screen with an empty bundle; no extras are read.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), MyhuatiActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);               //设置状态栏黑色字体
    }


    /**
     * Resets the title bar on every start, with the back image finishing the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        setTitle("");
        setRight("");
        setLeft("我的话题");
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
