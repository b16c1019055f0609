/*
 * Acts only when the main tab bar selects the tab tagged KEYPAD_TAB_ID. If the dial keyboard is
 * already visible and the owner is attached, the dial view is reset. Otherwise the dial pad is
 * shown, but only while the owner is added.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.modules.main.TabChangeListener;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;

class TabSelectListener implements  TabChangeListener {
	TabSelectListener(FRA_CallMain caller) {
		owner = caller;
	}

	final  FRA_CallMain owner;
	
	@Override
	public void onTabSelected(final VIEW_MainTabItem tabItem) {
		if ("KEYPAD_TAB_ID".equals(tabItem.getTag().toString())) {
			if (owner.isDialKeyboardVisible() && !owner.isDetached()) {
				owner.resetDialView();
			} else {
				if (owner.isAdded()) {
					owner.showDialPad();
				}
			}
		}
	}

}
