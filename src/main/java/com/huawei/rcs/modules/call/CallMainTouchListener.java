/*
 * Restores the main call fragment's layout whenever the view is touched.
 */
package com.huawei.rcs.modules.call;

import android.view.MotionEvent;
import android.view.View;

class CallMainTouchListener
  implements View.OnTouchListener
{
  final FRA_CallMain fra;

  CallMainTouchListener(FRA_CallMain paramFRA_CallMain)
  {
    this.fra = paramFRA_CallMain;
  }
  
  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.fra.restoreLayout();
    // Returning false leaves the touch unconsumed, so the view still handles it normally.
    return false;
  }
}
