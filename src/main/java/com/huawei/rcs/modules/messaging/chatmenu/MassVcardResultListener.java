/*
 * Passes an OK contact-pick result for a mass vCard send to the owner's handleContactResult, after
 * counting it as a Vcard attachment click. Any other result code returns at once without touching
 * the intent.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class MassVcardResultListener implements ResultCallback
{
    final MenuFuncMassSendVcard owner;
    
    MassVcardResultListener(MenuFuncMassSendVcard alias)
    {
        this.owner = alias;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        AnalysisReporter.reportClickCount1(owner.context, "IM_SendAttachment", "Vcard");
        owner.handleContactResult(data);
    }
}
