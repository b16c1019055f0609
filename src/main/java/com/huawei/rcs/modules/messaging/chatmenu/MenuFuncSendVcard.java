/*
 * Sends a contact as a vCard from the chat's attachment menu. A click hides the menu and, when
 * external storage is mounted, registers resultListener and opens a contact picker.
 * SendVcardResultListener calls handleContactResult on an OK result. That method reads the chosen
 * contact id and reports an invalid one. For a valid id it builds a vCard file, sends it in the
 * activity's conversation and adds the sent message to the list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.ToastHolder;

public class MenuFuncSendVcard implements View.OnClickListener
{

    private final String logTag = this.getClass().getSimpleName();
    
    private final ResultCallback resultListener = new SendVcardResultListener(this);
    
    final Context context;
    
    public MenuFuncSendVcard(Context context)
    {
        this.context = context;
    }
    
    private void pickContact()
    {
        // Without mounted external storage the user only gets a toast, and no picker opens.
        if (!FileUtil.isExternalStorageMounted(this.context))
        {
            ToastHolder.show(this.context, R.string.str_base_show_no_sd_card);
            LogApi.d(this.logTag, "onClick_File have not sd card");
        }else{
            // The request code is keyed by this object's hash, so the result comes back to
            // resultListener.
            int requestCode = ((ACT_Base)context).registerOnActivityResult(Integer.toString(hashCode()), resultListener);
            AnalysisReporter.startPageSwitchSecondary("Enter_Select_SendVcard");
            MassMessageHelper.pickContactsNoLimit((Activity)context, requestCode, 1);
        }
    }
    
    final void handleContactResult(Intent data)
    {
        // -1 is the default when the intent has no contactId extra, so a missing extra takes the
        // error branch.
        long contactId = data.getLongExtra("contactId", -1);
        LogApi.d(this.logTag, "onActivityResult() REQUEST_SEND_VCARD contactId:" + contactId);
        if(contactId < 0)
        {
            ACT_MessagingBase messaging = (ACT_MessagingBase)context;
            //Report error for contactId is invalid
            AnalysisReporter.reportSendResult(context, messaging.conversation.getChatType(), 8, "UI_contactId_Error");
        }
        if(contactId >= 0)
        {
            String vcardFile = ContactApi.makeVcard(contactId);
            LogApi.d(this.logTag, "sendVcard mVcardContactId: " + contactId + ",vcardFile:" + vcardFile);
            // A null vCard path or a null sent message ends the send quietly, without the error
            // report used for a bad id.
            if(vcardFile != null)
            {
                VcardMessage msg = ((ACT_MessagingBase)context).conversation.sendVcard(vcardFile);
                if (msg != null) 
                {
                    AnalysisReporter.markImStart(msg);
                    MessageListManager.addMessage(msg);
                }
            }
        }
    }
    
    @Override
    public void onClick(View button)
    {
        ACT_MessagingBase activity = (ACT_MessagingBase)context;
        activity.hideAttachMenu();
        this.pickContact();
    }

}
