/*
 * Searches one user's works by keyword and lists the results page by page. A search starts from a
 * history tag, the right title button or pull-to-refresh; each of these resets page to 1 and
 * stores the keyword in keyw, while load-more increments page and repeats keyw. getData records
 * the keyword in history, posts a zuopinlist request with the uid extra, the keyword and the page,
 * and on success replaces or extends the shared list that the adapter renders. A failed later page
 * steps page back, and a prompt built from the name extra is shown when a first page returns
 * nothing.
 */
package com.obrorex.qingshe.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.SearchHistoryAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.shouye.hothuati;
import com.obrorex.qingshe.hao.http.api.shouye.zuopinlist;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.hao.view.TBFoldLayout;
import com.obrorex.qingshe.hao.view.Utils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class ZhaoSearchActivity extends BaseActivity {

    @BindView(R.id.mSerch)
    EditText mSerch;
    @BindView(R.id.mText)
    TextView mText;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.right_ok)
    TextView rightOk;
    /**
     * Backs the adapter: getData fills it and convert reads rows from it by position.
     */
    List<zuopinlist.Bean> list = new ArrayList<>();
    /**
     * The 1-based page of the latest request; getData reads it when sending, and the failure paths
     * may step it back.
     */
    private int page = 1;
    private CommonRecyclerAdapter recyclerAdapter;
    List<hothuati.Bean.ListBean> slist = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhaosearch;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Keyword of the current search, reused by load-more so that later pages follow the last
     * search rather than whatever is typed now.
     */
    String keyw = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Needs the name extra, which open always puts in the bundle.
        String aa = getIntent().getExtras().getString("name");
        SpannableString ss = new SpannableString("输入关键词\n搜索" + aa + "的设计图");
        // The fixed prefix is eight characters (five, a line break, two), so the name spans
        // indices 8 to 8 + length; for a three-character name the bold and black spans cover
        // 8..11.
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 8, aa.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 9, aa.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 8, aa.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mText.setText(ss);
        setRefresh();
        // Empties the list before the adapter is built on it, so the screen starts with no rows.
        list.clear();
        setRecycle();
        TBFoldLayout tb = findViewById(R.id.flow_list);
        SearchHistoryAdapter adapter = new SearchHistoryAdapter();
        // Fills the tag layout from the history that getData adds to through Utils.addHistory.
        adapter.setNewData(Utils.getHistoryList());
        tb.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                //关键字搜索接口
                page = 1;
                keyw = data;
                getData(data);

            }
        });
        // All three callbacks are empty, so typing alone starts no request; a search runs only
        // from a tag, the right button or refresh.
        mSerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getData(String data) {
        // The keyword is added to history before the request is sent, so it is recorded even when
        // the request fails.
        Utils.addHistory(data);
        // page is captured here because refresh, load-more or another tap can change it before the
        // callback runs; the checks below use the page this request actually asked for.
        final int reqPage = page;
        EasyHttp.post(ZhaoSearchActivity.this)
                .api(new zuopinlist(getIntent().getExtras().getString("uid") + "", "", data + "", page + ""))
                .request(new HttpCallback<HttpData<List<zuopinlist.Bean>>>(ZhaoSearchActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<zuopinlist.Bean>> data) {
                        if (data.isSuccess()) {
                            // Page 1 replaces the list and later pages append to it; a null or
                            // empty result adds nothing.
                            if (reqPage == 1) {
                                list.clear();
                            }
                            if (data.getResult() != null) {
                                if (data.getResult().size() > 0) {
                                    list.addAll(data.getResult());
                                }
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            // The prompt appears only when a first page leaves the list empty, and
                            // it hides as soon as the list holds any row; an empty later page
                            // leaves it as it is.
                            if (list.size() < 1) {
                                if (reqPage == 1) {
                                    mText.setVisibility(View.VISIBLE);
                                }

                            } else {
                                mText.setVisibility(View.GONE);
                            }
                        } else {
                            // When the server reports failure, the list and prompt stay as they
                            // were, the message is shown and a later page is stepped back.
                            ToastUtils.show(data.getMsg());
                            // Steps back only if no newer request has moved page in the meantime.
                            // For example, a failed load of page 3 resets page to 2, so the next
                            // load-more asks for 3 again, while a refresh that already set page to
                            // 1 is left alone.
                            if (reqPage > 1 && page == reqPage) {
                                page = reqPage - 1;
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Network and parse failures get the same step back, after the base
                        // callback has handled the error.
                        if (reqPage > 1 && page == reqPage) {
                            page = reqPage - 1;
                        }
                    }
                });
    }

    private void setRecycle() {
        // Rows are drawn from list by position rather than from maps. The holder fields are
        // reassigned on every bind, so they only ever refer to the row being converted.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.work1) {

            private LinearLayout mBack;
            private TextView mTitle;
            private TextView mText;
            private RadiuImageView mWorkImage;

            @Override
            public void convert(ViewHolder holder, final Object maps, final int position) {
                mBack = holder.getView(R.id.mBack);
                mTitle = holder.getView(R.id.mTitle);
                mText = holder.getView(R.id.mText);
                mWorkImage = holder.getView(R.id.mWorkImage);
                ImageUtil.setIMGKT(ZhaoSearchActivity.this, list.get(position).getImg(), mWorkImage);
                mTitle.setText(list.get(position).getTitle() + "");
                mText.setText(list.get(position).getBrief() + "");
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, so the click opens the
                        // detail screen for the item that row showed then.
                        ZuopinDetailActivity.open(list.get(position).getId() + "");
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//下拉时内容不跟随Header平移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//如果没有Header或者Footer为设置主题色
        //下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after one second, whatever the outcome of the request.
                mRefresh.finishRefresh(1000);
                page = 1;
                // Refresh takes the text currently typed, which may be empty, and makes it the new
                // keyw.
                keyw = mSerch.getText().toString() + "";
                getData(keyw + "");
            }
        });
        //上啦加载
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // Load-more increments page before requesting; if that page fails, getData steps
                // it back.
                page++;
                getData(keyw + "");

            }
        });
    }

    /**
     * Starts the screen with uid, which every request sends, and name, which fills the prompt.
     */
    public static void open(String uid, String name) {
        Bundle stringToBundle = new Bundle();
        stringToBundle.putString("uid", uid);
        stringToBundle.putString("name", name);

        ActivityUtils.startActivity(stringToBundle, ZhaoSearchActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the title, the right text and both listeners are set again
        // each time the activity becomes visible.
        setTitle("");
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
                page = 1;
                // With an empty field the hint becomes the keyword; if the hint is empty too,
                // nothing is sent, though page has already been reset to 1.
                if (TextUtils.isEmpty(mSerch.getText().toString())) {
                    keyw = mSerch.getHint().toString();
                    if (!TextUtils.isEmpty(keyw)) {
                        getData(keyw);
                    }
                } else {
                    keyw = mSerch.getText().toString();
                    getData(keyw);
                }

            }
        });
    }
}
