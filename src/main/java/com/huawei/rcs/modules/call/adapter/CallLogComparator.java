/*
 * Sorts call logs newest first by reversing the order of their begin times; compare casts both
 * arguments to CallLog, so any other type throws ClassCastException.
 */
package com.huawei.rcs.modules.call.adapter;

import com.huawei.rcs.call.CallLog;

import java.util.Comparator;

class CallLogComparator implements Comparator {

  final InfoRecentPagerAdapter adapter;

  CallLogComparator(InfoRecentPagerAdapter adapter) {
    this.adapter = adapter;
  }

  public int compareByBeginTime(CallLog call1, CallLog call2) {
    // For example, begin times 200 and 100 give a difference of 100, so -1 is returned and the 200
    // call sorts first; equal times return 0.
    long comparison = Long.valueOf(call1.getBeginTime()) - Long.valueOf(call2.getBeginTime());
    int returnVal = 0;
    if (comparison > 0) {
      returnVal = -1;
    } else if (comparison < 0) {
      returnVal = 1;
    }
    return returnVal;
  }

  @Override
  public int compare(Object obj1, Object obj2) {
    return compareByBeginTime((CallLog) obj1, (CallLog) obj2);
  }
}
