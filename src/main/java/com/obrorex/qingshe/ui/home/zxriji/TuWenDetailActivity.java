/*
 * Shows one post with images and text, identified by the "id" string extra, along with the
 * products linked to it. onCreate sets up the image banner, the disabled refresh layout and the
 * horizontal product list, then getData sends two independent POST requests: one fills the shared
 * product list `list` and the product count label, the other fills the banner, author, title,
 * body, counts and icon states. The favourite and like buttons send toggle requests and move the
 * shown count up or down by one depending on the server's message. The product button reuses
 * `list` once it is loaded and fetches it otherwise; the share button is wired in onStart, and the
 * "zj" extra hides the favourite and like buttons.
 */
package com.obrorex.qingshe.ui.home.zxriji;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.qingshe.hao.adapter.DataBean;
import com.obrorex.qingshe.hao.adapter.ImageTitleNumAdapter;
import com.obrorex.qingshe.hao.adapter.ViewHolder;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.shouye.rijidetail;
import com.obrorex.qingshe.hao.http.api.shouye.rijiguanlianshop;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.api.shouye.zan;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MyShare;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.obrorex.qingshe.hao.view.Bean.ShopResult;
import com.obrorex.qingshe.hao.view.CircleImageView;
import com.obrorex.qingshe.hao.view.Dlg.ShareDlg;
import com.obrorex.qingshe.hao.view.Dlg.ShopDlg;
import com.obrorex.qingshe.hao.view.RadiuImageView;
import com.obrorex.qingshe.hao.view.ViewUtil;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.YulanActivity;
import com.obrorex.qingshe.ui.home.haowu.ShopDetailActivity;
import com.obrorex.qingshe.ui.wode.MyDetailActivity;
import com.obrorex.qingshe.ui.wode.OtherDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TuWenDetailActivity extends BaseActivity {

    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mTouxiang)
    CircleImageView mTouxiang;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mText)
    TextView mText;
    @BindView(R.id.mShop)
    TextView mShop;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mShoucang)
    TextView mShoucang;
    @BindView(R.id.mZan)
    TextView mZan;
    @BindView(R.id.mTidao)
    TextView mTidao;
    /**
     * Banner image entries. The banner adapter is built over this same list instance, and the
     * banner click handler reads it to build the preview list, so getData refills it in place
     * rather than replacing it.
     */
    List<DataBean> piclist = new ArrayList<>();
    List<String> shoplist = new ArrayList<>();
    /**
     * Products linked to this post. recyclerAdapter, the product dialog and the count label all
     * read this same instance, so each response clears and refills it in place and then calls
     * notifyDataSetChanged.
     */
    List<rijiguanlianshop.Bean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    private int page = 1;

    /**
     * Read from the "zj" extra in onCreate. It is false when the screen is started through
     * open(String) or without that extra.
     */
    boolean hideActions = false;

    public TuWenDetailActivity() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rijituwen;
    }

    /**
     * Runs on every return to the foreground, so the title bar text, share icon and both click
     * listeners are set again each time. The share dialog and its option list are built fresh on
     * each tap.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        setRightImage(R.mipmap.fenxianglv);
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog indexes match the order of this list, so index 0 is the 微信 entry and
                // index 1 is the 朋友圈 entry.
                List<ShareResult> result = new ArrayList<>();
                result.add(new ShareResult("1", "微信", "微信", null));
                result.add(new ShareResult("2", "朋友圈", "朋友圈", null));
                ShareDlg dlg = new ShareDlg(TuWenDetailActivity.this, result);
                dlg.setOnCommit(new ShareDlg.OnCommit() {
                    @Override
                    public void onCommit(int index) {
                        // Only the entry named 微信 goes to shareFriend. Any other choice goes to
                        // sharePengyq, and both share the same fixed text and Config.SHARE_URL.
                        if (result.get(index).getName().equals("微信")) {
                            MyShare.getInstance().shareFriend(TuWenDetailActivity.this, "", "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案", "", Config.SHARE_URL);
                        } else {
                            MyShare.getInstance().sharePengyq(TuWenDetailActivity.this, "", "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案", "", Config.SHARE_URL);
                        }
                    }
                });
                // autoDismiss(false) stops XPopup from closing the popup on its own after a click,
                // so closing it is left to the dialog.
                new XPopup.Builder(TuWenDetailActivity.this).isCenterHorizontal(true).autoDismiss(false).asCustom(dlg).show();
            }
        });
    }

    /**
     * Pixel size of the default display, measured in onCreate. Both stay 0 if measuring fails, and
     * the product adapter then leaves item widths as the layout sets them.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        // Hidden buttons use INVISIBLE rather than GONE, so they keep their space in the layout.
        // Their click listeners are still attached below.
        hideActions = getIntent().getBooleanExtra("zj", false);
        if (hideActions) {
            mShoucang.setVisibility(View.INVISIBLE);
            mZan.setVisibility(View.INVISIBLE);
        }
        // Any exception here is swallowed, which leaves screenWidth and screenHeight at 0.
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } catch (Exception e) {

        }
        //关闭自动轮播
        banner.isAutoLoop(false);

        // The adapter wraps piclist, so the later banner.setDatas(piclist) in getData pushes the
        // refilled list. removeIndicator right after setIndicator leaves the banner with no
        // indicator shown.
        banner.setAdapter(new ImageTitleNumAdapter(piclist))
                .setIndicator(new CircleIndicator(this))
                .addBannerLifecycleObserver(this);
        banner.removeIndicator();
        //点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // This local list shadows the product field `list`. It holds every banner URL with
                // type 0, and the tapped position is passed so the preview opens on that image.
                List<PicVidBean> list = new ArrayList<>();
                for (int i = 0; i < piclist.size(); i++) {
                    list.add(new PicVidBean(piclist.get(i).imageUrl, 0));
                }
                YulanActivity.open(1, position, "", (Serializable) list, "yes");
            }
        });
        // setRecycle has to create recyclerAdapter before any response from getData arrives,
        // because both response handlers call notifyDataSetChanged on it.
        setRefresh();
        setRecycle();
        getData();

        mShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means getData has not loaded products yet or found none, so they
                // are requested again. If the response is empty, no dialog and no message are
                // shown, and the count label is not updated on this path.
                if (list.size() < 1) {
                    EasyHttp.post(TuWenDetailActivity.this).api(new rijiguanlianshop("" + getIntent().getExtras().getString("id"))).request(new HttpCallback<HttpData<List<rijiguanlianshop.Bean>>>(TuWenDetailActivity.this) {
                        @Override
                        public void onSucceed(HttpData<List<rijiguanlianshop.Bean>> result) {
                            if (result.isSuccess()) {
                                list.clear();
                                if (result.getResult() != null && result.getResult().size() > 0) {
                                    list.addAll(result.getResult());
                                    recyclerAdapter.notifyDataSetChanged();
                                    // Each product becomes a ShopResult with id, title and price
                                    // as strings, its image, and null, in list order.
                                    List<ShopResult> list1 = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        list1.add(new ShopResult("" + list.get(i).getId(), "" + list.get(i).getTitle(), "" + list.get(i).getPrice(), list.get(i).getImg(), null));
                                    }
                                    ShopDlg dlg = new ShopDlg(TuWenDetailActivity.this, list1);
                                    dlg.setOnCommit(new ShopDlg.OnCommit() {
                                        @Override
                                        public void onCommit(int index) {
                                            // Dialog indexes follow the order list1 was built in,
                                            // so they index straight back into `list`.
                                            ShopDetailActivity.open("" + list.get(index).getId());
                                        }
                                    });
                                    new XPopup.Builder(TuWenDetailActivity.this).isCenterHorizontal(true).autoDismiss(false).asCustom(dlg).show();
                                }
                            } else {
                                ToastUtils.show(result.getMsg());
                            }
                        }

                    });
                } else {
                    // Products are already loaded, so the dialog is built from the cached list
                    // without another request.
                    List<ShopResult> list1 = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        list1.add(new ShopResult("" + list.get(i).getId(), "" + list.get(i).getTitle(), "" + list.get(i).getPrice(), list.get(i).getImg(), null));
                    }
                    ShopDlg dlg = new ShopDlg(TuWenDetailActivity.this, list1);
                    dlg.setOnCommit(new ShopDlg.OnCommit() {
                        @Override
                        public void onCommit(int index) {
                            ShopDetailActivity.open("" + list.get(index).getId());
                        }
                    });
                    new XPopup.Builder(TuWenDetailActivity.this).isCenterHorizontal(true).autoDismiss(false).asCustom(dlg).show();
                }
            }
        });
        // The server decides which way the toggle goes. A message containing 取消 is treated as
        // removed, giving count minus one and the plain icon; any other success message gives
        // count plus one and the filled icon.
        mShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(TuWenDetailActivity.this).api(new shoucang("1", "" + getIntent().getExtras().getString("id"))).request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(TuWenDetailActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
                        if (result.isSuccess()) {
                            ToastUtils.show(result.getMsg());
                            if (result.getMsg().contains("取消")) {
                                try {
                                    // Empty text is read as 0, so a first favourite shows "1", and
                                    // "12" becomes "11" on removal. If the text is not a number,
                                    // the exception is swallowed and the count stays, but the icon
                                    // still changes.
                                    int num = Integer.parseInt(mShoucang.getText().toString().isEmpty() ? "0" : mShoucang.getText().toString());
                                    mShoucang.setText("" + (num - 1));
                                } catch (Exception e) {

                                }
                                setDrawableLeft(mShoucang, R.mipmap.shoucang);
                            } else {
                                try {
                                    int num = Integer.parseInt(mShoucang.getText().toString().isEmpty() ? "0" : mShoucang.getText().toString());
                                    mShoucang.setText("" + (num + 1));
                                } catch (Exception e) {

                                }
                                setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                            }
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                });
            }
        });
        // Same toggle pattern as the favourite button, applied to the like count and like icons.
        mZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(TuWenDetailActivity.this).api(new zan("1", "" + getIntent().getExtras().getString("id"))).request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(TuWenDetailActivity.this) {
                    @Override
                    public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
                        if (result.isSuccess()) {
                            ToastUtils.show(result.getMsg());
                            if (result.getMsg().contains("取消")) {
                                try {
                                    // Parsing works as for favourites: empty counts as 0, and text
                                    // that is not a number leaves the count unchanged while the
                                    // icon still switches.
                                    int num = Integer.parseInt(mZan.getText().toString().isEmpty() ? "0" : mZan.getText().toString());
                                    mZan.setText("" + (num - 1));
                                } catch (Exception e) {

                                }
                                setDrawableLeft(mZan, R.mipmap.dianzan);
                            } else {
                                try {
                                    int num = Integer.parseInt(mZan.getText().toString().isEmpty() ? "0" : mZan.getText().toString());
                                    mZan.setText("" + (num + 1));
                                } catch (Exception e) {

                                }
                                setDrawableLeft(mZan, R.mipmap.dianzan1);
                            }
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                });
            }
        });
    }

    /**
     * Sends two requests that do not depend on each other, so either one may finish first. They
     * update separate views, apart from both reading the id extra.
     */
    private void getData() {
        EasyHttp.post(TuWenDetailActivity.this).api(new rijiguanlianshop("" + getIntent().getExtras().getString("id"))).request(new HttpCallback<HttpData<List<rijiguanlianshop.Bean>>>(TuWenDetailActivity.this) {
            @Override
            public void onSucceed(HttpData<List<rijiguanlianshop.Bean>> result) {
                if (result.isSuccess()) {
                    list.clear();
                    // A null or empty result leaves `list` empty, so the label becomes "商品(0)" and
                    // mTidao is hidden. With 3 products the label becomes "商品(3)" and mTidao is
                    // shown.
                    if (result.getResult() != null && result.getResult().size() > 0)
                        list.addAll(result.getResult());
                    mShop.setText("商品(" + list.size() + ")");
                    recyclerAdapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        mTidao.setVisibility(View.VISIBLE);
                    } else {
                        mTidao.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

        });
        EasyHttp.post(TuWenDetailActivity.this).api(new rijidetail("" + getIntent().getExtras().getString("id"))).request(new HttpCallback<HttpData<rijidetail.Bean>>(TuWenDetailActivity.this) {
            @Override
            public void onSucceed(HttpData<rijidetail.Bean> result) {
                if (result.isSuccess()) {
                    // A successful response with no body returns without touching any view, which
                    // leaves the layout's default contents.
                    if (result.getResult() == null) {
                        return;
                    }
                    // The banner is made visible only when there is at least one media entry. Each
                    // entry is cast to String, passed through ImageUtil.setImgUrls and stored as a
                    // DataBean of type 1.
                    if (result.getResult().getImg_video() != null && result.getResult().getImg_video().size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        piclist.clear();
                        for (int i = 0; i < result.getResult().getImg_video().size(); i++) {
                            String url = ImageUtil.setImgUrls((String) result.getResult().getImg_video().get(i));
                            piclist.add(new DataBean(url, null, 1));
                        }
                        banner.setDatas(piclist);
                    }
                    ImageUtil.setIMG(TuWenDetailActivity.this, result.getResult().getAvatarUrl(), mTouxiang);
                    mTouxiang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the signed-in user's uid equals the author's uid, tapping the
                            // avatar opens the user's own profile screen; otherwise it opens the
                            // other-user screen with the author's uid as a string.
                            if (UserCache.getInstance().getUid().intValue() == result.getResult().getUid()) {
                                MyDetailActivity.open();
                            } else {
                                OtherDetailActivity.open("" + result.getResult().getUid());
                            }
                        }
                    });
                    mName.setText("" + result.getResult().getNickName());
                    // The separate image view is always hidden here; media are shown only through
                    // the banner.
                    mImage.setVisibility(View.GONE);
                    mTitle.setText("" + result.getResult().getTitle());
                    mText.setText("" + result.getResult().getContent());

                    // TextUtils.isEmpty covers both null and "", so a missing count shows "0". The
                    // count text shown here is what the favourite toggle later parses.
                    if (TextUtils.isEmpty(result.getResult().getFollow())) {
                        mShoucang.setText("0");
                    } else {
                        mShoucang.setText(result.getResult().getFollow().isEmpty() ? "0" : result.getResult().getFollow());
                    }
                    // A missing value or "0" gives the plain favourite icon. Any other value, such
                    // as "1", gives the filled one.
                    if (TextUtils.isEmpty(result.getResult().getIs_collect())) {
                        setDrawableLeft(mShoucang, R.mipmap.shoucang);
                    } else {
                        if (result.getResult().getIs_collect().equals("0")) {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang);
                        } else {
                            setDrawableLeft(mShoucang, R.mipmap.shoucang1);
                        }
                    }
                    // The like count and like icon follow the same rules as the favourite count
                    // and icon above.
                    if (TextUtils.isEmpty(result.getResult().getZan())) {
                        mZan.setText("0");
                    } else {
                        mZan.setText(result.getResult().getZan().isEmpty() ? "0" : result.getResult().getZan());
                    }
                    if (TextUtils.isEmpty(result.getResult().getIs_zan())) {
                        setDrawableLeft(mZan, R.mipmap.dianzan);
                    } else {
                        if (result.getResult().getIs_zan().equals("0")) {
                            setDrawableLeft(mZan, R.mipmap.dianzan);
                        } else {
                            setDrawableLeft(mZan, R.mipmap.dianzan1);
                        }
                    }

                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

        });
    }

    private void setRecycle() {
        // The adapter is handed the shared `list`. convert reads from `list` by position rather
        // than from the bound item, so the two must stay the same list.
        recyclerAdapter = new CommonRecyclerAdapter<rijiguanlianshop.Bean>(TuWenDetailActivity.this, list, R.layout.activity_item_shop) {

            private TextView nName;
            private TextView nMoney;
            private RadiuImageView nImage;
            private RelativeLayout mBack;
            private LinearLayout mRootV;

            @Override
            public void convert(ViewHolder holder, rijiguanlianshop.Bean o, int position) {
                nName = holder.getView(R.id.mName);
                nMoney = holder.getView(R.id.mMoney);
                nImage = holder.getView(R.id.mImage);
                mBack = holder.getView(R.id.mBack);
                mRootV = holder.getView(R.id.mRootV);
                // The cast requires mRootV to be the item's root view, because only direct
                // RecyclerView children carry RecyclerView.LayoutParams. Each card's width is
                // screenWidth minus ViewUtil.dip2px(75), and is applied only after a successful
                // screen measurement.
                if (list.size() > 0 && screenHeight != 0 && screenWidth != 0) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mRootV.getLayoutParams();
                    params.width = screenWidth - ViewUtil.dip2px(75);
                    mRootV.setLayoutParams(params);
                }


                nName.setText("" + list.get(position).getTitle());
                nMoney.setText("¥" + list.get(position).getPrice());
                ImageUtil.setIMGKTSHOP(TuWenDetailActivity.this, list.get(position).getImg(), nImage);
                // The listener is replaced on every bind and captures this bind's position, so a
                // tap opens the product at that index in `list`.
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopDetailActivity.open("" + list.get(position).getId());
                    }
                });
            }
        };
        // A horizontal, non-reversed list, so products scroll sideways in load order.
        mRecycler.setLayoutManager(new LinearLayoutManager(TuWenDetailActivity.this, RecyclerView.HORIZONTAL, false));
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Both pull-to-refresh and load-more are turned off. If either were turned on, its listener
     * would only end the animation after 1000 ms without loading anything.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * Starts the screen with only the post id, so "zj" is absent and the favourite and like
     * buttons stay visible.
     */
    public static void open(String rid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", rid);
        ActivityUtils.startActivity(bundle, TuWenDetailActivity.class);
    }

    /**
     * Same as open(String), but also stores hideActions under "zj", which onCreate reads to hide
     * the favourite and like buttons.
     */
    public static void open(String rid, boolean hideActions) {
        Bundle bundle = new Bundle();
        bundle.putString("id", rid);
        bundle.putBoolean("zj", hideActions);
        ActivityUtils.startActivity(bundle, TuWenDetailActivity.class);
    }

    /**
     * Reapplies the dark status bar mode on every resume, after super.onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }
}
