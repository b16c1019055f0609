/*
 * Continue button of the notice dialog. It dismisses and forgets the shared dialog, then finishes
 * the captured host with the captured result through the notice.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ContinueClickListener implements View.OnClickListener {

    final CellularNetworkNotice notice;

    ContinueClickListener(CellularNetworkNotice notice, final Activity host, final Intent result) {
        this.notice = notice;
        this.activity = host;
        this.intent = result;
    }

    private final Activity activity;
    private final Intent intent;

    @Override
    public void onClick(View v) {
        if (notice.dialog != null) {
            notice.dialog.dismiss();
            notice.dialog = null;
        }
        this.notice.finishWithResult(activity, intent);
    }

}
