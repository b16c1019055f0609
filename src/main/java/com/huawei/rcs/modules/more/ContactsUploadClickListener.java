/*
 * On click, uploads contacts through NABApi with an empty list, then asks ContactSyncApi to start
 * a sync.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.nab.NABApi;

import java.util.ArrayList;

/**
 * 上传通讯录,并触发同步
 */
class ContactsUploadClickListener implements View.OnClickListener {
	
	@Override
	public void onClick(View v) {
        NABApi.ContactUpload(new ArrayList<>());
        ContactSyncApi.invokeSync(0, 203);
	}
}
