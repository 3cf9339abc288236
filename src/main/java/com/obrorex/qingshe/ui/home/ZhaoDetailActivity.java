/*
 * Shows one provider's profile page for the "uid" and "type" extras: a header of profile facts
 * above a list that switches between a works tab and a posts tab. On the works tab, getData1 loads
 * the profile, fills the header and builds the category chips. It then calls getData, which
 * fetches one page of works for the selected category into list. On the posts tab, getData fetches
 * image or video posts into listsc instead. The shared fields dt, type, dttype and page steer
 * every request, so each click handler sets them before calling getData or getData1; setRecycle
 * swaps the list's adapter and layout whenever dt changes.
 */
package com.obrorex.qingshe.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.obrorex.qingshe.hao.http.api.shouye.guanzhu;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.api.shouye.zuopinlist;
import com.obrorex.qingshe.hao.http.api.wode.detail;
import com.obrorex.qingshe.hao.http.api.wode.dongtai;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.listen.AppBarStateChangeListener;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.ImageViewPlus;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.hao.view.Zheng235RadiuImageView;
import com.obrorex.qingshe.qingshe.bean.ShanchangBean;
import com.obrorex.qingshe.ui.home.zxriji.TuWenDetailActivity;
import com.obrorex.qingshe.ui.home.zxriji.VideoDetailActivity;
import com.obrorex.qingshe.ui.xiaoxi.FensiGuanzhuActivity;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be started through open, or with an extras bundle holding "type" and "uid", because
 * onCreate and every request read getIntent().getExtras() without a null check.
 */
public final class ZhaoDetailActivity extends BaseActivity {

    @BindView(R.id.mBack)
    TextView mBack;
    @BindView(R.id.mSearch)
    TextView mSearch;
    @BindView(R.id.mZixun)
    ImageView mZixun;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mPic)
    ImageViewPlus mPic;
    @BindView(R.id.mRenzheng)
    ImageView mRenzheng;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mGuanzhu)
    RoundTextView mGuanzhu;
    @BindView(R.id.mFy)
    TextView mFy;
    @BindView(R.id.mDiqu)
    TextView mDiqu;
    @BindView(R.id.mFuwufei)
    TextView mFuwufei;
    @BindView(R.id.mShanchang)
    TextView mShanchang;
    @BindView(R.id.mGuanzhuNum)
    TextView mGuanzhuNum;
    @BindView(R.id.mFensiNum)
    TextView mFensiNum;
    @BindView(R.id.mZanshoucangNum)
    TextView mZanshoucangNum;
    @BindView(R.id.mName1)
    TextView mName1;
    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.mFs)
    LinearLayout mFs;
    @BindView(R.id.mGz)
    LinearLayout mGz;
    @BindView(R.id.mTopop)
    LinearLayout mTopop;
    @BindView(R.id.tt)
    LinearLayout tt;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRecyclerFenlei)
    RecyclerView mRecyclerFenlei;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mDongtai)
    TextView mDongtai;
    @BindView(R.id.mZuopin)
    TextView mZuopin;
    @BindView(R.id.mDibuL)
    LinearLayout mDibuL;
    @BindView(R.id.mAll)
    RelativeLayout mAll;

    /**
     * Works of the selected category on the works tab; cleared when a page-1 response arrives and
     * appended to on later pages.
     */
    List<zuopinlist.Bean> list = new ArrayList<>();
    /**
     * Category chips for the works tab; after a profile load or a chip click, exactly one entry
     * (the first or the clicked one) is marked selected.
     */
    List<ShanchangBean> listfenlei = new ArrayList<>();
    /**
     * Adapter for mRecycler; setRecycle replaces it on each tab change so it is bound to list or
     * listsc according to dt.
     */
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Adapter for the chip row, created once by setRecycle1 and refilled in place through
     * listfenlei.
     */
    private CommonRecyclerAdapter recyclerAdapterfenlei;
    @BindView(R.id.mDongtaifenlei)
    LinearLayout mDongtaifenlei;
    @BindView(R.id.mSCTupian)
    TextView mSCTupian;
    @BindView(R.id.mSCShipin)
    TextView mSCShipin;
    @BindView(R.id.mShoucangfeilei)
    LinearLayout mShoucangfeilei;
    /**
     * Id of the selected category sent with the works request; while it is empty, getData sends no
     * works request at all.
     */
    String type = "";
    /**
     * Filter for the posts request and the fallback for item icons and clicks: "1" for images, "2"
     * for videos.
     */
    String dttype = "1";
    /**
     * Page number sent with both list requests; every tab, chip or filter change resets it to 1
     * and load-more raises it.
     */
    int page = 1;
    /**
     * False for the works tab, true for the posts tab; getData1, getData, setRecycle and the chip
     * labels all branch on it.
     */
    boolean dt = false;
    /**
     * Posts shown on the posts tab, cleared on page 1 and on a switch to the works tab.
     */
    List<dongtai.Bean.ListBean> listsc = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        no();
        // Fee type from the launcher; values 0 to 3 pick the fee label below, and any other value
        // leaves the label from the layout.
        typetype = getIntent().getExtras().getInt("type");
        // The refresh listeners and both adapters are set up before getData1 starts, because its
        // response callbacks call notifyDataSetChanged on recyclerAdapter and
        // recyclerAdapterfenlei.
        setRefresh();
        setRecycle();
        setRecycle1();
        getData1();
        if (typetype == 0) {
            // Type 0 appends a string resource to the generic fee word, while 1, 2 and 3 show the
            // design, construction and supervision fee labels.
            mFy.setText("费用" + getResources().getString(R.string.yigehanzi));
        } else if (typetype == 1) {
            mFy.setText("设计费");
        } else if (typetype == 2) {
            mFy.setText("施工费");
        } else if (typetype == 3) {
            mFy.setText("监理费");
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a follow request for this uid; on success the label is flipped from its
                // own current text rather than from the response, so "关注" becomes "取关" and back.
                // The starting label is set from is_follow in getData1.
                EasyHttp.post(ZhaoDetailActivity.this)
                        .api(new guanzhu("" + getIntent().getExtras().getString("uid")))
                        .request(new HttpCallback<HttpData<guanzhu.Bean>>(ZhaoDetailActivity.this) {


                            @Override
                            public void onSucceed(HttpData<guanzhu.Bean> result) {
                                if (result.isSuccess()) {
                                    mGuanzhu.setText(mGuanzhu.getText().equals("关注") ? "取关":"关注" );
                                    ToastUtils.show(result.getMsg());
                                } else {
                                    ToastUtils.show(result.getMsg());
                                }
                            }

                        });
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search key the action is consumed and page is reset to 1 whether or not
                // text was typed; other actions return false so the editor handles them as usual.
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

        // Only the fully collapsed state shows the compact bar tt; the expanded and in-between
        // states both hide it and keep mTopop showing.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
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
                    //中间状态

                    tt.setVisibility(View.GONE);
                    mTopop.setVisibility(View.VISIBLE);

                }
            }
        });
        // Switches to the works tab. The posts are cleared and the old adapter notified before dt
        // flips and setRecycle installs the works adapter, so stale posts are not drawn; getData1
        // then reloads the profile, which also reselects the first category.
        mZuopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listsc.clear();
                recyclerAdapter.notifyDataSetChanged();
                mDibuL.setBackgroundColor(Color.parseColor("#ffffff"));
                dt = false;
                setRecycle();
                mZuopin.setTextColor(Color.parseColor("#ff333333"));
                mDongtai.setTextColor(Color.parseColor("#FFB8B8B8"));
                setDrawableBottom(mZuopin, R.drawable.dibu);
                setDrawableBottom(mDongtai, R.drawable.dibunull);
                mDongtaifenlei.setVisibility(View.VISIBLE);
                mShoucangfeilei.setVisibility(View.GONE);
                page = 1;
                getData1();
            }
        });
        // Switches to the posts tab in the mirror order. Because dt is now true, getData1 goes
        // straight to getData, and the request uses whichever dttype the image or video filter
        // last set.
        mDongtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                recyclerAdapter.notifyDataSetChanged();
                mDibuL.setBackgroundColor(Color.parseColor("#efedee"));
                dt = true;
                setRecycle();
                mZuopin.setTextColor(Color.parseColor("#FFB8B8B8"));
                mDongtai.setTextColor(Color.parseColor("#ff333333"));
                setDrawableBottom(mZuopin, R.drawable.dibunull);
                setDrawableBottom(mDongtai, R.drawable.dibu);
                mDongtaifenlei.setVisibility(View.GONE);
                mShoucangfeilei.setVisibility(View.VISIBLE);
                page = 1;
                getData1();
            }
        });
        // Image filter: highlights this button, dims the video one, sets dttype to "1" and reloads
        // page 1 of posts. The tab handlers show these buttons only on the posts tab, where
        // getData takes the posts branch.
        mSCTupian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCTupian.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                mSCShipin.setBackgroundResource(0);
                setTextColors(mSCTupian, "#333333");
                setTextColors(mSCShipin, "#999999");
                page = 1;
                dttype = "1";
                getData();
            }
        });
        // Video filter: the same steps as the image filter with the highlight reversed and dttype
        // set to "2".
        mSCShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSCTupian.setBackgroundResource(0);
                mSCShipin.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                setTextColors(mSCTupian, "#999999");
                setTextColors(mSCShipin, "#333333");
                page = 1;
                dttype = "2";
                getData();
            }
        });
    }

    /**
     * Shortens a count for display: above 1000 and below 10000 it divides by 1000 and adds "k",
     * and above 10000 it divides by 10000 and adds "万". The division is integer, so 2500 gives
     * "2k" and 35000 gives "3万". Exactly 1000 and 10000 fall to the last branch and print in full.
     */
    String formatCount(int num) {
        String result = "";

        if (num > 1000 && num < 10000) {
            String num1 = baoliuerwei(num / 1000 + "");
            result = num1 + "k";
        } else if (num > 10000) {
            String num1 = baoliuerwei(num / 10000 + "");
            result = num1 + "万";
        } else {
            result = num + "";
        }
        if (TextUtils.isEmpty(result)) {
            result = "" + num;
        }
        return result;
    }

    /**
     * Cuts a numeric string to at most two digits after its first dot, so "3.14159" becomes
     * "3.14"; a string without a dot comes back unchanged.
     */
    String baoliuerwei(String num) {

        try {
            if (num.contains(".")) {
                // With fewer than two digits after the dot, the substring end passes the string
                // length and throws; the catch then returns the input whole, so "3.1" stays "3.1".
                return num.substring(0, num.indexOf(".") + 3);
            } else {
                return num;
            }

        } catch (Exception e) {
            return num;
        }
    }


    /**
     * Fee type from the "type" extra, read once in onCreate and used only for the fee label.
     */
    int typetype = 0;

    /**
     * On the posts tab only the post list is reloaded. On the works tab the profile request runs
     * first, and getData follows in both onSucceed and onFail, so the works list is requested only
     * after type has been taken from the categories.
     */
    private void getData1() {
        if (dt) {
            getData();
        } else {
            EasyHttp.post(this)
                    .api(new detail(getIntent().getExtras().getString("uid")))
                    .request(new HttpCallback<HttpData<detail.Bean>>(this) {


                        @Override
                        public void onSucceed(HttpData<detail.Bean> result) {
                            if (result.isSuccess()) {
                                // These listeners are attached only after a successful profile
                                // response, because search and consult pass on the loaded nickname
                                // and, for consult, the avatar.
                                mSearch.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ZhaoSearchActivity.open(getIntent().getExtras().getString("uid"), "" + result.getResult().getUser().getNickName());
                                    }
                                });
                                mZixun.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ZixunActivity.open(result.getResult().getUser().getNickName(), result.getResult().getUser().getAvatarUrl(), getIntent().getExtras().getString("uid"));
                                    }
                                });
                                // The fans list opens with "1" and the following list with "2",
                                // both for this profile's uid.
                                mFs.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        FensiGuanzhuActivity.open(getIntent().getExtras().getString("uid"), "1");
                                    }
                                });
                                mGz.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        FensiGuanzhuActivity.open(getIntent().getExtras().getString("uid"), "2");
                                    }
                                });
                                // is_follow "1" means this profile is already followed, so the
                                // button offers "取关"; any other value offers "关注".
                                mGuanzhu.setVisibility(View.VISIBLE);
                                if (result.getResult().getUser().getIs_follow().equals("1")) {
                                    mGuanzhu.setText("取关");
                                } else {
                                    mGuanzhu.setText("关注");
                                }

                                mName.setText("" + result.getResult().getUser().getNickName());
                                mName1.setText("" + result.getResult().getUser().getNickName());
                                ImageUtil.setIMG(ZhaoDetailActivity.this, result.getResult().getUser().getBackimg(), mImage);
                                ImageUtil.setIMG(ZhaoDetailActivity.this, result.getResult().getUser().getAvatarUrl(), mPic);
                                // Counts pass through formatCount, so 2500 fans display as "2k".
                                mFensiNum.setText("" + formatCount(result.getResult().getUser().getFans()));
                                mGuanzhuNum.setText("" + formatCount(result.getResult().getUser().getFollow()));
                                mZanshoucangNum.setText("" + formatCount(result.getResult().getUser().getZan()));
                                // A badge appears only when renzheng is "2". Types "1", "2" and
                                // "3" each pick one of three badge images, "0" and "4" hide it,
                                // and any other type leaves the badge as it was.
                                if (result.getResult().getUser().getRenzheng().equals("2")) {
                                    if (result.getResult().getUser().getType().equals("0")) {
                                        mRenzheng.setVisibility(View.GONE);
                                    } else if (result.getResult().getUser().getType().equals("1")) {
                                        mRenzheng.setImageResource(R.mipmap.shejishi);
                                        mRenzheng.setVisibility(View.VISIBLE);
                                    } else if (result.getResult().getUser().getType().equals("2")) {
                                        mRenzheng.setImageResource(R.mipmap.shigongfang);
                                        mRenzheng.setVisibility(View.VISIBLE);
                                    } else if (result.getResult().getUser().getType().equals("3")) {
                                        mRenzheng.setImageResource(R.mipmap.jianli);
                                        mRenzheng.setVisibility(View.VISIBLE);
                                    } else if (result.getResult().getUser().getType().equals("4")) {
                                        mRenzheng.setVisibility(View.GONE);
                                    }
                                } else {
                                    mRenzheng.setVisibility(View.GONE);
                                }

                                mDiqu.setText("" + result.getResult().getDetail().getName());
                                mFuwufei.setText(result.getResult().getDetail().getYester_price() + "元/㎡");
                                // The skill line joins begoodats, or begoodat when begoodats is
                                // null or empty, with two spaces between entries: ["a","b"] gives
                                // "a  b". With both lists empty the line is blank.
                                String field = "";
                                List<String> begoodats = result.getResult().getDetail().getBegoodats();
                                if (begoodats != null && begoodats.size() > 0) {
                                    for (int i = 0; i < begoodats.size(); i++) {
                                        if (i == 0) {
                                            field = field + begoodats.get(i);
                                        } else {
                                            field = field + "  " + begoodats.get(i);
                                        }

                                    }
                                } else {
                                    List<String> begoodat = result.getResult().getDetail().getBegoodat();
                                    if (begoodat != null && begoodat.size() > 0) {
                                        for (int i = 0; i < begoodat.size(); i++) {
                                            if (i == 0) {
                                                field = field + begoodat.get(i);
                                            } else {
                                                field = field + "  " + begoodat.get(i);
                                            }

                                        }
                                    }
                                }

                                mShanchang.setText("" + field);
                                // Chips are rebuilt from scratch on each profile load. The first
                                // style becomes selected and supplies type, so a pull-to-refresh
                                // on the works tab drops any earlier chip choice.
                                listfenlei.clear();
                                if (result.getResult().getStyle() != null && result.getResult().getStyle().size() > 0) {

                                    for (int i = 0; i < result.getResult().getStyle().size(); i++) {
                                        if (i == 0) {
                                            type = result.getResult().getStyle().get(i).getId();
                                            // A count that is null or not an integer is shown as
                                            // 0, so the chip is still added.
                                            try {
                                                listfenlei.add(new ShanchangBean(true, Integer.parseInt(result.getResult().getStyle().get(i).getCount()), result.getResult().getStyle().get(i).getName(), result.getResult().getStyle().get(i).getId()));
                                            } catch (Exception e) {
                                                listfenlei.add(new ShanchangBean(true, 0, result.getResult().getStyle().get(i).getName(), result.getResult().getStyle().get(i).getId()));
                                            }

                                        } else {
                                            try {
                                                listfenlei.add(new ShanchangBean(false, Integer.parseInt(result.getResult().getStyle().get(i).getCount()), result.getResult().getStyle().get(i).getName(), result.getResult().getStyle().get(i).getId()));
                                            } catch (Exception e) {
                                                listfenlei.add(new ShanchangBean(false, 0, result.getResult().getStyle().get(i).getName(), result.getResult().getStyle().get(i).getId()));
                                            }
                                        }
                                    }
                                    recyclerAdapterfenlei.notifyDataSetChanged();
                                } else {
                                    // Without style entries, chips come from be_id and begoodat.
                                    // "5,7" sets type to "5" and pairs begoodat[i] with bid[i],
                                    // all with zero counts. An empty be_id clears type, so no
                                    // works are requested. A single id becomes one selected chip,
                                    // named by the first begoodat entry or left blank.
                                    try {
                                        String be_id = result.getResult().getDetail().getBe_id();
                                        if (be_id.contains(",")) {
                                            String bid[] = be_id.split(",");
                                            if (bid.length > 0) {
                                                type = bid[0];
                                            }
                                            List<String> begoodat = result.getResult().getDetail().getBegoodat();
                                            for (int i = 0; i < begoodat.size(); i++) {
                                                if (i == 0) {
                                                    listfenlei.add(new ShanchangBean(true, 0, begoodat.get(i), bid[i]));

                                                } else {
                                                    listfenlei.add(new ShanchangBean(false, 0, begoodat.get(i), bid[i]));
                                                }
                                            }

                                            recyclerAdapterfenlei.notifyDataSetChanged();
                                        } else if (TextUtils.isEmpty(be_id)) {
                                            type = "";
                                            recyclerAdapterfenlei.notifyDataSetChanged();
                                        } else {
                                            List<String> begoodat = result.getResult().getDetail().getBegoodat();
                                            String v = "";
                                            if (begoodat != null && begoodat.size() > 0) {
                                                v = begoodat.get(0);
                                            } else {
                                                v = "";
                                            }
                                            listfenlei.add(new ShanchangBean(true, 0, v, be_id));
                                            recyclerAdapterfenlei.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        recyclerAdapterfenlei.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // On a failed result the header keeps its previous content, and
                                // getData below still runs with the current type.
                                ToastUtils.show(result.getMsg());
                            }
                            getData();
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                            getData();
                        }
                    });
        }

    }

    void setTextColors(TextView t, String colors) {

        t.setTextColor(Color.parseColor(colors));
    }

    /**
     * Loads one page for the current tab into list or listsc, clearing first only when page is 1
     * so that load-more appends. The works branch sends uid, type, an empty third value and page,
     * and it is skipped entirely while type is empty.
     */
    private void getData() {

        if (!dt) {
            if (!TextUtils.isEmpty(type)) {
                EasyHttp.post(this)
                        .api(new zuopinlist("" + getIntent().getExtras().getString("uid"), "" + type, "", "" + page))
                        .request(new HttpCallback<HttpData<List<zuopinlist.Bean>>>(this) {
                            @Override
                            public void onSucceed(HttpData<List<zuopinlist.Bean>> result) {
                                if (result.isSuccess()) {
                                    if (page == 1) {
                                        list.clear();
                                    }
                                    // A null or empty page adds nothing, so on a later page the
                                    // list stays as it was and on page 1 it is left empty.
                                    if (result.getResult() != null && result.getResult().size() > 0) {
                                        list.addAll(result.getResult());

                                    }
                                    // The adapter is notified even when page 1 returned nothing,
                                    // so a cleared list is redrawn as empty.
                                    recyclerAdapter.notifyDataSetChanged();
                                    if (list.size() > 0) {
                                        recyclerAdapter.notifyItemInserted(list.size());
                                    } else {
                                        recyclerAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ToastUtils.show(result.getMsg());
                                }
                            }
                        });
            }

        } else {
            EasyHttp.post(this)
                    .api(new dongtai("" + getIntent().getExtras().getString("uid"), "" + dttype, "" + page))
                    .request(new HttpCallback<HttpData<dongtai.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<dongtai.Bean> result) {
                            if (result.isSuccess()) {

                                // The image and video totals on the filter buttons are refreshed
                                // from every posts response, whichever filter was requested.
                                mSCTupian.setText("图片 " + formatCount(result.getResult().getImgcount()));
                                mSCShipin.setText("视频 " + formatCount(result.getResult().getVideocount()));
                                if (page == 1) {
                                    listsc.clear();
                                }
                                if (result.getResult().getList() != null && result.getResult().getList().size() > 0) {
                                    listsc.addAll(result.getResult().getList());

                                }
                                recyclerAdapter.notifyDataSetChanged();
                                if (listsc.size() > 0) {
                                    recyclerAdapter.notifyItemInserted(listsc.size());
                                } else {
                                    recyclerAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.show(result.getMsg());
                            }
                        }
                    });
        }

    }

    /**
     * Creates a new adapter for the current dt and sets it with a fresh layout manager, so it must
     * run after each change of dt. The works tab gets a vertical list bound to list; the posts tab
     * gets a two-column staggered grid bound to listsc.
     */
    private void setRecycle() {
        if (!dt) {
            recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.work1) {
                private LinearLayout mBack;
                private TextView mTitle;
                private TextView mText;
                private RadiuImageView mWorkImage;

                @Override
                public void convert(ViewHolder holder, Object item, final int position) {
                    mBack = holder.getView(R.id.mBack);
                    mTitle = holder.getView(R.id.mTitle);
                    mText = holder.getView(R.id.mText);
                    mWorkImage = holder.getView(R.id.mWorkImage);
                    // Rows read list by position rather than from item; a tap on the row opens
                    // that work's detail page by its id.
                    ImageUtil.setIMGKT(ZhaoDetailActivity.this, list.get(position).getImg(), mWorkImage);
                    mTitle.setText("" + list.get(position).getTitle());
                    mText.setText("" + list.get(position).getBrief());
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ZuopinDetailActivity.open("" + list.get(position).getId());
                        }
                    });

                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mRecycler.setLayoutManager(manager);
            mRecycler.setAdapter(recyclerAdapter);
        } else {
            recyclerAdapter = new CommonRecyclerAdapter(this, listsc, R.layout.item_sytuijian) {

                private CircleImageView mTouxiang;
                private TextView mTitle;
                private TextView mMoney;
                private TextView mShoucang;
                private LinearLayout mBack;
                private Zheng235RadiuImageView mImage;
                private ImageView mType;
                private TextView mHuati;
                private ImageView mBf;

                @Override
                public void convert(ViewHolder holder, Object item, final int position) {
                    mBf = holder.getView(R.id.mBf);
                    mTouxiang = holder.getView(R.id.mTouxiang);
                    mBack = holder.getView(R.id.mBack);
                    mImage = holder.getView(R.id.mImage);
                    mType = holder.getView(R.id.mType);
                    mHuati = holder.getView(R.id.mHuati);
                    mMoney = holder.getView(R.id.mMoney);
                    mShoucang = holder.getView(R.id.mShoucang);
                    mTitle = holder.getView(R.id.mTitle);
                    // The icon follows the item's own type, or the current dttype when that is
                    // empty. "1" shows the photo mark, "2" the video mark plus the mBf overlay,
                    // and any other value hides both.
                    if(TextUtils.isEmpty(listsc.get(position).getType())){
                        if (dttype.equals("1")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.GONE);
                            mType.setImageResource(R.mipmap.tjzhaopian);
                        } else if (dttype.equals("2")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.VISIBLE);
                            mType.setImageResource(R.mipmap.tjshipin);
                        } else {
                            mType.setVisibility(View.GONE);
                            mBf.setVisibility(View.GONE);
                        }
                    }else {
                        if (listsc.get(position).getType().equals("1")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.GONE);
                            mType.setImageResource(R.mipmap.tjzhaopian);
                        } else if (listsc.get(position).getType().equals("2")) {
                            mType.setVisibility(View.VISIBLE);
                            mBf.setVisibility(View.VISIBLE);
                            mType.setImageResource(R.mipmap.tjshipin);
                        } else {
                            mType.setVisibility(View.GONE);
                            mBf.setVisibility(View.GONE);
                        }
                    }


                    // The cover is the first entry of a comma-separated img_video, so
                    // "a.jpg,b.jpg" shows "a.jpg"; a null img_video passes null to the loader.
                    if (listsc.get(position).getImg_video() != null) {
                        if (listsc.get(position).getImg_video().contains(",")) {
                            String imgs[] = listsc.get(position).getImg_video().split(",");
                            String img = imgs[0];
                            ImageUtil.setIMGKT(ZhaoDetailActivity.this, img, mImage);
                        } else {
                            ImageUtil.setIMGKT(ZhaoDetailActivity.this, listsc.get(position).getImg_video(), mImage);
                        }
                    } else {
                        ImageUtil.setIMGKT(ZhaoDetailActivity.this, null, mImage);
                    }

                    ImageUtil.setIMG(ZhaoDetailActivity.this, listsc.get(position).getAvatarUrl(), mTouxiang);
                    mTitle.setText("" + listsc.get(position).getTitle());
                    mMoney.setText("" + listsc.get(position).getNickName());
                    // An empty or "0" is_collect shows the shoucang icon; any other value shows
                    // shoucang1.
                    if (TextUtils.isEmpty(listsc.get(position).getIs_collect())) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else {
                        if (listsc.get(position).getIs_collect().equals("0")) {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang);
                        } else {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                        }
                    }
                    mShoucang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends a collect request with "1" and this post's id, using the
                            // position captured when the row was bound.
                            EasyHttp.post(ZhaoDetailActivity.this)
                                    .api(new shoucang("1", "" + listsc.get(position).getId()))
                                    .request(new HttpCallback<HttpData<shoucang.Bean>>(ZhaoDetailActivity.this) {
                                        @Override
                                        public void onSucceed(HttpData<shoucang.Bean> result) {
                                            if (result.isSuccess()) {
                                                ToastUtils.show(result.getMsg());
                                                try {
                                                    // Toggles the stored flag locally instead of
                                                    // reloading: "1" becomes "0" and any other value
                                                    // becomes "1", including a null flag.
                                                    listsc.get(position).setIs_collect("1".equals(listsc.get(position).getIs_collect()) ? "0" : "1");
                                                    // Rebinds every row so the changed icon shows; any
                                                    // exception while updating is ignored, which leaves
                                                    // the icon as it was after the toast.
                                                    notifyDataSetChanged();
                                                } catch (Exception e) {

                                                }

                                            } else {
                                                ToastUtils.show(result.getMsg());
                                            }
                                        }
                                    });
                        }
                    });

                    // When the item type is empty, dttype "1" opens the picture-and-text detail
                    // and any other dttype opens the video detail. Type "1" or "2" opens the
                    // matching page, and any other type opens nothing.
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(TextUtils.isEmpty(listsc.get(position).getType())){
                                if (dttype.equals("1")) {
                                    TuWenDetailActivity.open("" + listsc.get(position).getId());
                                } else {
                                    VideoDetailActivity.open("" + listsc.get(position).getId());
                                }
                            }else {
                                if (listsc.get(position).getType().equals("1")) {
                                    TuWenDetailActivity.open("" + listsc.get(position).getId());
                                } else if (listsc.get(position).getType().equals("2")) {
                                    VideoDetailActivity.open("" + listsc.get(position).getId());
                                }
                            }

                        }
                    });

                }
            };
            // Two vertical columns of posts with uneven heights.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecycler.setLayoutManager(manager);
            mRecycler.setAdapter(recyclerAdapter);

        }


    }

    /**
     * Builds the horizontal chip row bound to listfenlei; unlike recyclerAdapter it is created
     * only once, in onCreate.
     */
    private void setRecycle1() {
        recyclerAdapterfenlei = new CommonRecyclerAdapter(this, listfenlei, R.layout.sc) {
            private LinearLayout mBack;
            private TextView mSc;

            @Override
            public void convert(ViewHolder holder, Object item, final int position) {
                mBack = holder.getView(R.id.mBack);
                mSc = holder.getView(R.id.mSc);
                if (listfenlei.get(position).isXz()) {
                    mSc.setBackgroundResource(R.drawable.yuanjiao_hui_15);
                    setTextColors(mSc, "#333333");
                } else {
                    mSc.setBackgroundResource(0);
                    setTextColors(mSc, "#999999");
                }
                // A count is appended only on the works tab and only when the name is non-empty:
                // name "Loft" with count 12 shows "Loft 12", while on the posts tab it shows just
                // "Loft".
                mSc.setText("" + listfenlei.get(position).getName() + (!dt ? TextUtils.isEmpty(listfenlei.get(position).getName()) ? "" : " " + listfenlei.get(position).getNum() : ""));
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks only the tapped chip as selected, stores its id in type and
                        // fetches page 1 of works through getData without reloading the profile.
                        type = listfenlei.get(position).getId();

                        for (int i = 0; i < listfenlei.size(); i++) {
                            listfenlei.get(i).setXz(false);
                        }
                        listfenlei.get(position).setXz(true);
                        notifyDataSetChanged();
                        page = 1;
                        getData();
                    }
                });

            }
        };
        mRecyclerFenlei.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerFenlei.setAdapter(recyclerAdapterfenlei);
    }

    /**
     * Both pull-down and load-more close their indicators after a fixed 1000 ms, not when the
     * request completes.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
                page = 1;
                // getData1 also calls getData itself, after the profile on the works tab or at
                // once on the posts tab, so page 1 is requested from both calls here.
                getData();
                getData1();

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // page is raised before the request, so the next page of the current tab and
                // filter is fetched and appended.
                page++;
                getData();
            }
        });

    }

    /**
     * type picks the fee label (0 to 3), and uid identifies the profile used by every request in
     * this screen.
     */
    public static void open(int type, String uid) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("uid", uid);
        ActivityUtils.startActivity(bundle, ZhaoDetailActivity.class);
    }


    /**
     * The light status bar is reapplied on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Layout id given to BaseActivity; it must contain every view id bound above.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhaodetail;
    }

    /**
     * Resets the base title bar on each start: blank title and right text, a left image that
     * closes the screen, and a right click that does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();

        setTitle("");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
