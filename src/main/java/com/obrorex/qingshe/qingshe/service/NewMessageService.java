/*
 * Turns each start intent into a high-importance message notification that opens MainActivity when
 * tapped. onCreate prepares the notification manager, and every start command reads the title,
 * content, badge count, a shuju payload and an orderId, then hands them to
 * startForgroundNotification. That method builds a PendingIntent and posts the notification, both
 * keyed by orderId, so different ids give separate notifications and a repeated id replaces the
 * earlier one. On API 26 and up a channel is registered first; below that, priority and defaults
 * carry the alert.
 */
package com.obrorex.qingshe.qingshe.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.R;

import java.lang.reflect.Method;
import java.util.HashMap;

public class NewMessageService extends Service {
    private int NOTIFY_ID = 101;
    private int CHAT_NOTIFY_ID;
    /**
     * Static, yet replaced by an empty map on each onCreate, so its entries do not outlive a
     * service instance.
     */
    public static HashMap<String, Integer> notifyIds;
    private static final String NOTIFY_CHANNEL_ID = "notify_message";
    private static final CharSequence CHANNEL_NAME = "front_service_channel";

    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifyIds = new HashMap<>();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Counts start commands on this instance, only for the log line.
     */
    int time = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_NOT_STICKY means the system does not recreate the service with a null intent, so
        // intent is expected to be non-null here.
        int badgeNum = intent.getIntExtra("badgeNum", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String shuju = intent.getStringExtra("shuju");

        // orderId (default 101) is both the PendingIntent request code and the notification id.
        // Intents with orderId 7 and 8 show two notifications, and a later 7 replaces the first,
        // with FLAG_UPDATE_CURRENT swapping in its new shuju extra.
        int requestCode = intent.getIntExtra("orderId", 101);
        startForgroundNotification(title, content, badgeNum, requestCode, shuju);
        Log.i("startTime", String.valueOf(++time));

        return START_NOT_STICKY;
    }

    private synchronized void startForgroundNotification(String title, String content, int badgeNum, int requestCode, String shuju) {


        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to launch an activity from a service context; CLEAR_TOP closes
        // activities above an existing MainActivity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("notification", true);
        intent.putExtra("shuju", shuju);
        System.currentTimeMillis();
        // FLAG_IMMUTABLE provides the mutability flag that API 31 and up require on
        // PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //创建通知，并设置点击意图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreated on every notification; registering an existing channel id does not reset
            // settings the user changed, and the null sound keeps alerts silent.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFY_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);  //锁屏时隐藏此频道通知的内容
            notificationChannel.enableLights(true);  //是否在呼出通知时闪烁
            notificationChannel.enableVibration(true);  //是否声音震动
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});
            notificationChannel.setShowBadge(true); //是否显示角标
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setOnlyAlertOnce stops a replacement under the same id from sounding, vibrating or
            // flashing again.
            notification = new NotificationCompat.Builder(NewMessageService.this, NOTIFY_CHANNEL_ID)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setNumber(badgeNum)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setTicker("您收到一条新消息")
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setWhen(System.currentTimeMillis())
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(requestCode, notification);
        } else {
            // Before API 26 there is no channel, so DEFAULT_ALL and PRIORITY_HIGH supply the
            // default sound, vibration, lights and a high priority.
            notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setContentTitle(title)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setTicker("您收到一条新消息")
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setNumber(badgeNum)
                    .setShowWhen(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)  //向下兼容
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true).build();
            // Adds FLAG_AUTO_CANCEL to the flags the builder set.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            notificationManager.notify(requestCode, notification);
        }
    }


    // 通过反射设置小米系统的角标数
    private synchronized static void setXiaomiBadge(int count, Notification notification) {
        // Reads a field named extraNotification by reflection and calls setMessageCount(count) on
        // it; where that field or method does not exist, the exception is printed and the
        // notification is left unchanged.
        try {
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            Method method = miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(miuiNotification, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
