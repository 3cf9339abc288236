/*
 * Shows a hot-topic screen with two lists fed by one paged request: a vertical list of hot entries
 * and a five-column grid of at most five entries, each opening a topic detail screen on tap.
 * getData posts the keyword and the shared page counter, then replaces the grid's list and appends
 * hot entries, clearing them first only when page is 1. onResume, pull-to-refresh and the search
 * button each reset page to 1 before fetching, while load-more increments it and reuses the stored
 * keyword.
 */
package com.obrorex.qingshe.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.shouye.hothuati;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.hao.view.ZhengRadiuImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class HotHuatiActivity extends BaseActivity {
    @BindView(R.id.mGengduoMy)
    TextView mGengduoMy;
    @BindView(R.id.mGengduoHot)
    TextView mGengduoHot;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;
    @BindView(R.id.mTop)
    LinearLayout mTop;
    @BindView(R.id.mSousuo)
    EditText mSousuo;
    private CommonRecyclerAdapter recyclerAdapter;
    private CommonRecyclerAdapter recyclerAdapter1;
    /**
     * Backs the five-column grid; replaced on every successful fetch and trimmed to at most five
     * items.
     */
    List<hothuati.Bean.ListBean> list = new ArrayList<>();
    /**
     * Backs the vertical list; grows across pages and is cleared only when a page-1 response
     * arrives.
     */
    List<hothuati.Bean.HotBean> list1 = new ArrayList<>();
    /**
     * One-based page number sent with each request, shared by refresh, load-more, search and
     * onResume.
     */
    private int page = 1;
    /**
     * Current search keyword, empty when no search is active; load-more and onResume reuse it, so
     * paging stays within the last search.
     */
    String keyw = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hothuati;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        // Both adapters are created here, before any fetch, because getData's callback notifies
        // both of them.
        setRecycle();
        setRecycle1();
        setRefresh();
        mGengduoMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyhuatiActivity.open();
            }
        });
        mGengduoHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HuatiguangchangActivity.open();
            }
        });
    }

    private void setRecycle() {
        // Binds rows of list1, the hot entries, showing the tag as title, the content as text and
        // the icon as image.
        recyclerAdapter = new CommonRecyclerAdapter(HotHuatiActivity.this, list1, R.layout.item_hothuati) {
            private TextView mTitle;
            private TextView mText;
            private TextView mName;
            private CircleImageView mPic;
            private RadiuImageView mImage;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, Object itemData, int position) {
                mTitle = holder.getView(R.id.mTitle);
                mText = holder.getView(R.id.mText);
                mName = holder.getView(R.id.mName);
                mPic = holder.getView(R.id.mPic);
                mImage = holder.getView(R.id.mImage);
                mBack = holder.getView(R.id.mBack);

                mTitle.setText("" + list1.get(position).getTag());
                mText.setText("" + list1.get(position).getContent());
                ImageUtil.setIMG(HotHuatiActivity.this, list1.get(position).getIcon(), mImage);
                // The listener captures this row's position and reads list1 at click time; it
                // opens the detail with "0", while grid taps pass "1".
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HuatiDetailActivity.open("" + list1.get(position).getId(), "0");
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(HotHuatiActivity.this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRecycle1() {
        recyclerAdapter1 = new CommonRecyclerAdapter(HotHuatiActivity.this, list, R.layout.item_hotmyhuati) {
            private LinearLayout mBack;
            private ZhengRadiuImageView mImage;
            private TextView mName;

            @Override
            public void convert(ViewHolder holder, Object itemData, int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mName = holder.getView(R.id.mName);
                ImageUtil.setIMG(HotHuatiActivity.this, list.get(position).getIcon(), mImage);
                mName.setText("" + list.get(position).getTag());
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HuatiDetailActivity.open("" + list.get(position).getId(), "1");
                    }
                });
            }
        };
        // With five spans and the grid list trimmed to five items, all grid entries fit in a
        // single row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mRecycler1.setLayoutManager(staggeredGridLayoutManager);
        mRecycler1.setAdapter(recyclerAdapter1);
    }

    private void getData(String key) {
        EasyHttp.post(HotHuatiActivity.this)
                .api(new hothuati(key, "" + page))
                .request(new HttpCallback<HttpData<hothuati.Bean>>(HotHuatiActivity.this) {
                    @Override
                    public void onSucceed(HttpData<hothuati.Bean> result) {
                        // A response that reports failure leaves both lists untouched and only
                        // shows the server message.
                        if (result.isSuccess()) {
                            // Only the first page starts list1 afresh and later pages append, so
                            // page 1 with 10 hot entries and page 2 with 10 more leave 20 in
                            // list1.
                            if (page == 1) {
                                list1.clear();
                            }
                            // The grid list is always replaced rather than paged, so each response
                            // supplies the whole grid.
                            list.clear();
                            if (result.getResult().getList() != null && result.getResult().getList().size() > 0) {
                                list.addAll(result.getResult().getList());
                            }
                            // Keeps the first five grid entries: 8 returned leaves 5, while 3
                            // returned leaves all 3.
                            subList(list, 5);
                            recyclerAdapter.notifyDataSetChanged();
                            if (result.getResult().getHot() != null && result.getResult().getHot().size() > 0) {
                                list1.addAll(result.getResult().getHot());
                            }
                            recyclerAdapter1.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Trims the list in place to its first length items; null, a negative length or a list already
     * no longer than length are left as they are. Example: size 8 with length 5 removes indexes 7,
     * 6 and 5.
     */
    public static <T> void subList(List<T> sections, int length) {
        if ((sections != null) && (length >= 0) && (length <= sections.size())) {
            // 从末尾往前删除，只保留前length项
            for (int j = sections.size() - 1; j >= length; j--) {
                sections.remove(j);
            }
        }
    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//Header是否跟随内容偏移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色，第一个参数为主题颜色，第二个参数为Loading样式的字体和图片颜色
        //下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);//延迟1s结束刷新
                // Pull-down drops any search: the top section is shown again, the field emptied,
                // and page and keyword reset before refetching.
                mTop.setVisibility(View.VISIBLE);
                mSousuo.setText("");
                page = 1;
                keyw = "";
                getData(keyw);
            }
        });
        //上拉加载
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // Advances the page before fetching; keyw is kept, so the next page belongs to the
                // same search.
                page++;
                getData(keyw);
            }
        });
    }

    /**
     * Starts this screen through ActivityUtils with an empty Bundle, passing no extras.
     */
    public static void open(){
        ActivityUtils.startActivity(new Bundle(),HotHuatiActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(HotHuatiActivity.this);
        // Refetches from page 1 with the current keyword on every return to the foreground, so
        // list1 is rebuilt and paging restarts.
        page = 1;
        getData(keyw);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        setLeft("热门话题");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Empty search text only shows the top section and leaves keyw as it was; otherwise the
        // text becomes the keyword, the top section hides and page 1 is fetched.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mSousuo.getText().toString())) {
                    mTop.setVisibility(View.VISIBLE);
                } else {
                    keyw = mSousuo.getText().toString();
                    mTop.setVisibility(View.GONE);
                    page = 1;
                    getData(keyw);
                }
            }
        });
    }
}
