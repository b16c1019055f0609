/*
 * Closes whichever of the activity's popup window and alert dialog exist; each is null-checked, so
 * neither needs to have been created before the click.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class MenuDismissListener implements View.OnClickListener {
    final ACT_LookAfterMyFamilies activity;

    MenuDismissListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
    }
}
