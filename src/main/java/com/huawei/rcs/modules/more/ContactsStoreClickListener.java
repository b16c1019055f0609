/*
 * On each tap, builds a confirm dialog for storing contacts, with its title, message and button
 * labels read from string resources, and shows it with two buttons wired to the activity's own
 * listeners.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class ContactsStoreClickListener implements View.OnClickListener {
    final ACT_ContactsManeger contactsActivity;

    ContactsStoreClickListener(ACT_ContactsManeger activity) {
    	contactsActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
    	// Each click creates a fresh dialog and stores it in the activity's alertDialog field,
    	// replacing the previous one, so the activity holds the dialog currently shown.
    	contactsActivity.alertDialog = new XSPAlertDialog(contactsActivity); 
        String title = contactsActivity.getResources().getString(R.string.str_store_contacts_title);
        String message = contactsActivity.getResources().getString(R.string.str_store_contacts_content);
        String cancel = contactsActivity.getResources().getString(R.string.str_store_contacts_cancel);
        String confirm = contactsActivity.getResources().getString(R.string.str_store_contacts_sure);
   
        // The cancel label is paired with recoverClickListener and the confirm label with
        // backupClickListener.
        contactsActivity.alertDialog.showTwoButtonDialog(title,
                message,
                cancel,
                contactsActivity.recoverClickListener,
                confirm,
                contactsActivity.backupClickListener,true);
    }

}
