/*
 * Sets up log upload at application level, as one instance reached through UploadLogModuleHolder.
 * onCreate registers one receiver for two local broadcast actions, upload request and upload
 * result.
 */
package com.huawei.rcs.modules.more;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.XSApplicationListener;

/**
 * 上传日志模块
 * 
 */
public class UploadLogModule implements XSApplicationListener {

    private final String tag = getClass().getName();

    /**
     * One receiver instance is registered under both filters, so it receives both actions.
     */
    private final BroadcastReceiver uploadLogReceiver = new RCV_UploadLogReceiver();

    UploadLogModule() {
    }

    public static UploadLogModule getInstance() {
        return UploadLogModuleHolder.INSTANCE;
    }

    @Override
    public void onCreate(Application app) {
        LogApi.d(tag, "APP_BaseUploadLog onCreate");

        // 注册日志模块上传结果的监听广播
        LocalBroadcastManager.getInstance(app).registerReceiver(uploadLogReceiver,
            new IntentFilter("com.huawei.rcs.log.UPLOAD_REQUEST"));
        // A second registerReceiver call with its own filter adds a separate registration for the
        // same receiver. Each of the two actions then reaches it through its matching filter.
        LocalBroadcastManager.getInstance(app).registerReceiver(uploadLogReceiver,
            new IntentFilter("com.huawei.rcs.log.UPLOAD_RESULT"));
    }

    @Override
    public void onTerminate(Application app) {
    }

}
