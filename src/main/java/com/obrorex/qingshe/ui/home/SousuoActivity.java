/*
 * Search screen that lists topic results in pages and opens a topic's detail when a row is tapped.
 * A search starts from a history entry, the right title-bar button, a pull-down or a pull-up. Each
 * of these sets the shared keyw and page fields and then calls getData. getData posts them to the
 * hothuati request and fills list, which backs the recycler adapter. Page 1 replaces the results
 * and later pages append to them. No request is sent in onCreate, so the list stays empty until
 * the user acts.
 */
package com.obrorex.qingshe.ui.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public final class SousuoActivity extends BaseActivity {
    @BindView(R.id.right_ok)
    TextView rightOk;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mSerch)
    EditText mSerch;

    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Backs the recycler adapter by reference, so changing it and then calling
     * notifyDataSetChanged is how new results reach the screen.
     */
    List<hothuati.Bean.ListBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Cleared and filled in step with list on every response.
     */
    List<hothuati.Bean.ListBean> slist = new ArrayList<>();
    /**
     * Keyword sent with every request. It stays empty after a pull-down, which searches with an
     * empty keyword.
     */
    String keyw = "";
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);//黑色图标
    }
    @Override protected int getContentViewId() {
        return R.layout.activity_sousuo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // Empties the list before the adapter is built on it, so the first layout shows no rows.
        list.clear();
        setRecycle();
        TBFoldLayout flowLayout = findViewById(R.id.flow_list);

        SearchHistoryAdapter searAdapter = new SearchHistoryAdapter();
        // Fills the flow layout with the entries returned by Utils.getHistoryList(). Tapping one
        // runs a search for that text.
        searAdapter.setNewData(Utils.getHistoryList());
        flowLayout.setAdapter(searAdapter);
        searAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( String bean) {
                // Runs a search for the tapped entry from page 1.
                keyw = bean;
                page = 1;
                getData(bean);
            }
        });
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
    /**
     * The request reads keyw and page from the fields, not from s. A caller must set keyw, and
     * reset page when needed, before calling.
     */
    private void getData(String s){
        EasyHttp.post(this)
                .api(new hothuati(keyw,"" + page))
                .request(new HttpCallback<HttpData<hothuati.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<hothuati.Bean> result) {
                        if(result.isSuccess()){
                            // On page 1 both lists are emptied first, so a new keyword replaces
                            // the old results. Later pages append: two full pages of 10 items
                            // leave 20 rows.
                            if(page==1){
                                list.clear();
                                slist.clear();
                            }
                            // A null or empty page adds nothing, but the adapter is still
                            // notified. A failed result shows the server message and keeps the
                            // current rows.
                            if (result.getResult().getList()!=null && result.getResult().getList().size()>0)
                            {
                                list.addAll(result.getResult().getList());
                                slist.addAll(result.getResult().getList());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }
    private void setRecycle(){
        // The adapter reads list directly, so each position in convert indexes the same list that
        // getData fills.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_myhuati) {

            //必须先定义了变量，再绑定


            private TextView mName;
            private TextView mText;
            private RadiuImageView mImage;
            private LinearLayout mBack;

            @Override
            public void convert(final ViewHolder holder, Object item, final int position) {


                mName = holder.getView(R.id.mName);
                mText = holder.getView(R.id.mText);
                mImage = holder.getView(R.id.mImage);
                mBack = holder.getView(R.id.mBack);
                //自己封装的获取网络图片的工具了
                ImageUtil.setIMG(SousuoActivity.this, list.get(position).getIcon(), mImage);
                mText.setText("" + list.get(position).getContent());
                mName.setText("" + list.get(position).getTag());

                //点击打开话题详情
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click handler captures the position at bind time and opens the topic
                        // detail with that row's id and the fixed second argument "1".
                        HuatiDetailActivity.open(""+list.get(position).getId(),"1");
                    }
                });


            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh(){
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        // Content stays in place while the header is pulled, and the header uses the given primary
        // and accent colors.
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The header closes after 1000 ms whatever the request does, because the finish is
                // not tied to the response.
                mRefresh.finishRefresh(1000);
                // A pull-down clears the field and the keyword and goes back to page 1, so the
                // list reloads with an empty keyword.
                mSerch.setText("");
                page = 1;
                keyw = "";
                getData("");
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The footer also closes after a fixed 1000 ms.
                mRefresh.finishLoadMore(1000);
                // Fetches the next page of the current keyword. After a search for "x" on page 1,
                // a pull-up requests page 2 of "x".
                page++;
                getData("");
            }
        });
    }

    public static void open() {
        // The screen needs no extras, so an empty bundle is passed.
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle,SousuoActivity.class);
    }




    @Override
    protected void onStart() {
        super.onStart();
        // Clears the base title bar's title and right text on every start. It then wires the left
        // image to close the screen and the right area to run a search.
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
                // An empty field falls back to the hint text. If the hint is empty too, nothing is
                // searched. Example: field empty and hint "abc" searches "abc".
                if (TextUtils.isEmpty(mSerch.getText().toString()))
                {
                    keyw = mSerch.getHint().toString();
                    if (TextUtils.isEmpty(keyw))
                    {
                        return;
                    }
                }
                else
                {
                    keyw = mSerch.getText().toString();
                }
                // A new keyword starts again from page 1.
                page = 1;
                getData(keyw);
            }
        });


    }
}
