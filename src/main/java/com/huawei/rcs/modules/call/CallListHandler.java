/*
 * Handles two message codes from the owner's search flow. Code 3 starts a new search task. Code 2,
 * sent when a search finishes, marks the search idle and, if a keyword is set, pushes the results
 * to the adapter. It then shows the list, or the empty state when there are no results.
 */
package com.huawei.rcs.modules.call;

import android.os.Handler;
import android.os.Message;

class CallListHandler extends Handler {
	CallListHandler(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 2:
			owner.searchIdle = true;
			// A null or empty keyword leaves the adapter and the visible state as they are.
			if (owner.searchKeyword != null && owner.searchKeyword.length() != 0) {
				owner.searchAdapter.setItems(owner.searchResults);
				if (owner.searchResults != null && owner.searchResults.size() != 0) {
					owner.searchAdapter.notifyDataSetChanged();
					owner.showSearchResults();
				} else {
					owner.searchAdapter.notifyDataSetInvalidated();
					owner.showEmptyState();
				}
			}
			break;
		case 3:
			owner.startSearchTask();
			break;
		default:
			break;
		}
	}

}
