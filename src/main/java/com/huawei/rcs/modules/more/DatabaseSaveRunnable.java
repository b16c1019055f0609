/*
 * Writes one call switch value to BizDatabase when run. The key and value are fixed at
 * construction, so later changes elsewhere do not alter what a queued instance writes.
 */
package com.huawei.rcs.modules.more;

import com.huawei.xs.widget.base.database.BizDatabase;

class DatabaseSaveRunnable implements Runnable {

	private final String key;
	private final boolean value;

	public DatabaseSaveRunnable(String key, boolean value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public void run() {
		BizDatabase.updateCallSwitch(key, value);
	}

}
