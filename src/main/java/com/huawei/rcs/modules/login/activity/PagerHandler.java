/*
 * Handler that turns each 1001 message into one getRequestSeq countdown tick on the held pager.
 */
package com.huawei.rcs.modules.login.activity;

import android.os.Handler;
import android.os.Message;

class PagerHandler extends Handler {

	final ACT_MainRegisterOrResetPager1 pager;

	PagerHandler(ACT_MainRegisterOrResetPager1 pager) {
		this.pager = pager;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			this.pager.getRequestSeq();
			break;
		}
	}
}
