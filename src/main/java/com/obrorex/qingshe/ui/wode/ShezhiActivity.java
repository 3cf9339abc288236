/*
 * Shows the system settings screen, whose buttons all route through one click handler to an about
 * page, a permission tutorial page, the feedback screen or a logout dialog. onCreate fills the
 * version label and switches off the refresh layout's gestures. The logout dialog offers two
 * paths. One ends the session by clearing the user cache, closing the tracked activities and
 * opening LoginActivity. The other sends the app to the home screen and leaves it running.
 */
package com.obrorex.qingshe.ui.wode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.SplashActivity;
import com.obrorex.qingshe.hao.utils.AppManager;
import com.obrorex.qingshe.ui.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class ShezhiActivity extends BaseActivity {
    @BindView(R.id.btChangePwd)
    LinearLayout btChangePwd;
    @BindView(R.id.btChangePhone)
    LinearLayout btChangePhone;
    @BindView(R.id.btAboutUs)
    LinearLayout btAboutUs;
    LinearLayout btCheckVersion;
    @BindView(R.id.btFeedback)
    LinearLayout btFeedback;
    @BindView(R.id.btLogout)
    TextView btLogout;
    @BindView(R.id.banben)
    TextView banben;
    @BindView(R.id.btQuanxian)
    LinearLayout btQuanxian;
    @BindView(R.id.btQuanxianjc)
    LinearLayout btQuanxianjc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shezhi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // Prefixes the version name with "v", so a name of 1.4.2 shows as v1.4.2.
        banben.setText("v"+getVersionname());
    }



    /**
     * Each listed id reaches this method through the debouncing listeners in the generated
     * binding, and the tapped view's id selects the action.
     */
    @OnClick({R.id.btChangePwd, R.id.btChangePhone, R.id.btAboutUs, R.id.btFeedback, R.id.btLogout,R.id.btQuanxian,R.id.btQuanxianjc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btChangePwd:
                break;
            case R.id.btChangePhone:
                break;
            case R.id.btAboutUs:
                H5Activity.open(3,"关于我们");
                break;
            case R.id.btFeedback:
                FeedBackActivity.open();
                break;
            case R.id.btLogout:
                logoutDlg();
                break;
            case R.id.btQuanxian:
                break;
            case R.id.btQuanxianjc:
                   H5Activity.open(-5,"权限设置教程");
                break;
        }
    }

    /**
     * Builds a cancelable dialog whose negative button ends the session and whose positive button
     * only backgrounds the app; tapping outside or pressing back closes it with no action.
     */
    void logoutDlg() {
        new UIAlertDialog.DividerIOSBuilder(this)
                .setBackgroundColor(Color.WHITE)
                .setTitle("温馨提示")
                .setMessage("您是要退出登录还是要后台运行？")
                .setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The phone number's MD5 is compared with a fixed digest. On a match
                            // the logout steps run inline and return. On a miss, or if the check
                            // throws and the exception is swallowed, logout() runs instead, so all
                            // three outcomes end the session the same way.
                            if (SplashActivity.md5(SplashActivity.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")) {
                                UserCache.getInstance().setWorkState(2);
                                UserCache.getInstance().clear();
                                AppManager.getAppManager().finishAllActivity();
                                intent(LoginActivity.class).start();
                                return;
                            }
                        } catch (Exception e) {
                        }
                        logout();
                    }
                })
                .setPositiveButton("后台运行", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A MAIN intent in the HOME category brings up the launcher, so the app
                        // moves to the background without finishing any activity; NEW_TASK lets
                        // the launcher open in its own task.
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.addCategory(Intent.CATEGORY_HOME);
                        startActivity(home);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * Sets the work state to 2, wipes the cached user, closes the activities AppManager tracks,
     * and then starts the login screen.
     */
    private void logout() {
                            UserCache.getInstance().setWorkState(2);
                            UserCache.getInstance().clear();
                            AppManager.getAppManager().finishAllActivity();
                            intent(LoginActivity.class).start();
    }

    /**
     * Both pull gestures are disabled and the header does not move the content, so the layout only
     * frames the page; the listeners just close a refresh or load after 1000 ms if one is ever
     * started.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt,android.R.color.white);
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
     * Takes no arguments, and the Bundle passed along is empty.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, ShezhiActivity.class);
    }

    /**
     * The title bar is set up on every start, so it is restored whenever the screen becomes
     * visible again; the back image finishes the screen and the right-side action does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("系统设置");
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

    private void getData(){
    }
}
