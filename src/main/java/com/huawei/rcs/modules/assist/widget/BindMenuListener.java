package com.huawei.rcs.modules.assist.widget;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * Receives the contact picked from a ContactMenuWindow, with the action code the menu was shown
 * for.
 */
public interface BindMenuListener {
    void onItemAction(int action, ContactsItemInfo info);
}
