package com.huawei.rcs.modules.assist;

import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.IntCallback;

/**
 * The quick action of a bound TV row: asks whether to unbind the TV at that position.
 */
class BindingManagerQuickListener implements IntCallback {

    final ACT_AssistBindingManager manager;

    BindingManagerQuickListener(ACT_AssistBindingManager actAssistBindingmanager) {
        manager = actAssistBindingmanager;
    }

    @Override
    public void onValue(int position) {
        manager.showUnbindDialog(((ContactsItemInfo) manager.bindings.get(position)).getNumber());
    }
}
