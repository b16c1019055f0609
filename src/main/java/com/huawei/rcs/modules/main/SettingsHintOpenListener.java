/*
 * Handles the settings hint dialog's open button: it launches the system Settings screen, marks
 * the hint as shown in the preference store and closes the dialog.
 */
package com.huawei.rcs.modules.main;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.util.PreferenceStore;

class SettingsHintOpenListener implements View.OnClickListener
{
    final ACT_Main activity;

    private final PreferenceStore preferences;

    private final XSPAlertDialog dialog;

    SettingsHintOpenListener(ACT_Main activity, PreferenceStore preferences, XSPAlertDialog dialog)
    {
        this.activity = activity;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // ACTION_SETTINGS opens the device's main Settings screen. Starting it from an activity
        // context means no new-task flag is needed.
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
        preferences.putBoolean("is_first_show_setting", false);
        dialog.dismiss();
    }
}
