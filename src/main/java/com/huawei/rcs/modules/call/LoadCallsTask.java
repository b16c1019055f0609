/*
 * Searches contacts for the owner's current keyword, stores the results on the owner, and sends
 * message 2 so its handler can show them.
 */
package com.huawei.rcs.modules.call;

/**
 * 后台搜索任务，完成后通知 Handler 刷新结果
 * 
 */
class  LoadCallsTask implements Runnable {
	LoadCallsTask(FRA_CallMain caller) {
		owner = caller;
	}

	final  FRA_CallMain owner;;

	@Override
	public void run() {
		owner.searchIdle = true;
		owner.searchResults = owner.searchContacts(owner.searchKeyword);
		owner.helper.sendEmptyMessage(2);
	}

}
