/*
 * Reloads the fragment's call log list whenever the observed content changes. Callbacks are
 * delivered through the given handler.
 */
package com.huawei.rcs.modules.call;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogObserver
  extends ContentObserver
{
  final FRA_CallMain fra;

  CallLogObserver(FRA_CallMain paramFRA_CallMain, Handler paramHandler)
  {
    super(paramHandler);
    this.fra = paramFRA_CallMain;
  }
  
  @Override
  public void onChange(boolean paramBoolean)
  {
    // The self-change flag is ignored, so every notification triggers a full reload.
    this.fra.callLogList.reload();
  }
}
