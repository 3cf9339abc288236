/*
 * Shows the signed-in user's profile page: a header with avatar, background image, nickname and
 * three counts, above a two-column staggered grid. The grid lists either the user's own posts or
 * their collected items. The dt flag picks which source the grid uses, and the chip buttons inside
 * each tab pick a category code held in type. Every switch resets page to 1, clears the rows and
 * calls getData. getData branches on dt to fill list or listsc and notifies the one adapter that
 * setRecycle last built for that source. Pull-to-refresh reloads page 1 and the header, while
 * load-more advances page and appends.
 */
package com.obrorex.qingshe.ui.wode;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.wode.dongtai;
import com.obrorex.qingshe.hao.http.api.wode.gerenzhongxin;
import com.obrorex.qingshe.hao.http.api.wode.shoucang;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.listen.AppBarStateChangeListener;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MediaFile;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.ImageViewPlus;
import com.obrorex.qingshe.hao.view.Zheng235RadiuImageView;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.obrorex.qingshe.ui.xiaoxi.FensiGuanzhuActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose fields are ButterKnife-bound views plus shared paging state; getData1 fills the
 * header views and getData fills the grid from the same page, type and dt fields.
 */
public final class MyDetailActivity extends BaseActivity {
    @BindView(R.id.mPic)
    ImageViewPlus mPic;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mName1)
    TextView mName1;
    @BindView(R.id.mGuanzhuNum)
    TextView mGuanzhuNum;
    @BindView(R.id.mGz)
    LinearLayout mGz;
    @BindView(R.id.mFensiNum)
    TextView mFensiNum;
    @BindView(R.id.mFs)
    LinearLayout mFs;
    @BindView(R.id.mZanshoucangNum)
    TextView mZanshoucangNum;
    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mBack)
    TextView mBack;
    @BindView(R.id.tt)
    LinearLayout tt;
    @BindView(R.id.mTopop)
    LinearLayout mTopop;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mDongtai)
    TextView mDongtai;
    @BindView(R.id.mShoucang)
    TextView mShoucang;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mDongtaifenlei)
    LinearLayout mDongtaifenlei;
    @BindView(R.id.mShoucangfeilei)
    LinearLayout mShoucangfeilei;
    @BindView(R.id.mDTAll)
    TextView mDTAll;
    @BindView(R.id.mDTTupian)
    TextView mDTTupian;
    @BindView(R.id.mDTShipin)
    TextView mDTShipin;
    @BindView(R.id.mSCZuopin)
    TextView mSCZuopin;
    @BindView(R.id.mSCTupian)
    TextView mSCTupian;
    @BindView(R.id.mSCShipin)
    TextView mSCShipin;
    @BindView(R.id.mSCShop)
    TextView mSCShop;
    /**
     * Single adapter slot used by both tabs; setRecycle replaces it with a new instance, so code
     * that changes dt must call setRecycle before the next getData response notifies it.
     */
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Rows for the posts tab; the posts adapter holds this same list instance, so it is cleared
     * and appended in place and never reassigned.
     */
    List<dongtai.Bean.ListBean> list = new ArrayList<>();
    /**
     * Rows for the collection tab, shared with the collection adapter in the same in-place way as
     * list.
     */
    List<shoucang.Bean.ListBean> listsc = new ArrayList<>();
    /**
     * Category code sent with each request and read by both adapters while binding; the posts
     * chips set 0, 1 and 2 and the collection chips set 1 to 4.
     */
    String type = "0";
    /**
     * 1-based page number: reset to 1 by every tab switch, chip tap and refresh, incremented by
     * load-more and stepped back when a later page fails to load.
     */
    int page = 1;
    /**
     * True selects the posts source and false the collection source; setRecycle and getData both
     * branch on it, so they must see the same value.
     */
    boolean dt = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: getData's callbacks call notifyDataSetChanged on
        // recyclerAdapter, which stays null until setRecycle has built it.
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        setRecycle();
        // The first load uses the field defaults dt true, type "0" and page 1, i.e. the first page
        // of all posts; getData1 then loads the header by its own request.
        getData();
        getData1();
        // Tapping the followers block opens FensiGuanzhuActivity with an empty first argument and
        // "1"; the following block below passes "2" instead.
        mFs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FensiGuanzhuActivity.open("", "1");
            }
        });
        mGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FensiGuanzhuActivity.open("", "2");
            }
        });
        // The in-page back text closes this screen.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Handles the keyboard's search action: it resets page to 1 and returns true so the action
        // counts as handled, while any other action id returns false for default handling.
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mSearch.getText().toString())) {
                        page = 1;
                    } else {
                        page = 1;
                    }
                    return true;
                }
                return false;
            }
        });
        // Swaps the two header rows as the app bar moves: tt shows only when fully collapsed, and
        // mTopop shows when expanded or anywhere in between.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Logs each state name under the tag STATE.
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    tt.setVisibility(View.GONE);
                    mTopop.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tt.setVisibility(View.VISIBLE);
                    mTopop.setVisibility(View.GONE);
                } else {
                    tt.setVisibility(View.GONE);
                    mTopop.setVisibility(View.VISIBLE);
                    //中间状态
                }
            }
        });
        // Switches to the posts tab. The old adapter is notified after its rows are cleared, then
        // dt becomes true before setRecycle, so the posts adapter is built and attached before
        // getData runs. type "0" and page 1 then ask for the first page of all posts, and the chip
        // styling is reset to match type "0".
        mDongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                dt = true;
                setRecycle();
                listsc.clear();
                recyclerAdapter.notifyDataSetChanged();
                // The selected tab gets the dark text and the dibu bottom drawable; the other tab
                // gets the grey text and dibunull.
                mDongtai.setTextColor(Color.parseColor("#ff333333"));
                mShoucang.setTextColor(Color.parseColor("#FFB8B8B8"));
                setDrawableBottom(mDongtai, R.drawable.dibu);
                setDrawableBottom(mShoucang, R.drawable.dibunull);
                mDongtaifenlei.setVisibility(View.VISIBLE);
                mShoucangfeilei.setVisibility(View.GONE);
                // Must be set before getData, which reads type and page when it builds the
                // request.
                type = "0";
                page = 1;
                getData();
                // Resets the chips to the all-posts chip so the highlight agrees with the "0" code
                // just requested.
                mDTAll.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mDTShipin.setBackgroundResource(0);
                mDTTupian.setBackgroundResource(0);
                setTextColors(mDTAll, "#333333");
                setTextColors(mDTShipin, "#999999");
                setTextColors(mDTTupian, "#999999");
            }
        });
        // Switches to the collection tab by mirroring the posts handler: dt becomes false before
        // setRecycle builds the collection adapter, and type "1" asks for the first collection
        // chip from page 1.
        mShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listsc.clear();
                recyclerAdapter.notifyDataSetChanged();
                dt = false;
                setRecycle();
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                mDongtai.setTextColor(Color.parseColor("#FFB8B8B8"));
                mShoucang.setTextColor(Color.parseColor("#ff333333"));
                setDrawableBottom(mDongtai, R.drawable.dibunull);
                setDrawableBottom(mShoucang, R.drawable.dibu);
                mDongtaifenlei.setVisibility(View.GONE);
                mShoucangfeilei.setVisibility(View.VISIBLE);
                type = "1";
                page = 1;
                getData();
                // Highlights the first collection chip to match type "1".
                mSCZuopin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mSCTupian.setBackgroundResource(0);
                mSCShipin.setBackgroundResource(0);
                mSCShop.setBackgroundResource(0);
                setTextColors(mSCZuopin, "#333333");
                setTextColors(mSCTupian, "#999999");
                setTextColors(mSCShipin, "#999999");
                setTextColors(mSCShop, "#999999");
            }
        });

        // Each chip handler highlights its own chip, greys the others and sets its code. It then
        // resets page, clears the rows so items of the previous category vanish at once, and
        // fetches. The posts chips use "0", "1" and "2".
        mDTAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDTAll.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mDTShipin.setBackgroundResource(0);
                mDTTupian.setBackgroundResource(0);
                setTextColors(mDTAll, "#333333");
                setTextColors(mDTShipin, "#999999");
                setTextColors(mDTTupian, "#999999");
                type = "0";
                page = 1;
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Picture chip of the posts tab; sends code "1".
        mDTTupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDTAll.setBackgroundResource(0);
                mDTShipin.setBackgroundResource(0);
                mDTTupian.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                setTextColors(mDTAll, "#999999");
                setTextColors(mDTShipin, "#999999");
                setTextColors(mDTTupian, "#333333");
                type = "1";
                page = 1;
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Video chip of the posts tab; sends code "2".
        mDTShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDTAll.setBackgroundResource(0);
                mDTShipin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mDTTupian.setBackgroundResource(0);
                setTextColors(mDTAll, "#999999");
                setTextColors(mDTShipin, "#333333");
                setTextColors(mDTTupian, "#999999");
                type = "2";
                page = 1;
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // The collection chips send "1" to "4" and clear listsc only. getData still branches on
        // dt, so they load collections only while dt is false.
        mSCZuopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCZuopin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mSCTupian.setBackgroundResource(0);
                mSCShipin.setBackgroundResource(0);
                mSCShop.setBackgroundResource(0);
                setTextColors(mSCZuopin, "#333333");
                setTextColors(mSCTupian, "#999999");
                setTextColors(mSCShipin, "#999999");
                setTextColors(mSCShop, "#999999");
                type = "1";
                page = 1;
                listsc.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Sends code "2"; the collection adapter reads the cover from the image list for this
        // code.
        mSCTupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCZuopin.setBackgroundResource(0);
                mSCTupian.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mSCShipin.setBackgroundResource(0);
                mSCShop.setBackgroundResource(0);
                setTextColors(mSCZuopin, "#999999");
                setTextColors(mSCTupian, "#333333");
                setTextColors(mSCShipin, "#999999");
                setTextColors(mSCShop, "#999999");
                type = "2";
                page = 1;
                listsc.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Sends code "3"; the collection adapter also shows the play icon for this code.
        mSCShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCZuopin.setBackgroundResource(0);
                mSCTupian.setBackgroundResource(0);
                mSCShipin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mSCShop.setBackgroundResource(0);
                setTextColors(mSCZuopin, "#999999");
                setTextColors(mSCTupian, "#999999");
                setTextColors(mSCShipin, "#333333");
                setTextColors(mSCShop, "#999999");
                type = "3";
                page = 1;
                listsc.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // Sends code "4"; the collection adapter shows a price and hides the avatar for this code.
        mSCShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCZuopin.setBackgroundResource(0);
                mSCTupian.setBackgroundResource(0);
                mSCShipin.setBackgroundResource(0);
                mSCShop.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                setTextColors(mSCZuopin, "#999999");
                setTextColors(mSCTupian, "#999999");
                setTextColors(mSCShipin, "#999999");
                setTextColors(mSCShop, "#333333");
                type = "4";
                page = 1;
                listsc.clear();
                recyclerAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    /**
     * Shortens a count for labels. Values strictly between 1000 and 10000 become thousands with a
     * k suffix, and values above 10000 become ten-thousands with a 万 suffix. Integer division
     * drops the remainder, so 2500 gives "2k" and 123456 gives "12万". 1000, 10000 and anything
     * below 1000 stay as plain digits, e.g. 10000 shows "10000".
     */
    String formatCount(int num) {
        String wok = num + "";
        if (num > 1000 && num < 10000) {
            wok = baoliuerwei((num / 1000) + "") + "k";
        } else if (num > 10000) {
            wok = baoliuerwei((num / 10000) + "") + "万";
        }
        // Falls back to the plain digits if the shortened text came out empty.
        if (TextUtils.isEmpty(wok)) {
            wok = num + "";
        }
        return wok;
    }

    /**
     * Cuts a decimal string to at most two digits after the point, so "3.14159" becomes "3.14".
     * For "3.1" the end index exceeds the length, substring throws, and the catch returns "3.1"
     * unchanged. A string without a point is returned as given.
     */
    String baoliuerwei(String wokw) {
        try {
            if (wokw.contains(".")) {
                wokw = wokw.substring(0, wokw.indexOf(".") + 2 + 1);
            }
            return wokw;
        } catch (Exception e) {
            return wokw;
        }
    }

    /**
     * Fetches the header data with a POST to the gerenzhongxin API. On a successful result it
     * fills both name views, stores the nickname in UserCache, formats the fans, follow and zan
     * counts, and loads the avatar and background images. A non-success result shows the server
     * message as a toast, and a transport failure shows the exception message.
     */
    private void getData1() {
        EasyHttp.post(this)
                .api(new gerenzhongxin())
                .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<gerenzhongxin.Bean> data) {
                        if (data.isSuccess()) {
                            //获取数据图片，名字
                            mName.setText(data.getResult().getNickName() + "");
                            // mName1 shows the same nickname in the row that is visible when the
                            // app bar is collapsed.
                            mName1.setText(data.getResult().getNickName() + "");
                            // Appending "" always gives setName a String, even when the nickname
                            // is null.
                            UserCache.getInstance().setName(data.getResult().getNickName() + "");
                            // Counts go through formatCount, so large numbers show as "k" or "万".
                            mFensiNum.setText(formatCount(data.getResult().getFans()) + "");//粉丝
                            mGuanzhuNum.setText(formatCount(data.getResult().getFollow()) + "");//关注
                            mZanshoucangNum.setText(formatCount(data.getResult().getZan()) + "");//赞和收藏
                            // The avatar and the background image are loaded through the same
                            // ImageUtil.setIMG helper.
                            ImageUtil.setIMG(MyDetailActivity.this, data.getResult().getAvatarUrl(), mPic);
                            ImageUtil.setIMG(MyDetailActivity.this, data.getResult().getBackimg(), mImage);
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * Color.parseColor accepts only "#RRGGBB" or "#AARRGGBB" forms and throws
     * IllegalArgumentException for anything else, so callers pass literal hex strings.
     */
    void setTextColors(TextView tex, String color) {
        tex.setTextColor(Color.parseColor(color));
    }

    /**
     * Loads one page for the current source. Posts go to the dongtai API with the cached uid, type
     * and page, and collections go to shoucang with only type and page. Both paths rewrite the
     * chip counts from the response, clear the rows when page is 1 and then append. So load-more
     * pages accumulate, while a page 1 result replaces the rows.
     */
    private void getData() {
        if (dt) {
            EasyHttp.post(this)
                    .api(new dongtai(UserCache.getInstance().getUid() + "", type + "", page + ""))
                    .request(new HttpCallback<HttpData<dongtai.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<dongtai.Bean> data) {
                            if (data.isSuccess()) {
                                //获取数据
                                mDTAll.setText("全部 " + formatCount(data.getResult().getAllcount()));//全部
                                mDTTupian.setText("图片 " + formatCount(data.getResult().getImgcount()));
                                mDTShipin.setText("视频 " + formatCount(data.getResult().getVideocount()));
                                // Clearing here as well means a pull-to-refresh, which does not
                                // clear beforehand, keeps the old rows on screen until the new
                                // first page arrives.
                                if (page == 1) {
                                    list.clear();
                                }
                                // A null or empty page appends nothing, so the rows already shown
                                // stay as they are.
                                if (data.getResult().getList() != null && data.getResult().getList().size() > 0) {
                                    list.addAll(data.getResult().getList());
                                }
                                recyclerAdapter.notifyDataSetChanged();
                                if (list.size() > 0) {
                                    recyclerAdapter.notifyItemInserted(list.size());
                                } else {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A non-success result leaves the rows and page untouched and only
                                // shows the server message.
                                ToastUtils.show(data.getMsg());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // A failed load-more steps the page back, so it is asked for again.
                            if (page > 1) {
                                page--;
                            }
                        }
                    });
        } else {
            // Collection requests carry no uid; this API receives only the category code and the
            // page.
            EasyHttp.post(this)
                    .api(new shoucang(type + "", page + ""))
                    .request(new HttpCallback<HttpData<shoucang.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<shoucang.Bean> data) {
                            if (data.isSuccess()) {
                                //获取数据
                                mSCZuopin.setText("作品 " + formatCount(data.getResult().getZuopin()));
                                mSCShipin.setText("视频 " + formatCount(data.getResult().getShipin()));
                                mSCTupian.setText("图片 " + formatCount(data.getResult().getTupian()));
                                mSCShop.setText("商品 " + formatCount(data.getResult().getShangpin()));
                                // Same page-1 replace and later-page append rule as in the posts
                                // branch, applied to listsc.
                                if (page == 1) {
                                    listsc.clear();
                                }
                                if (data.getResult().getList() != null && data.getResult().getList().size() > 0) {
                                    listsc.addAll(data.getResult().getList());
                                }
                                recyclerAdapter.notifyDataSetChanged();
                                if (listsc.size() > 0) {
                                    recyclerAdapter.notifyItemInserted(listsc.size());
                                } else {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // A failed load-more steps the page back, so it is asked for again.
                            if (page > 1) {
                                page--;
                            }
                        }
                    });
        }
    }

    /**
     * Builds a new adapter for the source chosen by dt and attaches it with a new two-column
     * vertical staggered layout manager. Each call also adds one more scroll listener to
     * mRecycler, so every tab switch adds another listener.
     */
    private void setRecycle() {
        if (dt) {
            // Binds posts from list into item_sytuijian cells. convert looks up each view by id on
            // every bind and reads the row through list.get(position). The click listeners capture
            // that position, so they act on whatever row is at that index when tapped.
            recyclerAdapter = new CommonRecyclerAdapter<dongtai.Bean.ListBean>(MyDetailActivity.this, list, R.layout.item_sytuijian) {
                private ImageView mBf;
                private CircleImageView mTouxiang;
                private TextView mTitle;
                private TextView mMoney;
                private TextView mShoucang;
                private LinearLayout mBack;
                private Zheng235RadiuImageView mImage;
                private ImageView mType;
                private TextView mHuati;

                @Override
                public void convert(ViewHolder holder, dongtai.Bean.ListBean o, int position) {
                    mBf = holder.getView(R.id.mBf);
                    mTouxiang = holder.getView(R.id.mTouxiang);
                    mBack = holder.getView(R.id.mBack);
                    mImage = holder.getView(R.id.mImage);
                    mType = holder.getView(R.id.mType);
                    mHuati = holder.getView(R.id.mHuati);
                    mMoney = holder.getView(R.id.mMoney);
                    mShoucang = holder.getView(R.id.mShoucang);
                    mTitle = holder.getView(R.id.mTitle);
                    // img_video is a comma-separated string. Only the first entry is used as the
                    // cover; for example, "a.jpg,b.mp4" shows "a.jpg". When it is null, dizhi
                    // becomes "" and the logo is shown.
                    String dizhi = list.get(position).getImg_video();
                    if (list.get(position).getImg_video() != null) {
                        if (list.get(position).getImg_video().contains(",")) {
                            dizhi = list.get(position).getImg_video().split(",")[0];
                            ImageUtil.setIMGKT(MyDetailActivity.this, dizhi, mImage);
                        } else {
                            ImageUtil.setIMGKT(MyDetailActivity.this, list.get(position).getImg_video(), mImage);
                        }
                    } else {
                        dizhi = "";
                        ImageUtil.setIMGKT(MyDetailActivity.this, null, mImage);
                    }
                    // Picks the media badge. A row with no type of its own falls back to the
                    // selected chip: "1" shows the mType badge with tjzhaopian, and "2" shows
                    // tjshipin plus the mBf view. Chip "0" falls back to the cover file's
                    // extension as classified by MediaFile.isFileType, where 1 and 2 give those
                    // same two badges.
                    if (TextUtils.isEmpty(list.get(position).getType())) {
                        if (type.equals("1")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.GONE);
                            mType.setImageResource(R.mipmap.tjzhaopian);
                        } else if (type.equals("2")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.VISIBLE);
                            mType.setImageResource(R.mipmap.tjshipin);
                        } else {
                            try {
                                // Example: the cover "a/b.mp4" splits on dots into "a/b" and
                                // "mp4", and the last part "mp4" goes to isFileType. A cover with
                                // no dot, including the "" used for a null value, leaves the badge
                                // visibility untouched.
                                if (dizhi.contains(".")) {
                                    String[] dizhis = dizhi.split("\\.");
                                    int type = MediaFile.isFileType(dizhis[dizhis.length - 1]);
                                    if (type == 1) {
                                        mType.setVisibility(View.VISIBLE);
                                        mBf.setVisibility(View.GONE);
                                        mType.setImageResource(R.mipmap.tjzhaopian);
                                    } else if (type == 2) {
                                        mType.setVisibility(View.VISIBLE);
                                        mBf.setVisibility(View.VISIBLE);
                                        mType.setImageResource(R.mipmap.tjshipin);
                                    } else {
                                        mType.setVisibility(View.GONE);
                                        mBf.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                mType.setVisibility(View.GONE);
                                mBf.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A row's own type overrides the chip: "1" and "2" pick the same badges as
                        // above, and any other value hides both.
                        if (list.get(position).getType().equals("1")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.GONE);
                            mType.setImageResource(R.mipmap.tjzhaopian);
                        } else if (list.get(position).getType().equals("2")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.VISIBLE);
                            mType.setImageResource(R.mipmap.tjshipin);
                        } else {
                            mType.setVisibility(View.GONE);
                            mBf.setVisibility(View.GONE);
                        }
                    }
                    // Avatar, title and nickname; appending "" makes a null title or name print as
                    // text instead of throwing.
                    ImageUtil.setIMG(MyDetailActivity.this, list.get(position).getAvatarUrl(), mTouxiang);
                    mTitle.setText(list.get(position).getTitle() + "");
                    mMoney.setText(list.get(position).getNickName() + "");
                    // An empty or "0" flag draws the shoucang icon, and any other value draws
                    // shoucang1.
                    if (TextUtils.isEmpty(list.get(position).getIs_collect())) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else if (list.get(position).getIs_collect().equals("0")) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                    }
                    // Tapping the icon sends a toggle request with the first argument "1" and this
                    // row's id. On success the local flag flips and the grid rebinds, so the icon
                    // changes without reloading the page.
                    mShoucang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EasyHttp.post(MyDetailActivity.this)
                                    .api(new com.obrorex.qingshe.hao.http.api.shouye.shoucang("1", list.get(position).getId() + ""))
                                    .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(MyDetailActivity.this) {
                                        @Override
                                        public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                            if (data.isSuccess()) {
                                                ToastUtils.show(data.getMsg());
                                                try {
                                                    // Flips the flag between "1" and "0". A null flag
                                                    // counts as not collected, so it becomes "1".
                                                    list.get(position).setIs_collect("1".equals(list.get(position).getIs_collect()) ? "0" : "1");
                                                    // Rebinds every visible cell so the changed icon is
                                                    // drawn.
                                                    notifyDataSetChanged();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                ToastUtils.show(data.getMsg());
                                            }
                                        }
                                    });
                        }
                    });
                    // Copied into a local that is never reassigned, so the anonymous listener
                    // below can capture it.
                    String finalDizhi = dizhi;
                    // Opens the detail screen by the same rule as the badge: the row type first,
                    // then the chip code, then the cover extension. Code 1 opens
                    // TuWenDetailActivity and code 2 opens VideoDetailActivity, each with the row
                    // id and true. An extension that is neither shows a toast, and a cover with no
                    // dot opens nothing.
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(list.get(position).getType())) {
                                if (type.equals("1")) {
                                    TuWenDetailActivity.open(list.get(position).getId() + "", true);
                                } else if (type.equals("2")) {
                                    VideoDetailActivity.open(list.get(position).getId() + "", true);
                                } else {
                                    try {
                                        if (finalDizhi.contains(".")) {
                                            String[] dizhis = finalDizhi.split("\\.");
                                            int type = MediaFile.isFileType(dizhis[dizhis.length - 1]);
                                            if (type == 1) {
                                                TuWenDetailActivity.open(list.get(position).getId() + "", true);
                                            } else if (type == 2) {
                                                VideoDetailActivity.open(list.get(position).getId() + "", true);
                                            } else {
                                                ToastUtils.show("未获取到类型");
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                // With a row type of "1" or "2" the matching screen opens; any
                                // other row type does nothing on tap.
                                if (list.get(position).getType().equals("1")) {
                                    TuWenDetailActivity.open(list.get(position).getId() + "", true);
                                } else if (list.get(position).getType().equals("2")) {
                                    VideoDetailActivity.open(list.get(position).getId() + "", true);
                                }
                            }
                        }
                    });
                }

            };
            //设置布局管理器
            StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(linearLayoutManager);
            //滚动状态改变时重新分配列
            mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    // invalidateSpanAssignments makes the manager recompute each item's column on
                    // its next layout, which closes the gaps that uneven heights can leave.
                    manager.invalidateSpanAssignments();
                }
            });
            //设置适配器
            mRecycler.setAdapter(recyclerAdapter);
        } else {
            // Binds collected items from listsc into item_sytuijianmy cells. Here the layout
            // depends on the chip code, not on per-row data. Codes 2 and 3 take the cover from the
            // first entry of an image list, and codes 1 and 4 take it from the first
            // comma-separated part of a string. Code 4 shows a price in place of the nickname and
            // hides the avatar.
            recyclerAdapter = new CommonRecyclerAdapter<shoucang.Bean.ListBean>(MyDetailActivity.this, listsc, R.layout.item_sytuijianmy) {
                private ImageView mBf;
                private CircleImageView mTouxiang;
                private TextView mTitle;
                private TextView mMoney;
                private TextView mShoucang;
                private LinearLayout mBack;
                private Zheng235RadiuImageView mImage;
                private ImageView mType;
                private TextView mHuati;

                @Override
                public void convert(ViewHolder holder, shoucang.Bean.ListBean o, int position) {
                    mBf = holder.getView(R.id.mBf);
                    mTouxiang = holder.getView(R.id.mTouxiang);
                    mBack = holder.getView(R.id.mBack);
                    mImage = holder.getView(R.id.mImage);
                    mType = holder.getView(R.id.mType);
                    mHuati = holder.getView(R.id.mHuati);
                    mMoney = holder.getView(R.id.mMoney);
                    mShoucang = holder.getView(R.id.mShoucang);
                    mTitle = holder.getView(R.id.mTitle);
                    // An empty code hides both badges. Codes 1 and 2 show the tjzhaopian badge, 3
                    // adds the mBf view with tjshipin, and 4 shows tjshangpin.
                    if (TextUtils.isEmpty(type)) {
                        mType.setVisibility(View.GONE);
                        mBf.setVisibility(View.GONE);
                    } else {
                        if (type.equals("1")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.GONE);
                            mType.setImageResource(R.mipmap.tjzhaopian);
                        } else if (type.equals("2")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.GONE);
                            mType.setImageResource(R.mipmap.tjzhaopian);
                        } else if (type.equals("3")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.VISIBLE);
                            mType.setImageResource(R.mipmap.tjshipin);
                        } else if (type.equals("4")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.GONE);
                            mType.setImageResource(R.mipmap.tjshangpin);
                        }
                    }
                    // For codes 2 and 3 getImg_video is a list; when it is null or empty no cover
                    // is loaded for this bind.
                    if (type.equals("2") || type.equals("3")) {
                        String dizhi = "";
                        if (listsc.get(position).getImg_video() != null && listsc.get(position).getImg_video().size() > 0) {
                            dizhi = listsc.get(position).getImg_video().get(0);
                            ImageUtil.setIMGKT(MyDetailActivity.this, dizhi, mImage);
                        }
                        mTouxiang.setVisibility(View.VISIBLE);
                        ImageUtil.setIMG(MyDetailActivity.this, listsc.get(position).getAvatarUrl(), mTouxiang);
                        mTitle.setText(listsc.get(position).getTitle() + "");
                        mMoney.setText(listsc.get(position).getNickName() + "");
                    }
                    // For codes 1 and 4 getImg is a string such as "a.jpg,b.jpg", of which only
                    // "a.jpg" is loaded; a string without a comma is loaded whole.
                    if (type.equals("1") || type.equals("4")) {
                        String dizhi = "";
                        if (listsc.get(position).getImg() != null) {
                            if (listsc.get(position).getImg().contains(",")) {
                                dizhi = listsc.get(position).getImg().split(",")[0];
                                ImageUtil.setIMGKT(MyDetailActivity.this, dizhi, mImage);
                            } else {
                                ImageUtil.setIMGKT(MyDetailActivity.this, listsc.get(position).getImg(), mImage);
                            }
                        }
                        if (type.equals("1")) {
                            mTouxiang.setVisibility(View.VISIBLE);
                            ImageUtil.setIMG(MyDetailActivity.this, listsc.get(position).getAvatarUrl(), mTouxiang);
                            mTitle.setText(listsc.get(position).getTitle() + "");
                            mMoney.setText(listsc.get(position).getNickName() + "");
                        } else {
                            // Goods cells hide the avatar but still load it, and they show the
                            // price prefixed with ¥ in the nickname slot.
                            mTouxiang.setVisibility(View.GONE);
                            ImageUtil.setIMG(MyDetailActivity.this, listsc.get(position).getAvatarUrl(), mTouxiang);
                            mTitle.setText(listsc.get(position).getTitle() + "");
                            mMoney.setText("¥" + listsc.get(position).getPrice() + "");
                        }
                    }
                    // Here an empty flag draws the shoucang1 icon, unlike the posts adapter; only
                    // "0" draws the shoucang icon.
                    if (TextUtils.isEmpty(listsc.get(position).getIs_collect())) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                    } else if (listsc.get(position).getIs_collect().equals("0")) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                    }
                    mShoucang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Maps the chip code to the toggle request's first argument: "1" sends
                            // "2", "2" and "3" send "1", and anything else, such as "4", sends
                            // "3". The id is other_id, the same id used below to open the detail
                            // screen.
                            EasyHttp.post(MyDetailActivity.this)
                                    .api(new com.obrorex.qingshe.hao.http.api.shouye.shoucang(type.equals("1") ? "2" : ((type.equals("2") || type.equals("3")) ? "1" : "3"), listsc.get(position).getOther_id() + ""))
                                    .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(MyDetailActivity.this) {
                                        @Override
                                        public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                            if (data.isSuccess()) {
                                                ToastUtils.show(data.getMsg());
                                                try {
                                                    // The new state comes from the response message: a
                                                    // message containing 取消 marks the row as not
                                                    // collected, and any other message marks it as
                                                    // collected.
                                                    if (data.getMsg().contains("取消")) {
                                                        listsc.get(position).setIs_collect("0");
                                                    } else {
                                                        listsc.get(position).setIs_collect("1");
                                                    }
                                                    // Rebinds every visible cell so the changed icon is
                                                    // drawn; an exception while updating is ignored and
                                                    // leaves the grid as it was.
                                                    notifyDataSetChanged();
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                ToastUtils.show(data.getMsg());
                                            }
                                        }
                                    });
                        }
                    });
                    // Opens a detail screen by chip code, always with other_id: "1" opens
                    // ZuopinDetailActivity, "2" TuWenDetailActivity, "3" VideoDetailActivity, and
                    // anything else ShopDetailActivity.
                    mBack.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (type.equals("1")) {
                                ZuopinDetailActivity.open(listsc.get(position).getOther_id() + "");
                            } else if (type.equals("2")) {
                                TuWenDetailActivity.open(listsc.get(position).getOther_id() + "");
                            } else if (type.equals("3")) {
                                VideoDetailActivity.open(listsc.get(position).getOther_id() + "");
                            } else {
                                ShopDetailActivity.open(listsc.get(position).getOther_id() + "");
                            }
                        }
                    });
                }
            };
            //设置布局管理器
            StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // Same two-column staggered layout as the posts source, so switching tabs keeps the
            // grid shape.
            mRecycler.setLayoutManager(linearLayoutManager);
            //滚动状态改变时重新分配列
            mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    manager.invalidateSpanAssignments();
                }
            });
            //设置适配器
            mRecycler.setAdapter(recyclerAdapter);
        }
    }


    /**
     * Configures pull-to-refresh and load-more for the grid. Each indicator is closed after a
     * fixed 1000 ms delay rather than when its request returns.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        // The refresh header draws over the content instead of pushing it down.
        mRefresh.setEnableHeaderTranslationContent(false);
        // Theme colors for the refresh header: blackzt as the primary color and white as the
        // accent.
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads page 1 of the current source together with the header; the rows
                // are replaced only when the new page arrives.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();
                getData1();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
                // page is advanced before the request, and getData's failure handler steps it
                // back, so a failed page is asked for again on the next load-more.
                page++;
                getData();
            }
        });
    }

    /**
     * Starts this screen with an empty bundle; it needs no extras because getData reads the user
     * id from UserCache.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, MyDetailActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the status bar style is applied again after
        // any other screen changes it.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getContentViewId() {
        // Layout resource handed to BaseActivity for this screen.
        return R.layout.activity_mydetail;
    }

    @Override
    protected void onStart() {
        // Clears the base title bar's title and right text, and makes its left image close the
        // screen, just like mBack does.
        super.onStart();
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
            }
        });
    }
}
