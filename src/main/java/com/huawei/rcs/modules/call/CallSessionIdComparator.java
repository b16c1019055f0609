/*
 * Orders call sessions by ascending session id. The raw objects are cast and their ids are
 * subtracted.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.call.CallSession;

import java.util.Comparator;

class CallSessionIdComparator
  implements Comparator
{
  final FRA_CallAudioMiddleInfo middleInfo;

  CallSessionIdComparator(FRA_CallAudioMiddleInfo paramFRA_CallAudioMiddleInfo)
  {
    this.middleInfo = paramFRA_CallAudioMiddleInfo;
  }
  
  public int compareSessions(CallSession paramCallSession1, CallSession paramCallSession2)
  {
    // The sign of the id difference gives the order. For ids 7 and 3 the result is 4, so the
    // session with id 3 comes first.
    return (int)(paramCallSession1.getSessionId() - paramCallSession2.getSessionId());
  }

  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    // Elements must be CallSession instances, or the casts throw ClassCastException.
    return compareSessions((CallSession)paramObject1, (CallSession)paramObject2);
  }
}
