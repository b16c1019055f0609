/*
 * Handles the reply broadcast for a password change. Only type 102 is examined; any other type
 * just dismisses the progress indicator. For type 102, status 200 logs out, stops contact sync and
 * reports success, and 315 counts a wrong old password. Any other status shows the error text
 * LoginErrorUtil maps for the type and status, if there is one.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.util.LoginErrorUtil;

/**
 * A <code>PasswordChangeReceiver</code> instance is used to receive
 * notifications when new password sent to server for server side verification
 * in {@link ACT_MoreModifyPassword}.
 */
class PasswordChangeReceiver extends BroadcastReceiver {
    PasswordChangeReceiver(ACT_MoreModifyPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int dwMsgType = intent.getIntExtra("type", -1);
        int dwMsgValue = intent.getIntExtra("status", -1);
        if (102 == dwMsgType) {
            switch (dwMsgValue) {
                case 200:
                    LoginApi.logout();
                    ContactSyncApi.terminateSync(1);
                    activity.showResultMessage(activity
                            .getString(R.string.more_reset_passwd_succeeded),
                            false);
                    // Resets the count so that a later attempt in the same activity starts from
                    // zero.
                    activity.wrongPasswordCount = 0;
                    break;
                case 315:
                    activity.wrongPasswordCount++;
                    // The counter lives on the activity, so it persists across replies. For
                    // example, replies 315 and 315 show the wrong-password text twice. The third
                    // 315 shows the general input error, hides the keyboard, disables submit and
                    // restarts the count.
                    if (3 == activity.wrongPasswordCount) {
                        activity.showErrorMessage(activity
                                .getString(R.string.input_password_error));
                        activity.hideInputMethod(activity.getCurrentFocus());
                        activity.submitButton.setEnabled(false);
                        activity.wrongPasswordCount = 0;
                    } else {
                        activity.showErrorMessage(activity
                                .getString(R.string.original_password_wrong));
                    }
                    break;
                default:
                    activity.dismissProgress();
                    int idResID = LoginErrorUtil.getErrorResId(dwMsgType,
                            dwMsgValue);
                    // A negative id means no message is mapped, so only the progress indicator is
                    // dismissed.
                    if (0 <= idResID) {
                        activity.showErrorMessage(activity.getString(idResID));
                    }
                    break;
            }
        } else {
            activity.dismissProgress();
        }
    }

    final ACT_MoreModifyPassword activity;
}
