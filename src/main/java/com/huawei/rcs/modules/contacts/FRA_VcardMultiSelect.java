/*
 * Multi-contact picker used to send contact cards. It reads the original members, the calling
 * source and an optional title from its arguments, and builds an ADA_AddMembers adapter with the
 * original members. On the done button it publishes the selected contacts through
 * ContactSelectionNotifier once the network and IMS checks pass. The left button dispatches
 * FINISH_ACTIVITY.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.contacts.adapter.ADA_AddMembers;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

import java.util.ArrayList;

public class FRA_VcardMultiSelect extends FRA_ContactsMultiSelect {
    /**
     * Source value read from the arguments; 16 switches the left icon to the back style, and any
     * other value uses the cancel style.
     */
    protected int fromWhere;
    /**
     * String list from the arguments given to the adapter; it is null when the key is absent.
     */
    protected ArrayList originalMembers;

    @Override
    protected void setupTitlebar(XSPTitlebarView titleBar) {
        titleBar.setTitle(getString(R.string.str_contact_page_title_select_contacts));
        titleBar.setRightIcon(R.drawable.common_title_done_selector);
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        titleBar.setRightEnable(false);
    }

    @Override
    protected void loadArguments(Bundle bundle) {
        // titleBar must already be bound when this runs, because both the left icon and the title
        // are set on it here.
        super.loadArguments(bundle);
        this.originalMembers = bundle.getStringArrayList("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS");
        this.fromWhere = bundle.getInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE");
        if (16 == this.fromWhere) {
            this.titleBar.setLeftIcon(R.drawable.common_title_back_selector);
        } else {
            this.titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        }
        String titleName = bundle
                .getString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME");
        // A missing or empty title falls back to the select-TV string resource.
        if (titleName == null || titleName.isEmpty()) {
            titleName = getString(R.string.str_contact_page_title_select_tv);
        }
        this.titleBar.setTitle(titleName);
    }

    @Override
    protected ADA_PhoneBase createAdapter() {
        return new ADA_AddMembers(this.context, this.portraitLoader, this.headerCount, this.originalMembers);
    }

    @Override
    public void onRightClick(View v) {
        String tipStr;
        // The network status is checked first, then the IMS connection. The selection is published
        // only if both pass; otherwise a tip is shown and an error logged.
        if (4 == getNetworkStatus()) {
            showNoInternetTips();
            tipStr = "startSendVCard exception, no internet access.";
            LogApi.e("TV_Assist", tipStr);
        } else if (LoginApi.isImsConnected()) {
            Intent intent = new Intent();
            intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", getSelectedItems());
            ContactSelectionNotifier.getInstance().notifyObservers(intent);
        } else {
            showImsNotConnectedTips();
            tipStr = "startSendVCard exception, cannot connect to server .";
            LogApi.e("TV_Assist", tipStr);
        }
    }

    @Override
    public void onLeftClick(View v) {
        dispatchAction("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY");
    }

}
