package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.xs.widget.base.util.PreferenceStore;

/**
 * A <code>NewMsgForbidSwitchListener</code> instance is used to listen for
 * switcher button change event in {@link ACT_MoreNewMsgReport}.
 */
class NewMsgForbidSwitchListener implements
        XSWSwitcherButton.OnSwitcherStatusChaged {
    NewMsgForbidSwitchListener(ACT_MoreNewMsgReport activity) {
        this.activity = activity;
    }

    /**
     * Only stores the state under key_forbid_notify_at_default_time_zone; unlike the notify
     * switch, no view changes.
     */
    @Override
    public void switcherStatusChaged(boolean on) {
        // save the setting
        PreferenceStore.getInstance(
                activity.mContext, "com.huawei.rcs.common.APP_RCS")
                .putBoolean("key_forbid_notify_at_default_time_zone", on);
    }

    final ACT_MoreNewMsgReport activity;
}
