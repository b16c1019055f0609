/*
 * Debounces content changes. Each onChange cancels any pending message 1 on the owner's handler
 * and reposts it 2.5 seconds later, so a burst of changes produces one message.
 */
package com.huawei.xs.widget.contacts.service;

import android.database.ContentObserver;
import android.os.Handler;

class ContactChangeObserver extends ContentObserver {
	
	final XSContactChangeListener owner;
	
	ContactChangeObserver(XSContactChangeListener owner, Handler handler) {
		super(handler);
		this.owner = owner;
	}
	
	@Override
	public void onChange(boolean selfChange) {
		if (owner.handler.hasMessages(1)) {
			owner.handler.removeMessages(1);
		}
		owner.handler.sendEmptyMessageDelayed(1, 2500L);
	}

}
