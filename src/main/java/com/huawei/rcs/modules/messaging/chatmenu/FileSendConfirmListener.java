package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

/**
 * Confirms the send-file: the file is copied and sent on a worker thread.
 */
class FileSendConfirmListener implements View.OnClickListener
{
    final MenuFuncFile owner;

    FileSendConfirmListener(MenuFuncFile alias)
    {
        this.owner = alias;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.alertDialog.dismiss();
        new Thread(new SendMessageTask(new FileSendOwner(this.owner))).start();
    }
}
