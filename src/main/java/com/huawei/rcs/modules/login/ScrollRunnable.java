/*
 * Scrolls the login activity's scrollLayout to a position fixed at construction, packaged as a
 * Runnable.
 */
package com.huawei.rcs.modules.login;

/** 偏移主页面 **/
class ScrollRunnable implements Runnable {

	private final int scrollX;

	private final int scrollY;

	final ACT_Login loginActivity;

	ScrollRunnable(ACT_Login loginActivity, int scrollX, int scrollY) {
		super();
		this.loginActivity = loginActivity;
		this.scrollX = scrollX;
		this.scrollY = scrollY;
	}

	@Override
	public void run() {
		// scrollTo sets an absolute offset, not a delta, so running this more than once lands in
		// the same place.
		loginActivity.scrollLayout.scrollTo(scrollX, scrollY);
	}

}
