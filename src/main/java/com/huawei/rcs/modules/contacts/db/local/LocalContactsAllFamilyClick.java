/*
 * Opens ACT_LookAfterMyFamilies on click, built from the fragment's host activity.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.modules.contacts.ACT_LookAfterMyFamilies;

class LocalContactsAllFamilyClick implements View.OnClickListener {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllFamilyClick(FRA_LocalContactsAll ownerFragment) {
        fragment2 = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment2.getActivity(), ACT_LookAfterMyFamilies.class);
        // The intent's context comes from getActivity(), so the fragment must be attached when
        // clicked.
        fragment2.startActivity(intent);
    }
}
