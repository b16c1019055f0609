package com.huawei.rcs.modules.messaging.chatmenu;

/**
 * The send-file action a SendMessageTask works for.
 */
class FileSendOwner
{
    final MenuFuncFile menuFunc;

    FileSendOwner(MenuFuncFile menuFunc)
    {
        this.menuFunc = menuFunc;
    }
}
