package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

/**
 * OK of the mass chat's too-big-video notice: the notice closes; the video is not sent.
 */
class OversizeVideoConfirmListener implements View.OnClickListener
{
    final MenuFuncMassPickVideo owner;

    OversizeVideoConfirmListener(MenuFuncMassPickVideo alias)
    {
        this.owner = alias;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.alertDialog.dismiss();
    }
}
