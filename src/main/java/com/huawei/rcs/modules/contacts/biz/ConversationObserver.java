/*
 * Reacts to a contact published by ContactSelectionNotifier by starting the bind exchange. It
 * checks the number, stores it normalized as tvNumber, and while the helper is active opens the
 * conversation and sends a ping.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.app.Activity;

import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PhoneNumberUtils;
import com.huawei.xs.widget.contacts.db.ContactUtils;

import java.util.Observable;
import java.util.Observer;

class ConversationObserver implements Observer {
    final BindHelper bindHelper;

    ConversationObserver(BindHelper bindHelper) {
        this.bindHelper = bindHelper;
    }

    @Override
    public void update(Observable o, Object arg) {
        if ((arg instanceof ContactsItemInfo)) {
            String contactNumber = ((ContactsItemInfo) arg).getNumbers();
            // Fewer than 11 digits counts as invalid: a 10-digit number stops here with
            // onInvalidNumber, while an 11-digit one goes on.
            if (PhoneNumberUtils.stripNonDigits(contactNumber).length() <= 10) {
                this.bindHelper.onInvalidNumber();
                return;
            }
            this.bindHelper.tvNumber = ContactUtils.normalizePhoneNumber(contactNumber);

            // While paused, tvNumber is still updated but nothing is sent.
            if (this.bindHelper.active) {
                this.bindHelper.conversation = MessageConversation.getConversationByNumber(this.bindHelper.tvNumber);
                if (this.bindHelper.conversation == null) {
                    ((Activity) this.bindHelper.context).finish();
                    return;
                }

                ConversationMessageSender.getInstance().setConversation(this.bindHelper.conversation);
                this.bindHelper.currentMessage = ConversationMessageSender.getInstance().sendPingMessage(this.bindHelper.context);

                // Message -1 is the timeout that cancelTimeout and handleBindSuccess remove.
                this.bindHelper.handler.sendEmptyMessageDelayed(-1, 30000L);

                this.bindHelper.onConversationReady();
            }
        }
    }
}
