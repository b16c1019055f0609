/*
 * Sorts call sessions from lowest to highest id by subtracting the ids: for 9 and 2 the result is
 * 7, so session 2 comes first.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.call.CallSession;

import java.util.Comparator;

/**
 * 按会话ID从小到大排序
 * 
 */
class SessionIdComparator implements Comparator {
	public int compareBySessionId(CallSession session1, CallSession session2) {
		return (int) (session1.getSessionId() - session2.getSessionId());
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareBySessionId((CallSession) object1, (CallSession) object2);
	}

}
