/*
 * Shows a horizontal strip of sub-categories for the category id in the launch extras, and a
 * two-column staggered grid of goods filtered by that category, the selected sub-category, a
 * keyword, the gao/di pair and a type value. onCreate wires the adapters and refresh layout, then
 * calls getData, which loads the strip and then, whether it succeeds or fails, calls getData1 for
 * the first page of goods. The fields page, currid, keyword, type, gao and di are shared by all
 * handlers. Every filter change sets page to 1 and calls getData1, pull-to-refresh does the same,
 * and load-more increments page and appends.
 */
package com.obrorex.qingshe.ui.home.haowu;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.haowu.fenleishoplist;
import com.obrorex.qingshe.hao.http.api.haowu.haowuerfenlei;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.popview.CustomPartShadowPopupView;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.RadiuImageView;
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

public final class ErjiActivity extends BaseActivity {

    /**
     * These views are assigned by ErjiActivity_ViewBinding and are null before binding and after
     * unbind.
     */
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
    /**
     * Bound to R.id.mRecycler1; this is the goods grid, while mRecycler is the sub-category strip.
     */
    @BindView(R.id.mRecycler1)
    RecyclerView mRecyclerShop;

    /**
     * list backs the strip, and its isXz flag marks the selected entry; shoplist backs the grid
     * and grows page by page.
     */
    List<haowuerfenlei.Bean> list = new ArrayList<>();
    List<fenleishoplist.Bean> shoplist = new ArrayList<>();


    private CommonRecyclerAdapter recyclerAdapter, recyclerAdaptershop;
    /**
     * Page number sent with the next goods request; a value of 1 means the results replace the
     * grid instead of extending it.
     */
    private int page = 1;
    /**
     * oneid goes with both requests; twoid is the sub-category to preselect once the strip loads;
     * currid is the sub-category sent with goods requests.
     */
    String oneid = "";
    String twoid = "";
    String currid = "";
    /**
     * keyword, type, gao and di are sent with every goods request; type is 1 after tapping mMoren
     * and 2 after tapping mZuixin.
     */
    String keyword = "";
    int type = 1;
    String gao = "";
    String di = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        // getExtras() is dereferenced directly, so the activity must be started with extras, as
        // open() does.
        oneid = getIntent().getExtras().getString("oneid");
        twoid = getIntent().getExtras().getString("erid");
        currid = getIntent().getExtras().getString("twoid");


        list.clear();
        shoplist.clear();
        // Both adapters must exist before getData runs, because its callbacks and getData1 call
        // notifyDataSetChanged on them.
        setRecycle();
        setRecycle1();
        setRefresh();
        getData();
        mSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing only updates keyword; no request is sent until the search action fires.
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
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action reloads. Both branches reset page to 1 so the results
                // replace the grid, and returning true consumes the action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mSousuo.getText().toString())) {
                        page = 1;
                        keyword = mSousuo.getText().toString();
                        getData1();

                    } else {
                        page = 1;
                        keyword = "";
                        getData1();
                    }

                    return true;
                }

                return false;
            }

        });

        // The active tab is drawn bold in #333333 and the other plain in #999999; the tab sets
        // type before reloading from page 1.
        mMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                // The popup is pre-filled with the current gao and di so the user edits the
                // existing range.
                CustomPartShadowPopupView shadowPopupView = new CustomPartShadowPopupView(ErjiActivity.this, gao, di);
                shadowPopupView.setOnCommit(new CustomPartShadowPopupView.OnCommit() {
                    @Override
                    public void onCommit(String from, String to) {
                        // A commit applies only when both values are filled or both are empty. For
                        // example, from "10" and to "" matches neither branch, so the filters stay
                        // unchanged and no request is sent.
                        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
                            page = 1;
                            gao = from;
                            di = to;
                            getData1();
                        } else {
                            if (TextUtils.isEmpty(from) && TextUtils.isEmpty(to)) {
                                page = 1;
                                gao = from;
                                di = to;
                                getData1();
                            }

                        }

                    }
                });
                // The popup is anchored to the tapped view with a dimmed background, and the
                // reference is kept in popupView.
                popupView = (CustomPartShadowPopupView) new XPopup.Builder(ErjiActivity.this)
                        .atView(view)
                        .hasShadowBg(true)
                        .asCustom(shadowPopupView);
                popupView.show();
            }
        });


    }

    private CustomPartShadowPopupView popupView;

    /**
     * Tapping the selected entry clears all flags and sets currid to empty. Tapping another entry
     * makes it the only flagged entry and sets currid to its category_two_id. Either way, page 1
     * is reloaded and the strip is redrawn to update the title colours.
     */
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_fenleidetail3) {
            private RadiuImageView mPic;
            private TextView mTitle;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mTitle = holder.getView(R.id.mTitle);
                mPic = holder.getView(R.id.mPic);
                mBack = holder.getView(R.id.mBack);

                // The click listener captures the position from bind time, so it acts on whatever
                // entry sits at that index when tapped.
                if (list.get(position).isXz()) {
                    mTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    mTitle.setTextColor(Color.parseColor("#ff333333"));
                }
                mTitle.setText("" + list.get(position).getName());
                ImageUtil.setIMG(ErjiActivity.this, list.get(position).getImage(), mPic);
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                        notifyDataSetChanged();
                    }
                });

            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRecycle1() {
        recyclerAdaptershop = new CommonRecyclerAdapter(this, shoplist, R.layout.item_tuijian) {
            private LinearLayout mBack;
            private Zheng235RadiuImageView mImage;
            private ImageView mType;
            private TextView mHuati;
            private TextView mTitle;
            private TextView mShoucang;

            private TextView mMoney;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mBack = holder.getView(R.id.mBack);
                mImage = holder.getView(R.id.mImage);
                mType = holder.getView(R.id.mType);
                mHuati = holder.getView(R.id.mHuati);
                mMoney = holder.getView(R.id.mMoney);
                mShoucang = holder.getView(R.id.mShoucang);
                mTitle = holder.getView(R.id.mTitle);

                // The shoucang1 icon is used only when is_collect equals "2"; an empty or any
                // other value shows shoucang.
                if (TextUtils.isEmpty(shoplist.get(position).getIs_collect())) {
                    setDrawableLeft(mShoucang, R.mipmap.shoucang);
                } else if (shoplist.get(position).getIs_collect().equals("2")) {

                    setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                } else {
                    setDrawableLeft(mShoucang, R.mipmap.shoucang);
                }
                mShoucang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts shoucang with "3" and this goods id. On success the local flag
                        // flips: "2" becomes "1", and anything else (for example "1" or "")
                        // becomes "2". The redraw then swaps the icon. On failure only the message
                        // is shown and the flag stays as it was.
                        EasyHttp.post(ErjiActivity.this)
                                .api(new shoucang("3", "" + shoplist.get(position).getGoods_id()))
                                .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(ErjiActivity.this) {
                                    @Override
                                    public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                        if (data.isSuccess()) {
                                            ToastUtils.show(data.getMsg());
                                            shoplist.get(position).setIs_collect("2".equals(shoplist.get(position).getIs_collect()) ? "1" : "2");
                                            notifyDataSetChanged();

                                        } else {
                                            ToastUtils.show(data.getMsg());

                                        }
                                    }
                                });
                    }
                });

                ImageUtil.setIMGKTSHOP(ErjiActivity.this, shoplist.get(position).getImg(), mImage);
                mTitle.setText("" + shoplist.get(position).getTitle());
                // The price is shown with a ¥ prefix and no formatting.
                mMoney.setText("¥" + shoplist.get(position).getPrice());
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the goods detail screen with the goods id as a string.
                        ShopDetailActivity.open("" + shoplist.get(position).getGoods_id());
                    }
                });


            }
        };
        // Two vertical columns of varying item height.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerShop.setLayoutManager(mLayoutManager);
        mRecyclerShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Span assignments are recomputed on every scroll state change. This lets items
                // shift back between columns instead of leaving gaps after rows above them change.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView
                        .getLayoutManager();
                layoutManager.invalidateSpanAssignments();
            }
        });
        mRecyclerShop.setAdapter(recyclerAdaptershop);
    }

    /**
     * Loads the sub-categories for oneid and then starts the goods load. Chaining the calls means
     * a preselected currid is in place before the first goods request.
     */
    private void getData() {
        EasyHttp.post(ErjiActivity.this)
                .api(new haowuerfenlei("" + oneid))
                .request(new HttpCallback<HttpData<List<haowuerfenlei.Bean>>>(ErjiActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<haowuerfenlei.Bean>> data) {
                        if (data.isSuccess()) {
                            // The strip is replaced, not appended; null or empty data leaves it
                            // empty and hides it.
                            list.clear();
                            if (data.getData() != null && data.getData().size() > 0) {
                                list.addAll(data.getData());

                            }
                            int pos = 0;
                            // Every entry whose category_two_id equals twoid is flagged, and the
                            // last match sets pos. For example, twoid "5" with ids ["3","5"] flags
                            // index 1, sets currid to "5" and scrolls to position 1.
                            if (!TextUtils.isEmpty(twoid)) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getCategory_two_id().equals(twoid)) {
                                        list.get(i).setXz(true);
                                        currid = twoid;
                                        pos = i;
                                    }
                                }
                            }


                            if (list.size() == 0) {
                                mRecycler.setVisibility(View.GONE);
                            } else {
                                mRecycler.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(twoid)) {
                                mRecycler.scrollToPosition(pos);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(data.getMsg());

                        }
                        // The goods load runs after both a success and an error response, and
                        // onFail also calls it, so the grid is requested even if the strip fails.
                        getData1();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        getData1();
                    }
                });
    }


    private void getData1() {
        // On page 1 the grid is emptied at once, so stale goods are not shown while the request is
        // in flight.
        if (page == 1) {
            shoplist.clear();
        }
        recyclerAdaptershop.notifyDataSetChanged();
        // The page is captured at send time because page can change before the response arrives.
        // For example, load-more may raise it to 3 while page 2 is still loading; the callback
        // checks reqPage instead.
        final int reqPage = page;
        EasyHttp.post(ErjiActivity.this)
                .api(new fenleishoplist("" + reqPage, oneid, currid, gao, di, keyword, "" + type))
                .request(new HttpCallback<HttpData<List<fenleishoplist.Bean>>>(ErjiActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<fenleishoplist.Bean>> data) {
                        if (data.isSuccess()) {
                            // A page-1 response clears again, dropping anything appended by other
                            // responses that arrived meanwhile.
                            if (reqPage == 1) {
                                shoplist.clear();
                            }
                            // Null or empty data appends nothing, and page keeps its incremented
                            // value.
                            if (data.getData() != null && data.getData().size() > 0) {
                                shoplist.addAll(data.getData());

                            }
                            recyclerAdaptershop.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }


    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);


        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 1000 ms regardless of when the request finishes.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData1();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
                // page is incremented before the request, so the response is appended after the
                // existing goods.
                page++;
                getData1();
            }
        });
    }

    /**
     * id is stored as "erid", which onCreate reads into twoid for preselection; one is stored as
     * "onename" and becomes the left title in onStart.
     */
    public static void open(String oneid, String one, String id) {
        Bundle data = new Bundle();
        data.putString("erid", id);
        data.putString("onename", one);
        data.putString("oneid", oneid);

        ActivityUtils.startActivity(data, ErjiActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, reapplying the status bar mode after other
        // screens change it.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_erji;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is reset on each start. The left text comes from the "onename" extra, the
        // left image closes the screen, and the right click does nothing.
        setTitle("");
        setRight("");
        setLeft("" + getIntent().getExtras().getString("onename"));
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
