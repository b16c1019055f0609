/*
 * Completes the personal-info registration step when the login status changes. On a connected
 * status it saves the nickname and, if one is set, the portrait to the user's own contact info,
 * then fires event "989" with flag 4. Status 3 is ignored, and every other status shows an error
 * tip.
 */
package com.huawei.rcs.modules.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;

class PersonalInfoStatusReceiver extends BroadcastReceiver {
    final FRA_RegisterPersonalInfo info;
    
    PersonalInfoStatusReceiver(FRA_RegisterPersonalInfo info) {
        super();
        this.info = info;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored.
        if ("com.huawei.rcs.login.STATUS_CHANGED".equals(action)) {
            int newStatus = intent.getIntExtra("new_status", -1);
            int errorCode = intent.getIntExtra("status_code", -1);
            LogApi.d("FRA_RegisterPersonalInfo", "LoginStateReceiver newStatus==" + newStatus + "  errorCode==" + errorCode);
            switch (newStatus) {
            case 1:
                // With no callback set, neither the nickname nor the portrait is saved, and no
                // event fires.
                if (info.callback != null) {
                    ContactApi.getMyInfo().updateItem(info.context, 1L,
                            info.nicknameInput.getInputContent());
                    if (info.portrait != null) {
                        ContactApi.getMyInfo().updateItem(info.context, 5L,
                                info.portrait);
                    }
                    info.callback.onEvent(Integer.toString(989), 4);
                }
                break;
            case 3:
                break;
            default:
                // This branch also catches a missing new_status (-1). A missing status_code reads
                // as -1 and shows the general failure tip; only 0 shows the invalid-account tip.
                if (errorCode == 0) {
                    info.showTip(info.getString(R.string.login_invalid_account_info));
                } else {
                    info.showTip(info.getString(R.string.login_failed_msg_title));
                }
                break;
            }
        }
    }
}
