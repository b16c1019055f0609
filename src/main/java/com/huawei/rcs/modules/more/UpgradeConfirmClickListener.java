/*
 * Handles the upgrade dialog's confirm button. It picks a download URL, and for a forced upgrade
 * it logs out and exits the app. It then starts the APK download or opens the URL and closes the
 * upgrade screen.
 */
package com.huawei.rcs.modules.more;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.xs.widget.push.registration.PushManager;

class UpgradeConfirmClickListener implements View.OnClickListener {
    final ACT_MoreUpgrade activity;

    UpgradeConfirmClickListener(ACT_MoreUpgrade activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.alertDialog.dismissDialog();
        String urlStr = activity.upgradeInfo.getUrlStr();
        LogApi.d(ACT_MoreUpgrade.logTag, "url = " + urlStr);
        // The secondary URL is used only when the primary one is empty.
        if (TextUtils.isEmpty(urlStr)) {
            urlStr = activity.upgradeInfo.getUrl2Str();
            LogApi.d(ACT_MoreUpgrade.logTag, "url2 = " + urlStr);

            // With no URL at all, the dialog is already dismissed but the activity stays open and
            // nothing is saved.
            if (TextUtils.isEmpty(urlStr)) {
                LogApi.d(ACT_MoreUpgrade.logTag, "onClick(), there are not url for upgrade apk.");
                return;
            }
        }

        // The reminder flag is saved as false here, whereas the cancel button saves true.
        activity.saveVersionRemind(false);
        // A flag of 1 marks a forced upgrade: it turns off push, logs out, stops contact sync and
        // exits the app. The download below still runs afterwards.
        if (activity.upgradeInfo.getForceUpgradeFlag() == 1) {
            ACT_MoreUpgrade.setDialogShowing(true);
            PushManager.disablePushAsync();
            LoginApi.logout();
            ContactSyncApi.terminateSync(1);
            MainLauncher.exitApp(activity);
        }

        try {
            // update btn action
            Uri uri = Uri.parse(urlStr);

            // From Gingerbread on, the APK is handed to downloadApk; older releases only open the
            // URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                activity.downloadApk(uri, urlStr);
            } else {
                activity.openUri(uri);
            }

        } catch (Exception arg3) {
            Toast.makeText(activity, R.string.upgrade_check_failed, Toast.LENGTH_LONG)
                    .show();
            LogApi.i(ACT_MoreUpgrade.logTag, "updateBtnListener -> " + arg3.getMessage());
        }

        // The screen is finished on every path that reaches a usable URL, whether the download
        // started or not.
        activity.finish();
    }
}
