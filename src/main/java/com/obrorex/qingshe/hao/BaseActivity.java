/*
 * Base screen for the app's activities. onCreate inflates the subclass layout from
 * getContentViewId, colours the system bars, binds views with ButterKnife when isBind allows, and
 * registers the screen with AppManager. onStart then looks up the shared title-bar views, so the
 * title, right and left setters have no effect before that point. As the HTTP listener,
 * onStart(Call) shows a loading dialog and onEnd hides it, with mDialogTotal pairing the two
 * calls. onResume re-points requests at Config.BASE_URL with the current user's parameters. Static
 * helpers cover version comparison, date text, clipboard, recursive deletion and phone calls.
 */
package com.obrorex.qingshe.hao;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.qingshe.CoreApp;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.hao.http.model.HttpData;
import com.obrorex.qingshe.hao.service.OnePiexlActivity;
import com.obrorex.qingshe.hao.utils.AppManager;
import com.obrorex.qingshe.hao.utils.NetSpeedTimer;
import com.obrorex.qingshe.hao.utils.StatusBarUtil;
import com.obrorex.qingshe.hao.utils.TipUtils;
import com.obrorex.qingshe.hao.utils.WangsuEvent;
import com.obrorex.qingshe.qingshe.base.IntentBuilder;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.noober.background.BackgroundLibrary;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends LifeSupportActivity implements OnHttpListener<Object> {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Counts showDialog calls not yet matched by hideDialog. hideDialog dismisses mDialog only
     * when the count is 1 and never lets it drop below 0.
     */
    private int mDialogTotal;
    private ProgressDialog mDialog;
    /**
     * Stopped in onDestroy when it has been set.
     */
    private NetSpeedTimer mNetSpeedTimer;
    /**
     * Short and long tap counters used by checkSwitch and reset together by clearClick.
     */
    private int mShortClick;
    private int mLongClick;
    private static final int LONG_CLICK = 3;
    private static final int SHORT_CLICK = 3;
    protected Context mContext = null;
    /**
     * Latest speed text received by the handler built in onCreate.
     */
    public String wangsu = "";
    /**
     * Progress dialog that showDialog actually displays. It is created on first use and reused
     * after that.
     */
    MProgressDialog myDia;

    /**
     * Quick-tap counter for checkFilter. It cycles 1, 2, 3 and wraps to 0 on the fourth quick tap.
     */
    private int mFilterClick;


    /**
     * Set only when isBind returns true, and released in onDestroy.
     */
    Unbinder unbinder;

    /**
     * Layout resource passed to setContentView in onCreate.
     */
    protected abstract int getContentViewId();

    /**
     * Subclasses return false to skip ButterKnife binding in onCreate.
     */
    protected boolean isBind() {
        return true;
    }


    @Override
    protected void onResume() {
        // Runs before super.onResume, so requests fired while resuming already use the current
        // host and user token, uid and city.
        CoreApp.BaseUrl(Config.BASE_URL);
        super.onResume();
        try {
            // Finishes the one-pixel activity on return to the foreground. Any exception thrown
            // while reaching or finishing it is ignored, so resuming never fails here.
            OnePiexlActivity.js().finish();
        } catch (Exception e) {
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Scans the running processes for the one named like this package and reports background
     * unless its importance is foreground or visible. If several entries match, the last one
     * decides. If none matches, the result stays true.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Stays "empty" in the log when no process matches.
        String currentName = "empty";
        boolean isBack = true;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                currentName = appProcess.processName;
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    isBack = true;
                } else if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    isBack = false;
                } else {
                    isBack = true;
                }
            }
        }

        if (isBack) {
            Log.d("PERSISTENT_SERVICE", "后台:" + currentName);
        } else {
            Log.d("PERSISTENT_SERVICE", "前台+" + currentName);
        }

        return isBack;
    }


    /**
     * index is a drawable resource id. A value of 0 clears all four compound drawables, not only
     * the left one. Bounds are set to the drawable's minimum size because setCompoundDrawables
     * draws nothing without bounds.
     */
    public void setDrawableLeft(TextView textView, int index) {
        if (index == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(index);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Same rule as setDrawableLeft, placing the drawable below the text.
     */
    public void setDrawableBottom(TextView textView, int index) {
        if (index == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(index);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, null, drawable);
        }
    }

    /**
     * Same rule as setDrawableLeft, placing the drawable to the right of the text.
     */
    public void setDrawableRight(TextView textView, int index) {
        if (index == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(index);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Only indexr is checked for 0, which gives a left-only drawable. indexl must always be a
     * valid resource id, because unlike the single-sided helpers 0 is not treated as clear here.
     */
    public void setDrawableLeftRight(TextView textView, int indexl, int indexr) {
        if (indexr == 0) {
            Drawable drawableleft = getResources().getDrawable(indexl);
            drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
            textView.setCompoundDrawables(drawableleft, null, null, null);
        } else {
            Drawable drawableright = getResources().getDrawable(indexr);
            Drawable drawableleft = getResources().getDrawable(indexl);
            drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
            drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
            textView.setCompoundDrawables(drawableleft, null, drawableright, null);
        }
    }

    /**
     * Same rule as setDrawableLeft, placing the drawable above the text.
     */
    public void setDrawableTop(TextView textView, int index) {
        if (index == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(index);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public void setDrawableLeft(TextView textView, Drawable drawable) {

        // drawable must be non-null. Its minimum size becomes its bounds so setCompoundDrawables
        // can draw it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }




    /**
     * 比较版本号的大小, 前者大则返回 true, 否则返回 false.
     */
    public static boolean compareVersions(String version1, String version2) {

        // An empty string on either side returns false. A null value passes this check and fails
        // at split.
        if (TextUtils.equals(version1, "") || TextUtils.equals(version2, "")) {
            return false;
        }

        // Splits on a literal dot. Each segment must parse as an int, so input like "1.2a" throws
        // NumberFormatException out of this method.
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        int minLen, diff;
        //取最短版本长度
        minLen = (diff = versionArr1.length - versionArr2.length) > 0 ? versionArr2.length : versionArr1.length;

        int diffCode = 0;
        // The first differing shared segment decides the result. For example, "1.10" against "1.9"
        // gives 10 - 9 > 0 and returns true, because segments compare as numbers, not text.
        for (int i = 0; i < minLen; i++) {
            diffCode = Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]);
            if (diffCode > 0) {
                //前者大
                return true;
            } else if (diffCode < 0) {
                //后者大
                return false;
            } else {
                Integer.parseInt(versionArr1[i]);
                Integer.parseInt(versionArr2[i]);
            }
        }

        // Equal length with all segments equal means equal versions, and equal does not count as
        // greater.
        if (versionArr1.length == versionArr2.length) {
            //版本长度也一致, 版本一样
            return false;
        }
        // version1 is longer. Once the last shared index is reached with equal values, the inner
        // loop scans version1 from that index onward. For example, "1.0.1" against "1.0" finds a
        // non-zero 1 and returns true, while "1.0.0" against "1.0" reaches the end and returns
        // false.
        if (versionArr1.length > versionArr2.length) {
            for (int i = 0; i < versionArr2.length; i++) {
                diffCode = Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]);
                if (diffCode > 0) {
                    //前者大
                    return true;
                } else if (diffCode < 0) {
                    //后者大
                    return false;
                }
                if (Integer.parseInt(versionArr1[i]) == Integer.parseInt(versionArr2[i]) && versionArr2.length != 1 && i == versionArr2.length - 1) {
                    // 公共部分相同时，前者多出的部分有非零段则前者大
                    for (; i < versionArr1.length; i++) {
                        if (Integer.parseInt(versionArr1[i]) != 0) {
                            return true;
                        }
                        if (i == versionArr1.length - 1) {
                            return false;
                        }
                    }

                    return true;
                }
            }

        } else {
            // version1 is shorter. When the shared segments match, it returns false, so "1.0"
            // against "1.0.1" is not greater.
            for (int i = 0; i < versionArr1.length; i++) {
                diffCode = Integer.parseInt(versionArr1[i]) - Integer.parseInt(versionArr2[i]);
                if (diffCode > 0) {
                    //前者大
                    return true;
                } else if (diffCode < 0) {
                    //后者大
                    return false;
                }
                if (Integer.parseInt(versionArr1[i]) == Integer.parseInt(versionArr2[i]) && versionArr1.length != 1 && i == versionArr1.length - 1) {
                    return false;
                }
            }

        }


        // Any path that found no difference falls through to false.
        return false;
    }


    /**
     * Reads the versionName of this app's own package from PackageManager with no extra flags.
     */
    public String getVersionname() {

        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info.versionName;
    }

    private long timestamp = 0;
    private ImageView right_iv;

    @Override
    protected void onStart() {
        super.onStart();
        // mContext is null until the first onStart.
        mContext = this;
        // The title-bar views are looked up by fixed ids on every start. Each may be null when the
        // layout lacks it, which is why the setters check before use.
        title = this.findViewById(R.id.title);
        right_ok = this.findViewById(R.id.right_ok);
        leftImage = this.findViewById(R.id.left_back);
        right_iv = this.findViewById(R.id.right_iv);
        if (leftImage != null) {
            // By default, tapping left_back closes the screen. setLeftImageClickListener replaces
            // this handler.
            leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }


    }

    /**
     * Puts data on the system clipboard as plain text with the label "lable".
     */
    public static void c2c(Context context, String data) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("lable", data);
        clipboardManager.setPrimaryClip(clipData);
    }


    /**
     * 设置状态栏透明
     */
    public void no() {
        // On Lollipop and later, content is laid out under the status bar and the bar is made
        // transparent. Exceptions while applying this are ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            try {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);

            } catch (Exception e) {
            }
        }
    }

    public  boolean isShowDialog() {
        // Reports only myDia, not mDialog.
        return myDia != null && myDia.isShowing();
    }

    /**
     * 把毫秒转化成日期
     * @param dateFormat(日期格式，例如：MM/ dd/yyyy HH:mm:ss)
     */
    public static String getDateToString(long milSecond, String dateFormat) {
        Date date = new Date(milSecond);
        // Formats in the device's default time zone and locale, for example with "MM/dd/yyyy
        // HH:mm:ss". A new formatter on each call keeps the method free of shared state.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }

    public void showDialog() {

        // myDia is shown at most once at a time. Calls made while it is visible only raise the
        // counter.
        if (myDia == null) {
            myDia = new MProgressDialog();
        }
        if (myDia != null) {


            if (!myDia.isShowing()) {

                // Not cancelable by back press or outside touch, so the dialog stays until
                // hideDialog dismisses it.
                myDia.showProgress(this, "加载中", new MDialogConfig.Builder()
                        .isCanceledOnTouchOutside(false)
                        .isCancelable(false)
                        .setTextSize(15)
                        .setOnDialogDismissListener(new OnDialogDismissListener() {
                            @Override
                            public void onDismiss() {

                            }
                        }).build());
            }
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage(getResources().getString(R.string.http_loading));
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.isShowing();
        // Incremented on every call, even when a dialog was already visible, so overlapping
        // requests are each counted.
        mDialogTotal++;


    }

    public void hideDialog() {
        // mDialog is dismissed only when this is the last outstanding request.
        if (mDialogTotal == 1 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();

        }

        if (mDialogTotal > 0) {
            mDialogTotal--;
        }

        // myDia is dismissed on the first hide, regardless of the count. For example, with two
        // overlapping requests the first onEnd closes it and the count goes from 2 to 1.
        if (myDia != null && myDia.isShowing()) {
            myDia.dismissProgress();
        }

    }

    private TextView title;
    private TextView right_ok;
    private TextView leftImage;

    protected void showLongToast(String msg) {
        TipUtils.showShortToast(msg);
    }

    protected void showShortToast(String msg) {
        TipUtils.showLongToast(msg);
    }

    /**
     * Wraps an explicit Intent for cls in an IntentBuilder bound to this activity.
     */
    protected IntentBuilder intent(Class cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        return new IntentBuilder(this, intent);
    }

    public void setTitle(String value) {
        // A null or empty value leaves the current title unchanged.
        if (title != null && !TextUtils.isEmpty(value)) {
            title.setText(value);
        }
    }

    public void setRight(String value) {
        if (right_ok != null && !TextUtils.isEmpty(value)) {
            right_ok.setText(value);
        }
    }

    public void setLeft(String value) {
        if (leftImage != null && !TextUtils.isEmpty(value)) {
            leftImage.setText(value);
        }
    }

    public void setRightTextColor(int color) {
        if (right_ok != null) {
            right_ok.setTextColor(color);
        }
    }

    /**
     * The image goes to the left of right_ok's text. Passing 0 clears every compound drawable on
     * it.
     */
    public void setRightImage(int imageId) {
        if (right_ok != null) {
            setDrawableLeft(right_ok, imageId);
        }

    }

    /**
     * Sets icon, colour and text together on the back view. Unlike setLeft, an empty str is
     * applied as given.
     */
    public void setLeftImage(int imageId, int color, String str) {
        if (leftImage != null) {
            setDrawableLeft(leftImage, imageId);
            leftImage.setTextColor(color);
            leftImage.setText(str);
        }
    }

    public void setCenImageColors(String title, int imageId, int color) {
        if (this.title != null) {
            setDrawableLeft(this.title, imageId);
            this.title.setTextColor(color);
            this.title.setText(title);
        }
    }

    public View getRightTv() {
        return right_ok;
    }
    public View getRightIv() {
        return right_iv;
    }

    public void setTitleSize(float size) {
        // Requires the title view to exist, since nothing checks it for null here.
        title.setTextSize(size);
    }

    public void setLeftImageClickListener(View.OnClickListener listener) {
        if (leftImage != null) {
            leftImage.setOnClickListener(listener);
        }
    }

    public void setLeftImageVisibility(int visibility) {
        if (leftImage != null) {
            leftImage.setVisibility(visibility);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        if (right_ok != null) {
            right_ok.setOnClickListener(listener);
        }
    }

    public String getText(TextView value) {
        // Returns the view's text without leading or trailing whitespace.
        return value.getText().toString().trim();
    }
    public Uri getUriFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(id) + "/"
                + resources.getResourceTypeName(id) + "/"
                + resources.getResourceEntryName(id);
        return Uri.parse(path);
    }

    @Override
    public void onStart(Call call) {
        try {
            // Requests whose URL ends in Index/index or fujin_list show no dialog. Their onEnd
            // still calls hideDialog, where the guard keeps mDialogTotal at 0 or above. If reading
            // the URL throws, the dialog is shown anyway.
            if (call.request().url().toString().endsWith("Index/index") ||call.request().url().toString().endsWith("fujin_list") ) {
                return;
            }
        }catch (Exception e){

        }

        showDialog();
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    public void onSucceed(Object result) {
        // Any HttpData result shows its message as a toast. Other result types do nothing here, so
        // subclasses override this to handle data.
        if (result instanceof HttpData) {
            ToastUtils.show(((HttpData) result).getMsg());
            return;
        }
    }

    /**
     * Calls three showProgress variants in turn, then builds an MDialogConfig that is not passed
     * to any dialog.
     */
    void dia() {
        //基础的WaitProgress
        MProgressDialog.showProgress(this);

        //基础的WaitProgress带文字说明
        MProgressDialog.showProgress(this, "自定义文字");

        //不带WaitProgress的Dialog样式
        MProgressDialog.showProgress(this, "");

        //自定义属性
        new MDialogConfig.Builder()
                .setMinWidthAndHeight(50, 50)
                .isWindowFullscreen(true)
                .setProgressSize(60)
                .isCanceledOnTouchOutside(true)
                .isCancelable(true)
                .setCornerRadius(20)
                .setStrokeWidth(2)
                .setProgressColor(R.color.lanzt)
                .setProgressWidth(3)
                .setProgressRimColor(Color.YELLOW)
                .setProgressRimWidth(4)
                .setTextColor(R.color.lanzt)
                .setAnimationID(R.style.animate_dialog_custom)
                .setTextSize(15)
                .setPadding(40, 10, 40, 10)
                .setOnDialogDismissListener(new OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        MToast.makeTextShort(mContext, "监听到了ProgressDialog关闭了");
                    }
                })
                .build();
    }

    @Override
    public void onFail(Exception e) {
        // Shows the exception's message as a toast.
        ToastUtils.show(e.getMessage());
    }


    /**
     * Deletes depth-first so each directory is emptied before its own delete, since File.delete
     * fails on a non-empty directory. The return values of delete are ignored.
     */
    public static void deleteWenjainjia(File file) {
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteWenjainjia(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        file.delete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the library's inflation hook is in place before any view
        // is inflated.
        BackgroundLibrary.inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //修改 NavigationBar颜色
            getWindow().setNavigationBarColor(ContextCompat.getColor(BaseActivity.this, R.color.black));

        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it.
        setContentView(getContentViewId());
        StatusBarUtil.setColor(this, Color.parseColor("#222537"));
        StatusBarUtil.setLightMode(this);
        if (isBind()) {
            unbinder = ButterKnife.bind(this);
        }

        // Handler on the creating thread's looper. A message with what 101010 carries a speed
        // string, which is stored in wangsu and posted to EventBus as a WangsuEvent.
        Handler mHandler = new Handler(new Handler.Callback() {
            //接收网速数据并通过 EventBus 发送
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == 101010) {
                    String netSpeed = (String) msg.obj;
                    Log.i("当前下载速度", "current net speed  = " + netSpeed);
                    wangsu = netSpeed;
                    EventBus.getDefault().post(new WangsuEvent(netSpeed));

                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });

        // Registers the screen with AppManager after its view is ready.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy, while the activity is still intact.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mNetSpeedTimer != null) {
            mNetSpeedTimer.stopSpeedTimer();
        }
        super.onDestroy();
    }

    /*
     * 隐藏软键盘
     */
    public void hideKeyboard(MotionEvent event, View view, Activity activity) {//hideKeyboard隐藏输入 软件盘  Activity 当前页面对象
        // Builds the focused EditText's rectangle from its window location and size. A touch
        // outside it hides the soft keyboard. Any exception is only printed, so the touch still
        // proceeds.
        try {
            if (view != null && view instanceof EditText) {                 //判断得到的上下文 视图 是 输入框
                int[] location = {0, 0};//EditText 坐标位置
                view.getLocationInWindow(location);
                int left = location[0], top = location[1], right = left + view.getWidth(), bootom = top + view.getHeight();
                if (event.getRawX() < left || event.getRawX() > right || event.getY() < top || event.getRawY() > bootom) {
                    // 点击位置在输入框外时隐藏软键盘
                    IBinder token = view.getWindowToken();
                    ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The event is always passed on to super, so taps still reach
        // their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isDispatchTouchEvent()) {
            //getCurrentFocus得到当前页面的焦点。

            hideKeyboard(ev, this.getCurrentFocus(), this);//调用方法判断是否需要隐藏键盘

        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressWarnings("ConstantConditions")
    protected boolean isDispatchTouchEvent() {
        // Subclasses return false to keep the keyboard open on outside taps.
        return true;
    }

    private void checkFilter(long duration, float distance) {
        // A quick tap is one under 300 ms and under 200 px of travel. Any slower or farther tap
        // resets the count to 0.
        if (duration < 300 && distance < 200) {
            mFilterClick++;
            if (mFilterClick > 3) {
                mFilterClick = 0;
            }
        } else {
            mFilterClick = 0;
        }
    }


    private void clearClick() {
        mLongClick = 0;
        mShortClick = 0;
    }

    /**
     * 检测
     */
    private void checkSwitch(long mMillis) {
        // Short taps of at most 200 ms raise mShortClick up to 6. Taps between 200 and 2000 ms
        // raise mLongClick only while mShortClick is exactly 2, and a fifth such tap clears both
        // counters.
        if (mMillis <= 200 && mShortClick < SHORT_CLICK * 2) {
            ++mShortClick;
            if (mShortClick > SHORT_CLICK * 2) {
                clearClick();
            }
        }

        if (mMillis > 200 && mMillis <= 2000 && mShortClick == SHORT_CLICK - 1) {
            ++mLongClick;
            if (mLongClick > LONG_CLICK + 1) {
                clearClick();
            }
        }

        // A gap over 2000 ms starts the sequence over.
        if (mMillis > 2000) {
            clearClick();
        }

        // Example: two short taps give short=2, four medium taps give long=4, then two more short
        // taps give short=4, and Config.debuggable is set to false.
        if (mLongClick == LONG_CLICK + 1 && mShortClick == SHORT_CLICK + 1) {
            Config.debuggable = false;
        }
    }


    // 申请码
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;


    public void call(final Context context, final String number) {
        // context must be an Activity, because it is cast for the rationale check and the
        // permission request.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CALL_PHONE)) {

                // When Android reports that a rationale should be shown, the user is sent to this
                // app's details settings page instead of being prompted again.
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();

                // 创建可以跳转到应用权限界面的的意图进行跳转
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            //权限已有，可以打电话
            CallPhone(context, number);
        }
    }


    private void CallPhone(Context context, String phoneNumber) {


        // An empty or null number only shows a toast.
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(context, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // ACTION_CALL places the call directly without opening the dialer. This relies on
            // CALL_PHONE, which call checks first.
            intent.setAction(Intent.ACTION_CALL);
            /* 指定 action 为 ACTION_CALL，即直接拨号 */
            intent.setData(Uri.parse("tel:" + phoneNumber));
            /* 设置数据，号码 */
            context.startActivity(intent);
        }
    }
}
