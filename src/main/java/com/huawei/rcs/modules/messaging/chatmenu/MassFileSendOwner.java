package com.huawei.rcs.modules.messaging.chatmenu;

/**
 * The mass send-file action a MassSendFileTask works for.
 */
class MassFileSendOwner
{
    final MenuFuncMassSendFile menuFunc;

    MassFileSendOwner(MenuFuncMassSendFile menuFunc)
    {
        this.menuFunc = menuFunc;
    }
}
