/*
 * Tips bar controller for ACT_ContactLocalEdit. When a ContactsItemInfo arrives as the first extra
 * argument, it sets an OK result carrying the contact, its number and its name. Dismissing the bar
 * finishes the activity once it has been marked modified.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class LocalEditTipsController extends XSWTipsBarController {
    final ACT_ContactLocalEdit editActivity;

    LocalEditTipsController(final ACT_ContactLocalEdit contactLocalEdit) {
        editActivity = contactLocalEdit;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (editActivity.modified) {
            editActivity.finish();
        }
    }

    @Override
    public void otherWork(final Object... objects) {
        ContactsItemInfo info = null;

        // A null array, or anything other than a ContactsItemInfo in the first slot, leaves the
        // activity result unchanged.
        if (objects != null && objects[0] instanceof ContactsItemInfo) {
            info = (ContactsItemInfo) objects[0];
        }

        if (info != null) {
            final Intent result = new Intent();
            final Bundle bundle = new Bundle();
            bundle.putSerializable("contact", info);
            result.putExtras(bundle);
            result.putExtra("peer_num_string", info.getNumber());
            result.putExtra("intent_vcard_name", info.getName());
            editActivity.setResult(Activity.RESULT_OK, result);
        }
    }
}
