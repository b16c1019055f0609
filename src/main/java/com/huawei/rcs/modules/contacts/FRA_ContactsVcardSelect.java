/*
 * Picker for contacts to be sent as a vCard: the single-select flow handles clicks, and this class
 * only sets the title bar and publishes each choice without closing itself.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * vCard contact picker. The choice is published through ContactSelectionNotifier.
 */
public class FRA_ContactsVcardSelect extends FRA_ContactsSingleSelect {

    @Override
    protected void initViews2(View root, Bundle state) {
        // Runs after super.initViews2, which assigns titleBar.
        super.initViews2(root, state);
        titleBar.setTitle(getString(R.string.str_contact_page_title_select_contacts));
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
    }

    /**
     * @see FRA_ContactsSingleSelect#onPhoneSelected(Phone)
     */
    @Override
    protected void onPhoneSelected(Phone phone) {
        ContactSelectionNotifier.getInstance().notifyObservers(phone);
    }

    /**
     * @see FRA_ContactsSingleSelect#onContactSelected(ContactsItemInfo)
     */
    @Override
    protected void onContactSelected(ContactsItemInfo info) {
        ContactSelectionNotifier.getInstance().notifyObservers(info);
    }

    /**
     * @see FRA_ContactsSelectBase#quitSelection()
     */
    @Override
    protected void quitSelection() {

    }

    @Override
    public void onLeftClick(View v) {
        // The cancel button closes the host activity without publishing anything.
        activity.finish();
    }
}
