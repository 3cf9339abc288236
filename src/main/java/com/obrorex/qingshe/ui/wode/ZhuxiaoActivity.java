/*
 * Lets the user request cancellation of their account by typing the account nickname and
 * confirming. The current nickname comes from UserCache; when the cache has none or holds the text
 * "null", a profile request stores the nickname, pre-fills the input and refreshes the label.
 * Pressing the button sends the typed text in a cancellation request, which closes the screen on
 * success and toasts the server message otherwise.
 */
package com.obrorex.qingshe.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.wode.gerenzhongxin;
import com.obrorex.qingshe.hao.http.api.wode.zhuxiao;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class ZhuxiaoActivity extends BaseActivity {

    @BindView(R.id.mNicheng)
    TextView mNicheng;
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.mOk)
    RoundTextView mOk;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    RelativeLayout mAll;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhuxiao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();

        mNicheng.setText(UserCache.getInstance().getName());

        // The literal "null" counts as empty because a name stored with a "" prefix, as below,
        // becomes "null" when the server sends none.
        if(TextUtils.isEmpty(UserCache.getInstance().getName())||UserCache.getInstance().getName().equals("null")){
            EasyHttp.post(ZhuxiaoActivity.this)
                    .api(new gerenzhongxin())
                    .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(ZhuxiaoActivity.this) {
                        @Override
                        public void onSucceed(HttpData<gerenzhongxin.Bean> data) {

                            if (data.isSuccess()) {
                                // Only this path pre-fills the input; when a name is already
                                // cached, the user must type it in.
                                mName.setText(""+data.getResult().getNickName());
                                UserCache.getInstance().setName(""+data.getResult().getNickName());
                                mNicheng.setText(UserCache.getInstance().getName());
                            }
                        }

                        // Failures of this lookup are ignored here, so the label keeps whatever
                        // the cache held.
                        @Override
                        public void onFail(Exception e) {

                        }
                    });
        }

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected without sending anything, but text made only of
                // spaces still passes this check.
                if(TextUtils.isEmpty(mName.getText().toString())){
                    ToastUtils.show("请输入当前账号昵称");
                    return;
                }

                // The typed text is sent as it is; this screen does not compare it with the cached
                // name.
                EasyHttp.post(ZhuxiaoActivity.this)
                        .api(new zhuxiao(mName.getText().toString()))
                        .request(new HttpCallback<HttpData<zhuxiao.Bean>>(ZhuxiaoActivity.this) {
                            @Override
                            public void onSucceed(HttpData<zhuxiao.Bean> data) {

                                if (data.isSuccess()) {
                                    // Success only closes the screen; nothing in UserCache is
                                    // cleared here.
                                    finish();
                                }else{
                                    ToastUtils.show(""+data.getMsg());
                                }
                            }

                        });

            }
        });
    }

    private void setRefresh() {
        // Refresh and load-more are both disabled, so the layout only frames the content; each
        // listener would just end its indicator after 1000 ms.
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否在刷新的时候移动内容跟着头部移动
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是字体颜色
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
     * Starts the screen with an empty bundle, since this screen reads no extras.
     */
    public static void open() {

        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, ZhuxiaoActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(ZhuxiaoActivity.this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is set up on every start: only the left text shows, the back image
        // finishes the activity and the right action does nothing.
        setTitle("");
        setRight("");
        setLeft("申请注销账号");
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



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
