package com.huawei.xs.widget.base.util;

import android.content.Context;

/**
 * Helper of the "@" member mention in group chats.
 */
public class AtInputHelper {

    private AtInputHelper() {
    }

    /**
     * Called before the member picker opens over the chat: the keyboard goes away so the picker
     * gets the whole screen.
     */
    public static void beforePickMember(Context context) {
        KeyboardUtil.hideKeyboard(context);
    }
}
