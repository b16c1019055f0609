/*
 * Places a call to the number of the tapped row in the multi-party call log, logging a tracking
 * event first.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.call.biz.CallBiz;
import com.huawei.rcs.modules.call.biz.CallRequest;
import com.huawei.xs.widget.base.util.ActivityTracker;

class MultiCallLogItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ACT_MultiCallLog callLogActivity;

  MultiCallLogItemClickListener(ACT_MultiCallLog paramACT_MultiCallLog)
  {
    this.callLogActivity = paramACT_MultiCallLog;
  }
  
  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The row position indexes phoneList directly, so the list's rows must line up with that
    // list's order.
    String number = ((Phone)this.callLogActivity.phoneList.get(paramInt)).getNumber();
    // A phone with no number is ignored, and neither the event nor the call happens.
    if (number != null)
    {
      ActivityTracker.logEvent(this.callLogActivity, "SuperDial_Copy_Paste", "SuperSearch");
      CallBiz.makeCall(this.callLogActivity, new CallRequest(number, 101));
    }
  }
}
