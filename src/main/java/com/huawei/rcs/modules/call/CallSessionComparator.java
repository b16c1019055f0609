/*
 * Sorts call sessions by ascending session id. compare casts both arguments, so it may only be
 * given CallSession objects.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.call.CallSession;

import java.util.Comparator;

class CallSessionComparator implements Comparator {
	
	public int compareSessionIds(CallSession callSession1, CallSession callSession2) {
		long sessionId1 = callSession1.getSessionId();
		long sessionId2 = callSession2.getSessionId();
		// Example: ids 7 and 4 give 3, which places the first session after the second; equal ids
		// give 0.
		return (int) (sessionId1 - sessionId2);
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareSessionIds((CallSession) obj1, (CallSession) obj2);
	}
}
