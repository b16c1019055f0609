/*
 * Asks the user about an app upgrade described by a serialized UpgradeInfo extra and starts the
 * APK download through the system DownloadManager. launch starts the activity in a new task;
 * initDatas clears the related notifications and shows either a one-button forced dialog or a
 * two-button optional dialog. The button listeners and the back key lead into startDownload,
 * openUri and saveUpgradeState, which records the offered version and a do-not-remind flag per
 * user in SharedPreferences. A static flag, shared across instances, tracks whether an upgrade
 * dialog is up.
 */
package com.huawei.rcs.modules.more;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.biz.MoreUpgradeDownloadRecviever;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

/**
 * 设置更新
 */
public class ACT_MoreUpgrade extends ACT_Base {

    static String logTag = "ACT_Upgrade"; // 打印标签
    
    UpgradeInfo upgradeInfo = null;

    /**
     * Static, so it outlives any single activity instance.
     */
    private static boolean isDialogShowing = false; // 升级弹窗类静态变量

    XSPAlertDialog alertDialog;

    /**
     * 从apk路径中将apk的名字剥离出来（用以创建相应下载任务）
     * 
     * @param apkPath apk的路径
     * @return apk的名字
     */
    private String getDownloadName(String apkPath) {
        // Strips everything up to and including each '/' in turn. For "a/b/app.apk", the passes
        // give "b/app.apk", then "app.apk"; then indexOf returns -1, substring(0) leaves the name
        // unchanged, and the loop stops. A path with no slash is returned whole.
        String downloadName = apkPath;
        int indexPre = -1;
        while (true) {
            indexPre = downloadName.indexOf('/');
            downloadName = downloadName.substring(indexPre + 1);
            if (indexPre == -1) {
                break;
            }
        }
        return downloadName;
    }

    /**
     * 取消更新
     */
    private final View.OnClickListener cancelListener = new UpgradeLaterClickListener(this);

    /**
     * 确定更新
     */
    private final View.OnClickListener confirmListener = new UpgradeClickListener(this);

    public static void launch(Context context, UpgradeInfo upgradeInfo) {
        if (null != context && null != upgradeInfo) {
            Intent intent = new Intent(context, ACT_MoreUpgrade.class);
            // NEW_TASK lets callers that are not activities, such as receivers, start this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("dmUpgradeInfo", upgradeInfo);
            context.startActivity(intent);
        } else {
            // Logged when either argument is null, not just the context; nothing is launched.
            LogApi.d(logTag, "launch(), context is null.");
        }
    }

    void openUri(Uri apkUri) {
        // Hands the URI to whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, apkUri));
    }

    /**
     * 开始下载apk安装包
     * 
     * @param downloadName apk的名字
     */
    @SuppressLint("InlinedApi")
    void startDownload(Uri updateUri, String downloadName) {
        String title;
        DownloadManager downloadManager;
        DownloadManager.Request request;
        Long downloadID;
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        request = new DownloadManager.Request(updateUri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Only the last path segment is used as the file name in the public Downloads folder.
        title = getDownloadName(downloadName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        downloadID = downloadManager.enqueue(request);
        // Records the new download id with status 0 in the receiver's shared static collection,
        // keyed by the id that enqueue returned.
        MoreUpgradeDownloadRecviever.downloadStatuses.append(downloadID.longValue(), 0);
        LogApi.i("--->>Upgrade", "ACT_MoreUpgrade: set a new Download_ID, id = " + downloadID + "  downloadName = " + title);
    }

    @Override
    protected void bindEvents() {

    }

    public synchronized static void setDialogShowing(boolean isShowing) {
        ACT_MoreUpgrade.isDialogShowing = isShowing;
    }

    public static boolean isDialogShowing() {
        return ACT_MoreUpgrade.isDialogShowing;
    }

    /**
     * 保存升级状态
     */
    final void saveUpgradeState(boolean toSave) {
        if (toSave) {
            // Only the do-not-remind case reports result code 902 to UpgradeApi.
            UpgradeApi.notifyUpgradeResult(902);
        }
        SharedPreferences sp = getSharedPreferences("upgrade_name",
                MODE_PRIVATE);
        // Needs upgradeInfo, which initDatas sets, so call this only after initDatas.
        String version = this.upgradeInfo.getNewVersion();
        sp.edit().putString(
                "key_version" + RCV_UpgradeReceiver.getCurrentUserName(), version).commit();

        sp.edit().putBoolean("key_dont_remind" + RCV_UpgradeReceiver.getCurrentUserName(),
                toSave).commit();
    }

    @Override
    protected void initDatas() {
        alertDialog = new XSPAlertDialog(this);
        // The extra must be present; it is read unguarded on the following lines.
        this.upgradeInfo = (UpgradeInfo) getIntent().getSerializableExtra("dmUpgradeInfo");
        // 清除下载提醒和更新提醒
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification ids are these resource ids, so both cancels match notifications posted with
        // the same ids.
        manager.cancel(R.string.upgrade_title);
        manager.cancel(R.string.New_Version_Available);

        // Keeps the part before the first '-' and drops its first character. For example,
        // "V2.1.0-rc1" gives "V2.1.0" and then "2.1.0".
        String newVsersion = this.upgradeInfo.getNewVersion().split("-")[0];
        String message = null;
        if (null != newVsersion) {
            message = newVsersion.substring(1);
        }
        String versionLabel = getString(R.string.upgrade_version) + " " + message;
        String desc = this.upgradeInfo.getNewVersionDesc();
        // The description goes on its own line only when it is non-empty.
        if (desc != null && desc.length() > 0) {
            message = versionLabel + "\n" + desc;
        } else {
            message = versionLabel;
        }

        int forceUpgrade = this.upgradeInfo.getForceUpgradeFlag();
        // A flag of 1 offers only the confirm button, with no cancel. Any other value also offers
        // the later option, and its final false is passed to showTwoButtonDialog.
        if (forceUpgrade == 1) {
            alertDialog.showTitleDialog(
                    getString(R.string.upgrade_dialog_title),
                    message,
                    getString(R.string.upgrade_dialog_btn_yes), confirmListener);
        } else {
            alertDialog.showTwoButtonDialog(
                    getString(R.string.upgrade_dialog_title),
                    message,
                    getString(R.string.upgrade_dialog_btn_no),
                    cancelListener,
                    getString(R.string.upgrade_dialog_btn_yes),
                    confirmListener, false);
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.upgrade);
    }

    @Override
    public void onBackPressed() {
        // Pressing back counts as declining: the result is reported and this version will not be
        // reminded again for the user.
        this.saveUpgradeState(true); // 此处同时作为对键盘返回事件的响应
        super.onBackPressed();
    }
}
