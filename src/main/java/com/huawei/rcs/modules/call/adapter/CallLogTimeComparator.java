/*
 * Sorts CallLog entries newest first by begin time. compare casts both arguments to CallLog, so
 * passing any other type throws ClassCastException.
 */
package com.huawei.rcs.modules.call.adapter;

import com.huawei.rcs.call.CallLog;

import java.util.Comparator;

/**
 * <p>
 * Description:通话记录时间比较类
 * </p>
 */
class CallLogTimeComparator implements Comparator {

    /**
     * 以通话记录时间，进行降序排序
     */
    public int compareByBeginTime(CallLog leftVal, CallLog rightVal) {
        Long timeInTst1 = Long.valueOf(leftVal.getBeginTime());
        Long timeInTst2 = Long.valueOf(rightVal.getBeginTime());
        // With begin times 200 and 100 the difference is 100, so the method returns -1 and the
        // later call sorts first.
        long surplusValue = timeInTst1 - timeInTst2;
        if (surplusValue > 0) {
            return -1;
        } else if (surplusValue < 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareByBeginTime((CallLog)arg0, (CallLog)arg1);
    }

}
