/*
 * Tells the incoming video call menu's listener to close the menu when the dialog receives a fresh
 * back key press.
 */
package com.huawei.rcs.modules.call;

import android.content.DialogInterface;
import android.view.KeyEvent;

class IncomingVideoCallMenuKeyListener
  implements DialogInterface.OnKeyListener
{
  final FRA_CallIncomingVideoCallMenu menu;

  IncomingVideoCallMenuKeyListener(FRA_CallIncomingVideoCallMenu paramFRA_CallIncomingVideoCallMenu)
  {
    this.menu = paramFRA_CallIncomingVideoCallMenu;
  }
  
  @Override
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // back key, first press only
    if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      this.menu.menuListener.onMenuClose();
    }
    // Returns false even when handled, so the dialog's default key handling, including back, still
    // runs.
    return false;
  }
}
