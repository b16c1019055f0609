/*
 * Click handler that closes the dialog, opens the contact selection page with limits for picking
 * vCards, and then finishes the TV selection screen.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;

import java.util.ArrayList;

class TVSelectVcardClickListener implements View.OnClickListener {
    final ACT_TVSelect tvSelect;
    
    TVSelectVcardClickListener(ACT_TVSelect ac) {
        this.tvSelect = ac;
    }

    @Override
    public void onClick(View view) {
        this.tvSelect.dialog.dismiss();
        
        // Registration happens before the page opens, under the same ACT_VcardMultiSelect class
        // key that VcardMultiSelectLauncher dispatches with, so RESULT_KEY is already registered
        // when the selection is dispatched.
        this.tvSelect.eventDispatcher.register(ACT_VcardMultiSelect.class, ACT_TVSelect.RESULT_KEY);
        
        ContactPageJumper.openSelectWithLimit(this.tvSelect, 1, 5, new ArrayList<>(), 16);

        this.tvSelect.finish();
    }

}
