/*
 * Runs the settings screen: onCreate wires click handlers that open other screens, toggle a stored
 * on/off flag, open a chat through an external app and confirm logout. The image in mKaiguan and
 * the switchOn field both mirror UserCache's XiangLing flag; they are read once at creation and
 * rewritten together on each tap. onResume refreshes the phone text from UserCache each time the
 * screen returns to the front, and the logout dialog clears UserCache before finishing. startQQ
 * and isQQClientAvailable are static and need only a Context.
 */
package com.obrorex.qingshe.ui.wode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.index;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public final class SettingActivity extends BaseActivity {


    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mChangePhone)
    TextView mChangePhone;
    @BindView(R.id.mDizhi)
    TextView mDizhi;
    @BindView(R.id.mZhuxiao)
    TextView mZhuxiao;
    @BindView(R.id.mZiliao)
    TextView mZiliao;
    @BindView(R.id.mXy)
    TextView mXy;
    @BindView(R.id.mZc)
    TextView mZc;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mKaiguan)
    ImageView mKaiguan;
    @BindView(R.id.mAbout)
    TextView mAbout;
    @BindView(R.id.mKefu)
    TextView mKefu;
    @BindView(R.id.mBanben)
    TextView mBanben;
    @BindView(R.id.mOut)
    RoundTextView mOut;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * Local copy of the XiangLing flag, set from UserCache in onCreate and flipped on each tap, so
     * it stays in step only if nothing else changes the cached value while this screen is open.
     */
    boolean switchOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        setRefresh();

        // Syncs the icon and switchOn with the stored value before any tap, so the first tap flips
        // from the real saved state.
        if (UserCache.getInstance().getXiangLing()) {
            mKaiguan.setImageResource(R.mipmap.kai);
            switchOn = true;
        } else {
            mKaiguan.setImageResource(R.mipmap.guan);
            switchOn = false;
        }

        mZhuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhuxiaoActivity.open();
            }
        });

        mDizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShouhuodizhiActivity.open("");
            }
        });

        mZiliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GerenZiliaoActivity.open();
            }
        });


        mChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePhoneActivity.open();
            }
        });

        mXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.open("用户协议", "用户协议");
            }
        });

        mZc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.open("隐私政策", "隐私政策");
            }
        });

        mKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQQ(SettingActivity.this, 1, "123456789");
            }
        });


        mKaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips first, then writes the new value to UserCache and swaps the icon, so the
                // stored flag, switchOn and the image all agree after each tap.
                switchOn = !switchOn;
                if (switchOn) {
                    UserCache.getInstance().setXiangLing(true);
                    mKaiguan.setImageResource(R.mipmap.kai);
                } else {
                    UserCache.getInstance().setXiangLing(false);
                    mKaiguan.setImageResource(R.mipmap.guan);
                }
            }
        });

        mAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.open("关于平台", "关于平台");
            }
        });

        // Prefixes the version name, so a versionName of 2.1.0 shows as V2.1.0.
        mBanben.setText("V" + getVersionname());

        mOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout sits on the negative button and cancel on the positive one; back or a tap
                // outside the dialog also just closes it.
                UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(SettingActivity.this)
                        .setBackgroundColor(Color.WHITE)
                        .setTitle("温馨提示")
                        .setMessage("您是否要退出登录？")
                        .setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears all cached user data before this screen closes.
                                UserCache.getInstance().clear();
                                finish();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        ;
                UIAlertDialog dialog = builder.create();
                dialog.show();
            }
        });

    }

    /**
     * 跳转至QQ页面，支持QQ个人会话、个人名片及群名片
     *
     * @param context
     * @param type    1：个人qq会话 2：个人名片  3：群名片
     * @param uin     个人QQ uin 或群号
     */
    public static void startQQ(Context context, int type, String uin) {
        String url = null;
        switch (type) {
            case 1:
                url = "mqqwpa://im/chat?chat_type=wpa&uin=" + uin;
                break;
            case 2:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + uin + "&card_type=person&source=qrcode";
                break;
            case 3:
                url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + uin + "&card_type=group&source=qrcode";
                break;

        }
        // The install check runs after the url is built; when it fails, a toast is shown and no
        // intent is sent.
        if (isQQClientAvailable(context)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            ToastUtils.show("您当前未安装QQ,请安装最新版QQ后再试");
        }
    }


    /**
     * 判断用户是否安装QQ客户端
     *
     * @param context 上下文
     * @return true QQ客户端已经安装 false 没有安装QQ客户端
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Walks every installed package (flag 0 asks for no extra info) and returns true on the
        // first exact package-name match. It returns false otherwise, including when the list is
        // null.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void getData() {
        // Posts an index request built from two empty strings; a reply that is not a success shows
        // the server message, and a successful reply is not read.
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
        // Pull-down refresh and load-more are both off, so this layout only frames the content;
        // the listeners would end their animation after 1000 ms if turned on.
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

    public static void open() {
        // Starts the screen with an empty Bundle; nothing here reads extras back.
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, SettingActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);

        // Re-read on each resume so a phone number changed on another screen shows on return; the
        // cached value goes through AppUtils.setPhones before display.
        mChangePhone.setText(AppUtils.setPhones(UserCache.getInstance().getPhone()));

    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        // The heading goes in the left slot while the title and right text stay blank, and the
        // back image closes the screen.
        setLeft("系统设置");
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
