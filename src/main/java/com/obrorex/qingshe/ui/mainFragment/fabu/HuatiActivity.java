/*
 * Two-pane topic picker: the left list holds categories from huatifenlei with two fixed entries
 * put in front, and the right list holds paged, searchable details for the chosen category from
 * huatifenleidetail. Tapping a detail returns its tag and id as "name" and "id" extras with
 * RESULT_OK and closes the screen. Category clicks, search, refresh and load-more all go through
 * getData1 and share the currid and page fields. reqSeq lets only replies from the newest page-1
 * series change list1, so a slow reply for an old category or search is dropped.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenleidetail;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class HuatiActivity extends BaseActivity {


    @BindView(R.id.mSousuo)
    EditText mSousuo;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;

    private CommonRecyclerAdapter recyclerAdapter;
    private CommonRecyclerAdapter recyclerAdapter1;
    List<huatifenlei.Bean> list = new ArrayList<>();
    List<huatifenleidetail.Bean> list1 = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_huati;
    }

    private int page = 1;
    /**
     * Starts at "-1", the id given to the fixed entry that getData places first, so the first
     * detail request matches the first category.
     */
    String currid = "-1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        setRecycle();
        setRecycle1();
        setRefresh();
        getData();
        // Both requests start together; the detail request does not wait for the category list.
        getData1(currid,"");


        mSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int s, KeyEvent event) {
                // Search keeps the current category and resets page to 1, which gives the request
                // a new reqSeq. The text is not stored; refresh and load-more read mSousuo again
                // each time.
                if (s == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mSousuo.getText().toString()) ) {
                        page=1;
                        getData1(currid,mSousuo.getText().toString());

                    }else {
                        page=1;
                        getData1(currid,"");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(HuatiActivity.this, list, R.layout.item_huatifenlei) {
            private TextView mText;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mText = holder.getView(R.id.mText);
                mBack = holder.getView(R.id.mBack);

                // Selected category row is white, the others grey (#ededed).
                if( list.get(position).isXz()){
                    mBack.setBackgroundColor(Color.WHITE);
                }else {
                    mBack.setBackgroundColor(Color.parseColor("#ededed"));
                }
                mText.setText(""+list.get(position).getCatename());
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every flag and then sets this one, so exactly one category stays
                        // selected. list1 is cleared and redrawn before the request so the old
                        // category's items vanish at once; the new fetch is sent without the
                        // search text.
                        for(int i=0;i<list.size();i++){
                            list.get(i).setXz(false);
                        }
                        list.get(position).setXz(true);
                        notifyDataSetChanged();
                        // Id becomes a string, e.g. 7 gives "7".
                        currid = ""+list.get(position).getId();
                        page = 1;
                        list1.clear();
                        recyclerAdapter1.notifyDataSetChanged();
                        getData1(currid,"");
                    }
                });

            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRecycle1() {
        recyclerAdapter1 = new CommonRecyclerAdapter(HuatiActivity.this, list1, R.layout.item_fenleidetail) {
            private TextView mText;
            private TextView mName;
            private RadiuImageView mPic;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mText = holder.getView(R.id.mText);
                mName = holder.getView(R.id.mName);
                mPic = holder.getView(R.id.mPic);
                mBack = holder.getView(R.id.mBack);

                // Each detail row shows its tag, content text and icon.
                mName.setText(""+ list1.get(position).getTag());
                mText.setText(""+ list1.get(position).getContent());
                ImageUtil.setIMG(HuatiActivity.this, list1.get(position).getIcon(), mPic);


                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Both extras are strings, built by concatenating with "".
                        intent.putExtra("name", ""+ list1.get(position).getTag());
                        intent.putExtra("id", ""+ list1.get(position).getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        mRecycler1.setLayoutManager(new LinearLayoutManager(this));
        mRecycler1.setAdapter(recyclerAdapter1);
    }



    private void getData(){
        EasyHttp.post(this)
                .api(new huatifenlei())
                .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(HuatiActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
                        if(result.isSuccess()) {
                            // Replaces the categories, then inserts two fixed entries at index 0;
                            // the later insert ends up first, so the order is 关注, 推荐, then the
                            // server's categories.
                            list.clear();
                            list.addAll(result.getResult());
                            list.add(0,new huatifenlei.Bean(false,0,"推荐"));
                            list.add(0,new huatifenlei.Bean(true,-1,"关注"));
                            recyclerAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }


    /**
     * Counts page-1 detail requests; a reply whose captured number differs from this value is
     * ignored.
     */
    private int reqSeq = 0;

    /**
     * page is read when the request is sent. A page-1 request (category, search, refresh) makes the
     * replies of all earlier requests stale; on page 1 the list is replaced, later pages append.
     */
    private void getData1(String fid,String keyword){
        // Only page 1 opens a new series; later pages join the current one. Example: reqSeq is 3;
        // a search sends page 1 tagged 4, load-more sends page 2 also tagged 4, then a category
        // tap sends page 1 tagged 5, so any reply tagged 4 that arrives afterwards is dropped.
        final int seq = page == 1 ? ++reqSeq : reqSeq;
        // Captured because page can change before the reply arrives.
        final int reqPage = page;
        EasyHttp.post(this)
                .api(new huatifenleidetail(fid,""+reqPage,keyword))
                .request(new HttpCallback<HttpData<List<huatifenleidetail.Bean>>>(HuatiActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<huatifenleidetail.Bean>> result) {
                        if(seq != reqSeq){
                            return;
                        }
                        if(result.isSuccess()) {
                            if(reqPage==1){
                                list1.clear();
                            }
                            try {
                                list1.addAll(result.getResult());
                            }catch (Exception e){
                                // the result list may be null; nothing to add then
                            }
                            recyclerAdapter1.notifyDataSetChanged();
                        }else {
                            // A failed first page empties the list. A failed later page lowers
                            // page back to the one before it, so the next load-more asks for the
                            // same page again, e.g. a failing page 3 leaves page at 2 and the next
                            // scroll requests 3.
                            if(reqPage==1){
                                list1.clear();
                            }else {
                                page = reqPage - 1;
                            }
                            recyclerAdapter1.notifyDataSetChanged();
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Same staleness check as onSucceed, so an old failure cannot clear the
                        // list or roll back page for a newer series.
                        if(seq != reqSeq){
                            return;
                        }
                        if(reqPage==1){
                            list1.clear();
                        }else {
                            page = reqPage - 1;
                        }
                        recyclerAdapter1.notifyDataSetChanged();
                    }
                });
    }

    private void setRefresh() {
        // Pull-to-refresh is enabled here; header and footer do not shift the list content while
        // shown.
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setEnableFooterTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
                // Refresh refetches page 1 for the current category, using whatever text is in the
                // search box.
                page=1;
                getData1(currid,mSousuo.getText().toString());

            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // page is raised before the request and is lowered again if it fails; it is not
                // lowered if it returns nothing.
                page++;
                getData1(currid,mSousuo.getText().toString());

            }
        });
    }


    public static void open() {
        // Starts the screen with an empty Bundle, so it reads no input extras.
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, HuatiActivity.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }
    @Override
    protected void onStart() {
        super.onStart();

        // Title bar is set in onStart, so it is applied again each time the screen becomes
        // visible.
        setTitle("");
        setRight("");
        setLeft("添加话题");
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
