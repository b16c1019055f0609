/*
 * On click, opens the contact selector from the screen shown when there is no mass message log,
 * then finishes that screen so it is not returned to.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;

class NoMassLogContactsClickListener implements View.OnClickListener {
    final ACT_MessagingShowNoMassMessageLog activity;

    NoMassLogContactsClickListener(ACT_MessagingShowNoMassMessageLog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactPageJumper.openContactSelector(this.activity);
        this.activity.finish();
    }
}
