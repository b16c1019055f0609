/*
 * Closes the owner's send-file dialog and sends nothing.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

/**
 * Closes the send-file confirmation without sending.
 */
class FileSendCancelListener implements View.OnClickListener
{
    final MenuFuncFile owner;

    FileSendCancelListener(MenuFuncFile alias)
    {
        this.owner = alias;
    }

    @Override
    public void onClick(View v)
    {
        // The owner's alertDialog must already exist, because this only runs from a button on that
        // dialog.
        this.owner.alertDialog.dismiss();
    }
}
