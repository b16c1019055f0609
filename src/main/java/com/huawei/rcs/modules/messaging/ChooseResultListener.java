/*
 * Acts on the item picked in the image viewer's choose pop-up: the forward label starts contact
 * picking, the second label hands over to handleSecondChoice, and any other result does nothing.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;

class ChooseResultListener implements XSWChoosePopWindow.OnChooseResultListener {
    final ACT_MessagingShowImage activity;
    private final String forwardChoice;
    private final String secondChoice;

    ChooseResultListener(ACT_MessagingShowImage activity, String forwardChoice, String secondChoice) {
        this.activity = activity;
        this.forwardChoice = forwardChoice;
        this.secondChoice = secondChoice;
    }

    @Override
    public void chooseResult(String result) {
        // Forward is checked first, so it wins if both labels are equal; a null result matches
        // neither.
        if (this.forwardChoice.equals(result)) {
            MassMessageHelper.pickContacts(this.activity, 110, 2);
            return;
        }
        if (this.secondChoice.equals(result)) {
            this.activity.handleSecondChoice();
        }
    }
}
