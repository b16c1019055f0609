/*
 * Handles the result of a single-contact pick for an audio call. The picked extra may be a Phone,
 * or a number String that ContactApi.getPhone resolves to one. Any other type, or a lookup that
 * returns null, does nothing. Manually typed results are dialled straight away, while contacts
 * picked from a list go through the activity's confirm dialog first.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.frame.FrameItemFactory;

import java.io.Serializable;

class AudioCallContactPickListener implements FrameItemFactory {

	final ACT_CallAudioCall audioCallActivity;

	AudioCallContactPickListener(ACT_CallAudioCall audioCallActivity) {
		this.audioCallActivity = audioCallActivity;
	}

	@Override
	public void handle(Activity act, Intent data) {
		boolean needConfirm;
		Serializable hadSelectedContact = data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT");
		// A missing flag reads as false, which counts as a list pick, so confirmation is required
		// by default.
		needConfirm = !data.getBooleanExtra("com.huawei.rcs.modules.contacts.IS_MANUAL_INPUT_RESULT", false);
		Phone selectedPhone = null;
		if (hadSelectedContact instanceof Phone) {
			selectedPhone = (Phone)hadSelectedContact;
		} else if(hadSelectedContact instanceof String) {
			selectedPhone = ContactApi.getPhone((String) hadSelectedContact);
		}
		if(selectedPhone != null) {
			if (needConfirm) {
				audioCallActivity.showConfirmCallDialog(selectedPhone, act);
			} else {
				audioCallActivity.dialPhone(act, selectedPhone);
			}
		}
	}
}
