/*
 * Runs the click handler of the owner's tab2Image. callOnClick does nothing if no listener is set.
 */
package com.huawei.rcs.modules.more.custom;

/**
 * 从系统消息提醒进入时，切到系统消息页卡
 */
class ClearSystemMarkTask implements Runnable {

	final ACT_MoreMessage owner;

	ClearSystemMarkTask(ACT_MoreMessage act) {
		this.owner = act;
	}

	@Override
	public void run() {
		owner.tab2Image.callOnClick();
	}
}
