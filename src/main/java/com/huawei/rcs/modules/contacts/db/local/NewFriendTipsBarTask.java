/*
 * Delayed step that slides out and hides the new-friend tips bar. When contact info is present, it
 * also turns touch back on and opens the contact detail by the contact's numbers.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.modules.call.ContactDetailLauncher;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class NewFriendTipsBarTask implements Runnable {

    final NewFriendTipsBar owner;
    private final ContactsItemInfo info;

    NewFriendTipsBarTask(NewFriendTipsBar owner, ContactsItemInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.owner.tipsBar.setAnimation(owner.slideOutAnimation);
        owner.owner.tipsBar.setVisibility(View.GONE);
        // With null info, touch is left as it was, for example still off after showSavingTip.
        if (info != null) {
            owner.setTouchEnabled(true);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("contact", info);

            intent.putExtras(bundle);
            ContactDetailLauncher.openDetailByNumber(owner.owner.context, info.getNumbers());
        }
    }

}
