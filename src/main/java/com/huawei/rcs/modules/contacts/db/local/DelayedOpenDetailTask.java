/*
 * Runs after the saved tips bar has been shown; SaveTipsController.showSavedTips posts it one
 * second later. It slides the tips bar out and hides it. When a contact was saved, it also
 * re-enables touch on the fragment's frame and opens the call log detail for that contact's
 * number.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.modules.call.CallDetailNavigator;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class DelayedOpenDetailTask implements Runnable {
    final SaveTipsController controller;
    private final ContactsItemInfo info;

    DelayedOpenDetailTask(final SaveTipsController saveTipsController, final ContactsItemInfo item) {
        controller = saveTipsController;
        info = item;
    }

    @Override
    public void run() {
        controller.fragment.tipsBar.setAnimation(controller.slideOutAnimation);
        controller.fragment.tipsBar.setVisibility(View.GONE);
        if (info != null) {
            controller.setTouchEnabled(true);
            final Intent intent = new Intent();
            final Bundle bundle = new Bundle();
            bundle.putSerializable("contact", info);
            intent.putExtras(bundle);

            CallDetailNavigator.startCallLogDetailByNumber(controller.fragment.context, info.getNumber());
        }

    }
}
