/*
 * Lists the user's shipping addresses and lets them be added, edited or deleted, or, in selection
 * mode, picked and returned to the caller. The list field is shared by the adapter, the fetch
 * callback and the delete callback. getData() replaces its contents on each onResume, so rows
 * refresh after returning from AddDizhiActivity, and a successful delete removes one entry in
 * place. The "type" extra read in onCreate decides the mode. When it is non-empty, tapping a row
 * sends back its id, address, name and phone as the result and closes the screen.
 */
package com.obrorex.qingshe.ui.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.obrorex.qingshe.hao.http.api.wode.dizhi;
import com.obrorex.qingshe.hao.http.api.wode.dizhiadd;
import com.obrorex.qingshe.hao.http.api.wode.dizhidel;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class ShouhuodizhiActivity extends BaseActivity {
    @BindView(R.id.mAdd)
    TextView mAdd;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * Empty or null means management mode; any other value turns row taps into a selection.
     */
    String xuanze = "";
    List<dizhi.Bean> list = new ArrayList<>();
    private int page = 1;
    private CommonRecyclerAdapter recyclerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shouhuodizhi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Requires the launching intent to carry extras, as open() always does; a missing "type"
        // key gives null, which TextUtils.isEmpty treats as management mode.
        xuanze = getIntent().getExtras().getString("type");

        // Starts empty; the first rows come from getData() in onResume, which runs after onCreate.
        list.clear();
        setRecycle();
        setRefresh();
        mAdd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Mode 0 with an empty id opens AddDizhiActivity for a new address, and the list
                // reloads in onResume when that screen returns.
                AddDizhiActivity.open(0,"");
            }
        });
    }

    private void setRecycle(){
        // The row view fields below are reassigned on every convert call, so they only ever hold
        // the row currently being bound.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_shouhuodizhi) {
            private TextView mName;
            private TextView mPhone;
            private TextView mDizhi;
            private TextView mMoren;
            private TextView mBianji;
            private TextView mDel;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, Object o, final int position) {
                mName = holder.getView(R.id.mName);
                mPhone = holder.getView(R.id.mPhone);
                mDizhi = holder.getView(R.id.mDizhi);
                mMoren = holder.getView(R.id.mMoren);
                mBianji = holder.getView(R.id.mBianji);
                mDel = holder.getView(R.id.mDel);
                mBack = holder.getView(R.id.mBack);

                // String concatenation turns a null value into the text "null" instead of
                // throwing.
                mName.setText(""+list.get(position).getName());
                mPhone.setText(""+list.get(position).getMobile());
                mDizhi.setText(""+list.get(position).getAddress_info());

                // Only the exact value "2" shows the default tag; any other value hides it, which
                // also clears the tag on a recycled row.
                if (list.get(position).getIsdefault().equals("2")){
                    mMoren.setVisibility(View.VISIBLE);
                }else{
                    mMoren.setVisibility(View.GONE);
                }

                mBianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mode 1 with the address id opens the same screen for editing.
                        AddDizhiActivity.open(1,""+list.get(position).getAddress_id());
                    }
                });
                mDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Capturing the bean at tap time means the response removes that object,
                        // even if a reload has shifted positions in between.
                        final dizhi.Bean bean = list.get(position);
                        EasyHttp.post(ShouhuodizhiActivity.this).api(new dizhidel(bean.getAddress_id()))
                                .request(new HttpCallback<HttpData<dizhiadd.Bean>>(ShouhuodizhiActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<dizhiadd.Bean> data) {
                                        if (data.isSuccess()) {
                                            ToastUtils.show(data.getMsg());
                                            // Removes the row that was tapped, if still present,
                                            // then redraws the whole list.
                                            list.remove(bean);
                                            recyclerAdapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.show(data.getMsg());
                                        }
                                    }
                                });

                    }
                });
                mBack.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Only in selection mode: hand the chosen address back to the caller
                        if (!TextUtils.isEmpty(xuanze)){
                            Intent intent = new Intent();
                            // All four values are sent as strings under the keys "dizhiid",
                            // "dizhi", "name" and "phone", which the caller reads from the result
                            // intent.
                            intent.putExtra("dizhiid",""+list.get(position).getAddress_id());
                            intent.putExtra("dizhi",""+list.get(position).getAddress_info());
                            intent.putExtra("name",""+list.get(position).getName());
                            intent.putExtra("phone",""+list.get(position).getMobile());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void getData(){
        // Fetches the full list in one request and, on success, replaces the contents of the
        // shared list.
        EasyHttp.post(ShouhuodizhiActivity.this).api(new dizhi())
                .request(new HttpCallback<HttpData<List<dizhi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<dizhi.Bean>> data) {
                        if (data.isSuccess()) {
                            list.clear();
                            // A null or empty payload leaves the list empty, yet the adapter is
                            // still notified so old rows disappear; on failure the old rows stay
                            // and only the message is shown.
                            if (data.getData() != null && data.getData().size() > 0) {
                                list.addAll(data.getData());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }
    /**
     * Pull-to-refresh and load-more are both switched off, so the list reloads only through
     * onResume; the listeners just close an action after 1000 ms if one starts.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt,android.R.color.white);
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


    /**
     * s is stored as "type". Pass a non-empty value for selection mode and "" for management.
     * In selection mode the screen on top gets the chosen address as request 10, as GoumaiActivity
     * asks for it.
     */
    public static void open(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("type",s);
        // A null s also counts as empty here, so the screen starts without expecting a result.
        if (TextUtils.isEmpty(s)) {
            ActivityUtils.startActivity(bundle, ShouhuodizhiActivity.class);
        } else {
            ActivityUtils.startActivityForResult(bundle, ActivityUtils.getTopActivity(), ShouhuodizhiActivity.class, 10);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
        // This also covers the first load, since onResume follows onCreate, and the status bar is
        // darkened again each time.
        getData();
    }

    /**
     * Uses the left text as the heading and leaves the title and right text empty; the back image
     * finishes the screen and the right action does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        setLeft("收货地址管理");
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
