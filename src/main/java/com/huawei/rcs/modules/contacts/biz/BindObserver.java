/*
 * Reacts to contacts published by ContactSelectionNotifier, which TvBindHelper.requestBind
 * notifies. A number with 10 or fewer digits goes to onInvalidNumber. A longer one is formatted
 * into helper.tvNumber, and only while the helper is active is a bind request sent over the TV
 * conversation, with a 30 second timeout.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.app.Activity;

import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PhoneNumberUtils;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.Observable;
import java.util.Observer;

class BindObserver implements Observer {

    final TvBindHelper helper;
    
    BindObserver(TvBindHelper h) {
        this.helper = h;
    }
    
    @Override
    public void update(Observable observable, Object obj) {
        if (obj instanceof ContactsItemInfo) {
            ContactsItemInfo contact = (ContactsItemInfo) obj;
            String number = contact.getNumbers();
            // The digit count comes from the stripped number, so an 11-digit number is accepted
            // and a 10-digit one is treated as not a TV number.
            if (PhoneNumberUtils.stripNonDigits(number).length() <= 10) {
                helper.onInvalidNumber();
            } else {
                helper.tvNumber = DBContactsUtil.formatNumber(number);

                if (helper.active) {
                    // look up the conversation with the TV
               		MessageConversation conv = 
                    		MessageConversation.getConversationByNumber(helper.tvNumber);
                    // With no conversation for the TV number, the helper's context is cast to
                    // Activity and finished, so that context must be an Activity here.
                    if (conv == null) {
                        ((Activity)helper.context).finish();
                        return;
                    }
                    
                    ContactTextSender.getInstance().setConversation(conv);
                    // After the request is sent, a -1 message is posted delayed by 30000 ms.
                    // confirmBind or cancelBind removes it; otherwise BindHandler calls markExist
                    // when it fires.
                    ContactTextSender.getInstance().sendRequestMessage();

                    // time out if no reply message is received
                    helper.handler.sendEmptyMessageDelayed(-1, 30000);
                    helper.onConversationUpdated();
                }
            }
        }

    }
}
