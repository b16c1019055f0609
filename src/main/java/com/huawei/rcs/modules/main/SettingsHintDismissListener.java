/*
 * Handles the settings hint dialog's dismiss button: it clears the first-show flag so the hint
 * counts as seen, then closes the dialog.
 */
package com.huawei.rcs.modules.main;

import android.view.View;

import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.util.PreferenceStore;

class SettingsHintDismissListener implements View.OnClickListener
{
    final ACT_Main activity;

    private final PreferenceStore preferences;

    private final XSPAlertDialog dialog;

    SettingsHintDismissListener(ACT_Main activity, PreferenceStore preferences, XSPAlertDialog dialog)
    {
        this.activity = activity;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Same key that the open-settings button clears, so either button marks the hint as shown.
        preferences.putBoolean("is_first_show_setting", false);
        dialog.dismiss();
    }
}
