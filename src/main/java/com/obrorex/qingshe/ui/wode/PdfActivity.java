/*
 * Shows a remote PDF whose address arrives in the launch extras. onCreate hides the PDF container
 * and starts a RemotePDFViewPager on the url, with this activity as its download listener.
 * onSuccess then hides the progress bar, builds a PDFPagerAdapter for the downloaded file and puts
 * the pager into the container, while onFailure hides the bar and shows a toast. The refresh
 * layout has pull-down and load-more turned off, and onDestroy closes the adapter when one was
 * made.
 */
package com.obrorex.qingshe.ui.wode;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public final class PdfActivity extends BaseActivity implements DownloadFile.Listener {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * Created in setDownloadListener before the download ends, but added to remotePdfRoot only
     * once onSuccess runs.
     */
    private RemotePDFViewPager remotePDFViewPager;
    /**
     * Stays null unless a download succeeded, which is why onDestroy checks it before closing.
     */
    private PDFPagerAdapter adapter;
    private RelativeLayout remotePdfRoot;
    private ProgressBar pbBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        remotePdfRoot = findViewById(R.id.remote_pdf_root);
        pbBar = findViewById(R.id.pb_bar);

        // Kept hidden until onSuccess, so only the progress bar shows while the file downloads.
        remotePdfRoot.setVisibility(View.GONE);


        setRefresh();
        initData();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    private void initData() {
        // Expects extras that carry "url", as open() puts them; a launch with no extras makes
        // getExtras() return null and this line throw.
        String url = getIntent().getExtras().getString("url");
        setDownloadListener(url);
    }


    protected void setDownloadListener(String url) {
        // The pager takes this activity as its DownloadFile.Listener, so the result comes back
        // through onSuccess or onFailure below.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        pbBar.setVisibility(View.GONE);
        remotePdfRoot.setVisibility(View.VISIBLE);

        // Opens the file by the name FileUtil extracts from the url, not by destinationPath.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clears the container first so the pager ends up as its only child.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        pbBar.setVisibility(View.GONE);
        ToastUtils.show("数据加载错误");
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new index("", ""))
                .request(new HttpCallback<HttpData<index.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<index.Bean> result) {
                        if (!result.isSuccess()) {
                            ToastUtils.show(result.getMsg());
                            return;
                        }
                    }
                });
    }

    private void setRefresh() {
        // Both gestures are off, so the listeners below matter only if they are turned on later;
        // each would end its animation after 1000 ms.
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
     * Packs url and title into the extras that initData and onStart read back.
     */
    public static void open(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        ActivityUtils.startActivity(bundle, PdfActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Appending an empty string turns a missing title into the text "null" instead of passing
        // null.
        setTitle(getIntent().getExtras().getString("title") + "");
        setRight("");
        setLeft("");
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
