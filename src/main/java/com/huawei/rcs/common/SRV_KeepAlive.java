/*
 * Service extending RCSService that keeps itself in the foreground with a notification built in
 * onCreate, and starts a new instance of itself from onDestroy. APP_Base starts it at application
 * launch through the action name in ConstantStrings.
 */
package com.huawei.rcs.common;

import android.app.Notification;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.huawei.jialeshi.R;
import com.huawei.rcs.RCSService;

/**
 * 保活例程<br>
 * Androidmanifest.xml： 需要在application节点声明该Service<br>
 */
public class SRV_KeepAlive extends RCSService {
    /** 服务名 */
    public static final String SERVICE_NAME = ConstantStrings.SRV_KEEP_ALIVE_SERVICE_NAME;

    private static final int START_STICKY_HIDE = 0;// START_STICKY_COMPATIILITY == 0
    @Override
    public void onCreate() {
        super.onCreate(); 

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("通知");
        builder.setContentText("家乐视正在运行...");
        builder.setTicker("通知");
        builder.setWhen(System.currentTimeMillis());
        
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        
        builder.setSmallIcon(R.drawable.chat_list_mute_icon);
       
        Notification notification = builder.build();
        // Assigning flags replaces every flag the builder computed with FLAG_AUTO_CANCEL alone,
        // and the defaults become sound only.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;
        startForeground(START_STICKY_HIDE, notification);
       
    }

    @Override
    public void onDestroy() {
        // 服务被销毁时重新启动自身
        Intent intent = new Intent();
        // The restart is requested before super.onDestroy, so each destroy is followed by a new
        // start of this same class.
        intent.setClass(this, SRV_KeepAlive.class);
        startService(intent);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // The incoming flags are replaced by 1 before delegating; the return value is whatever
        // RCSService returns.
        return super.onStartCommand(intent, 1, startId);
    }
}
