/*
 * Shows a list of users fetched by a fensiguanzhu request for the uid and type passed in, where
 * each row has an avatar, a nickname, an optional city and a button that posts a guanzhu request
 * for that row's uid. The button flips the row's is_follow flag when the request succeeds.
 * onCreate reads uid and type from the extras that open() supplies, builds the adapter over the
 * shared list, sets the refresh layout with both pull gestures off, and then requests the first
 * page once. Every load and every toggle changes the list in place and then calls
 * notifyDataSetChanged. When type is anything but "1", every loaded row is marked as followed.
 */
package com.obrorex.qingshe.ui.xiaoxi;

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
import com.obrorex.qingshe.hao.http.api.shouye.guanzhu;
import com.obrorex.qingshe.hao.http.api.xiaoxi.fensiguanzhu;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class FensiGuanzhuActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * This list is given to the adapter and is also read by position inside convert and the click
     * handlers, so it must be changed in place, never replaced with a new list.
     */
    List<fensiguanzhu.Bean> list = new ArrayList<>();
    /**
     * The page number is sent as text with each request. While it is 1, a successful response
     * clears the list before adding rows.
     */
    private int page = 1;
    /**
     * Becomes true after the first successful load, so that onStart adds the row count to the
     * header text only once the count is real.
     */
    private boolean loaded = false;
    String uid = "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Expects extras holding "uid" and "type", as open() puts them. Starting this screen
        // without extras makes getExtras() return null and these calls fail.
        uid = getIntent().getExtras().getString("uid");
        type = getIntent().getExtras().getString("type");
        list.clear();
        setRecycle();
        setRefresh();
        getData();
    }

    private void setRecycle() {
        // Rows use the item_fsgz layout. convert reads each row's data from list by position
        // rather than from the item argument.
        recyclerAdapter = new CommonRecyclerAdapter<fensiguanzhu.Bean>(FensiGuanzhuActivity.this, list, R.layout.item_fsgz) {
            private CircleImageView mPic;
            private TextView mText;
            private TextView mName;
            private TextView mGuanzhu;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, final fensiguanzhu.Bean item, final int position) {
                // The views are looked up again on every bind, because the fields of this
                // anonymous adapter are overwritten for each row and hold no state between rows.
                mPic = holder.getView(R.id.mPic);
                mText = holder.getView(R.id.mText);
                mName = holder.getView(R.id.mName);
                mGuanzhu = holder.getView(R.id.mGuanzhu);
                mBack = holder.getView(R.id.mBack);

                ImageUtil.setIMG(FensiGuanzhuActivity.this, list.get(position).getAvatarUrl(), mPic);
                mName.setText("" + list.get(position).getNickName());
                // An empty or null city hides the line and clears its text, so a recycled row does
                // not show the city of the row it showed before.
                if (TextUtils.isEmpty(list.get(position).getCity())) {
                    mText.setVisibility(View.GONE);
                    mText.setText("");
                } else {
                    mText.setVisibility(View.VISIBLE);
                    mText.setText("" + list.get(position).getCity());
                }
                // Any is_follow value other than 1 falls to the else branch and is treated as not
                // followed.
                if (list.get(position).getIs_follow() == 1) {//当前状态，1关注，0未关注
                    //已关注
                    mGuanzhu.setText("取关");
                } else {
                    //未关注
                    mGuanzhu.setText("关注");
                }
                mGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same guanzhu request serves for both follow and unfollow. The new
                        // state is not read from the reply. Instead the local flag is flipped only
                        // when the server reports success.
                        EasyHttp.post(FensiGuanzhuActivity.this).api(new guanzhu(
                                "" + list.get(position).getUid()
                        )).request(new HttpCallback<HttpData<guanzhu.Bean>>(FensiGuanzhuActivity.this) {
                            @Override
                            public void onSucceed(HttpData<guanzhu.Bean> data) {
                                if (data.isSuccess()) {
                                    // Toggles 1 to 0 or 0 to 1. On the next bind the button text
                                    // switches to match, for example from the unfollow label to
                                    // the follow label.
                                    list.get(position).setIs_follow(list.get(position).getIs_follow() == 1 ? 0 : 1);
                                    // A full data-set refresh rebinds every visible row, which
                                    // redraws the toggled button text.
                                    recyclerAdapter.notifyDataSetChanged();
                                    ToastUtils.show(data.getMsg());
                                } else {
                                    ToastUtils.show(data.getMsg());
                                }
                            }
                        });
                    }
                });
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(FensiGuanzhuActivity.this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void getData() {
        // Sends type, uid and the page as text, so page 1 is sent as "1".
        EasyHttp.post(FensiGuanzhuActivity.this).api(new fensiguanzhu(type, uid, "" + this.page
        )).request(new HttpCallback<HttpData<List<fensiguanzhu.Bean>>>(FensiGuanzhuActivity.this) {
            @Override
            public void onSucceed(HttpData<List<fensiguanzhu.Bean>> data) {
                if (data.isSuccess()) {
                    if (page == 1) {
                        list.clear();
                    }
                    // A null or empty result adds nothing. On page 1 that leaves the list empty,
                    // and the header shows a count of 0.
                    if (data.getResult() != null && data.getResult().size() > 0) {
                        list.addAll(data.getResult());
                    }
                    // Reads type again from the extras rather than from the field. For any type
                    // but "1", every row, including rows loaded earlier, is set to followed, so
                    // each button shows the unfollow text. For example, type "2" with 3 rows sets
                    // all three flags to 1.
                    if (!getIntent().getExtras().getString("type").equals("1")) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIs_follow(1);
                        }
                    }
                    loaded = true;
                    // The count is the size of the whole list after the merge. For example, 12
                    // rows give the chosen label followed by "(12)".
                    setLeft((getIntent().getExtras().getString("type").equals("1") ? "粉丝" : "关注") + "(" + list.size() + ")");
                    recyclerAdapter.notifyDataSetChanged();
                } else {
                    // On failure the server message is shown and the list and header are left as
                    // they were.
                    ToastUtils.show(data.getMsg());
                }
            }
        });
    }

    /**
     * Refresh and load-more are both disabled here, and their listeners only end the indicator
     * after 1000 ms without loading anything. Data therefore arrives only from the single getData
     * call in onCreate.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);//设置 Header 是否随着内容的偏移而偏移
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

    /**
     * Starts this screen with "uid" and "type" extras. A type of "1" selects one header label, and
     * any other value selects the other and forces every row to followed.
     */
    public static void open(String uid, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("type", type);
        ActivityUtils.startActivity(bundle, FensiGuanzhuActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fsgz;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the dark status bar is set again each time the screen returns.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        // onStart runs each time the screen comes back to the front, but getData runs only in
        // onCreate. So once a load has finished, the count is shown again with the label.
        setLeft((getIntent().getExtras().getString("type").equals("1") ? "粉丝" : "关注") + (loaded ? "(" + list.size() + ")" : ""));
        // The back image closes the screen.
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
