/*
 * Title bar handler for the call reminder settings screen. Only the left button acts, closing the
 * screen; right-button and title clicks are ignored.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class CallReminderSettingTitleListener implements TitleBarClickListener {

    /**
     * Screen that the left button closes.
     */
    final ACT_AssistCallReminderSetting setting;

    CallReminderSettingTitleListener (ACT_AssistCallReminderSetting actAssistCallReminderSetting) {
        setting = actAssistCallReminderSetting;
    }

    @Override
    public void onLeftClick(View view) {
        setting.finish();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

}
