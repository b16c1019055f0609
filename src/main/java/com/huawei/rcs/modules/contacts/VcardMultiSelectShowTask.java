/*
 * Dispatches the multi-select activity's intent to handlers registered for ACT_VcardMultiSelect
 * when run.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.xs.widget.base.frame.EventDispatcher;

class VcardMultiSelectShowTask implements Runnable {
	
	final ACT_VcardMultiSelect activity;
	
	VcardMultiSelectShowTask(ACT_VcardMultiSelect activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		EventDispatcher.getInstance().dispatch(ACT_VcardMultiSelect.class,
				activity, activity.intent);
	}

}
