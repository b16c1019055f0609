/*
 * Routes an action code picked from the bound-device menu to the matching start method on
 * FRA_AssistMain. The codes match those the click listeners pass to bindMenuHolder.show: 1 sends a
 * vCard, 2 places a remote call and 3 starts a call reminder, while 0 starts look-after.
 */
package com.huawei.rcs.modules.assist;

import com.huawei.rcs.modules.assist.widget.BindMenuListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class AssistItemActionDispatcher implements BindMenuListener {
    final FRA_AssistMain fragment;

    AssistItemActionDispatcher(FRA_AssistMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int action, ContactsItemInfo info) {
        // Any code outside 0 to 3 falls to default and does nothing.
        switch (action) {
            case 0:
                fragment.startLookAfter(info);
                break;
            case 1:
                fragment.startSendVCard(info);
                break;
            case 2:
                fragment.startRemoteCall(info);
                break;
            case 3:
                fragment.startCallReminder(info);
                break;
            default:
                break;
        }

    }
}
