/*
 * On click, opens the contact selector from the mass message log screen and finishes that screen,
 * so it is no longer on the back stack.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;

class MassLogContactsClickListener implements View.OnClickListener {
    final ACT_MessagingShowMassMessageLog activity;

    MassLogContactsClickListener(ACT_MessagingShowMassMessageLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactPageJumper.openContactSelector(this.activity);
        this.activity.finish();
    }
}
