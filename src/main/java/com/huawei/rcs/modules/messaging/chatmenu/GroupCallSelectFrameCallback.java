package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.FrameItemFactory;

/**
 * Gets the members picked on the group call selector and calls them.
 */
class GroupCallSelectFrameCallback implements FrameItemFactory {
    final GroupCallMenuClickListener outer;

    GroupCallSelectFrameCallback(GroupCallMenuClickListener outer) {
        this.outer = outer;
    }

    /** Off Wi-Fi the user confirms the call first (ChatMenuCallListener). */
    @Override
    public void handle(Activity activity, Intent intent) {
        if (outer.getNetworkType() != 1) {
            outer.showOptionsDialog(activity, new ChatMenuCallListener(this, activity, intent));
        } else {
            launchCallWithContacts(activity, intent);
        }
    }

    /** Calls the picked members and closes the selector. */
    void launchCallWithContacts(Activity activity, Intent intent) {
        outer.handleSelectedContacts(intent);
        activity.finish();
    }
}
