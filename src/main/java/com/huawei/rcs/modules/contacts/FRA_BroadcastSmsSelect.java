package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * Picks the recipients of a mass message (or the contacts to add as favourites). Done publishes
 * the selected contacts under HAD_SELECTED_MULTI_CONTACTS.
 */
public class FRA_BroadcastSmsSelect extends FRA_ContactsMultiSelect {

    @Override
    protected void setupTitlebar(XSPTitlebarView titleBar) {
        // A caller may name the page (EXTRA_TITLE_NAME); the mass message title is the default.
        String title = getArguments() == null ? null
                : getArguments().getString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME");
        titleBar.setTitle(title != null ? title : getString(R.string.str_messaging_mass_message_chat_title));
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        titleBar.setRightIcon(R.drawable.common_title_done_selector);
        titleBar.setRightEnable(false);
    }

    @Override
    protected ADA_PhoneBase createAdapter() {
        return new ADA_PhoneMultiSelect(context, portraitLoader, headerCount);
    }

    @Override
    public void onLeftClick(View v) {
        dispatchAction("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY");
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent();
        // The action tells a create-conversation picker still open underneath to close.
        intent.setAction("com.huawei.rcs.modules.contacts.BROADCAST_SMS_FINISH");
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", getSelectedItems());
        ContactSelectionNotifier.getInstance().notifyObservers(intent);
    }
}
