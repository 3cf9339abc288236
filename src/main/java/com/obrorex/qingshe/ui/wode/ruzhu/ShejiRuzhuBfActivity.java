/*
 * Shows a four-step StepView that starts at the "pos" extra written by open. Each tap on mNext
 * moves one step forward, wrapping back to the first step after the last. The SmartRefreshLayout
 * is set up with both pull gestures turned off, and the title bar is filled in on every onStart.
 */
package com.obrorex.qingshe.ui.wode.ruzhu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

//入驻设计师
public final class ShejiRuzhuBfActivity extends BaseActivity {
    @BindView(R.id.mNext)
    TextView mNext;
    @BindView(R.id.sv)
    com.obrorex.qingshe.hao.view.StepView stepView;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        String[] steps = new String[]{"基本信息", "实景作品", "公函", "完成"};
        stepView.setTitles(steps);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle such as the one open builds; a missing "pos" key falls back to step 0.
        int pos = getIntent().getExtras().getInt("pos", 0);

        stepView.setCurrentStep(pos);
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentStep = stepView.getCurrentStep();
                // Only the last step triggers ZhifuActivity.open; the step index still advances
                // afterwards.
                if (currentStep == stepView.getStepNum() - 1) {
                    ZhifuActivity.open(1, "");
                }

                // Modulo wraps the index: with 4 steps, tapping at step 3 opens ZhifuActivity and
                // resets to (3 + 1) % 4 = 0, while a tap at step 1 moves to 2.
                stepView.setCurrentStep((currentStep + 1) % stepView.getStepNum());
            }
        });
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new index("", ""))
                .request(new HttpCallback<HttpData<index.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<index.Bean> data) {
                        if (!data.isSuccess()) {
                            ToastUtils.show(data.getMsg() );
                        }
                    }

                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shejiruzhu;
    }

    private void setRefresh() {
        // Both gestures are disabled, so the listeners below run only if another caller enables
        // them again.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // finishRefresh(1000) ends the refresh animation after a 1000 ms delay, with no
                // data loaded.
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
     * Starts this activity through ActivityUtils, passing pos as the initial step; values outside
     * 0..3 reach StepView unchanged.
     */
    public static void open(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        ActivityUtils.startActivity(bundle, ShejiRuzhuBfActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        setLeft("设计师入驻");
        // The left title-bar image closes this screen.
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
