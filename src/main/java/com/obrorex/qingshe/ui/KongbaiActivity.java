/*
 * Shows a screen whose refresh layout has both pull gestures turned off, and posts one request as
 * soon as the screen is created. onCreate calls no(), then setRefresh, then getData. A successful
 * response is ignored; a failed one has its message shown as a toast. onStart and onResume apply
 * the bar texts, the back action and the status-bar mode again each time the screen comes forward.
 * The static open method starts the screen.
 */
package com.obrorex.qingshe.ui;

import android.os.Bundle;
import android.view.View;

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

public final class KongbaiActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_aaa;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        getData();
    }

    /**
     * Posts an index built from two empty strings, with the callback tied to this activity, so
     * only a failure produces visible output.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new index("", ""))
                .request(new HttpCallback<HttpData<index.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<index.Bean> result) {
                        // Only a result flagged as unsuccessful is shown, and its msg text goes
                        // into a toast.
                        if (!result.isSuccess()) {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    private void setRefresh() {
        // Both gestures are disabled, so the two listeners below run only if refresh or load-more
        // is enabled again; each one just closes its indicator after 1000 ms.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        // Keeps the content in place while the header is pulled, instead of sliding it down with
        // the header.
        mRefresh.setEnableHeaderTranslationContent(false);
        // 设置主题颜色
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
     * Starts the screen with an empty Bundle, so it receives no extras.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), KongbaiActivity.class);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen applies the dark status-bar
        // mode again.
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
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
