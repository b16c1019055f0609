/*
 * Title bar handler for the family look-after info screen. The left button finishes the activity,
 * and the right button binds a TV contact. The right button first checks the network status and
 * then the IMS connection, showing an error tip and logging when either fails. It then adjusts the
 * owner's pending count and goes on only while that count is at most one. In that case it locks
 * editing and passes the bound contacts, with the trimmed name and number, to bindTv.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.assist.AssistModule;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;

import java.util.ArrayList;

class LookAfterTitleListener implements TitleBarClickListener {
    final ACT_LookAfterFamilyInfo owner;

    LookAfterTitleListener(ACT_LookAfterFamilyInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onLeftClick(View leftView) {
        this.owner.finish();
    }

    @Override
    public void onRightClick(View rightView) {
        if (this.owner.getNetworkStatus() == 4) {
            this.owner.tipsBarController
                    .showErrorTipsBar(R.string.str_call_conn_exception_008_002);
            LogApi.e("TV_Assist", "startBindTv exception, no internet access.");
        } else if (!LoginApi.isImsConnected()) {
            this.owner.tipsBarController
                    .showErrorTipsBar(R.string.str_call_conn_exception_008_001);
            LogApi.e("TV_Assist",
                    "startBindTv exception, cannot connect to server .");
        } else if (this.owner.adjustPendingCount(true) <= 1) {
            this.owner.lockEditing();
            ArrayList contactInfoList = AssistModule.getInstance()
                    .getBoundContacts();
            // Mode 1 reads the typed inputs and mode 2 the shown item texts. Any other mode, or a
            // missing field, skips bindTv even though lockEditing has already run.
            if (this.owner.mode == 1) {
                if (!(this.owner.nameInput == null
                        || this.owner.nameInput.getInputContent() == null
                        || this.owner.numberInput == null || this.owner.numberInput
                        .getInputContent() == null)) {
                    this.owner.bindTv(contactInfoList,
                            this.owner.nameInput.getInputContent().trim(),
                            this.owner.numberInput.getInputContent().trim());
                }
            } else if (this.owner.mode == 2
                    && !(this.owner.nameItem == null || this.owner.numberItem == null)) {
                String name = this.owner.nameItem.getContentTxtView().getText()
                        .toString().trim();
                String number = this.owner.numberItem.getContentTxtView()
                        .getText().toString().trim();
                this.owner.bindTv(contactInfoList, name, number);
            }
        }
    }

    @Override
    public void onTitleClick(View mainView) {
    }
}
