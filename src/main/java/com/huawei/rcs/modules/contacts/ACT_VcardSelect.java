/*
 * Single-contact vCard picker. When the fragment delivers a Phone, a dialog asks whether to send
 * that contact's card. One listener handles cancel, and a second listener, which also carries the
 * Phone, handles the confirm button. Events given to dispatchEvent are dropped.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.XSFragment;

public class ACT_VcardSelect extends ACT_ContactsSelectBase {

    /**
     * Null does nothing. Otherwise contactId is returned with Activity.RESULT_OK, and the activity
     * finishes.
     */
    void finishWithContact(Phone data) {
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra("contactId", data.getContactId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void showSendConfirm(Phone selectItem) {
        XSPAlertDialog confirmDialog = new XSPAlertDialog(this.mContext);
        // The message is filled in with the contact's display name. The cancel listener gets only
        // the dialog, while the confirm listener also gets selectItem.
        confirmDialog.showConfirmDialog(getString(R.string.str_contact_confirm_send_vcard, selectItem.getDisplayname()), getString(R.string.str_contact_selected_confirm_cancel), new VcardSelectDialogClickListener(this, confirmDialog), getString(R.string.str_contact_selected_confirm_yes), new VcardSelectDialogClickListener(this, confirmDialog, selectItem), true);
    }

    @Override
    protected Bundle createArguments() {
        return getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_V_CARD");
    }

    @Override
    protected void onDataChanged(Object arg0) {
        // Any other type, including null, shows no dialog.
        if (arg0 instanceof Phone) {
            showSendConfirm((Phone) arg0);
        }
    }

    @Override
    public void dispatchEvent(String arg0, String arg1) {
    }

    @Override
    protected XSFragment createFragment() {
        return new FRA_ContactsVcardSelect();
    }

    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.V_CARD_SINGLE_SELECT";
    }
}
