/*
 * Two-step phone change: mHuoqu requests a code for the typed number, and mOk submits the number
 * and the code together, each step running checkPhone first. One 60-second MyCountDownTimer,
 * created with the activity, locks the send button and shows the seconds left. It starts only
 * after the server accepts the code request, and it is cancelled on success and in onDestroy so it
 * stops ticking once the screen is gone. The refresh layout serves only as a container, with
 * refresh and load-more both turned off.
 */
package com.obrorex.qingshe.ui.wode;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.login.getCode;
import com.obrorex.qingshe.hao.http.api.wode.changephone;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.EditUtils;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Changes the account phone: a code is sent to the new number, then the number and the code are
 * confirmed together. On success the new number is kept in UserCache and the screen closes.
 */
public final class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.mXPhone)
    EditText mXPhone;
    @BindView(R.id.mYzm)
    EditText mYzm;
    @BindView(R.id.mHuoqu)
    TextView mHuoqu;
    @BindView(R.id.mOk)
    RoundTextView mOk;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * The extra 200 ms makes the first tick, which comes right after start, show "60秒" instead of
     * "59秒", since 60200 / 1000 = 60.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60200, 1000);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Neither pull gesture does anything on this screen.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);

        mHuoqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhone()) {
                    getCode();
                }
            }
        });

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is validated again on confirm because the field may have changed
                // since the code was sent.
                if (!checkPhone()) {
                    return;
                }
                if (EditUtils.isEmpty(mYzm)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // Taken once so the cache stores exactly the number that was submitted, even if
                // the field is edited while the request is in flight.
                final String phone = EditUtils.string(mXPhone);
                EasyHttp.post(ChangePhoneActivity.this)
                        .api(new changephone(phone, EditUtils.string(mYzm)))
                        .request(new HttpCallback<HttpData<changephone.Bean>>(ChangePhoneActivity.this) {
                            @Override
                            public void onSucceed(HttpData<changephone.Bean> data) {
                                if (data.isSuccess()) {
                                    // The cached phone changes only after the server confirms the
                                    // change.
                                    UserCache.getInstance().setPhone(phone);
                                    // Stops the timer before the screen closes so it doesn't go on
                                    // updating the button.
                                    myCountDownTimer.cancel();
                                    ToastUtils.show("" + data.getMsg());
                                    finish();
                                } else {
                                    ToastUtils.show("" + data.getMsg());
                                }
                            }
                        });
            }
        });
    }

    /**
     * The new number must be filled in and well formed; otherwise the sign-in screens' message is
     * shown.
     */
    private boolean checkPhone() {
        if (EditUtils.isEmpty(mXPhone)) {
            ToastUtils.show("请输入手机号");
            return false;
        }
        if (!AppUtils.checkTelAndMob(EditUtils.string(mXPhone))) {
            ToastUtils.show("输入手机号有误");
            return false;
        }
        return true;
    }

    /**
     * Sends a code to the new number (type "2", a phone change; sign-in uses "1", binding "3"). The
     * countdown starts only once the server accepts the request.
     */
    private void getCode() {
        EasyHttp.post(this)
                .api(new getCode(EditUtils.string(mXPhone), "2"))
                .request(new HttpCallback<HttpData<getCode.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getCode.Bean> data) {
                        if (data.isSuccess()) {
                            // A refused request leaves the button usable. While the timer runs,
                            // each onTick makes the button unclickable again, so no second code
                            // can be requested until onFinish.
                            myCountDownTimer.start();
                        } else {
                            ToastUtils.show("" + data.getMsg());
                        }
                    }
                });
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button stays locked for the whole countdown.
            mHuoqu.setClickable(false);
            mHuoqu.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mHuoqu.setClickable(true);
            mHuoqu.setText("重新发送");
        }
    }

    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, ChangePhoneActivity.class);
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
        setLeft("更换手机号");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown still running when the screen is destroyed.
        myCountDownTimer.cancel();
    }
}
