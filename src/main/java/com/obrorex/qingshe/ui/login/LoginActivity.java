/*
 * Drives the phone-and-SMS-code login screen. Requesting a code starts a 60-second countdown on
 * the code button. A successful login stores the phone and token in UserCache, points CoreApp at
 * Config.BASE_URL, opens MainActivity and closes this screen. The WeChat button instead hands an
 * authorization request to the WeChat app, and both login paths require the agreement checkbox to
 * be ticked. The activity listens on EventBus for the "FIN1" string so other screens can close it.
 * Permission helpers send results either to the XXPermissions callbacks or to the AndPermission
 * methods for request code 100, depending on the Android version.
 */
package com.obrorex.qingshe.ui.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.qingshe.CoreApp;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.BaseActivity;
import com.obrorex.qingshe.hao.http.api.Login;
import com.obrorex.qingshe.hao.http.api.login.getCode;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.utils.AppManager;
import com.obrorex.qingshe.hao.utils.AppUtils;
import com.obrorex.qingshe.hao.utils.EditUtils;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.qingshe.service.LocationService;
import com.obrorex.qingshe.ui.wode.H5Activity;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录
 */
public final class LoginActivity extends BaseActivity   implements  OnPermissionCallback {

    /**
     * Phone number input; read by the code request, by login, and copied into UserCache before
     * WeChat authorization.
     */
    @BindView(R.id.etAccount)
    EditText etAccount;
    /**
     * Holds the SMS verification code, not a password; its text is passed as the yzm argument of
     * login.
     */
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btForgetPwd)
    TextView btForgetPwd;
    @BindView(R.id.btLogin)
    RoundTextView btLogin;
    @BindView(R.id.mCheck)
    CheckBox mCheck;
    /**
     * Code button; MyCountDownTimer disables it and rewrites its label while the countdown runs.
     */
    @BindView(R.id.tv_get_code)
    RoundTextView getCode;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.wxlogin)
    TextView wxlogin;
    @BindView(R.id.zcxy)
    TextView zcxy;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.mAppname)
    TextView mAppname;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;

    /**
     * Each dialog is kept in a field so a later call of its check method that finds the permission
     * granted can dismiss the one still showing.
     */
    Dialog dw;
    Dialog ly;
    Dialog cc;
    /**
     * Filled by requestPermission and read again by both AndPermission callbacks to recheck what
     * has been granted.
     */
    String[] locationPermission;
    int INSTALL_PERMISS_CODE = 66;
    String ids = "";

    /**
     * Created and registered under Config.WX_ID in onCreate, before any click can call sendReq on
     * it.
     */
    private IWXAPI api;


    /**
     * Every String posted on the default EventBus arrives here, and only "FIN1" closes the screen.
     * The subscription starts in onCreate, so posts made before that are not received.
     */
    @Subscribe
    public void cancelOrder(String msg) {
        if (msg.equals("FIN1")) {
            finish();
        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must pair with the unregister in onDestroy, or the bus keeps a reference to
        // a destroyed activity.
        EventBus.getDefault().register(this);

        StatusBarUtil.setTransparentForWindow(this);

        // registerApp has to follow createWXAPI and precede the sendReq in the WeChat click
        // handler.
        api = WXAPIFactory.createWXAPI(this, Config.WX_ID, true);
        api.registerApp(Config.WX_ID);

        // Returning true marks the long press as handled, so releasing after a long press does not
        // also fire the login click.
        btLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        wxlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: the agreement checkbox first, then whether WeChat is
                // installed. The request is sent only when both pass.
                if (mCheck.isChecked()){
                    if (api.isWXAppInstalled()) {
                        // Stores whatever phone text is typed, which may be empty, before control
                        // passes to WeChat.
                        UserCache.getInstance().setPhone(etAccount.getText().toString());

                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The current time in milliseconds gives each authorization request a
                        // different state value.
                        req.state = String.valueOf(System.currentTimeMillis());
                        api.sendReq(req);

                    }else {
                        ToastUtils.show("您的设备未安装微信客户端");
                    }
                }else {
                    ToastUtils.show("请阅读并同意《用户协议》和《隐私政策》");

                }


            }
        });

    }


    private void requestPermission() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            if (Config.isluyin) {
                locationPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
            }else {
                locationPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
            }
        }else {
            if (Config.isluyin) {
                locationPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };
            }else {
                locationPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                };

            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Config.isluyin){
                XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(this);
            }else {
                XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(this);
            }

        } else {

            // Uses the context held by AppManager rather than this activity, and passes this
            // activity as the target for the annotated callbacks.
            AndPermission.with(AppManager.getAppManager().mContext)
                    .requestCode(100)
                    .permission(locationPermission)
                    .callback(this)
                    .start();

        }
    }




    /**
     * Runs for denials of request 100. It shows AndPermission's settings dialog whenever any entry
     * of locationPermission is still not granted.
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> grantedPermissions) {
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)){
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }

    /**
     * The grant path repeats the same recheck, so a partial grant still leads the user to the
     * settings dialog.
     */
    @PermissionYes(100)
    private void getPermissionYess(List<String> grantedPermissions) {
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)){
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }

    }



    /**
     * A full or partial grant reported by XXPermissions needs no further step here.
     */
    @Override
    public void onGranted(List<String> permissions, boolean all) {
    }

    /**
     * When never is true, for example after the user chose not to be asked again, the system
     * settings page for this app is opened. Otherwise only a reminder toast is shown.
     */
    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if (never) {
            ToastUtils.show("授权失败，请手动授予所需权限");
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(LoginActivity.this, permissions);
        } else {
            ToastUtils.show("请先授予所需权限");

        }
    }




    @Override
    protected void onDestroy() {
        // Unregistering comes first so a "FIN1" post cannot reach an activity that is being torn
        // down. Cancelling the timer stops onTick from touching the button after destruction.
        EventBus.getDefault().unregister(this);
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }



    /**
     * Reads the device id from TelephonyManager. Any exception, such as a SecurityException when
     * the phone-state permission is absent, is swallowed and the initial "" is returned.
     */
    public static String getIMEI(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
             deviceId = tm.getDeviceId();
        } catch (Exception e) {
        }
        return deviceId;
    }





    /**
     * An inner class, so its callbacks can reach the activity's getCode button directly.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button on every tick keeps it unclickable for the whole countdown.
            getCode.setClickable(false);
            // Integer division floors the value: 59,400 ms remaining gives 59400 / 1000 = 59,
            // shown as "59秒".
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, the button accepts clicks again and its label invites a
            // resend.
            getCode.setClickable(true);
            getCode.setText("重新发送");
        }
    }



    /**
     * Posts the mobile, type "1" and the code. Only a response with isSuccess true continues to
     * intentMain, and a failed response triggers nothing in this callback.
     */
    void login(String phone, String yzm) {
        PostRequest postRequest = EasyHttp.post(this)
                .api(new Login()
                        .setMobile(phone)
                        .setType("1")
                        .setYzm(yzm)
                )
                ;

        postRequest.request(new HttpCallback<HttpData<Login.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<Login.Bean> data) {
                if (data.isSuccess()) {
                    UserCache.getInstance().setPhone(phone);
                    // The countdown is stopped because the screen is about to close.
                    myCountDownTimer.cancel();//倒计时销毁
                    Login.Bean bean = data.getResult();
                    intentMain(bean);
                }
            }
        });


    }

    /**
     * The token is stored before MainActivity starts. The crash-report user id is the app name
     * string followed by the uid, so a name "A" and uid 12 give "A12".
     */
    void intentMain(Login.Bean bean) {
        UserCache.getInstance().setToken(bean.getToken());

        if (!TextUtils.isEmpty(UserCache.getInstance().getUid() + "")) {
            CrashReport.setUserId("" + getResources().getString(R.string.app_name) + UserCache.getInstance().getUid());
        }
        // CoreApp receives Config.BASE_URL before the main screen opens.
        CoreApp.BaseUrl(Config.BASE_URL);
        intent(MainActivity.class).start();
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }


    /**
     * The extra 200 ms makes the first tick, which arrives a few ms after start with about 60,190
     * ms left, still show 60190 / 1000 = 60 seconds. The timer is created with the activity, so
     * onDestroy can cancel it even if no code was ever requested.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60200, 1000);


    @OnClick({R.id.btLogin, R.id.mXieyi, R.id.mZhengce, R.id.tv_get_code, R.id.zcxy, R.id.yszc, R.id.tv_register})
    public void onViewClicked(View view) {
        // The dispatch uses the clicked view's id. tv_register opens the registration page,
        // tv_get_code and btLogin validate input first, and mZhengce and mXieyi open H5 pages.
        switch (view.getId()) {
            case R.id.tv_register:
                // 用浏览器打开入驻页面，失败时复制链接到剪切板
                String registerUrl = Config.IMAGE_URL+"index/index/ruzhi&designation="+Config.designation;
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(registerUrl));
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("@@@@@1", e.getMessage());
                    // The second attempt is a plain VIEW intent without the browsable category.
                    try {
                        Uri uri = Uri.parse(registerUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e2) {
                        Log.e("@@@@@2", e2.getMessage());
                        c2c(this, "" + registerUrl);
                        ToastUtils.show("无法跳转浏览器，内容已复制到剪切板，请打开浏览器手动粘贴访问");
                    }
                }
                break;
            case R.id.tv_get_code:
                // The empty check runs first, so an empty field shows the input prompt rather than
                // the format error.
                if (TextUtils.isEmpty(etAccount.getText().toString())){
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // When UserCache's getLog() is true, AppUtils.checkTelAndMob is skipped and any
                // non-empty text is sent as the phone number.
                if (!UserCache.getInstance().getLog()){
                    if (!AppUtils.checkTelAndMob(etAccount.getText().toString())) {
                        ToastUtils.show("输入手机号有误");
                        return;
                    }
                }


                getCode();
                break;
            case R.id.btLogin:

                if (EditUtils.isEmpty(etAccount)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (EditUtils.isEmpty(etPwd)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }

                // The checkbox is checked only after both fields are non-empty. The phone format
                // rule matches the one used for tv_get_code.
                if (mCheck.isChecked()) {
                    if (UserCache.getInstance().getLog()){
                        login(EditUtils.string(etAccount), EditUtils.string(etPwd));
                    }else {
                        if (AppUtils.checkTelAndMob(etAccount.getText().toString())) {
                            login(EditUtils.string(etAccount), EditUtils.string(etPwd));
                        }else {
                            ToastUtils.show("输入手机号有误");
                            return;
                        }
                    }

                } else {
                    ToastUtils.show("请阅读并同意《用户协议》和《隐私政策》");
                }


                break;


            case R.id.mZhengce:

                H5Activity.open("隐私政策", "隐私政策");

                break;
            case R.id.mXieyi:
                H5Activity.open("用户协议", "用户协议");
                break;
        }
    }

    /**
     * Sends the typed phone with "1". The countdown starts only on success, so a rejected request
     * leaves the button clickable and shows the server's message.
     */
    private void getCode() {
        PostRequest postRequest = EasyHttp.post(this)
                .api(new getCode(etAccount.getText().toString(), "1"));

        postRequest
                .request(new HttpCallback<HttpData<Login.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<Login.Bean> data) {

                        if (data.isSuccess()) {
                            myCountDownTimer.start();
                        } else {
                            ToastUtils.show("" + data.getMsg());
                        }


                    }
                });
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity through AppManager and ends the process. System.exit does
        // not return, so the super call is reached only for other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }





    @Override
    protected void onResume() {
        super.onResume();
        // LocationService is stopped each time the login screen comes to the foreground.
        Intent locationService = new Intent();
                locationService.setClass(LoginActivity.this, LocationService.class);
        stopService(locationService);
    }



/**
 * If fine location is missing, builds a dialog whose button requests it with the given request
 * code on API 23 and later; on older versions the button only closes the dialog. If the permission
 * is already granted, a dialog still kept in dw is dismissed.
 */
private void checkBackgroundLocationPermissionAPI30(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.ACCESS_FINE_LOCATION)) {
         // 没有定位权限，弹窗去请求权限
               dw = new AlertDialog.Builder(this)
                    .setTitle("提示")
                       .setMessage("需要获取定位权限")
                       .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, backgroundLocationRequestCode);
                     }
                            dialog.dismiss();
                     }
                   })
                            .create();
                            if(!dw.isShowing()){
                                dw.show();
                     }
                     } else {
                    // 已经有定位权限，关闭弹窗
                    if(dw!=null&&dw.isShowing()){
                            dw.dismiss();
                     }
        }

}


    /**
     * Same pattern as the location check, for RECORD_AUDIO, keeping the dialog in ly.
     */
    private void checkLuyin(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.RECORD_AUDIO)) {
            // 没有录音权限，弹窗去请求权限
            ly = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("需要获取录音权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, backgroundLocationRequestCode);
                            }
                            dialog.dismiss();
                        }
                    })
                    .create();
            if (!ly.isShowing()) {
                ly.show();
            }
        } else {
            if (ly != null && ly.isShowing()) {
                ly.dismiss();
            }
        }

    }


    /**
     * Same pattern for storage, keeping the dialog in cc. Both storage permissions are checked and
     * requested together.
     */
    private void checkNeicun(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 没有存储权限，弹窗去请求权限
            cc = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("需要获取存储权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, backgroundLocationRequestCode);
                            }
                            dialog.dismiss();
                        }
                    })
                    .create();
            if (!cc.isShowing()) {
                cc.show();
            }
        } else {
            if (cc != null && cc.isShowing()) {
                cc.dismiss();
            }
        }

    }

}
