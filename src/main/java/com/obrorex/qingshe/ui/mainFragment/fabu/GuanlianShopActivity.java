/*
 * Shows a paged, searchable list of items fetched with the guanlianshop request and lets the user
 * tick rows one by one or all at once. Tapping the title bar's right button returns the ticked
 * items to the caller as a Serializable "list" extra with RESULT_OK. The search action and
 * load-more both call getData, which sends the shared keyword and page fields. Selection lives in
 * each Bean's Xz flag, so the adapter, the select-all checkbox and the confirm button all read and
 * write the same state through list.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obrorex.qingshe.hao.http.api.fabu.guanlianshop;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class GuanlianShopActivity extends BaseActivity {


    @BindView(R.id.mQuanxuan)
    CheckBox mQuanxuan;
    @BindView(R.id.mText)
    EditText mText;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Backing list handed to the adapter by reference, so edits here appear after
     * notifyDataSetChanged; each element's Xz flag is its ticked state.
     */
    List<guanlianshop.Bean> list = new ArrayList<>();
    List<guanlianshop.Bean> slist = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guanlianshop;
    }

    /**
     * Load-more raises page; page 1 (a search) replaces the list, a later page is appended to it.
     */
    private int page = 1;
    /**
     * Kept between requests, so load-more pages are fetched with the same search text as page 1.
     */
    String keyword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        // The adapter is built before the first request because the reply and the select-all
        // listener both call recyclerAdapter.notifyDataSetChanged.
        setRecycle();
       setRefresh();
        getData();




        // Select-all only sets or clears the flag on rows already loaded; rows appended later by
        // load-more are not touched, and ticking single rows never changes this checkbox.
        mQuanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    for(int i=0;i<list.size();i++) {
                        list.get(i).setXz(true);
                    }
                    recyclerAdapter.notifyDataSetChanged();
                }else {
                    for(int i=0;i<list.size();i++) {
                        list.get(i).setXz(false);
                    }
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        });


        mText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int s, KeyEvent event) {
                // Only the IME search action is consumed (returns true); other actions return
                // false so default handling goes on. Both branches reset page to 1 so the reply
                // replaces the list; an empty box clears keyword, e.g. erasing a search then
                // pressing search fetches page 1 with "".
                if (s == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mText.getText().toString()) ) {
                        page=1;
                        keyword=mText.getText().toString();
                        getData();

                    }else {
                        page=1;
                        keyword = "";
                        getData();

                    }
                    return true;
                }
                return false;
            }
        });
    }



    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(GuanlianShopActivity.this, list, R.layout.item_guanlianshop) {

            private LinearLayout mBack;
            private TextView mName;
            private TextView mMoney;
            private ImageView mPic;
            private ImageView mImage;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mBack = holder.getView(R.id.mBack);
                mName = holder.getView(R.id.mName);
                mMoney = holder.getView(R.id.mMoney);
                mPic = holder.getView(R.id.mPic);
                mImage = holder.getView(R.id.mImage);
                ImageUtil.setIMGKTSHOP(GuanlianShopActivity.this,list.get(position).getImg(),mPic);
                mName.setText(""+list.get(position).getTitle());
                // Price is shown with a yuan sign in front, e.g. a price of 12.5 displays as
                // "¥12.5".
                mMoney.setText("¥"+list.get(position).getPrice());
                if(list.get(position).isXz()){
                    mImage.setImageResource(R.drawable.wxxzl);
                }else {
                    mImage.setImageResource(R.drawable.wxwxz);
                }

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row flips only that row's flag and redraws the whole list so
                        // its tick icon updates.
                        list.get(position).setXz(!list.get(position).isXz());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Posts keyword and page as strings. On a successful reply, page 1 clears the list before
     * adding; later pages append. A failed result shows the server message as a toast and leaves
     * the list as it was.
     */
    private void getData(){
        EasyHttp.post(this)
                .api(new guanlianshop(""+keyword,""+page))
                .request(new HttpCallback<HttpData<List<guanlianshop.Bean>>>(GuanlianShopActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<guanlianshop.Bean>> result) {
                        if(result.isSuccess()) {
                            if(page==1){
                                list.clear();
                                slist.clear();
                            }
                            // A null or empty result adds nothing, but the adapter is still
                            // notified, so a page-1 search with no hits shows an empty list.
                            if(result.getResult()!=null&& result.getResult().size()>0) {
                                list.addAll(result.getResult());
                                slist.addAll(result.getResult());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }



    /**
     * Refresh is disabled; load-more asks for the next page.
     */
    private void setRefresh() {
        // With refresh off, load-more is the only gesture that pages; the refresh listener just
        // closes the header.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer is closed after a one-second delay whatever the reply; page is raised
                // before getData so the request asks for the next page.
                mRefresh.finishLoadMore(1000);
                page++;
                getData();
            }
        });
    }


    public static void open() {
        // Starts the screen with an empty Bundle, so it reads no input extras.
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, GuanlianShopActivity.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }
    @Override
    protected void onStart() {
        super.onStart();

        setTitle("");
        setRight("确定");
        setLeft("关联商品");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects ticked beans in list order; with none ticked an empty list is still
                // returned with RESULT_OK. ArrayList implements Serializable, which makes the cast
                // hold.
                List<guanlianshop.Bean> list1 = new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    if(list.get(i).isXz()){
                        list1.add(list.get(i));
                    }
                }


                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) list1);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });






    }


}
