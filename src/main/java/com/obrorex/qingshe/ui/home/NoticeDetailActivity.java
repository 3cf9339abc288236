/*
 * Shows a detail screen opened with an id: open() puts the id into the start bundle, onCreate
 * reads it back into the id field and sends one index request, and onStart fills in the title bar.
 * Pull-to-refresh and load-more are both switched off, and their listeners only close the
 * indicators after one second.
 */
package com.obrorex.qingshe.ui.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class NoticeDetailActivity extends BaseActivity  {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Holds the id passed through open(); it stays empty until onCreate reads the extras.
     */
    String id = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xxxq;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // Reads the value that open() stored under the same "id" key.
        id = getIntent().getExtras().getString("id");
        getData();


    }

    private void getData() {
        EasyHttp.post(this).api(new index("id",""))
                .request(new HttpCallback<HttpData<index.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<index.Bean> data) {
                    }

                });

    }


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
     * Callers should start this screen through here, because onCreate expects an extras bundle
     * holding an "id" string.
     */
    public static void open(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        ActivityUtils.startActivity(b, NoticeDetailActivity.class);
    }


    /**
     * On every start the title is set, the right text cleared and the back image made to close the
     * screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        setTitle("消息详情");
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
