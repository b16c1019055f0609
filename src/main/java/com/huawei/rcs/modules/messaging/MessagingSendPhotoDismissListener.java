/*
 * When the popup is dismissed, logs the event and stores false under
 * "is_allowed_show_latest_photo" in the fixed-name preference store. Code reading that flag can
 * then keep the latest-photo popup from showing.
 */
package com.huawei.rcs.modules.messaging;

import android.widget.PopupWindow;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.PreferenceStore;

class MessagingSendPhotoDismissListener implements PopupWindow.OnDismissListener {
    final ACT_MessagingBase activity;

    MessagingSendPhotoDismissListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        LogApi.d(this.activity.logTag, "sendLatestPhotoDismissListener");
        PreferenceStore.getInstance(this.activity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean("is_allowed_show_latest_photo", false);
    }
}
