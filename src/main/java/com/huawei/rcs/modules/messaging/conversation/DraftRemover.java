/*
 * Runnable that, when run, casts its stored context to ACT_MessagingBase and removes that
 * activity's current conversation draft.
 */
package com.huawei.rcs.modules.messaging.conversation;

import android.content.Context;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;

class DraftRemover implements Runnable {
	private final Context context;

	DraftRemover(Context context) {
		this.context = context;
	}

	public void run() {
		((ACT_MessagingBase) this.context).conversation.removeDraft();
	}
}
