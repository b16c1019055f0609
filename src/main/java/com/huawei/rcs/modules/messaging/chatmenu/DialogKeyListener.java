/*
 * Closes the owner's options dialog when the back key is pressed and sets the owner's
 * optionsDialog field to null; every other key is left alone.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener
{
    /**
     * Reference to owner instance.
     */
    final GroupCallMenuClickListener owner;

    DialogKeyListener(GroupCallMenuClickListener alias)
    {
        this.owner = alias;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (android.view.KeyEvent.KEYCODE_BACK == keyCode)
        {
            dialog.dismiss();
            this.owner.optionsDialog = null;
            // Returning true consumes the event, so the back key does not also reach the default
            // handling.
            return true;
        }

        return false;
    }

}
