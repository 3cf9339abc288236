/*
 * Lets a user who arrives through open(openid) bind a phone number to that openid. The user
 * requests a verification code, enters it, accepts the agreements and submits; on success the
 * token is stored and MainActivity replaces this screen. Permissions are requested at creation,
 * through XXPermissions on API 30 and above and through AndPermission below that. On API 30+, each
 * resume re-checks location and storage and shows a dialog for whichever is missing. A shared
 * 60-second countdown locks the code button after a code is sent, and it is cancelled on a
 * successful bind or on destroy.
 */
package com.obrorex.qingshe.ui.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.qingshe.CoreApp;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.Login;
import com.obrorex.qingshe.hao.http.api.login.GetAgreement;
import com.obrorex.qingshe.hao.http.api.login.GetPrivacy;
import com.obrorex.qingshe.hao.http.api.login.bind;
import com.obrorex.qingshe.hao.http.api.login.getCode;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.AppManager;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.EditUtils;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.ui.wode.H5Activity;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class BindActivity extends BaseActivity implements OnPermissionCallback {
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btLogin)
    RoundTextView btLogin;
    @BindView(R.id.mCheck)
    CheckBox mCheck;
    @BindView(R.id.tv_get_code)
    RoundTextView getCode;
    @BindView(R.id.mSuibian)
    TextView mSuibian;
    @BindView(R.id.mXieyi)
    TextView mXieyi;
    @BindView(R.id.mZhengce)
    TextView mZhengce;
    /**
     * Rebuilt by requestPermission on each call; used as the AndPermission request list and as the
     * set that the AndPermission callbacks re-check.
     */
    String[] locationPermission;

    /**
     * Kept so a later check can skip building a second dialog while one is showing, and so
     * onDestroy can dismiss any that are still open.
     */
    Dialog locationDialog, storageDialog, audioDialog;

    int INSTALL_PERMISS_CODE = 66;
    String ids = "";

    /**
     * login reads this openid back from the intent extras, so the screen needs to be started this
     * way.
     */
    public static void open(String openid) {
        Bundle bundle = new Bundle();
        bundle.putString("openid", openid);
        ActivityUtils.startActivity(bundle, BindActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForWindow(this);
        requestPermission();
        // Returning true consumes long presses on the login button, so a long press does nothing
        // and no click follows it.
        btLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Config.isluyin) {
                locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            } else {
                locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            }
        } else {
            if (Config.isluyin) {
                locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            } else {
                locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            }
        }
        // On API 30+ only location, phone state and, when enabled, audio are requested here;
        // storage is left to checkNeicun in onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//R == API30
            if (Config.isluyin) {
                XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).permission(Manifest.permission.ACCESS_COARSE_LOCATION).permission(Manifest.permission.RECORD_AUDIO).permission(Manifest.permission.READ_PHONE_STATE).request(this);
            } else {
                XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).permission(Manifest.permission.ACCESS_COARSE_LOCATION).permission(Manifest.permission.READ_PHONE_STATE).request(this);
            }
        } else {
            AndPermission.with(AppManager.getAppManager().mContext).requestCode(100).permission(locationPermission).callback(this).start();
        }
    }

    /**
     * Runs for request code 100 when something was refused; if the whole list is still not held,
     * AndPermission's settings dialog lets the user grant the rest by hand.
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> grantedPermissions) {
        // 有权限被拒绝
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }

    /**
     * Re-checks the whole list rather than trusting grantedPermissions, so the settings dialog
     * still appears if any entry is missing.
     */
    @PermissionYes(100)
    private void getPermissionYess(List<String> grantedPermissions) {
        // 权限申请成功
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // never is true when the user refused with don't-ask-again, so a new request could not
        // show a prompt, and the app's settings page opens instead. Otherwise the request is
        // repeated, which keeps prompting until the user grants or refuses for good.
        if (never) {
            ToastUtils.show("授权失败，请手动授予所需权限");
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(this, permissions);
        } else {
            ToastUtils.show("请先授予所需权限");
            requestPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that no tick writes to getCode after the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();// 关掉定时器
        }
        // Any dialog still showing is dismissed so it does not outlive the activity's window.
        for (Dialog d : new Dialog[]{locationDialog, storageDialog, audioDialog}) {
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        }
    }

    /**
     * Created with the activity and started by getCode on success. With 60200 ms and 1000 ms
     * steps, the first tick gives 60200 / 1000 = 60, so the label starts at 60秒. The extra 200 ms
     * keeps that first reading from dropping to 59.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60200, 1000);

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Any exception, such as a missing permission, leaves the result as the empty string;
     * otherwise the result is whatever getDeviceId returns.
     */
    public static String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    /**
     * Sends the phone, the code and the openid from the launching intent to the bind API.
     * onSucceed acts only when isSuccess is true: it stores the phone, stops the countdown and
     * hands the result to intentMain. If that step throws, the screen just closes.
     */
    void login(String tel, String codee) {
        ((PostRequest) EasyHttp.post(this).api(new bind().setMobile(tel).setYzm(codee).setOpenid(getIntent().getExtras().getString("openid")))).request(new HttpCallback<HttpData<bind.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<bind.Bean> data) {
                if (data.isSuccess()) {
                    UserCache.getInstance().setPhone(tel);
                    myCountDownTimer.cancel();// 关掉定时器
                    try {
                        bind.Bean result = data.getResult();
                        intentMain(result);
                    } catch (Exception e) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Stores the token first, so MainActivity starts with it in place; a null result keeps
     * whatever token was cached. Next, the crash reporter's user id is set to the app name
     * followed by the uid, the base URL is reset and "FIN1" is posted on the default EventBus.
     * Finally MainActivity starts and this screen finishes.
     */
    void intentMain(bind.Bean result) {
        if (result != null) {
            UserCache.getInstance().setToken(result.getToken());
        }
        if (!TextUtils.isEmpty(UserCache.getInstance().getUid() + "")) {
            CrashReport.setUserId(getResources().getString(R.string.app_name) + UserCache.getInstance().getUid());
        }
        CoreApp.BaseUrl(Config.BASE_URL);
        EventBus.getDefault().post("FIN1");
        intent(MainActivity.class).start();
        finish();
    }

    /**
     * Clicks on mSuibian and mWeixin also arrive here but match no case.
     */
    @OnClick({R.id.tv_get_code, R.id.btLogin, R.id.mSuibian, R.id.mWeixin, R.id.mXieyi, R.id.mZhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                // The checks run in order: phone, then code, then the agreement checkbox. The
                // first failure shows its own toast, and login runs only when all three pass.
                if (EditUtils.isEmpty(etAccount)) {
                    ToastUtils.show("请输入手机号");
                } else if (EditUtils.isEmpty(etPwd)) {
                    ToastUtils.show("请输入验证码");
                } else if (mCheck.isChecked()) {

                    login(EditUtils.string(etAccount), EditUtils.string(etPwd));
                } else {
                    ToastUtils.show("请阅读并同意《用户协议》和《隐私政策》");
                }
                break;
            case R.id.mXieyi:
                H5Activity.open("用户协议", "用户协议");
                break;
            case R.id.mZhengce:
                H5Activity.open("隐私政策", "隐私政策");
                break;
            case R.id.tv_get_code:
                getCode();
                break;
        }
    }

    /**
     * Fetches the user agreement when code is 1 and the privacy policy for any other value, then
     * opens the returned string in H5Activity.
     */
    private void getDD(int code) {
        if (code == 1) {
            ((PostRequest) EasyHttp.post(this).api(new GetAgreement())).request(new HttpCallback<String>(this) {
                @Override
                public void onSucceed(String data) {
                    H5Activity.open(123321, "用户协议", data);
                }
            });
        } else {
            ((PostRequest) EasyHttp.post(this).api(new GetPrivacy())).request(new HttpCallback<String>(this) {
                @Override
                public void onSucceed(String data) {
                    H5Activity.open(123321, "隐私政策", data);
                }
            });
        }
    }


    /**
     * Needs a non-empty phone field. The request is sent with the second argument "3"; on success
     * the countdown starts, and on failure the server's message is shown as a toast.
     */
    private void getCode() {
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            ToastUtils.show("请输入手机号");
        } else {
            // The empty statement is the whole true branch: when UserCache.getLog() is true, the
            // number format check is skipped.
            if (UserCache.getInstance().getLog())
                ;
            else if (!AppUtils.checkTelAndMob(etAccount.getText().toString())) {
                ToastUtils.show("输入手机号有误");
                return;
            }
            ((PostRequest) EasyHttp.post(this).api(new getCode(etAccount.getText().toString(), "3"))).request(new HttpCallback<HttpData<Login.Bean>>(this) {
                @Override
                public void onSucceed(HttpData<Login.Bean> data) {
                    if (data.isSuccess()) {
                        myCountDownTimer.start();//开始计时
                    } else {
                        // Prefixing "" makes a null message show as the text null instead of
                        // failing.
                        ToastUtils.show("" + data.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Drives the code button's label; it writes to getCode, so it must run only while that view is
     * bound.
     */
    class MyCountDownTimer extends CountDownTimer {
        /*
         * @param millisInFuture 表示以毫秒为单位 倒计时的总数
         *
         *  例如 millisInFuture=1000 表示1秒
         *
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *
         *  例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         *
         * */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on each tick blocks a second code request until onFinish.
            getCode.setClickable(false);
            // Integer division drops the remainder, so 45800 ms left shows 45秒.
            getCode.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            // Re-enables the button for a new request once the time runs out.
            getCode.setClickable(true);
            getCode.setText("重新发送");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setDarkMode(this);
        // Re-checked on each resume, so coming back from the settings page runs both checks again
        // and dismisses any dialog whose permission is now held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkBackgroundLocationPermissionAPI30(1);
            checkNeicun(3);
        }

    }

    /**
     * While fine location is missing, a dialog is shown whose button asks for it with the given
     * request code. Once the permission is held, a dialog left from an earlier check is dismissed.
     * While the permission is missing, a new dialog is built only when none is already showing.
     */
    private void checkBackgroundLocationPermissionAPI30(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (locationDialog == null || !locationDialog.isShowing())
            locationDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("需要获取定位权限").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // requestPermissions exists from API 23; the next onResume check picks up the
                    // outcome.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, backgroundLocationRequestCode);
                    }
                    dialog.dismiss();
                }
            }).create();
            if (!locationDialog.isShowing())
                locationDialog.show();
        } else {
            if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
            }
        }
    }

    /**
     * Builds a new audioDialog on each call while RECORD_AUDIO is missing, replacing any earlier
     * reference; once the permission is held, a showing dialog is dismissed.
     */
    private void checkLuyin(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.RECORD_AUDIO)) {
            audioDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("需要获取录音权限").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, backgroundLocationRequestCode);
                    }
                    dialog.dismiss();
                }
            }).create();
            if (!audioDialog.isShowing())
                audioDialog.show();
        } else {
            if (audioDialog != null && audioDialog.isShowing()) {
                audioDialog.dismiss();
            }
        }
    }

    private void checkNeicun(int backgroundLocationRequestCode) {
        // Both read and write storage must be held; if either is missing, the dialog is shown, and
        // its button requests both with the given code (3 when called from onResume).
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (storageDialog == null || !storageDialog.isShowing())
            storageDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("需要获取存储权限").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, backgroundLocationRequestCode);
                    }
                    dialog.dismiss();
                }
            }).create();
            if (!storageDialog.isShowing())
                storageDialog.show();
        } else {
            if (storageDialog != null && storageDialog.isShowing()) {
                storageDialog.dismiss();
            }
        }
    }


}
