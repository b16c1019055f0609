/*
 * Starts ACT_ContactInfoEdit to edit the name or number of the current contact, with the contact
 * as a parcelable, request code 1000 for the name and 1001 for the number.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LocalContactEditFieldClick implements View.OnClickListener {

    final ACT_ContactLocalEdit activity;

    LocalContactEditFieldClick(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.mContext, ACT_ContactInfoEdit.class);
        Bundle bundle = new Bundle();
        // The Bundle is nested in the intent under the same key, so the receiver must read the
        // bundle first and then the parcelable from it.
        bundle.putParcelable("edit_contact_info", activity.contact);
        intent.putExtra("edit_contact_info", bundle);
        // The two id checks are independent; a view matching neither item builds the intent but
        // starts nothing.
        if (v.getId() == activity.nameItem.getId()) {
            intent.putExtra("type_name_edit", true);
            activity.startActivityForResult(intent, 1000);
        }
        if (v.getId() == activity.numberItem.getId()) {
            intent.putExtra("type_number_edit", true);
            activity.startActivityForResult(intent, 1001);
        }
    }
}
