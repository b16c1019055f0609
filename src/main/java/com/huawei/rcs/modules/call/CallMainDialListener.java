/*
 * Handles an item-button click intent from the main call fragment. It logs a tracking event, then
 * opens the contact detail page for the intent's peer number.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentTouchListener;
import com.huawei.xs.widget.base.util.ActivityTracker;

class CallMainDialListener
  implements IntentTouchListener
{
  final FRA_CallMain fra;

  CallMainDialListener(FRA_CallMain paramFRA_CallMain)
  {
    this.fra = paramFRA_CallMain;
  }
  
  @Override
  public void handleIntent(Intent paramIntent)
  {
    // Intents with any other action do nothing.
    if ("EVENT_ITEM_BUTTON_CLICK".equals(paramIntent.getAction()))
    {
      ActivityTracker.logEvent(this.fra.hostActivity, "SuperDial_Copy_Paste", "SuperSearch");
      String str = paramIntent.getStringExtra("peer_num");
      ContactDetailLauncher.launch(this.fra.getActivity(), str);
    }
  }
}
