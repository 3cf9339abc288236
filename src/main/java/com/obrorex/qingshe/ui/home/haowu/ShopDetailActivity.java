/*
 * Shows one shop item's detail page and starts its purchase flow, using the id passed in as the
 * "shopid" extra by open. onCreate sets up the web view, a square image banner, the refresh
 * container and the collect and share buttons, then calls getData. getData posts the id and fills
 * the banner list, the HTML description, the price, title and postage texts and the collect icon.
 * It also attaches the buy handler, which builds the item's spec choices, shows them in a dialog
 * and opens GoumaiActivity with the chosen spec and quantity. The banner list piclist is shared
 * between the adapter, the banner click handler and getData.
 */
package com.obrorex.qingshe.ui.home.haowu;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.adapter.DataBean;
import com.obrorex.qingshe.hao.adapter.ImageTitleNumAdapter;
import com.obrorex.qingshe.hao.http.api.fabu.huatifenlei;
import com.obrorex.qingshe.hao.http.api.haowu.shopdetail;
import com.obrorex.qingshe.hao.http.api.shouye.shoucang;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.ImageUtil;
import com.obrorex.qingshe.hao.utils.MyShare;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.view.Bean.GuigeResult;
import com.obrorex.qingshe.hao.view.Bean.ShareResult;
import com.obrorex.qingshe.hao.view.Dlg.GuigeDlg;
import com.obrorex.qingshe.hao.view.Dlg.ShareDlg;
import com.obrorex.qingshe.qingshe.bean.GoumaiBean;
import com.obrorex.qingshe.qingshe.bean.PicVidBean;
import com.obrorex.qingshe.ui.home.YulanActivity;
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

/**
 * 商品详情
 */
public final class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mYunfei)
    TextView mYunfei;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mShare)
    TextView mShare;
    @BindView(R.id.mShoucang)
    TextView mShoucang;
    @BindView(R.id.mMai)
    TextView mMai;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.tvContent)
    WebView tvContent;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;


    /**
     * The banner adapter is given this same list instance, and getData refills it in place before
     * calling setDatas.
     */
    List<DataBean> piclist = new ArrayList<>();//顶部banner数据源

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first so that the bound fields below are not null.
        super.onCreate(savedInstanceState);
        no();
        // The client is set before any content loads, so every page finish runs imgReset and every
        // link tap goes through its URL filter.
        tvContent.setWebViewClient(new MyWebViewClient());
        initWebView();


        //一倍高度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The screen width in pixels is used as the banner height below, which makes the banner a
        // square as wide as the screen.
        int width = wm.getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = width;
        banner.setLayoutParams(layoutParams);

        //图片轮播
        banner.isAutoLoop(false);
        // The adapter starts with the empty piclist; images appear only after getData fills the
        // list and calls setDatas.
        banner.setAdapter(new ImageTitleNumAdapter(piclist))
                .setIndicator(new CircleIndicator(this))
                .addBannerLifecycleObserver(this);
        banner.removeIndicator();
        // Any tap opens the preview screen with every banner image and the tapped position, not
        // only the tapped image.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                List<PicVidBean> list = new ArrayList<>();
                for (int i = 0; i < piclist.size(); i++) {
                    // Each banner URL becomes a PicVidBean with the second value fixed at 0. The
                    // list is built again on every tap, so it always matches the current piclist.
                    list.add(new PicVidBean(piclist.get(i).imageUrl, 0));
                }
                YulanActivity.open(1, position, "", (Serializable) list, "yes");
            }
        });

        setRefresh();


        getData();




        // The collect button posts a request each time and picks its icon from the reply text, not
        // from a stored state.
        mShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getExtras() is used without a null check, so this relies on the activity having
                // been started through open. Appending "" turns a missing id into the text "null".
                EasyHttp.post(ShopDetailActivity.this)
                        .api(new shoucang("3", getIntent().getExtras().getString("shopid") + ""))
                        .request(new HttpCallback<HttpData<List<huatifenlei.Bean>>>(ShopDetailActivity.this) {

                            @Override
                            public void onSucceed(HttpData<List<huatifenlei.Bean>> result) {
                                if (result.isSuccess()) {
                                    ToastUtils.show(result.getMsg());
                                    // A success message containing "取消" sets the shoucang icon;
                                    // any other success message sets shoucang1. Failure only shows
                                    // the message and leaves the icon unchanged.
                                    if (result.getMsg().contains("取消")) {
                                        setDrawableTop(mShoucang, R.mipmap.shoucang);
                                    } else {
                                        setDrawableTop(mShoucang, R.mipmap.shoucang1);
                                    }
                                } else {
                                    ToastUtils.show(result.getMsg());
                                }
                            }
                        });
            }
        });
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's choices are this two-entry list, and its callback gets back an
                // index into it.
                List<ShareResult> result = new ArrayList<>();
                result.add(new ShareResult("1", "微信", "微信", null));
                result.add(new ShareResult("2", "朋友圈", "朋友圈", null));
                ShareDlg shareDlg = new ShareDlg(ShopDetailActivity.this, result);
                shareDlg.setOnCommit(new ShareDlg.OnCommit() {
                    @Override
                    public void onCommit(int type) {
                        // The choice is resolved by name, so index 0 ("微信") calls shareFriend and
                        // index 1 ("朋友圈") calls sharePengyq. Both share the same fixed text and
                        // Config.SHARE_URL.
                        if (result.get(type).getName().equals("微信")) {
                            MyShare.getInstance().shareFriend(ShopDetailActivity.this, "", "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案", "", Config.SHARE_URL);
                        } else {
                            MyShare.getInstance().sharePengyq(ShopDetailActivity.this, "", "发现真实好家，结识高能屋主，提高居住审美，寻找实用方案", "", Config.SHARE_URL);
                        }
                    }
                });
                // autoDismiss(false) leaves closing the popup to the dialog itself.
                new XPopup.Builder(ShopDetailActivity.this)
                        .isCenterHorizontal(true)
                        .autoDismiss(false)
                        .asCustom(shareDlg)
                        .show();
            }
        });
    }

    private void getData() {
        // The detail request uses the same shopid extra as the collect request, with the same null
        // behaviour.
        EasyHttp.post(ShopDetailActivity.this)
                .api(new shopdetail(getIntent().getExtras().getString("shopid") + ""))
                .request(new HttpCallback<HttpData<shopdetail.Bean>>(ShopDetailActivity.this) {

                    @Override
                    public void onSucceed(HttpData<shopdetail.Bean> result) {
                        if (result.isSuccess()) {
                            // When the image list is null, the banner, its visibility and piclist
                            // are all left as they were.
                            if (result.getData().getImgs() != null) {
                                banner.setVisibility(View.VISIBLE);
                                // Clearing before adding keeps a repeat load from stacking old
                                // images in front of new ones; each image path is turned into a
                                // full URL by ImageUtil.setImgUrls.
                                piclist.clear();
                                for (int i = 0; i < result.getData().getImgs().size(); i++) {
                                    String url = ImageUtil.setImgUrls(result.getData().getImgs().get(i));
                                    piclist.add(new DataBean(url, null, 1));
                                }
                                banner.setDatas(piclist);
                            }
                            try {
                                // The description is loaded as an HTML string. The last argument
                                // is the history URL and the first is an empty base URL.
                                tvContent.loadDataWithBaseURL("", result.getData().getContent(), "text/html", "utf-8", Config.IMAGE_URL + "");
                            } catch (Exception e) {
                                // If loading the HTML throws, an empty page is loaded instead, so
                                // the web view is left blank.
                                tvContent.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                            }


                            ImageUtil.setIMGKTSHOP(ShopDetailActivity.this, result.getData().getImg(), mImage);
                            mTitle.setText(result.getData().getSub_title() + "");
                            mMoney.setText("¥" + result.getData().getPrice());
                            // For example, a postage of 10 shows "商品运费：10元".
                            mYunfei.setText("商品运费：" + result.getData().getPostage() + "元");


                            // An empty or missing is_collect and any value other than "2" all show
                            // shoucang; only "2" shows shoucang1.
                            if (TextUtils.isEmpty(result.getData().getIs_collect())) {
                                setDrawableTop(mShoucang, R.mipmap.shoucang);
                            } else if (result.getData().getIs_collect().equals("2")) {
                                setDrawableTop(mShoucang, R.mipmap.shoucang1);
                            } else {
                                setDrawableTop(mShoucang, R.mipmap.shoucang);
                            }


                            // The buy handler is attached only after a successful detail load.
                            // Until then this class sets no click handler on mMai, and each later
                            // load replaces it with one bound to the new result.
                            mMai.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        List<GuigeResult> list = new ArrayList<>();
                                        // The loop runs over the spec values and reads the price
                                        // and image lists at the same index i. If either list is
                                        // shorter, or any part of the chain is null, the exception
                                        // is caught below and the toast appears instead of the
                                        // dialog.
                                        for (int i = 0; i < result.getData().getSpec().getSpec().getValue().size(); i++) {
                                            // Only the first entry starts out selected. The index
                                            // i, as text, is the entry's own id, and the title,
                                            // postage and goods id are repeated in every entry.
                                            list.add(new GuigeResult(i == 0 ? true : false,
                                                    i + "",
                                                    result.getData().getSpec().getSpec().getTitle() + "",
                                                    result.getData().getSpec().getSpec().getValue().get(i) + "",
                                                    result.getData().getSpec().getPrice().get(i).getPrice() + "",
                                                    result.getData().getSpec().getImage().get(i).getImage() + "",
                                                    result.getData().getSub_title(),
                                                    result.getData().getPostage(),
                                                    result.getData().getGoods_id() + ""
                                            ));
                                        }

                                        GuigeDlg shareDlg = new GuigeDlg(ShopDetailActivity.this, list);
                                        shareDlg.setOnCommit(new GuigeDlg.OnCommit() {
                                            @Override
                                            public void onCommit(int type,int num) {
                                                GoumaiActivity.open(new GoumaiBean(
                                                        list.get(type).getImg(),
                                                        list.get(type).getGood_id(),
                                                        type,
                                                        list.get(type).getSubtitle(),
                                                        list.get(type).getType(),
                                                        list.get(type).getMoney(),
                                                        list.get(type).getYunfei(),
                                                        "" + num
                                                ));
                                            }
                                        });

                                        new XPopup.Builder(ShopDetailActivity.this)
                                                .isCenterHorizontal(true)
                                                .autoDismiss(false)
                                                .asCustom(shareDlg)
                                                .show();
                                    } catch (Exception e) {
                                        // The stack trace is printed and a generic toast is shown;
                                        // the purchase screen does not open.
                                        e.printStackTrace();
                                        ToastUtils.show("数据异常");
                                    }
                                }
                            });


                        } else {
                            // A response that is not a success only shows its message, so the page
                            // keeps whatever it showed before.
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }


    /**
     * This is the only path here that sets the "shopid" extra, and onCreate and the collect
     * request both depend on it.
     */
    public static void open(String shopid) {
        Bundle bundle = new Bundle();
        bundle.putString("shopid", shopid);
        ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the light status bar is set again after returning from
        // another screen.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Empty strings clear the title bar's text each time the activity starts. The left image
        // still works as a back button that finishes this activity.
        setTitle("");
        setRight("");
        setLeft("");

        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActivity.this.finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Keeps all navigation inside this web view and resizes images once each page has finished
     * loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //页面加载完成后调整图片宽度
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true on every path means the system never handles a link itself. http and
            // https links load in this same view, and any other scheme, or a null URL, is ignored.
            if (isWebUrl(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        private boolean isWebUrl(String url) {
            if (url == null) {
                return false;
            }
            String scheme = Uri.parse(url).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }
    }

    private void imgReset() {
        // The injected script caps each img at the page width and sets its height to auto so the
        // aspect ratio is kept. It depends on JavaScript being enabled in initWebView.
        tvContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private void initWebView() {
        tvContent.setHorizontalFadingEdgeEnabled(false);// 取消水平渐变边缘
        tvContent.setVerticalFadingEdgeEnabled(false);// 取消垂直渐变边缘
        tvContent.setHorizontalScrollBarEnabled(false);// 不显示水平方向滚动条
        WebSettings settings = tvContent.getSettings();
        // Mixed content mode is set only on SDK levels above LOLLIPOP, so Lollipop itself keeps
        // the default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            tvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        tvContent.getSettings().setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);//设置支持Javascript
        settings.setDisplayZoomControls(false);  //去掉右下角缩放按钮
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even a stale one, before going to the
        // network.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置优选使用缓存
        settings.setAllowFileAccess(false);//禁止访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  //js允许弹出窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    private void setRefresh() {
        // Both pull-down refresh and pull-up load are turned off, so the listeners below only
        // matter if they are enabled later.
        mRefresh.setEnableRefresh(false);// 是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);   //是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each listener just ends its animation after 1000 ms and loads no data.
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

}
