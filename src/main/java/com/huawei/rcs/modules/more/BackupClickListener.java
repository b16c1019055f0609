/*
 * Closes the contacts activity's alertDialog, uploads its contacts through NABApi.ContactUpload,
 * then calls ContactSyncApi.invokeSync(0, 203).
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.nab.NABApi;

import java.util.ArrayList;

/**
 * 存储通讯录对话框的备份按钮：上传本地联系人并触发备份同步
 */
class BackupClickListener implements View.OnClickListener {

    final ACT_ContactsManeger contactsActivity;

    BackupClickListener(ACT_ContactsManeger activity) {
        contactsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        contactsActivity.alertDialog.dismiss();
        // The upload is handed a new ArrayList holding the same contact objects as getContactList.
        NABApi.ContactUpload(new ArrayList<Object>(contactsActivity.getContactList()));
        ContactSyncApi.invokeSync(0, 203);
    }
}
