/*
 * Shows a two-pane category browser: a left list of categories loaded by haowuyifenlei and a right
 * three-column grid of items loaded by haowuerfenlei for the selected category. onCreate wires
 * both adapters and the refresh layout, then getData fills the left list, selects its first entry
 * and chains into getData1 for that entry. Tapping a left row moves the isXz flag to it, records
 * currid and currname, empties the grid and requests that row's items. Tapping a grid cell opens
 * ErjiActivity with the selected category and the cell's category_two_id. currid is the shared key
 * that lets getData1 callbacks drop replies for a category that is no longer selected.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.obrorex.qingshe.hao.http.api.haowu.haowuerfenlei;
import com.obrorex.qingshe.hao.http.api.haowu.haowuyifenlei;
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

public final class AllFenleiActivity extends BaseActivity {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecycler1;

    /**
     * Left-list adapter over list; its row click handler calls recyclerAdapter1, which setRecycle1
     * assigns right after this adapter in onCreate.
     */
    private CommonRecyclerAdapter recyclerAdapter;
    private CommonRecyclerAdapter recyclerAdapter1;
    /**
     * Left-pane data; each entry's isXz flag marks the highlighted row, and the click handler
     * clears every flag before setting the tapped one.
     */
    List<haowuyifenlei.Bean> list=new ArrayList<>();
    /**
     * Right-pane data for the category in currid, cleared on a new selection and refilled by
     * getData1.
     */
    List<haowuerfenlei.Bean> list1=new ArrayList<>();
    /**
     * Set to 1 on a new selection or refresh and incremented by load-more; getData1 uses it only
     * to decide whether to clear list1 before appending, since the request itself carries just the
     * category id.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        setRecycle();
        setRecycle1();
        setRefresh();
        // Runs last so that recyclerAdapter and recyclerAdapter1 already exist when its success
        // callback notifies them.
        getData();
    }
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_huatifenlei) {
            private LinearLayout mBack;
            private TextView mText;

            @Override
            public void convert(ViewHolder holder, Object bean, int position) {
                mText = holder.getView(R.id.mText);
                mBack = holder.getView(R.id.mBack);

                // Colors are reapplied on every bind because row views are recycled: the selected
                // row gets primary-color text on white, the others dark grey text on light grey.
                if (list.get(position).isXz()) {
                    mText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mBack.setBackgroundColor(Color.WHITE);
                } else {
                    mText.setTextColor(Color.parseColor("#ff333333"));
                    mBack.setBackgroundColor(Color.parseColor("#ededed"));
                }
                // Concatenating with "" turns a null name into the text "null" instead of
                // throwing.
                mText.setText(""+list.get(position).getName());

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // All flags are cleared before the tapped one is set, and
                        // notifyDataSetChanged redraws every row so the old highlight goes away.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setXz(false);
                        }
                        list.get(position).setXz(true);
                        notifyDataSetChanged();
                        // currid changes before getData1 is called, so replies still in flight for
                        // the previous category fail the id check in its callbacks. Example: tap
                        // A, then tap B before A's reply arrives; A's callback sees currid holding
                        // B's id and returns without touching list1.
                        currid=""+list.get(position).getCategory_one_id();
                        currname=""+list.get(position).getName();
                        page=1;
                        // The grid is emptied at once so the previous category's items do not stay
                        // visible while the new request is pending.
                        list1.clear();
                        recyclerAdapter1.notifyDataSetChanged();
                        getData1(list.get(position).getCategory_one_id());
                    }
                });


            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }


    private void setRecycle1() {
        recyclerAdapter1 = new CommonRecyclerAdapter(this, list1, R.layout.item_fenleidetail2) {
            private LinearLayout mBack;
            private RadiuImageView mPic;
            private TextView mTitle;

            @Override
            public void convert(ViewHolder holder, Object bean, int position) {
                mBack = holder.getView(R.id.mBack);
                mPic = holder.getView(R.id.mPic);
                mTitle = holder.getView(R.id.mTitle);

                ImageUtil.setIMG(AllFenleiActivity.this,list1.get(position).getImage(),mPic);
                mTitle.setText(""+list1.get(position).getName());

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Passes the selected category's id and name together with this cell's
                        // category_two_id, all as strings built by concatenation.
                        ErjiActivity.open(currid,currname,""+list1.get(position).getCategory_two_id());

                    }
                });


            }
        };
        // Three columns stacked vertically; the staggered manager lets cells of different heights
        // pack independently in each column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecycler1.setLayoutManager(manager);
        mRecycler1.setAdapter(recyclerAdapter1);
    }

    /**
     * Selection state written by getData and by left-row clicks, and read by grid clicks, refresh
     * and the getData1 callbacks; both stay empty until the first successful getData.
     */
    String currid="";
    String currname="";
    private void getData() {


        EasyHttp.post(this)

                .api(new haowuyifenlei())
                .request(new HttpCallback<HttpData<List<haowuyifenlei.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<haowuyifenlei.Bean>> listHttpData) {
                        // Only a non-empty payload replaces list; a null or empty one keeps
                        // whatever list already held. The inner check repeats the outer one.
                        if (listHttpData.isSuccess()) {
                            if (listHttpData.getData() != null && listHttpData.getData().size() > 0) {
                                list.clear();
                                if (listHttpData.getData() != null && listHttpData.getData().size() > 0) {
                                    list.addAll(listHttpData.getData());
                                }
                            }

                            // Selects the first category by default and loads its items; if list
                            // is still empty, no item request is made.
                            if(list.size()>0){
                                currid=""+list.get(0).getCategory_one_id();
                                currname=""+list.get(0).getName();
                                list.get(0).setXz(true);
                                getData1(currid);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            // When the server reports failure, its message is shown and list is
                            // left as it was.
                            ToastUtils.show(listHttpData.getMsg());
                        }

                    }
                });

    }
    private void getData1(String id) {


        EasyHttp.post(this)

                .api(new haowuerfenlei(id))
                .request(new HttpCallback<HttpData<List<haowuerfenlei.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<haowuerfenlei.Bean>> listHttpData) {
                        // Compares the id this request was made for with the current selection, in
                        // the same string form stored in currid, and ignores the reply on a
                        // mismatch.
                        if (!currid.equals(""+id)) {
                            return;
                        }
                        if (listHttpData.isSuccess()) {
                            // Page 1 replaces the grid contents; higher pages append.
                            if(page==1){
                                list1.clear();
                            }
                            // If getData() returns null, addAll throws a NullPointerException that
                            // is swallowed, leaving list1 cleared on page 1 or unchanged
                            // otherwise.
                            try {
                                list1.addAll(listHttpData.getData());
                            }catch (Exception e){}
                            recyclerAdapter1.notifyDataSetChanged();
                        } else {
                            // On a server-side failure the first page ends up empty and the server
                            // message is shown.
                            if(page==1){
                                list1.clear();
                            }
                            recyclerAdapter1.notifyDataSetChanged();
                            ToastUtils.show(listHttpData.getMsg());
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base callback's own failure handling runs first; the same stale-id
                        // check then keeps a failure for an old category from clearing the current
                        // grid.
                        super.onFail(e);
                        if (!currid.equals(""+id)) {
                            return;
                        }
                        if(page==1){
                            list1.clear();
                        }
                        recyclerAdapter1.notifyDataSetChanged();
                    }
                });

    }

    //刷新
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setEnableFooterTranslationContent(false);//是否上拉Footer的时候向上平移列表或者内容
        //设置主题颜色
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) closes the header after a fixed one-second delay, whenever
                // the request actually returns.
                mRefresh.finishRefresh(1000);
                // Reloads the first page of the current category; before the first successful
                // getData, currid is empty and the request is sent with an empty id.
                page=1;
                getData1(currid);

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is switched off above, so this runs only if it is enabled again; it
                // raises page so getData1 appends instead of clearing.
                mRefresh.finishLoadMore(1000);
                page++;
                getData1(currid);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_allfenlei;
    }

    /**
     * The screen takes no arguments, so it starts with an empty Bundle.
     */
    public static void open(){
        ActivityUtils.startActivity(new Bundle(), AllFenleiActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume rather than once, so the status-bar mode is set again whenever
        // the screen returns to the foreground.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is set up in onStart, so it is redone each time the activity becomes
        // visible; the left button closes the screen.
        setTitle("");
        setRight("");
        setLeft("全部分类");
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
