package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.xs.widget.base.util.PreferenceStore;

/**
 * A <code>NewMsgNotifySwitchListener</code> instance is used to listen for
 * switcher button change event in {@link ACT_MoreNewMsgReport}.
 */
class NewMsgNotifySwitchListener implements
        XSWSwitcherButton.OnSwitcherStatusChaged {
    NewMsgNotifySwitchListener(ACT_MoreNewMsgReport activity) {
        this.activity = activity;
    }

    /**
     * Saves the switch state first, then shows the notice details only while the switch is on.
     */
    @Override
    public void switcherStatusChaged(boolean on) {
        // save the setting
        PreferenceStore.getInstance(
                activity.mContext, "com.huawei.rcs.common.APP_RCS")
                .putBoolean("key_request_notify", on);

        // hide the notice content as switcher is off, and show it at switcher
        // on
        activity.setNoticeDetailVisible(on);
    }

    final ACT_MoreNewMsgReport activity;
}
