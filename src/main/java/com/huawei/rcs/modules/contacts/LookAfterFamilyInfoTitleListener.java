/*
 * Handles the title bar of ACT_LookAfterFamilyInfo: the left button closes the screen, and the
 * right button validates input, prepares the save and binds a family name and number through the
 * activity's controller.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarListener;

class LookAfterFamilyInfoTitleListener implements TitleBarListener {
	
	final ACT_LookAfterFamilyInfo activity;

    LookAfterFamilyInfoTitleListener(ACT_LookAfterFamilyInfo activity) {
		super();
		this.activity = activity;
	}

	@Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
	public void onRightClick(View v) {
		// A count above 1 from countValidInputs(true) stops the save before anything is prepared.
		int sum = activity.countValidInputs(true);
		if (sum > 1) {
			return;
		}
		activity.prepareSave();
		// Mode 1 reads the editable inputs and skips binding if any needed object is null; mode 2
		// reads the displayed item texts, trimmed.
		if (activity.mode == 1) {
			if (activity.familyBindController != null
					&& activity.nameInput != null
					&& activity.numberInput != null) {
				activity.familyBindController.bind(activity.nameInput.getInputContent(),
						activity.numberInput.getInputContent());
			}
		} else if (activity.mode == 2) {
			activity.familyBindController.bind(activity.nameItem.getContentTxtView().getText().toString().trim(),
					activity.numberItem.getContentTxtView().getText().toString().trim());
		}
	}

    @Override
    public void onTitleClick(View v) {
    }
}
