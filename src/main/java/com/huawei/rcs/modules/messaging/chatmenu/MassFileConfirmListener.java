package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

/**
 * Confirms the mass send-file: the file is copied and sent on a worker thread.
 */
class MassFileConfirmListener implements View.OnClickListener
{
    final MenuFuncMassSendFile owner;

    MassFileConfirmListener(MenuFuncMassSendFile alias)
    {
        this.owner = alias;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.alertDialog.dismiss();
        new Thread(new MassSendFileTask(new MassFileSendOwner(this.owner))).start();
    }
}
