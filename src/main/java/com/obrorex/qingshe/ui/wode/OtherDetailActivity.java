/*
 * Shows another user's profile page, chosen by the "uid" extra that open() puts in the launch
 * bundle. The page has a header with counts and a follow button, and a two-column staggered grid
 * of either that user's posts or their collections. The dt flag picks the tab: setRecycle() builds
 * an adapter over list when dt is true and over listsc when it is false, and getData() posts the
 * dongtai or shoucang request to fill the matching list. The shared fields type and page are the
 * filter code and the 1-based page sent with each request. Every tab, filter and refresh action
 * resets page to 1 before calling getData(). getData1() loads the header on its own and runs again
 * on pull-to-refresh.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.shouye.guanzhu;
import com.obrorex.qingshe.hao.http.api.wode.dongtai;
import com.obrorex.qingshe.hao.http.api.wode.gerenzhongxin1;
import com.obrorex.qingshe.hao.http.api.wode.shoucang;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.listen.AppBarStateChangeListener;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MediaFile;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.utils.StringUtils;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.ImageViewPlus;
import com.obrorex.qingshe.hao.view.Zheng235RadiuImageView;
import com.obrorex.qingshe.ui.home.ZuopinDetailActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.obrorex.qingshe.ui.xiaoxi.FensiGuanzhuActivity;
import com.flyco.roundview.RoundTextView;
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

public final class OtherDetailActivity extends BaseActivity {
    @BindView(R.id.mBack)
    TextView mBack;
    @BindView(R.id.mDongtai)
    TextView mDongtai;
    @BindView(R.id.mShoucang)
    TextView mShoucang;
    @BindView(R.id.mSearch)
    EditText mSearch;
    /**
     * Dongtai filter chips: mDTAll, mDTTupian and mDTShipin set type to "0", "1" and "2". Each
     * successful dongtai reply rewrites their labels with the matching counts.
     */
    @BindView(R.id.mDTAll)
    TextView mDTAll;
    @BindView(R.id.mDTTupian)
    TextView mDTTupian;
    @BindView(R.id.mDTShipin)
    TextView mDTShipin;
    @BindView(R.id.mDongtaifenlei)
    LinearLayout mDongtaifenlei;
    /**
     * Collection filter chips: mSCZuopin, mSCTupian, mSCShipin and mSCShop set type to "1" through
     * "4". The collection adapter reads the same codes to choose the cover source, the icon and
     * the screen a card opens.
     */
    @BindView(R.id.mSCZuopin)
    TextView mSCZuopin;
    @BindView(R.id.mSCTupian)
    TextView mSCTupian;
    @BindView(R.id.mSCShipin)
    TextView mSCShipin;
    @BindView(R.id.mSCShop)
    TextView mSCShop;
    @BindView(R.id.mShoucangfeilei)
    LinearLayout mShoucangfeilei;
    @BindView(R.id.mFs)
    LinearLayout mFs;
    @BindView(R.id.mGz)
    LinearLayout mGz;
    /**
     * The label is set from is_follow in getData1() and flipped locally after each successful
     * guanzhu post. getData1() is the only place that makes this view visible.
     */
    @BindView(R.id.mGuanzhu)
    RoundTextView mGuanzhu;
    @BindView(R.id.mPic)
    ImageViewPlus mPic;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mFensiNum)
    TextView mFensiNum;
    @BindView(R.id.mGuanzhuNum)
    TextView mGuanzhuNum;
    @BindView(R.id.mZanshoucangNum)
    TextView mZanshoucangNum;
    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * A second copy of the nickname. It sits in tt, the bar that replaces mTopop when the app bar
     * is fully collapsed.
     */
    @BindView(R.id.mName1)
    TextView mName1;
    @BindView(R.id.tt)
    LinearLayout tt;
    @BindView(R.id.mTopop)
    LinearLayout mTopop;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    /**
     * Replaced by every setRecycle() call. Code that notifies it always reaches the adapter
     * currently attached to mRecycler, because it reads this field at call time.
     */
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Items of the dongtai tab. The dongtai adapter holds this same list object, so items are
     * cleared and added in place and then followed by a notify call; the list is never swapped for
     * a new one.
     */
    List<dongtai.Bean.ListBean> list = new ArrayList<>();
    /**
     * Items of the collection tab, handled the same way as list but read by the adapter built when
     * dt is false.
     */
    List<shoucang.Bean.ListBean> listsc = new ArrayList<>();
    /**
     * Filter code sent with each request and read again at bind time by both adapters. Values "0"
     * to "2" apply while dt is true and "1" to "4" while it is false. It starts at "0" because the
     * screen opens on the dongtai tab.
     */
    String type = "0";
    /**
     * 1-based page number. Every tab, filter and refresh action resets it to 1, and load-more
     * increments it.
     */
    int page = 1;
    /**
     * True while the dongtai tab is active. Both setRecycle() and getData() branch on it, so it
     * has to be set before either one is called.
     */
    boolean dt = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        no();
        // setRecycle() must run before getData(). The success callbacks call
        // recyclerAdapter.notifyDataSetChanged(), which would throw a NullPointerException on a
        // null adapter.
        setRefresh();
        setRecycle();
       // The first grid request uses the initial values type "0", page 1 and dt true, so it asks
       // for the unfiltered dongtai list. getData1() then fetches the header as a separate
       // request.
       getData();
       getData1();
        mFs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFs and mGz open the same follower screen for this uid, with mode "1" or "2".
                // The "" + prefix turns a missing uid into the text "null" instead of passing
                // null.
                FensiGuanzhuActivity.open("" + getIntent().getExtras().getString("uid"), "1");
            }
        });
        mGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FensiGuanzhuActivity.open("" + getIntent().getExtras().getString("uid"), "2");
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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

        // Swaps the two header bars as the app bar moves. Only the fully collapsed state shows tt
        // with mName1; the expanded state and every in-between offset show mTopop.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    tt.setVisibility(View.GONE);
                    mTopop.setVisibility(View.VISIBLE);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    tt.setVisibility(View.VISIBLE);
                    mTopop.setVisibility(View.GONE);
                    //折叠状态

                } else {
                    tt.setVisibility(View.GONE);
                    mTopop.setVisibility(View.VISIBLE);
                    //中间状态

                }
            }
        });
        mDongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This notify reaches the adapter still bound to the old tab, so its rows
                // disappear before it is replaced.
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                // dt is set before setRecycle(), which makes the new adapter bind list. Clearing
                // listsc afterwards means a later return to the collection tab starts empty rather
                // than briefly showing stale cards.
                dt = true;
                setRecycle();
                listsc.clear();
                recyclerAdapter.notifyDataSetChanged();

                // The active tab gets dark text and the dibu bottom drawable, and the other tab
                // gets grey text and dibunull. The shoucang handler applies the same pair in
                // reverse.
                mDongtai.setTextColor(Color.parseColor("#ff333333"));
                mShoucang.setTextColor(Color.parseColor("#FFB8B8B8"));
                setDrawableBottom(mDongtai, R.drawable.dibu);
                setDrawableBottom(mShoucang, R.drawable.dibunull);
                mDongtaifenlei.setVisibility(View.VISIBLE);
                mShoucangfeilei.setVisibility(View.GONE);

                // type "0" matches the mDTAll chip highlighted at the end of this handler, so the
                // selected chip and the requested filter agree.
                type = "0";

                page = 1;
                getData();
                mDTAll.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mDTShipin.setBackgroundResource(0);
                mDTTupian.setBackgroundResource(0);
                setTextColors(mDTAll, "#333333");
                setTextColors(mDTShipin, "#999999");
                setTextColors(mDTTupian, "#999999");
            }
        });

        // Mirror of the dongtai switch. dt false makes setRecycle() bind listsc and makes
        // getData() post shoucang, and type "1" matches the mSCZuopin chip highlighted below.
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
        // Each dongtai chip highlights itself, greys the other two, sets its type code, clears
        // list and reloads page 1. Clearing before the request empties the grid at once instead of
        // waiting for the reply.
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
        // The collection chips follow the same pattern on listsc with codes "1" to "4". The
        // adapter also reads type at bind time, so any rows still shown are redrawn with the new
        // code's layout.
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
        // This chip does not clear listsc before the request. The old cards stay until a
        // successful page-1 reply, at which point getData() clears the list before adding the new
        // items.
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
                                           getData();
                                       }
                                   }
        );
        // Posts guanzhu for this uid. The reply's message is shown as a toast whether or not it
        // reports success.
        mGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(OtherDetailActivity.this)
                        .api(new guanzhu(getIntent().getExtras().getString("uid") + "")).request(new HttpCallback<HttpData<guanzhu.Bean>>(OtherDetailActivity.this) {
                    @Override
                    public void onSucceed(HttpData<guanzhu.Bean> data) {
                        if (data.isSuccess()) {
                            // The new label comes from comparing the current text with "关注", not
                            // from a value in the reply. Each success therefore swaps "关注" and
                            // "取关".
                            mGuanzhu.setText(mGuanzhu.getText().equals("关注") ? "取关" : "关注");
                            ToastUtils.show(data.getMsg());
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
            }
        });

    }

    /**
     * Shortens a count for labels. Integer division drops the fraction before baoliuerwei() sees
     * the value: 2500 becomes "2k", 25000 becomes "2万" and 999 stays "999". The comparisons are
     * strict, so exactly 1000 and exactly 10000 fall through to the plain number.
     */
    String formatCount(int num) {
        String huanum = "";
        if (num > 1000 && num < 10000) {
            huanum = baoliuerwei("" + num / 1000) + "k";
        } else if (num > 10000) {
            huanum = baoliuerwei("" + num / 10000) + "万";
        } else {
            huanum = "" + num;
        }
        if (TextUtils.isEmpty(huanum)) {
            huanum = "" + num;
        }
        return huanum;
    }

    /**
     * Cuts a numeric string to at most two digits after the dot, so "3.14159" becomes "3.14". When
     * fewer than two digits follow the dot, as in "1.5", `substring` throws, the exception is
     * swallowed, and the string comes back unchanged. A string with no dot, which is all `formatCount`
     * passes, is returned as is.
     */
    String baoliuerwei(String num) {
        try {
            if (num.contains(".")) {
                num = num.substring(0, num.indexOf(".") + 3);
            }
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Loads the header for the uid extra. A reply that is not successful, or a failed request, is
     * shown as a toast, and the header views keep their previous content.
     */
    private void getData1() {

        EasyHttp.post(OtherDetailActivity.this)

                .api(new gerenzhongxin1(getIntent().getExtras().getString("uid")))
                .request(new HttpCallback<HttpData<gerenzhongxin1.Bean>>(OtherDetailActivity.this) {

                    @Override
                    public void onSucceed(HttpData<gerenzhongxin1.Bean> data) {
                        if (data.isSuccess()) {
                            mGuanzhu.setVisibility(View.VISIBLE);
                            // is_follow "1" means this user is already followed, so the button
                            // offers "取关"; any other value shows "关注".
                            if (data.getResult().getIs_follow().equals("1"))
                                mGuanzhu.setText("取关");
                            else
                                mGuanzhu.setText("关注");
                            mName.setText(data.getResult().getNickName() + "");
                            mName1.setText(data.getResult().getNickName() + "");
                            // Fans, follows and likes all go through formatCount(), so for example
                            // 12345 fans appear as "1万".
                            mFensiNum.setText(formatCount(data.getResult().getFans()) + "");
                            mGuanzhuNum.setText(formatCount(data.getResult().getFollow()) + "");
                            mZanshoucangNum.setText(formatCount(data.getResult().getZan()) + "");
                            // The avatar fills mPic in the expanded header, and the background
                            // image fills mImage.
                            ImageUtil.setIMG(OtherDetailActivity.this, data.getResult().getAvatarUrl(), mPic);
                            ImageUtil.setIMG(OtherDetailActivity.this, data.getResult().getBackimg(), mImage);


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
     * Color.parseColor() accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for
     * any other form.
     */
    void setTextColors(TextView mTextView, String color) {
        mTextView.setTextColor(Color.parseColor(color));
    }

    /**
     * Posts one page for the current tab and filter. On success, the counts in the reply rewrite
     * every chip label in the active row, whichever chip is selected.
     */
    private void getData() {
        if (dt) {
            // The dongtai request takes uid, type and page in that order. The shoucang request
            // below takes type, page and uid.
            EasyHttp.post(OtherDetailActivity.this)
                    .api(new dongtai(getIntent().getExtras().getString("uid") + "", "" + type, "" + page))
                    .request(new HttpCallback<HttpData<dongtai.Bean>>(OtherDetailActivity.this) {

                        @Override
                        public void onSucceed(HttpData<dongtai.Bean> data) {
                            if (data.isSuccess()) {
                                mDTAll.setText("全部 " + formatCount(data.getResult().getAllcount()));
                                mDTTupian.setText("图片 " + formatCount(data.getResult().getImgcount()));
                                mDTShipin.setText("视频 " + formatCount(data.getResult().getVideocount()));


                                // Page 1 replaces the list and later pages append to it. The clear
                                // happens only on a successful reply, so if the request fails the
                                // previous items stay on screen.
                                if (page == 1) {
                                    list.clear();
                                }
                                // A null or empty page adds nothing. Load-more past the last page
                                // therefore leaves the grid unchanged, while page has still been
                                // incremented.
                                if (data.getResult().getList() != null && data.getResult().getList().size() > 0)
                                    list.addAll(data.getResult().getList());
                                recyclerAdapter.notifyDataSetChanged();
                                if (list.size() > 0) {
                                    recyclerAdapter.notifyItemInserted(list.size());//notifyItemInserted（）用于通知此位置已插入项目
                                } else {
                                    recyclerAdapter.notifyDataSetChanged();//notifyDataSetChanged（）用于通知数据集已更改
                                }

                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        }
                    });

        } else {
            EasyHttp.post(OtherDetailActivity.this)
                    .api(new shoucang(type + "", page + "", getIntent().getExtras().getString("uid")))
                    .request(new HttpCallback<HttpData<shoucang.Bean>>(OtherDetailActivity.this) {

                        @Override
                        public void onSucceed(HttpData<shoucang.Bean> data) {
                            if (data.isSuccess()) {
                                // Each collection count feeds the label of its own chip, so "作品",
                                // "视频", "图片" and "商品" are refreshed on every successful page.
                                mSCZuopin.setText("作品 " + formatCount(data.getResult().getZuopin()));
                                mSCShipin.setText("视频 " + formatCount(data.getResult().getShipin()));
                                mSCTupian.setText("图片 " + formatCount(data.getResult().getTupian()));
                                mSCShop.setText("商品 " + formatCount(data.getResult().getShangpin()));
                                // Same replace-or-append rule as the dongtai branch, applied to
                                // listsc.
                                if (page == 1) {
                                    listsc.clear();
                                }
                                if (data.getResult().getList() != null && data.getResult().getList().size() > 0)
                                    listsc.addAll(data.getResult().getList());
                                recyclerAdapter.notifyDataSetChanged();
                                if (listsc.size() > 0) {
                                    recyclerAdapter.notifyItemInserted(listsc.size());//notifyItemInserted（）用于通知此位置已插入项目
                                } else {
                                    recyclerAdapter.notifyDataSetChanged();//notifyDataSetChanged（）用于通知数据集已更改
                                }

                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        }
                    });

        }
    }

    //添加数据，进行展示
    private void setRecycle() {

        // Builds a new adapter for the current dt value and attaches it to mRecycler with a
        // two-column vertical staggered grid. Both adapters inflate item_sytuijian, so each
        // convert() looks up the same view ids.
        if (dt) {
            recyclerAdapter = new CommonRecyclerAdapter<dongtai.Bean.ListBean>(this, list, R.layout.item_sytuijian) {
                // These view fields are reassigned on every convert() call and refer only to the
                // row being bound at that moment. The listeners created in convert() capture
                // position and the list, not these fields.
                private CircleImageView mTouxiang;
                private LinearLayout mBack;
                private Zheng235RadiuImageView mImage;
                private ImageView mType;
                private TextView mHuati;
                private TextView mMoney;
                private TextView mShoucang;
                private TextView mTitle;
                private ImageView mBf;

                @Override
                public void convert(ViewHolder holder, final dongtai.Bean.ListBean o_bean, final int position) {
                    mBf = holder.getView(R.id.mBf);
                    mTouxiang = holder.getView(R.id.mTouxiang);
                    mBack = holder.getView(R.id.mBack);
                    mImage = holder.getView(R.id.mImage);
                    mType = holder.getView(R.id.mType);
                    mHuati = holder.getView(R.id.mHuati);
                    mMoney = holder.getView(R.id.mMoney);
                    mShoucang = holder.getView(R.id.mShoucang);
                    mTitle = holder.getView(R.id.mTitle);

                    // Img_video is a comma-separated string here, and its first entry is the
                    // cover: "a.jpg,b.jpg" gives "a.jpg". dizhi keeps that cover URL for the type
                    // guess below and for the click handler. A null Img_video loads a null URL
                    // into mImage.
                    String dizhi = "";
                    if (list.get(position).getImg_video() != null) {
                        if (list.get(position).getImg_video().contains(",")) {
                            String[] strings = list.get(position).getImg_video().split(",");
                            dizhi = strings[0];
                            ImageUtil.setIMGKT(OtherDetailActivity.this, dizhi, mImage);
                        } else {
                            dizhi = list.get(position).getImg_video();
                            ImageUtil.setIMGKT(OtherDetailActivity.this, list.get(position).getImg_video(), mImage);
                        }
                    } else {
                        ImageUtil.setIMGKT(OtherDetailActivity.this, null, mImage);
                    }
                    // An item without its own type falls back to the selected filter: "1" shows
                    // the photo icon, and "2" shows the video icon plus the play overlay mBf.
                    // Under "0" the type is guessed from the cover's extension: ".../clip.mp4"
                    // splits on dots to "mp4", and MediaFile.isFileType() returning 1 or 2 picks
                    // the photo or video look.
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
                                if (dizhi.contains(".")) {
                                    String[] str = dizhi.split("\\.");
                                    if (MediaFile.isFileType(str[str.length - 1]) == 1) {//图片
                                        mType.setVisibility(View.VISIBLE);
                                        mBf.setVisibility(View.GONE);
                                        mType.setImageResource(R.mipmap.tjzhaopian);
                                    } else if (MediaFile.isFileType(str[str.length - 1]) == 2) {//视频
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
                        // An explicit item type takes precedence over the filter, with the same
                        // meaning: "1" is a photo, "2" is a video, and any other value hides both
                        // icons.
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
                    ImageUtil.setIMG(OtherDetailActivity.this, list.get(position).getAvatarUrl(), mTouxiang);
                    mTitle.setText(list.get(position).getTitle() + "");
                    mMoney.setText(list.get(position).getNickName() + "");
                    // is_follow on this item drives the collect icon: empty or "0" shows shoucang,
                    // and any other value shows shoucang1.
                    if (TextUtils.isEmpty(list.get(position).getIs_follow())) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else {
                        if (list.get(position).getIs_follow().equals("0")) {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang);
                        } else {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                        }
                    }

                    // Posts the collect toggle with category "1" and the item id. Only the reply's
                    // success flag and message are used; the list in the reply body is ignored.
                    mShoucang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EasyHttp.post(OtherDetailActivity.this)
                                    .api(new com.obrorex.qingshe.hao.http.api.shouye.shoucang("1", list.get(position).getId() + "")).request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(OtherDetailActivity.this) {
                                @Override
                                public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                    if (data.isSuccess()) {

                                        ToastUtils.show(data.getMsg());
                                        try {
                                            // `is_follow` is flipped before the count is parsed.
                                            // An empty or non-numeric `getFollow()` counts as 0. A
                                            // null `is_follow` becomes "1".
                                            list.get(position).setIs_follow("1".equals(list.get(position).getIs_follow()) ? "0" : "1");

                                            // With is_follow already flipped, "1" means the item
                                            // was just collected, so follow goes up by one;
                                            // otherwise it goes down, for example from "5" to "4".
                                            // The rebind that follows redraws the icon from the
                                            // new is_follow.
                                            list.get(position).setFollow(list.get(position).getIs_follow().equals("1") ? (StringUtils.toCount(list.get(position).getFollow()) + 1) + "" : (StringUtils.toCount(list.get(position).getFollow()) - 1) + "");
                                            //通知适配器更新数据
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

                    // Copied into an effectively final local so the click listener can read the
                    // cover URL.
                    String finalDizhi = dizhi;
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Navigation repeats the icon logic: the explicit type first, then the
                            // filter, then the extension guess. Photos open TuWenDetailActivity
                            // and videos open VideoDetailActivity, both with true as the second
                            // argument. An unrecognised extension only shows a toast.
                            if (TextUtils.isEmpty(list.get(position).getType())) {
                                if (type.equals("1")) {
                                    TuWenDetailActivity.open(list.get(position).getId() + "", true);
                                } else if (type.equals("2")) {
                                    VideoDetailActivity.open(list.get(position).getId() + "", true);
                                } else {
                                    try {
                                        if (finalDizhi.contains(".")) {
                                            String[] str = finalDizhi.split("\\.");
                                            if (MediaFile.isFileType(str[str.length - 1]) == 1) {//图片
                                                TuWenDetailActivity.open(list.get(position).getId() + "", true);
                                            } else if (MediaFile.isFileType(str[str.length - 1]) == 2) {//视频
                                                VideoDetailActivity.open(list.get(position).getId() + "", true);
                                            } else {
                                                ToastUtils.show("未获取到类型");
                                            }

                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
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
            //瀑布流效果
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // Each call to setRecycle() replaces the layout manager with a new two-column one, so
            // the grid starts from the top after a tab switch.
            mRecycler.setLayoutManager(manager);
            mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // invalidateSpanAssignments() drops the column each item had been given, so
                    // the next layout pass reassigns columns among cards of different heights.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    staggeredGridLayoutManager.invalidateSpanAssignments();// 防止item移动
                }
            });
            // The new adapter is attached last, after the manager is set, so it lays out with the
            // staggered grid from the first pass.
            mRecycler.setAdapter(recyclerAdapter);
        } else {
            // The collection adapter reads listsc and the shared type field. The icon, cover, text
            // and click target all follow the selected filter rather than a per-item type.
            recyclerAdapter = new CommonRecyclerAdapter<shoucang.Bean.ListBean>(this, listsc, R.layout.item_sytuijian) {
                private CircleImageView mTouxiang;
                private LinearLayout mBack;
                private Zheng235RadiuImageView mImage;
                private ImageView mType;
                private TextView mHuati;
                private TextView mMoney;
                private TextView mShoucang;
                private TextView mTitle;
                private ImageView mBf;

                @Override
                public void convert(ViewHolder holder, final shoucang.Bean.ListBean o_bean, final int position) {
                    mBf = holder.getView(R.id.mBf);
                    mTouxiang = holder.getView(R.id.mTouxiang);
                    mBack = holder.getView(R.id.mBack);
                    mImage = holder.getView(R.id.mImage);
                    mType = holder.getView(R.id.mType);
                    mHuati = holder.getView(R.id.mHuati);
                    mMoney = holder.getView(R.id.mMoney);
                    mShoucang = holder.getView(R.id.mShoucang);
                    mTitle = holder.getView(R.id.mTitle);

                    // The icon depends only on the filter: "1" and "2" show the photo icon, "3"
                    // shows the video icon with the play overlay, and "4" shows the product icon.
                    // An empty type hides both.
                    if (TextUtils.isEmpty(type)) {
                        mType.setVisibility(View.GONE);
                        mBf.setVisibility(View.GONE);
                    } else if (type.equals("1")) {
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
                    // For "2" and "3", Img_video is a list and its first element is the cover. A
                    // null or empty list skips the cover load. Avatar, title and nickname are
                    // shown.
                    if (type.equals("2") || type.equals("3")) {
                        if (listsc.get(position).getImg_video() != null && listsc.get(position).getImg_video().size() > 0) {
                            String dizhi = (String) listsc.get(position).getImg_video().get(0);
                            ImageUtil.setIMGKT(OtherDetailActivity.this, dizhi, mImage);
                        }
                        mTouxiang.setVisibility(View.VISIBLE);
                        ImageUtil.setIMG(OtherDetailActivity.this, listsc.get(position).getAvatarUrl(), mTouxiang);
                        mTitle.setText(listsc.get(position).getTitle() + "");
                        mMoney.setText(listsc.get(position).getNickName() + "");

                    }

                    // For "1" and "4", Img is a comma-separated string and its first entry is the
                    // cover, as in the dongtai adapter. Product cards ("4") hide the avatar and
                    // show the price prefixed with ¥ in place of the nickname.
                    if (type.equals("1") || type.equals("4")) {
                        if (listsc.get(position).getImg() != null) {
                            if (listsc.get(position).getImg().contains(",")) {
                                String[] strings = listsc.get(position).getImg().split(",");
                                String dizhi = strings[0];
                                ImageUtil.setIMGKT(OtherDetailActivity.this, dizhi, mImage);
                            } else {
                                ImageUtil.setIMGKT(OtherDetailActivity.this, listsc.get(position).getImg(), mImage);
                            }

                        }
                        if (type.equals("1")) {
                            mTouxiang.setVisibility(View.VISIBLE);
                            ImageUtil.setIMG(OtherDetailActivity.this, listsc.get(position).getAvatarUrl(), mTouxiang);
                            mTitle.setText(listsc.get(position).getTitle() + "");
                            mMoney.setText(listsc.get(position).getNickName() + "");
                        } else {
                            mTouxiang.setVisibility(View.GONE);
                            ImageUtil.setIMG(OtherDetailActivity.this, listsc.get(position).getAvatarUrl(), mTouxiang);
                            mTitle.setText(listsc.get(position).getTitle() + "");
                            mMoney.setText("¥" + listsc.get(position).getPrice());
                        }

                    }


                    // The collect icon rule is the same as in the dongtai adapter: empty or "0"
                    // shows shoucang, and anything else shows shoucang1.
                    if (TextUtils.isEmpty(listsc.get(position).getIs_follow())) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else {
                        if (listsc.get(position).getIs_follow().equals("0")) {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang);
                        } else {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                        }
                    }


                    mShoucang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The collect category is derived from the filter: "1" sends "2", "2"
                            // or "3" sends "1", and any other value, such as "4", sends "3". The
                            // request targets other_id, the same id that the card's click opens.
                            EasyHttp.post(OtherDetailActivity.this)
                                    .api(new com.obrorex.qingshe.hao.http.api.shouye.shoucang(type.equals("1") ? "2" : (type.equals("2") || type.equals("3")) ? "1" : "3", listsc.get(position).getOther_id() + "")).request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(OtherDetailActivity.this) {
                                @Override
                                public void onSucceed(HttpData<List<huatifenlei.Bean>> data) {
                                    if (data.isSuccess()) {

                                        ToastUtils.show(data.getMsg());
                                        try {
                                            // The same flip-then-parse order applies here. An
                                            // empty or non-numeric `follow` counts as 0.
                                            listsc.get(position).setIs_follow("1".equals(listsc.get(position).getIs_follow()) ? "0" : "1");

                                            // The same worked case holds here: if is_follow has
                                            // just become "1", a follow of "7" becomes "8", and
                                            // otherwise it drops by one.
                                            listsc.get(position).setFollow(listsc.get(position).getIs_follow().equals("1") ? (StringUtils.toCount(listsc.get(position).getFollow()) + 1) + "" : (StringUtils.toCount(listsc.get(position).getFollow()) - 1) + "");
                                            //通知适配器更新数据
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

                    // Opens the detail screen for other_id according to the filter: "1" opens
                    // ZuopinDetailActivity, "2" TuWenDetailActivity, "3" VideoDetailActivity, and
                    // any other value ShopDetailActivity.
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
            //瀑布流效果
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(manager);
            mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    staggeredGridLayoutManager.invalidateSpanAssignments();// 防止item移动
                }
            });
            mRecycler.setAdapter(recyclerAdapter);
        }
    }

    /**
     * Enables both pull-to-refresh and load-more. With header translation off, the header is drawn
     * over the content instead of pushing the grid down.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        //设置刷新主题颜色
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //结束下拉
                mRefresh.finishRefresh(1000);
                // The indicator closes on a 1000 ms delay whatever the requests do. page is reset
                // before getData() so a successful reply replaces the list, and the header counts
                // are fetched again as well.
                page = 1;


                getData();
                getData1();

            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //结束上拉
                mRefresh.finishLoadMore(1000);
                // page is incremented before getData() so the request carries the next page
                // number, and the success handler appends because page is no longer 1.
                page++;

                getData();
            }
        });
    }

    /**
     * Starts this screen for one user. The uid stored here is what every request and both follower
     * links read back from the intent extras.
     */
    public static void open(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        ActivityUtils.startActivity(bundle, OtherDetailActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_otherdetail;
    }

    /**
     * Switches the status bar to light mode every time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Runs on every start: it clears the base class's title and right-hand text and makes the left
     * image close the screen, in the same way mBack does.
     */
    @Override
    protected void onStart() {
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
