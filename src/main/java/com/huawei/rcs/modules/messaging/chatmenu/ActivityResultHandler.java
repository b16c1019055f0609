/*
 * Bridges the group call selector's activity result to GroupCallMenuClickListener. A result is
 * passed on only when it is OK and carries data.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;

/**
 * Result of the group call selector: the picked members are called.
 */
class ActivityResultHandler implements ResultCallback {
    final GroupCallMenuClickListener outer;

    ActivityResultHandler(GroupCallMenuClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selection or a null intent is dropped silently, so handleSelectedContacts
        // never gets null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            outer.handleSelectedContacts(data);
        }
    }
}
