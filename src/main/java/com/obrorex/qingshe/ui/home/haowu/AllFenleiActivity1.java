/*
 * Shows every category at once: a left list of top-level categories and a right three-column grid
 * holding all their sub-items, both built from a single haowufenlei reply. getData flattens each
 * category's children into alllist, stamping each child with its parent's id and name and padding
 * each group to a multiple of three. It then builds a ZhidingAdapter and a TitleItemDecoration
 * over that list. Tapping a left row scrolls the grid to the first item of its group through
 * getPosByTag. An EventBus String starting with "huadong" carries a grid position and moves the
 * left highlight to that item's parent category.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.adapter.ZhidingAdapter;
import com.obrorex.qingshe.hao.http.api.haowu.haowufenlei;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.ui.home.haowu.de.TitleItemDecoration;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class AllFenleiActivity1 extends BaseActivity {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler1)
    RecyclerView mRv;

    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Grid adapter; each successful load replaces it with a new instance instead of refilling it.
     */
    private ZhidingAdapter mAdapter;
    /**
     * Top-level categories, each holding its own child list; isXz marks the highlighted row.
     */
    List<haowufenlei.Bean> list=new ArrayList<>();

    /**
     * Flat grid data: the children of every category in list order, each group followed by blank
     * padding entries that carry only the parent id and name.
     */
    List<haowufenlei.Bean.ChildBean> alllist=new ArrayList<>();
    private int page=1;
    /**
     * Kept so that left-row clicks can scroll the grid; it is null until onCreate assigns it,
     * which the click handler checks.
     */
    private GridLayoutManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        setRecycle();
        setRefresh();
        getData();


        // The layout manager is attached after getData has been issued; the adapter is set only
        // when the reply arrives.
        mRv.setLayoutManager(mManager = new GridLayoutManager(this, 3));

    }
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_huatifenlei) {
            private LinearLayout mBack;
            private TextView mText;

            @Override
            public void convert(ViewHolder holder, Object bean, int position) {
                mText = holder.getView(R.id.mText);
                mBack = holder.getView(R.id.mBack);

                if (list.get(position).isXz()) {
                    mText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mBack.setBackgroundColor(Color.WHITE);
                } else {
                    mText.setTextColor(Color.parseColor("#ff333333"));
                    mBack.setBackgroundColor(Color.parseColor("#ededed"));
                }
                mText.setText(""+list.get(position).getName());

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setXz(false);
                        }
                        list.get(position).setXz(true);
                        notifyDataSetChanged();
                        currid=""+list.get(position).getCategory_one_id();
                        currname=""+list.get(position).getName();
                        page=1;

                        // Scrolls so that the first grid item whose category_one_name equals the
                        // tapped name sits at the top with zero offset; if getPosByTag returns -1,
                        // nothing scrolls. Matching is by name, so two categories sharing a name
                        // both jump to the first group.
                        if (mManager != null) {
                            int pos = getPosByTag(currname);
                            if (pos != -1) {
                                mManager.scrollToPositionWithOffset(pos, 0);
                            }
                        }
                    }
                });


            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }


    String currid="";
    String currname="";
    private void getData() {


        EasyHttp.post(this)

                .api(new haowufenlei())
                .request(new HttpCallback<HttpData<List<haowufenlei.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<haowufenlei.Bean>> listHttpData) {
                        if (listHttpData.isSuccess()) {
                            // Only a non-empty payload replaces list; a null or empty one keeps
                            // the previous contents.
                            if (listHttpData.getData() != null && listHttpData.getData().size() > 0) {
                                list.clear();
                                if (listHttpData.getData() != null && listHttpData.getData().size() > 0) {
                                    list.addAll(listHttpData.getData());
                                }
                            }

                            // Highlights the first category by default, then rebuilds the grid
                            // from the whole list.
                            if(list.size()>0){
                                currid=""+list.get(0).getCategory_one_id();
                                currname=""+list.get(0).getName();
                                list.get(0).setXz(true);

                                // alllist is rebuilt from scratch, so a refresh does not duplicate
                                // items.
                                alllist.clear();

                                for (int i = 0; i < list.size(); i++) {

                                    String name=list.get(i).getName();// 一级分类名字
                                    String category_one_id=list.get(i).getCategory_one_id();

                                    List<haowufenlei.Bean.ChildBean> child=list.get(i).getChild(); //二级分类
                                    // Each child is stamped with its parent's name and id:
                                    // getPosByTag finds a group by the name, and cancelOrder maps
                                    // a grid position back to a left row by the id.
                                    for (int j = 0; j < child.size(); j++) {
                                        child.get(j).setCategory_one_name(name);
                                        child.get(j).setCategory_one_id(category_one_id);
                                    }

                                    // Padding example: a category with 5 children gives 5 % 3 = 2,
                                    // so the loop adds 3 - 2 = 1 blank item and the group fills 6
                                    // cells; 3 or 0 children need none. The blanks still carry the
                                    // parent id and name, so each group starts on a new grid row.
                                    if(child.size()%3==0){
                                        alllist.addAll(child);
                                    }else{
                                        alllist.addAll(child);
                                        // pad the row up to a full grid row of 3
                                        for (int k = 0; k < 3-child.size()%3; k++) {
                                            alllist.add(new haowufenlei.Bean.ChildBean(category_one_id,name,"","",""));
                                        }
                                    }

                                }

                                // The previous decoration is removed first; otherwise every reload
                                // would stack another decoration on the grid.
                                if (mDecoration != null) {
                                    mRv.removeItemDecoration(mDecoration);
                                }
                                // The new adapter and the new decoration are both given alllist
                                // itself.
                                mRv.setAdapter(mAdapter = new ZhidingAdapter(AllFenleiActivity1.this,alllist));
                                mRv.addItemDecoration(mDecoration = new TitleItemDecoration(AllFenleiActivity1.this, alllist));
                                mAdapter.notifyDataSetChanged();


                            }
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(listHttpData.getMsg());
                        }

                    }
                });

    }


    /**
     * Current decoration over alllist, kept so that the next load can remove it.
     */
    private TitleItemDecoration mDecoration;
    /**
     * EventBus subscriber for String events; only strings starting with "huadong" are handled,
     * with the rest parsed as a grid position. Example: "huadong7" gives position 7,
     * alllist.get(7) supplies a category_one_id, and the left row with that id becomes the
     * highlighted one. If the rest is not a number, position stays 0.
     */
    @Subscribe
    public void cancelOrder(String passWord) {

        if (!TextUtils.isEmpty(passWord)) {
            if(passWord.startsWith("huadong")){

                String pass= passWord.replace("huadong","");

                int position=0;
                try {
                      position=Integer.parseInt(pass);
                }catch (Exception e){}


                if(alllist!=null && alllist.size()>0){
                    String category_one_id=alllist.get(position).getCategory_one_id();
                    for (int i = 0; i < list.size(); i++) {
                        // Every left row is checked; on a match all flags are cleared, the
                        // matching row is flagged and the list is redrawn.
                        if(list.get(i).getCategory_one_id().equals(category_one_id)){
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).setXz(false);
                            }
                            list.get(i).setXz(true);
                            recyclerAdapter.notifyDataSetChanged();

                        }
                    }
                }

            }


        }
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
                // A refresh reloads the whole tree through getData, rebuilding alllist, the
                // adapter and the decoration.
                mRefresh.finishRefresh(1000);
                page=1;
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


    /**
     * 根据标签获取position
     *
     * @param tag 标签
     * @return 位置
     */
    private int getPosByTag(String tag) {
        // Linear search that returns the first matching index; padding entries follow their
        // group's real children, so a group with children always resolves to a real item.
        if (TextUtils.isEmpty(tag)) return -1;
        for (int i = 0; i < alllist.size(); i++) {
            if (tag.equals(alllist.get(i).getCategory_one_name())) {
                return i;
            }
        }
        return -1;
    }

    private void getData1(String id) {}

    @Override
    protected int getContentViewId() {
        return R.layout.activity_allfenlei1;
    }

    public static void open(){
        ActivityUtils.startActivity(new Bundle(), AllFenleiActivity1.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
        // Guarded by isRegistered because onResume runs many times and EventBus rejects a second
        // registration of the same subscriber. Unregistering happens only in onDestroy, so events
        // still arrive while the screen is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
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
