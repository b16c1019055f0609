/*
 * Closes the mass send-file confirmation dialog without sending anything.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

/**
 * Closes the mass send-file confirmation without sending.
 */
class MassFileCancelListener implements View.OnClickListener
{
    final MenuFuncMassSendFile owner;

    MassFileCancelListener(MenuFuncMassSendFile alias)
    {
        this.owner = alias;
    }

    @Override
    public void onClick(View v)
    {
        // This relies on the owner's alertDialog having been created before the dialog's button
        // could be clicked.
        this.owner.alertDialog.dismiss();
    }
}
