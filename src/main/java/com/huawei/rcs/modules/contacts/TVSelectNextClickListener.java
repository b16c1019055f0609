/*
 * Handles the "next" choice on the TV-select dialog by closing it, registering the activity's
 * result callback and opening the contact multi-select page before finishing.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;

import java.util.ArrayList;

class TVSelectNextClickListener implements View.OnClickListener {
	
	final ACT_TVSelect activity;

	TVSelectNextClickListener(final ACT_TVSelect activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
        // The callback is registered for ACT_VcardMultiSelect before the page opens, so the
        // selection result can be routed to frameCallback after this activity finishes.
        activity.frameManager.register(ACT_VcardMultiSelect.class, activity.frameCallback);
        ContactPageJumper.openSelectWithLimit(
                activity,
                1,
                5, new ArrayList(),
                16);
        activity.finish();
	}

}
