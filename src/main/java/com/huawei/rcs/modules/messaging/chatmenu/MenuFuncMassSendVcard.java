/*
 * A chat menu action for mass messaging. A click hides the attach menu, registers a result
 * callback with the hosting activity, and opens a contact picker. handleContactResult then turns
 * the picked contact into a vCard file, sends it through the activity's conversation and opens the
 * mass message log.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 * Send vCard menu function for the mass chat: the picked contact's card goes to every recipient,
 * then the mass message log opens.
 */
public class MenuFuncMassSendVcard implements View.OnClickListener {

    private final String logTag = this.getClass().getSimpleName();

    /**
     * A single callback instance is kept for every click and is registered under this object's
     * hash code.
     */
    private final ResultCallback resultListener = new MassVcardResultListener(this);

    final Context context;

    public MenuFuncMassSendVcard(Context context) {
        this.context = context;
    }

    final void handleContactResult(Intent data) {
        // The default of -1 is used when the result has no "contactId" extra, and the check below
        // then stops the send.
        long contactId = data.getLongExtra("contactId", -1);
        LogApi.d(logTag, "handleContactResult contactId:" + contactId);
        // Any negative id ends the flow: nothing is sent and the log does not open.
        if (contactId < 0) {
            return;
        }
        // If no vCard file can be made, nothing is sent and the log stays closed.
        String vcardFile = ContactApi.makeVcard(contactId);
        if (vcardFile != null) {
            VcardMessage msg = ((ACT_MessagingBase) context).conversation.sendVcard(vcardFile);
            // The mass log opens only after a message object has been returned for the sent card.
            if (msg != null) {
                AnalysisReporter.markImStart(msg);
                MassMessageHelper.openMassMessageLog(context);
            }
        }
    }

    @Override
    public void onClick(View button) {
        ((ACT_MessagingBase) context).hideAttachMenu();
        // The request code comes from the activity's registry, keyed by this object's hash code,
        // so the picker's result is routed back to resultListener.
        int requestCode = ((ACT_Base) context).registerOnActivityResult(Integer.toString(hashCode()), resultListener);
        MassMessageHelper.pickContactsNoLimit((Activity) context, requestCode, 1);
    }
}
