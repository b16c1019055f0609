/*
 * Sets up version upgrades at application level, as one instance reached through
 * UpgradeModuleHolder. onCreate initializes UpgradeApi and registers one receiver for upgrade
 * check results over local broadcasts. It registers a second receiver with the system for download
 * events. It then resets every stored "don't remind" flag to false, so reminders can show again
 * after each start.
 */
package com.huawei.rcs.modules.more;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.biz.MoreUpgradeDownloadRecviever;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.xs.widget.base.frame.XSApplicationListener;

import java.util.Map;

/**
 * 版本更新的module
 * @note 初始module
 * 
 */
public class UpgradeModule implements XSApplicationListener{

    private final String tag = getClass().getName();

    /**
     * A single receiver instance is shared by both local upgrade filters.
     */
    private final BroadcastReceiver upgradeReceiver = new RCV_UpgradeReceiver();

    private final BroadcastReceiver upgradeDownloadReceiver = new MoreUpgradeDownloadRecviever();

    UpgradeModule() {
    }

    /**
     * 获取更新实例
     * @return
     */
    public static UpgradeModule getInstance() {
        return UpgradeModuleHolder.INSTANCE;
    }

    /**
     * Android版本升级替换下载监听
     */
    @SuppressLint("InlinedApi")
    private void registerDownloadReceiver(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            filter.setPriority(999);
            context.registerReceiver(upgradeDownloadReceiver, filter);
        }
    }

    @Override
    public void onCreate(Application app) {
        LogApi.d(tag, "APP_BaseUpgrade onCreate");

        // 初始化升级业务模块
        UpgradeApi.init(app);

        // 注册监听DM检测升级结果
        String is_using_dm_upgarade = UTIL_Customize.getProperty("is_using_dm_upgrade");
        // The NEW_VERSION filter is added only when the customize property is "1", in any letter
        // case. The CHECK_RESULT filter below is added every time.
        if ("1".equalsIgnoreCase(is_using_dm_upgarade)) {
            LocalBroadcastManager.getInstance(app).registerReceiver(upgradeReceiver,
                new IntentFilter("com.huawei.rcs.upgrade.NEW_VERSION"));
        }

        // 注册监听HTTP检测升级结果
        LocalBroadcastManager.getInstance(app).registerReceiver(upgradeReceiver,
            new IntentFilter("com.huawei.rcs.upgrade.CHECK_RESULT"));

        // 下载相关的升级广播
        registerDownloadReceiver(app.getApplicationContext());

        // AP/业务模块的升级提醒
        LogApi.i(tag, "Upgrade-> reset version don't remind, change all DONT_REMIND preferences to false");
        SharedPreferences pre = app.getSharedPreferences("upgrade_name",
            Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
        // 获取升级配置里的所有键值对
        Map<String, ?> allPre = pre.getAll();
        // Only Boolean values whose key starts with "key_dont_remind" are set to false; other keys
        // and value types keep what they hold.
        for (Map.Entry<String, ?> entry : allPre.entrySet()) {
            // 将所有以key_dont_remind为前缀,将Value置成false
            if (entry.getKey() != null && entry.getKey() instanceof String) {
                String key = entry.getKey().toString();
                if (key.startsWith("key_dont_remind") && entry.getValue() instanceof Boolean) {
                    editor.putBoolean(key, false);
                }
            }
            // commit runs once per entry inside the loop and writes the edits made so far. An
            // empty preference file means commit is never called.
            editor.commit();
        }
    }

    @Override
    public void onTerminate(Application app) {
    }

}
