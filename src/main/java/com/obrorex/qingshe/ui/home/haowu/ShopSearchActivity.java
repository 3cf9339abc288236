/*
 * Searches goods by keyword, sort mode and price range, and shows the results in a two-column
 * staggered grid with pull-to-refresh and load-more. Each trigger (search key, the two sort tabs,
 * a price-filter commit, a category tap, refresh, load more) first updates the shared fields page,
 * keyword, type, gao, di or currid, then calls getData1. getData1 posts those values as one search
 * request. Page 1 clears the result list, while later pages append to it. Each result card can
 * toggle its collected flag through a separate request, and tapping the card opens a detail screen
 * for its goods id.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.haowu.fenleishoplist;
import com.obrorex.qingshe.hao.http.api.haowu.haowuerfenlei;
import com.obrorex.qingshe.hao.http.api.haowu.searchshoplist;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.popview.CustomPartShadowPopupView;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.Zheng235RadiuImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class ShopSearchActivity extends BaseActivity {


    @BindView(R.id.mMoren)
    TextView mMoren;
    @BindView(R.id.mZuixin)
    TextView mZuixin;
    @BindView(R.id.mShaixuan)
    TextView mShaixuan;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mSousuo)
    EditText mSousuo;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRecycler1)
    RecyclerView mRecyclerShop;

    /**
     * Category chips shown in the horizontal strip; isXz marks the selected chip, and after any
     * chip tap at most one item has it set.
     */
    List<haowuerfenlei.Bean> list = new ArrayList<>();
    /**
     * Backing list of the result grid, read by position in convert; only getData1 and the collect
     * callback change it, always on the main thread through EasyHttp callbacks.
     */
    List<fenleishoplist.Bean> shoplist = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    private CommonRecyclerAdapter recyclerAdaptershop;
    /**
     * Page sent with each search, starting at 1. The search key, sort taps, filter commit, category tap and
     * pull-to-refresh reset it; load-more increments it.
     */
    private int page = 1;
    String oneid = "";
    String twoid = "";
    /**
     * Category id of the selected chip, or empty when no chip is selected; only the chip tap
     * handler writes it.
     */
    String currid = "";
    /**
     * Mirrors the search field through the TextWatcher, so sort, filter and refresh requests use
     * the current text even if the search key was never pressed.
     */
    String keyword = "";
    /**
     * Sort mode sent as a string: 1 after the mMoren tab, 2 after the mZuixin tab; starts at 1.
     */
    int type = 1;
    /**
     * Price bounds from the filter popup, fed back into the popup on each open; the commit handler
     * keeps them either both filled or both empty.
     */
    String gao = "";
    String di = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        shoplist.clear();
        // The adapters must exist before any listener can fire, because getData1 calls
        // notifyDataSetChanged on recyclerAdaptershop.
        setRecycle();
        setRecycle1();
        setRefresh();

        mSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only afterTextChanged is used; an empty field maps to an empty keyword.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                } else {
                    keyword = s.toString();
                }
            }
        });
        mSousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is handled and consumed (returns true); other editor
                // actions return false so the default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Both branches restart at page 1; an empty field searches with an empty
                        // keyword rather than skipping the request.
                        if (!TextUtils.isEmpty(mSousuo.getText().toString())) {
                            page = 1;
                            keyword = mSousuo.getText().toString();
                            getData1();
                        } else {
                            page = 1;
                            keyword = "";
                            getData1();
                        }

                        break;

                    default:
                        return false;

                }
                return true;
            }

        });


        mMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab is shown bold and dark, the other one plain and grey; tapping
                // the already active tab still refetches from page 1.
                mMoren.getPaint().setFakeBoldText(true);
                mZuixin.getPaint().setFakeBoldText(false);
                mMoren.setTextColor(Color.parseColor("#333333"));
                mZuixin.setTextColor(Color.parseColor("#999999"));
                page = 1;
                type = 1;
                getData1();
            }
        });
        mZuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoren.getPaint().setFakeBoldText(false);
                mZuixin.getPaint().setFakeBoldText(true);
                mMoren.setTextColor(Color.parseColor("#999999"));
                mZuixin.setTextColor(Color.parseColor("#333333"));
                page = 1;
                type = 2;
                getData1();
            }
        });
        mShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built fresh on every tap and prefilled with the current bounds.
                CustomPartShadowPopupView popupView = new CustomPartShadowPopupView(ShopSearchActivity.this, gao, di);
                popupView.setOnCommit(new CustomPartShadowPopupView.OnCommit() {
                    @Override
                    public void onCommit(String gaoprice, String diprice) {
                        // A commit counts only when both bounds are filled or both are empty, e.g.
                        // gao "100" with di "" matches neither branch, so no request is sent and
                        // the previous range stays.
                        if (!TextUtils.isEmpty(gaoprice) && !TextUtils.isEmpty(diprice)) {
                            page = 1;
                            gao = gaoprice;
                            di = diprice;
                            getData1();
                        } else if (TextUtils.isEmpty(gaoprice) && TextUtils.isEmpty(diprice)) {
                            page = 1;
                            gao = gaoprice;
                            di = diprice;
                            getData1();
                        }

                    }
                });
                // The built popup is kept in the popupView field.
                ShopSearchActivity.this.popupView = (CustomPartShadowPopupView) new XPopup.Builder(ShopSearchActivity.this)
                        .atView(v)
                        .hasShadowBg(true)
                        .asCustom(popupView);

                ShopSearchActivity.this.popupView.show();
            }
        });
    }

    private void setRecycle() {

        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_fenleidetail3) {
            private TextView mTitle;
            private CircleImageView mPic;
            private LinearLayout mBack;

            @SuppressLint("ResourceType")
            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object o, int position) {
                mTitle = holder.getView(R.id.mTitle);
                mPic = holder.getView(R.id.mPic);
                mBack = holder.getView(R.id.mBack);

                // The selected chip uses the theme's colorPrimary, the others a fixed dark grey.
                if (list.get(position).isXz()) {
                    mTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    mTitle.setTextColor(Color.parseColor("#ff333333"));
                }

                mTitle.setText(list.get(position).getName() + "");

                ImageUtil.setIMG(ShopSearchActivity.this, list.get(position).getImage(), mPic);

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected chip clears every flag and currid; tapping another
                        // clears all flags and then sets only its own, e.g. chip 2 selected, tap
                        // chip 0: chip 0 becomes the only selected one and currid takes chip 0's
                        // two-level id.
                        if (list.get(position).isXz()) {
                            currid = "";
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setXz(false);
                            }
                        } else {
                            currid = list.get(position).getCategory_two_id();
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setXz(false);
                            }
                            list.get(position).setXz(true);
                        }
                        page = 1;
                        getData1();
                        // Redraws the chip strip so the new selection colors show.
                        notifyDataSetChanged();
                    }
                });
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(recyclerAdapter);
    }


    private void setRecycle1() {

        recyclerAdaptershop = new CommonRecyclerAdapter(this, shoplist, R.layout.item_tuijian) {
            private LinearLayout mBack;
            private Zheng235RadiuImageView mImage;
            private ImageView mType;
            private TextView mHuati;
            private TextView mMoney;
            private TextView mShoucang;
            private TextView mTitle;

            @Override
            public void convert(com.obrorex.qingshe.hao.adapter.ViewHolder holder, Object o, int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mType = holder.getView(R.id.mType);
                mHuati = holder.getView(R.id.mHuati);
                mMoney = holder.getView(R.id.mMoney);
                mShoucang = holder.getView(R.id.mShoucang);
                mTitle = holder.getView(R.id.mTitle);

                // Only "2" shows the filled collect icon; an empty value or any other value shows
                // the outline icon.
                if (TextUtils.isEmpty(shoplist.get(position).getIs_collect())) {
                    setDrawableLeft(mShoucang, R.mipmap.shoucang);
                } else {
                    if (shoplist.get(position).getIs_collect().equals("2")) {//收藏
                        setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                    } else {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    }
                }
                mShoucang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap sends one collect request for this card's goods id; the local
                        // flag does not change until the reply arrives.
                        EasyHttp.post(ShopSearchActivity.this)
                                .api(new shoucang("3", shoplist.get(position).getGoods_id() + ""))
                                .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(ShopSearchActivity.this) {

                                    @Override
                                    public void onSucceed(HttpData<List<huatifenlei.Bean>> mData) {
                                        if (mData.isSuccess()) {
                                            ToastUtils.show(mData.getMsg());
                                            // Flips the local flag only after the server reports
                                            // success: "2" becomes "1", and any other value
                                            // (not collected) becomes "2".
                                            shoplist.get(position).setIs_collect("2".equals(shoplist.get(position).getIs_collect()) ? "1" : "2");
                                            notifyDataSetChanged();
                                        } else {
                                            ToastUtils.show(mData.getMsg());
                                        }
                                    }
                                });
                    }
                });

                // Loads the card image into the fixed-ratio rounded image view.
                ImageUtil.setIMGKTSHOP(ShopSearchActivity.this, shoplist.get(position).getImg(), mImage);

                mTitle.setText(shoplist.get(position).getTitle() + "");
                mMoney.setText("¥" + shoplist.get(position).getPrice());

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the goods id as a string.
                        ShopDetailActivity.open(shoplist.get(position).getGoods_id() + "");
                    }
                });


            }
        };


        // Two vertical columns whose item heights may differ.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerShop.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputing span assignments on every scroll state change lets the staggered
                // layout close gaps that uneven item heights leave after scrolling.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.invalidateSpanAssignments();
            }
        });
        mRecyclerShop.setAdapter(recyclerAdaptershop);

    }

    /**
     * Sends one search request for the current page with the price bounds, keyword and sort type,
     * then fills the grid from the reply; a failed reply only shows its message.
     */
    private void getData1() {
        if (page == 1) {
            // Clearing here empties the grid at once on a new search, before the reply arrives.
            shoplist.clear();
        }
        recyclerAdaptershop.notifyDataSetChanged();
        // Captures the page at send time, because page can change before the reply; e.g. refresh
        // sends page 1, load more then raises page to 2, and the page-1 reply must still clear the
        // list.
        final int reqPage = page;
        EasyHttp.post(ShopSearchActivity.this)
                .api(new searchshoplist(reqPage + "", gao, di, keyword, type + ""))
                .request(new HttpCallback<HttpData<List<fenleishoplist.Bean>>>(ShopSearchActivity.this) {

                    @Override
                    public void onSucceed(HttpData<List<fenleishoplist.Bean>> mData) {
                        if (mData.isSuccess()) {
                            // Clearing again on a page-1 reply drops items appended by any other
                            // reply that landed between the first clear and this one.
                            if (reqPage == 1) {
                                shoplist.clear();
                            }
                            // A null or empty data list leaves the grid as it is, so an empty
                            // later page appends nothing.
                            if (mData.getData() != null && mData.getData().size() > 0) {
                                shoplist.addAll(mData.getData());
                            }
                            recyclerAdaptershop.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mData.getMsg());
                        }


                    }
                });


    }

    /**
     * Holds the most recently shown filter popup.
     */
    private CustomPartShadowPopupView popupView;

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);

        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        /**
         * 设置刷新回调
         */
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header animation ends after a fixed one-second delay, not when the request
                // returns.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData1();
            }
        });

        /**
         * 加载更多回调
         */
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // The page is raised before the request so it asks for the next page; the footer
                // closes after a fixed one-second delay.
                page++;
                getData1();
            }
        });
    }


    /**
     * Starts this screen with an empty Bundle; no arguments are read on creation.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), ShopSearchActivity.class);
    }

    @Override
    protected int getContentViewId() {

        return R.layout.activity_erji;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar stays dark after returning from another
        // screen.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is set up on every start, with "搜索" as the left text and a left image that
        // closes the screen.
        setTitle("");


        setRight("");
        setLeft("搜索");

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
