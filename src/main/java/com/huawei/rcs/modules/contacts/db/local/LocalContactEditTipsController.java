/*
 * Tips bar controller for ACT_ContactLocalEdit that adds two steps: after dismissing it finishes
 * the activity if finishOnDismiss is set, and otherwise builds an OK result intent from a
 * ContactsItemInfo passed as the first argument.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class LocalContactEditTipsController extends XSWTipsBarController {

    final ACT_ContactLocalEdit activity;

    LocalContactEditTipsController(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the bar is closed before the activity may finish.
        super.dismiss();
        if (activity.finishOnDismiss) {
            activity.finish();
        }
    }

    @Override
    public void otherWork(Object... param) {
        ContactsItemInfo contactsItemInfo = null;
        // Only the first argument is examined; any other type leaves the activity result
        // untouched.
        if (param != null && param[0] instanceof ContactsItemInfo) {
            contactsItemInfo = (ContactsItemInfo) param[0];
        }
        if (contactsItemInfo != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("contact", contactsItemInfo);
            intent.putExtras(bundle);
            // Besides the serialized contact, its numbers and phone number go out as separate
            // extras.
            intent.putExtra("peer_num_string", contactsItemInfo.getNumbers());
            intent.putExtra("intent_vcard_name", contactsItemInfo.getPhoneNumber());
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }
}
