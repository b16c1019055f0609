/*
 * When the PopupWindow it is attached to is dismissed, logs under the activity's tag and writes
 * false to is_allowed_show_latest_photo in the com.huawei.rcs.common.APP_RCS preference store, on
 * every dismissal whatever closed the popup.
 */
package com.huawei.rcs.modules.messaging;

import android.widget.PopupWindow;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.PreferenceStore;

class LatestPhotoDismissListener
implements PopupWindow.OnDismissListener {
    final ACT_MessagingBase activity;

    LatestPhotoDismissListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        LogApi.d(this.activity.logTag, "sendLatestPhotoDismissListener");
        PreferenceStore.getInstance(this.activity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean("is_allowed_show_latest_photo", false);
    }
}
