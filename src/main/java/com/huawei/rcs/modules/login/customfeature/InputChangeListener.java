/*
 * Updates the activity's Next button each time any box it is bound to changes, enabling it only
 * while isInputComplete returns true. The update is skipped while nextButton is still null.
 */
package com.huawei.rcs.modules.login.customfeature;

import android.view.View;

import com.huawei.rcs.common.widget.XSWInputBox.OnInputContentChangeListener;

class InputChangeListener implements OnInputContentChangeListener {

	final ACT_CustomBase base;

	InputChangeListener(ACT_CustomBase base) {
		super();
		this.base = base;
	}

	@Override
	public void onContentChanged(View view, String content) {
		if(base.nextButton != null){
			if(base.isInputComplete()){
				base.nextButton.setEnabled(true);
			}else{
				base.nextButton.setEnabled(false);
			}
		}
	}

}
