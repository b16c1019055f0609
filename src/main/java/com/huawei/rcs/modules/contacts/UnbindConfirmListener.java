/*
 * Receives a family row position and asks the user to confirm unbinding it. It builds or reuses
 * the activity's alert dialog, loads the title, note and button labels from resources, and shows a
 * two-button dialog whose confirm button is a BindConfirmListener for that position.
 */
package com.huawei.rcs.modules.contacts;

import android.content.res.Resources;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.service.IntCallback;

class UnbindConfirmListener implements IntCallback {
    final ACT_LookAfterMyFamilies activity;

    UnbindConfirmListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int position) {
        // The dialog is created once and stored on the activity, so later calls and
        // MenuDismissListener share the same instance.
        if (activity.alertDialog == null) {
            activity.alertDialog = new XSPAlertDialog(activity);
        }
        Resources resources = activity.getResources();
        String tip = resources.getString(R.string.str_base_title_tips);
        String content = resources.getString(R.string.str_bind_families_unbind_note);
        String confirm = resources.getString(R.string.str_base_action_confirm);
        String cancel = resources.getString(R.string.str_base_action_cancel);
        activity.alertDialog.showTwoButtonDialog(tip, content, cancel, activity.cancelClickListener, confirm, new BindConfirmListener(activity, position), true);
    }
}
