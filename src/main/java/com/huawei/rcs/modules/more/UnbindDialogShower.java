/*
 * Shows a confirm-or-cancel dialog before unbinding a family member on the send-vcard screen. The
 * dialog is created once on the activity and reused.
 */
package com.huawei.rcs.modules.more;

import android.content.res.Resources;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.IntCallback;

class UnbindDialogShower implements IntCallback {
    final ACT_MoreSendVcard activity;

    UnbindDialogShower(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int realItemPosition) {
        // The dialog is created only once and stored on the activity, so
        // DialogDismissClickListener can dismiss the same instance.
        if (null == activity.alertDialog) {
            activity.alertDialog = new XSPAlertDialog(activity);
        }

        Resources res = activity.getResources();
        String title = res.getString(R.string.str_base_title_tips);
        String note = res.getString(R.string.str_bind_families_unbind_note);
        String textLeft = res.getString(R.string.str_base_action_confirm);
        String textRight = res.getString(R.string.str_base_action_cancel);
        // The cancel label is paired with the activity's shared clickListener. The confirm label
        // gets a new UnbindConfirmClickListener carrying realItemPosition, so the position reaches
        // the unbind action.
        activity.alertDialog.showDialog(title, note, textRight, activity.clickListener, textLeft, new UnbindConfirmClickListener(activity, realItemPosition), true);
    }
}
