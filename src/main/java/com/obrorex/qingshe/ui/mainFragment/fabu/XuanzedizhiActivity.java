/*
 * Lets the user pick a location by searching points of interest with the AMap SDK, then hands the
 * choice back to the calling screen. On creation it runs one search with an empty keyword, bounded
 * around the cached user position. Each later non-empty edit of the keyword field starts a fresh
 * asynchronous search. onPoiSearched builds PoiAddressBean rows from the results and swaps in a
 * PoiKeywordSearchAdapter. Each exit that reports back calls setResult(-1, ...) with the string
 * extras 'dizhi', 'lat' and 'lng' and then finishes; the mNo view sends all three empty.
 */
package com.obrorex.qingshe.ui.mainFragment.fabu;

import android.content.Intent;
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

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.PoiKeywordSearchAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.qingshe.bean.PoiAddressBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在位置：按关键字搜索POI，并返回地址与经纬度
 */
public final class XuanzedizhiActivity extends BaseActivity  implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.mNo)
    TextView mNo;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * A new instance is created on every doSearchQuery call, and the listener is attached to that
     * newest instance.
     */
    private PoiSearch poiSearch;
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Holds the latest query. onPoiSearched shows a result only when its query equals this one, so
     * answers to earlier keystrokes are dropped.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Backs the CommonRecyclerAdapter set in setRecycle; onCreate clears it, so that list starts
     * empty.
     */
    List<String> list = new ArrayList<>();
    private int page = 1;
    /**
     * Starts empty, so the first doSearchQuery, called from onCreate, runs the bounded nearby
     * search.
     */
    private String keyWord = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        // Installs a placeholder adapter over the empty list; the first successful search replaces
        // it.
        setRecycle();
        setRefresh();
        initListener();
        initData();
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("dizhi","");
                intent.putExtra("lat","");
                intent.putExtra("lng","");
                // -1 equals Activity.RESULT_OK, so the caller gets a success result whose three
                // extras are empty strings.
                setResult(-1, intent);
                finish();
            }
        });
        // The first search runs while keyWord is still empty, so it is bounded to the cached
        // position.
        doSearchQuery();
    }

    private void initListener() {
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even a single character, starts a new search at once;
                // nothing delays the search between keystrokes.
                keyWord = String.valueOf(editable.toString());
                // Clearing the field only shows a prompt; it neither searches again nor clears the
                // list already shown.
                if ("".equals(keyWord)) {
                    ToastUtil.show(XuanzedizhiActivity.this, "请输入搜索关键字");
                    return;
                } else {
                    doSearchQuery();
                }

            }
        });
    }

    protected void doSearchQuery() {
        // Every search restarts at page 0 with at most 50 items; currentPage is never advanced in
        // this class.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        // 第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        // The bound is set only for an empty keyword: a circle of radius 10 * 1000 = 10000 around
        // the latitude and longitude from UserCache. A keyword search carries no bound.
        if (TextUtils.isEmpty(keyWord)) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()), 10 * 1000));
        }
        poiSearch.setOnPoiSearchListener(this);
        // Returns at once; the outcome arrives later in onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();
    }
    private void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // 1000 is the success code. Any other code goes to ToastUtil.showerror, which shows and
        // logs its description.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result for an older query is ignored without a message, and the list already
                // shown stays on screen.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    ArrayList<PoiAddressBean> locateAddressBeans = new ArrayList<>();
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    for (PoiItem locateAddress : poiItems) {//逐一得到所有地址信息
                        LatLonPoint latLonPoint = locateAddress.getLatLonPoint();
                        double lon = latLonPoint.getLongitude();
                        double lat = latLonPoint.getLatitude();
                        String title = locateAddress.getTitle();
                        String snippet = locateAddress.getSnippet();
                        String provinceName = locateAddress.getProvinceName();
                        String city = locateAddress.getCityName();
                        String adName = locateAddress.getAdName();

                        // The constructor takes longitude before latitude, both as decimal strings
                        // built with String.valueOf.
                        locateAddressBeans.add(new PoiAddressBean(String.valueOf(lon), String.valueOf(lat), title, snippet, provinceName, city, adName));

                    }
                    //设置RecyclerView的adapter
                    PoiKeywordSearchAdapter locateAddressAdapter = new PoiKeywordSearchAdapter(this, locateAddressBeans);
                    // Replaces whichever adapter was set before, so each successful search shows
                    // only its own page of up to 50 items.
                    mRecycler.setAdapter(locateAddressAdapter);

                }
            } else {
                ToastUtil.show(XuanzedizhiActivity.this,
                        "未搜索到结果");
            }
        } else {
            ToastUtil.showerror(XuanzedizhiActivity.this, rcode);
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    String address = "";
    String lat = "";
    String lng = "";

    /**
     * Stores the chosen address and coordinates, returns them as extras with RESULT_OK and closes
     * the screen. The stored values are also what the right title-bar action sends.
     */
    public void setDetailAddress(String detail, String lat, String lng) {
        this.address = detail;
        this.lat = lat;
        this.lng = lng;
        Intent intent = new Intent();
        intent.putExtra("dizhi", ""+address);
        intent.putExtra("lat", ""+lat);
        intent.putExtra("lng", ""+lng);
        setResult(-1, intent);
        finish();
    }

    /**
     * Builds a simple text list over the list field; tapping a row's mBack view removes that entry
     * and refreshes the whole adapter.
     */
    private void setRecycle() {

        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.activity_a_item_aaa) {

            private TextView mText;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mText = holder.getView(R.id.mText);
                mBack = holder.getView(R.id.mBack);
                mText.setText(""+list.get(position));
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        list.remove(position);
                        notifyDataSetChanged();

                    }
                });

            }

        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);

    }

    private void getData() {
        list.clear();
        for (int i = 0; i < 5; i++) {
            list.add(""+i);
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Pull-to-refresh and load-more are both switched off. The listeners below load nothing and
     * only end their animation after a 1000 ms delay.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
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
     * Starts this screen with an empty Bundle through ActivityUtils, as a plain start rather than
     * a start for a result.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, XuanzedizhiActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar mode is applied again on every resume, including after returning from
        // another screen.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Title-bar setup runs on every onStart, so both click listeners are attached again each
        // time the screen becomes visible.
        setTitle("");
        setRight("");
        setLeft("所在位置");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left icon closes the screen without calling setResult.
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the values last stored by setDetailAddress; before any selection these are
                // the initial empty strings.
                Intent intent = new Intent();
                intent.putExtra("dizhi", ""+address);
                intent.putExtra("lat", ""+lat);
                intent.putExtra("lng", ""+lng);
                setResult(-1, intent);
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        // Layout for this screen; it must contain the four views that the binding class looks up
        // by id.
        return R.layout.activity_dizhilist;
    }

}
