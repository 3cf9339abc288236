/*
 * Shows web content in a WebView, chosen by extras that one of the open overloads passes. getData
 * picks the source: a=-9 loads a fixed URL, and a=-666 shows the d extra as HTML with newlines
 * turned into <br>. With no qstype, it asks the h5 API for HTML content by the numeric a; with a
 * qstype, it asks the xieyidizhi API for a URL to load. MyWebViewClient keeps link navigation
 * inside the WebView and, after each page finishes, runs a script that scales images to fit the
 * width.
 */
package com.obrorex.qingshe.ui.wode;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.h5;
import com.obrorex.qingshe.hao.http.api.xieyidizhi;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class H5Activity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tvContent)
    WebView tvContent;
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // The client and settings are applied before getData loads anything, so the first page
        // already uses them.
        tvContent.setWebViewClient(new MyWebViewClient());
        initWebSettings();
        getData();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_h5;
    }

    private void getData() {
        // getInt returns 0 when a is absent, as with the open(String, String) overload, so that
        // path falls through to the qstype check; e.g. open("x", t) gives a=0 and qstype="x",
        // which reaches the xieyidizhi request.
        if (getIntent().getExtras().getInt("a")==-9){
            tvContent.loadUrl("http://portal.example/index/index/index");
        }else if (getIntent().getExtras().getInt("a")==-666) {
            try {
                // A missing d makes replace throw NullPointerException, which the catch turns into
                // an empty page; e.g. "a\nb" is shown as a<br>b.
                String data = getIntent().getExtras().getString("d");
                data = data.replace("\n", "<br>");
                tvContent.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
            } catch (Exception e) {
                tvContent.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
            }
        }else if (getIntent().getExtras().getString("qstype") == null) {
            getH5();
        }else {
            ((PostRequest) EasyHttp.post(H5Activity.this)
                    .api(new xieyidizhi(getIntent().getExtras().getString("qstype")+"")))
                    .request(new HttpCallback<HttpData<xieyidizhi.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<xieyidizhi.Bean> result) {
                            // On a null or unsuccessful result nothing is loaded, and the WebView
                            // keeps whatever it was showing.
                            if (result != null && result.isSuccess()) {
                                String channelUri = result.getResult().getUrl();
                                tvContent.loadUrl(channelUri);
                            }

                        }

                    });
        }

    }
    /**
     * Sends a as decimal text, e.g. 5 becomes "5"; any exception while reading the nested content,
     * such as a null level, shows an empty page instead.
     */
    void getH5(){
        ((PostRequest) EasyHttp.post(this)
                .api(new h5(getIntent().getExtras().getInt("a")+"")))
                .request(new HttpCallback<HttpData<h5.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<h5.Bean> result) {
                        if (result != null && result.isSuccess()) {
                        try {
                            tvContent.loadDataWithBaseURL("", result.getData().getContent().getContent(), "text/html", "utf-8", null);
                        } catch (Exception e) {
                            tvContent.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                        }
                        }

                    }

                });
    }
    private void initWebSettings() {
        //去掉滚动条
        tvContent.setHorizontalFadingEdgeEnabled(false);
        tvContent.setVerticalFadingEdgeEnabled(false);
        tvContent.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = tvContent.getSettings();
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        //默认编码
        webSettings.setDefaultTextEncodingName("utf-8");

    }

    /**
     *
     * 处理webview 图片大小适应
     */
    private void imgReset() {
        // Runs after each page finishes; it caps every img at the page width and keeps the aspect
        // ratio by letting the height follow.
        tvContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //图片重置大小，适应屏幕
            imgReset();
        }

        // 在当前WebView内打开链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    private void setRefresh() {
        // Both gestures are disabled, so the listeners below matter only if they are re-enabled;
        // each just ends its animation after 1000 ms.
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
     * The a=-666 branch of getData reads d, so this overload supplies the HTML to show.
     */
    public static void open(int a, String title, String d) {
        Bundle bundle = new Bundle();
        bundle.putInt("a", a);
        bundle.putString("d", d);
        bundle.putString("title",title);
        ActivityUtils.startActivity(bundle, H5Activity.class);
    }
    public static void open(int a, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("a", a);
        bundle.putString("title",title);
        ActivityUtils.startActivity(bundle, H5Activity.class);
    }
    /**
     * Sets no a, so getData reads 0 and goes to the xieyidizhi request when a is non-null.
     */
    public static void open(String a,String title) {
        Bundle bundle = new Bundle();
        bundle.putString("qstype", a);
        bundle.putString("title",title);
        ActivityUtils.startActivity(bundle, H5Activity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        // Appending "" makes a missing title show as the text "null".
        setLeft(getIntent().getExtras().getString("title")+"");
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
