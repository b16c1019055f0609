/*
 * Closes the incoming video call menu when the view is clicked, by notifying the menu's listener,
 * which is read at click time.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class IncomingVideoCallMenuClickListener
  implements View.OnClickListener
{
  final FRA_CallIncomingVideoCallMenu menu;

  IncomingVideoCallMenuClickListener(FRA_CallIncomingVideoCallMenu paramFRA_CallIncomingVideoCallMenu)
  {
    this.menu = paramFRA_CallIncomingVideoCallMenu;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.menu.menuListener.onMenuClose();
  }
}
