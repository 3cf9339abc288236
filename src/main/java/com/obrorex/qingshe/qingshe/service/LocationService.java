/*
 * Runs a foreground service that keeps an AMap location client reporting fixes, caches each fix's
 * coordinates and address in UserCache, and posts it on the default EventBus as a LocationEvent.
 * onCreate registers the service on the bus; each start command picks the permission list, posts
 * the foreground notification, builds a fresh client with that notification and then calls
 * startLocation. startLocation starts the client once fine and coarse location are granted, and
 * otherwise asks for permissions: XXPermissions on API 30 and up, AndPermission with request code
 * 100 below that, with callbacks that call it again after a grant. Posting the string "dingwei" on
 * the bus also reruns startLocation, and onDestroy unregisters and tears the client down.
 */
package com.obrorex.qingshe.qingshe.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obrorex.qingshe.R;
import com.obrorex.qingshe.config.Config;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.hao.utils.AppManager;
import com.obrorex.qingshe.hao.utils.MyTimeTask;
import com.obrorex.qingshe.qingshe.event.LocationEvent;
import com.hjq.http.lifecycle.LifecycleService;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocationService extends LifecycleService implements OnHttpListener<Object> {
    /**
     * Created in initLocationOption and replaced on every start command; it stays null until the
     * first one, and both startLocation and the listener call into it.
     */
    AMapLocationClient mLocationClient;
    /**
     * Set on each start command; the AndPermission path requests it and both of its callbacks
     * check it. It asks for more than permissionsLOCA, adding storage and, when Config.isluyin is
     * set, audio.
     */
    String[] locationPermission;
    int restartCount = 0;
    int failureCount = 0;
    /**
     * Same id as the channel NewMessageService creates, so both services register one shared
     * channel.
     */
    private static final String NOTIFY_CHANNEL_ID = "notify_message";
    private static final CharSequence CHANNEL_NAME = "location";
    MyTimeTask timeTask;
    /**
     * Built and posted by createForegroundNotification before initLocationOption hands it to the
     * client for background location.
     */
    Notification mynotification;

    /**
     * The two permissions startLocation checks before starting the client; if either is missing it
     * takes a request path instead.
     */
    public static String[] permissionsLOCA = new String[]{
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        Log.e("@@@@@@@", "SE BIND");
        return null;
    }

    /**
     * Receives every String posted on the default EventBus; only "dingwei" triggers a start, and
     * other strings are ignored.
     */
    @Subscribe
    public void onStartLocationEvent(String string) {
        if (string.equals("dingwei")) startLocation();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("@@@@@@@", "SE Create");
        // Registered here and unregistered in onDestroy; EventBus throws if the same subscriber
        // registers twice, so this runs once per instance rather than once per start command.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("@@@@@@@", "SE StartCommand");
        restartCount = 0;
        failureCount = 0;
        // The chosen list is the same on either side of the API 29 check; only Config.isluyin
        // changes it, by adding RECORD_AUDIO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Config.isluyin)
                locationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION,
                        Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
            else
                locationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION,
                        Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        } else {
            if (Config.isluyin)
                locationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION,
                        Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
            else
                locationPermission = new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION,
                        Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        }
        // Order matters: the notification must exist before initLocationOption passes it to
        // enableBackgroundLocation, and startLocation needs the client that initLocationOption
        // builds.
        mynotification = createForegroundNotification();
        initLocationOption();
        startLocation();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * On API 26 and up it registers two high-importance channels, builds a persistent notification
     * on "my_channel_01", promotes the service to the foreground with id 1 and returns the
     * notification for the location client. Below API 26 no channel is made, and the builder is
     * used without a channel id.
     */
    private Notification createForegroundNotification() {
        NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        String name = this.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id1 = "my_channel_01";
            NotificationChannel channel1 = new NotificationChannel(id1, name, NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("");  //通道描述
            channel1.enableLights(true);
            channel1.setLightColor(Color.RED);
            channel1.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds: a 100 ms wait,
            // then 200 ms of vibration, and so on.
            channel1.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400,
                    300, 200, 400});
            channel1.setBypassDnd(true);   //绕过请勿打扰模式
            channel1.setLockscreenVisibility(Notification.VISIBILITY_SECRET); //锁屏时隐藏
            manager.createNotificationChannel(channel1); //可以发启动通知
        }
        // This second channel is registered, but the notification below posts to "my_channel_01",
        // not to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  //android8以上
            //创建 通知channel
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFY_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);  //锁屏时隐藏此频道通知的内容
            notificationChannel.enableLights(true);  //是否在呼出通知时闪烁
            notificationChannel.enableVibration(true);  //是否声音震动
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});
            notificationChannel.setShowBadge(true); //是否显示角标
            // A null sound makes alerts on this channel silent while lights and vibration stay on.
            notificationChannel.setSound(null, null);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentTitle("后台定位中")
                    .setContentText(getResources().getString(R.string.app_name) + "正在后台运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setChannelId("my_channel_01");
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentTitle("后台定位中")
                    .setContentText(getResources().getString(R.string.app_name) + "正在后台运行")
                    .setSmallIcon(R.mipmap.ic_logo);
            notification = builder.build();
        }
        // FLAG_NO_CLEAR keeps the notification from being removed by clear-all.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // Id 1 is also the id given to enableBackgroundLocation and used by
        // createNotificationChannel, so they all share one notification slot.
        startForeground(1, notification);  //创建服务通知，并开启前端服务
        return notification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each teardown step sits in its own try, so a null client (no start command ever ran)
        // does not keep the timer task from being stopped; exceptions are dropped.
        try {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        } catch (Exception e) {

        }
        try {
            if (timeTask != null) timeTask.stop();
        } catch (Exception e) {

        }
    }

    /**
     * Requests permissions when fine and coarse location are missing; otherwise starts the client.
     * On API 30+ a grant of all that is asked for starts it too.
     */
    private void startLocation() {
        //进行定位
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, permissionsLOCA)) {
            // API 30 and up requests through XXPermissions, which needs the current activity;
            // lower levels use AndPermission on a context with request code 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With Config.isluyin set, RECORD_AUDIO is asked for alongside location and
                // storage.
                if (Config.isluyin)
                    XXPermissions.with(AppManager.getAppManager().currentActivity())
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .permission(Permission.RECORD_AUDIO)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant only shows a toast. After a full grant,
                                    // startLocation runs again, rechecks the two location
                                    // permissions and reaches the client start.
                                    if (!all) {
                                        ToastUtils.show("部分权限未正常授予");
                                        return;
                                    }
                                    startLocation();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never marks a permanent denial, so the app's permission
                                    // settings page is opened for the denied list; a plain denial
                                    // only shows a toast and nothing retries.
                                    if (never) {
                                        ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(AppManager.getAppManager().mContext, permissions);
                                    } else {
                                        ToastUtils.show("获取权限失败");
                                    }
                                }
                            });
                else
                    XXPermissions.with(AppManager.getAppManager().currentActivity())
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Same outcome handling as the audio branch; this request
                                    // differs only by leaving out RECORD_AUDIO.
                                    if (!all) {
                                        ToastUtils.show("部分权限未正常授予");
                                        return;
                                    }
                                    startLocation();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(AppManager.getAppManager().mContext, permissions);
                                    } else {
                                        ToastUtils.show("获取权限失败");
                                    }
                                }
                            });
            } else {
                // Request code 100 ties this request to the @PermissionNo(100) and
                // @PermissionYes(100) methods, which AndPermission finds on this service because
                // it is passed as the callback.
                AndPermission.with(AppManager.getAppManager().mContext)
                        .requestCode(100)
                        .permission(locationPermission)
                        .callback(this)
                        .start();
            }
        } else {
            mLocationClient.isStarted();
            try {
                // Starts continuous fixes at the 2500 ms interval set in initLocationOption; a
                // failure here is only logged.
                mLocationClient.startLocation();  //启动定位
            } catch (Exception e) {
                Log.e(getClass().getName(), "定位失败");
            }
        }
    }

    /**
     * Denial callback: the settings dialog opens only if some permission in the full
     * locationPermission list is still missing.
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> data) {
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext).show();
        }
    }

    /**
     * Grant callback: it restarts location only when the whole locationPermission list, storage
     * included, is held; otherwise it sends the user to settings.
     */
    @PermissionYes(100)
    private void getPermissionYess(List<String> grantedPermissions) {
        if (AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            startLocation();
        } else {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext).show();
        }
    }

    /**
     * The privacy consent flags are set first because the AMap SDK expects them before any client
     * is constructed.
     */
    private void initLocationOption() {
        AMapLocationClient.updatePrivacyShow(LocationService.this, true, true);
        AMapLocationClient.updatePrivacyAgree(LocationService.this, true);
//初始化client
        try {
            // An existing client is stopped and destroyed before it is replaced, so a second start
            // command does not leave two clients delivering fixes.
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Options: high accuracy, address lookup, sensor use and GPS first, repeating every 2500
        // ms (24 fixes a minute) rather than once.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        MyLocationListener locationListener = new MyLocationListener();
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener);
        //设置为高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        //设置GPS优先
        locationOption.setNeedAddress(true);
        locationOption.setSensorEnable(true);
        locationOption.setGpsFirst(true);
        locationOption.setInterval(2500);//可选，设置定位间隔
        locationOption.setKillProcess(false);//设置退出时是否结束进程
        //设置是否仅定位一次
        locationOption.setOnceLocation(false);
        //开启后台定位
        mLocationClient.enableBackgroundLocation(1, mynotification);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(locationOption);
    }


    /**
     * 定位结果回调，
     */
    public class MyLocationListener implements AMapLocationListener {
        long currentMillis = System.currentTimeMillis();
        /**
         * Timestamp of the last fix that came more than 5 s after the previous stored value;
         * onLocationChanged advances it.
         */
        long currentMillis1 = System.currentTimeMillis();

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Longitude 0 or -1 counts as a failed fix: nothing is cached and LocationEvent(null)
            // is posted, so subscribers must handle a null location.
            if (amapLocation.getLongitude() != 0 && amapLocation.getLongitude() != -1) {
                UserCache.getInstance().setLat(amapLocation.getLatitude());
                // Speed and accuracy are stored through setSD and setJD respectively.
                UserCache.getInstance().setSD(amapLocation.getSpeed());
                UserCache.getInstance().setJD(amapLocation.getAccuracy());
                UserCache.getInstance().setLng(amapLocation.getLongitude());
                // Removes the first match of the province from the address: with address "P City
                // Road" and province "P" the result is " City Road". replaceFirst reads the
                // province as a regex, and a null province becomes the text "null".
                String addresstmp = (amapLocation.getAddress().replaceFirst(amapLocation.getProvince() + "", ""));
                // An empty remainder leaves the previously cached address in place.
                if (!TextUtils.isEmpty(addresstmp))
                    UserCache.getInstance().setAddress(addresstmp);
                UserCache.getInstance().setAddress1(amapLocation.getPoiName());
                UserCache.getInstance().setCity1(amapLocation.getCity());
                UserCache.getInstance().setSheng(amapLocation.getProvince());
                // A fix that reports floor information calls startLocation on the client again.
                if (amapLocation.getFloor()!=null){
                    mLocationClient.startLocation();
                }
                // Posted after the cache updates, so subscribers reading UserCache see this fix's
                // values.
                EventBus.getDefault().post(new LocationEvent(amapLocation));
                long currentMillis2 = System.currentTimeMillis();
                // The timestamp advances only when more than 5000 ms have passed: fixes at 2500
                // and 5001 ms after it was set leave it alone at the first and move it at the
                // second.
                if (currentMillis2 - currentMillis1 > 5 * 1000) {
                    currentMillis1 = currentMillis2;
                }
            } else {
                EventBus.getDefault().post(new LocationEvent(null));
            }
        }
    }


    /**
     * Posts another foreground notification, titled with the app name, on "my_channel_01" under id
     * 1; it replaces whatever the service shows under that id.
     */
    private void createNotificationChannel() {

        NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        String name = this.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id1 = "my_channel_01";//channel的id也是全局唯一(同一个包名下)的
            NotificationChannel channel1 = new NotificationChannel(id1, name, NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("");  //通道描述
            channel1.enableLights(true);
            channel1.setLightColor(Color.RED);
            channel1.enableVibration(true);
            channel1.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400,
                    300, 200, 400});
            channel1.setBypassDnd(true);   //绕过请勿打扰模式
            channel1.setLockscreenVisibility(Notification.VISIBILITY_SECRET); //锁屏时隐藏
            manager.createNotificationChannel(channel1); //可以发启动通知
        }
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentTitle("" + getResources().getString(R.string.app_name))
                    .setContentText("正在运行中")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setChannelId("my_channel_01");
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentTitle("" + getResources().getString(R.string.app_name))
                    .setContentText("正在运行中")
                    .setSmallIcon(R.mipmap.ic_logo);
            notification = builder.build();
        }
        notification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(1, notification);
    }

    /**
     * Pauses fixes but keeps the client, so startLocation can resume it; the null check covers
     * calls before the first start command.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Results of HTTP requests that use this service as their listener are ignored, and so are
     * failures.
     */
    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {

    }

}
