/*
 * Confirm action of the unbind dialog for one family row: it reads that row's number from the
 * adapter, asks the activity to unbind the position with the formatted number, then closes the
 * dialog.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

class BindConfirmListener implements View.OnClickListener {
    final ACT_LookAfterMyFamilies activity;
    private final int position;

    public BindConfirmListener(ACT_LookAfterMyFamilies activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed when the listener was built, but it indexes whatever the
        // adapter's list holds at click time.
        String number = DBContactsUtil.formatNumber(((ContactsItemInfo) activity.familiesAdapter.getDataList().get(position)).getNumbers());
        activity.unbindFamily(position, number);
        activity.alertDialog.dismiss();
    }
}
