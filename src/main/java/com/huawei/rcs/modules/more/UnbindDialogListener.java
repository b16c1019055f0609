/*
 * Given a list position, shows a two-button confirm dialog for unbinding that contact: cancel goes
 * to the activity's quickActionClickListener and confirm to a new UnbindConfirmClickListener bound
 * to that position. The dialog is created once and kept on the activity as confirmDialog, so later
 * calls reuse it and the confirm listener can dismiss it.
 */
package com.huawei.rcs.modules.more;

import android.content.res.Resources;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.service.IntCallback;

/**
 * 弹出解绑当前联系人的确认对话框
 */
class UnbindDialogListener implements IntCallback {
	
final ACT_MoreSendVcard vcardActivity;

	UnbindDialogListener(ACT_MoreSendVcard activity) {
		this.vcardActivity = activity;
	}

    @Override
    public void onValue(int position) {
        if (vcardActivity.confirmDialog == null) {
        	vcardActivity.confirmDialog = new XSPAlertDialog(vcardActivity);
        }
        Resources resources = vcardActivity.getResources();
        String title = resources.getString(R.string.str_base_title_tips);
        String message = resources.getString(R.string.str_bind_families_unbind_note);
        String ok = resources.getString(R.string.str_base_action_confirm);
        String cancel = resources.getString(R.string.str_base_action_cancel);
        vcardActivity.confirmDialog.showTwoButtonDialog(title, message, cancel, vcardActivity.quickActionClickListener,
        		ok, new UnbindConfirmClickListener(vcardActivity, position), true);
    }
}
