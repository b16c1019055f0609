/*
 * Stores the call-remind switch for one TV number in its own preferences file, keyed by the
 * settings screen's contactNumber.
 */
package com.huawei.rcs.modules.assist;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.PreferenceStore;

class CallReminderSwitcherListener implements XSWSwitcherButton.OnSwitcherStatusChaged {

    final ACT_AssistCallReminderSetting setting;
    CallReminderSwitcherListener (ACT_AssistCallReminderSetting actAssistCallReminderSetting) {
        setting = actAssistCallReminderSetting;
    }

    @Override
    public void switcherStatusChaged(boolean status) {
        // save switch status to sharePreferences
        PreferenceStore preferences = PreferenceStore.getInstance(setting, "com.huawei.rcs.modules.assist.REMIND_SWITCHER");
        // The stored value is inverted instead of status being written directly. With nothing
        // stored and status true, the default false is read and true is saved. Once a value
        // exists, each change flips it, whatever status says.
        boolean syncStatus = preferences.getBoolean(setting.contactNumber, !status);
        preferences.putBoolean(setting.contactNumber, !syncStatus);
        LogApi.i(setting.tag, "change TV number + " + setting.contactNumber
                + " Sync Status to " + (!syncStatus) + ", status=" + status);
    }

}
