/*
 * Closes the contacts activity's alertDialog and requests ContactSyncApi.invokeSync(0, 201).
 * Unlike the backup button, no upload happens first.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.contact_sync.ContactSyncApi;

/**
 * 存储通讯录对话框的导入按钮：从网络通讯录恢复，结果由MoreModule的同步监听写入本地联系人
 */
class RecoverClickListener implements View.OnClickListener {

    final ACT_ContactsManeger contactsActivity;

    RecoverClickListener(ACT_ContactsManeger activity) {
        contactsActivity = activity;
    }

    @Override
    public void onClick(View v) {
        contactsActivity.alertDialog.dismiss();
        ContactSyncApi.invokeSync(0, 201);
    }
}
