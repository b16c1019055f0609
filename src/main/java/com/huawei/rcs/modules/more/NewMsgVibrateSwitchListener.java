package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.xs.widget.base.util.PreferenceStore;

/**
 * A <code>NewMsgVibrateSwitchListener</code> instance is used to listen for
 * switcher button change event in {@link ACT_MoreNewMsgReport}.
 */
class NewMsgVibrateSwitchListener implements
        XSWSwitcherButton.OnSwitcherStatusChaged {
    NewMsgVibrateSwitchListener(ACT_MoreNewMsgReport activity) {
        this.activity = activity;
    }

    /**
     * Only stores the state under key_request_vibrate_notify; unlike the notify switch, no view
     * changes.
     */
    @Override
    public void switcherStatusChaged(boolean on) {
        // save the setting
        PreferenceStore.getInstance(
                activity.mContext, "com.huawei.rcs.common.APP_RCS")
                .putBoolean("key_request_vibrate_notify", on);
    }

    final ACT_MoreNewMsgReport activity;

}
