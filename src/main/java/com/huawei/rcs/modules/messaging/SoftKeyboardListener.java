/*
 * Keeps the activity's keyboardShown flag and its two button pairs, panel and more, in step with
 * keyboard state events. State -3 sets the flag and, when bottomPanel is not VISIBLE (0), swaps
 * each pair back to its plain button; -2 clears it and, when bottomPanel is VISIBLE, swaps each
 * pair to its keyboard button; other states change nothing. A swap fires only from the exact
 * opposite arrangement, so a repeated state changes nothing more.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.xs.widget.base.service.KeyboardStateListener;

class SoftKeyboardListener
implements KeyboardStateListener {
    final ACT_MessagingBase activity;

    SoftKeyboardListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            default: {
                return;
            }
            case -3: {
                this.activity.keyboardShown = true;
                if (this.activity.bottomPanel.getVisibility() != 0 && this.activity.panelButton.getVisibility() == 8 && this.activity.panelKeyboardButton.getVisibility() == 0) {
                    this.activity.panelButton.setVisibility(0);
                    this.activity.panelKeyboardButton.setVisibility(8);
                }
                // The more pair also needs extraPanel to be GONE (8), so while extraPanel shows,
                // its buttons stay as they are.
                if (this.activity.extraPanel.getVisibility() == 8 && this.activity.bottomPanel.getVisibility() != 0 && this.activity.moreButton.getVisibility() == 8 && this.activity.moreKeyboardButton.getVisibility() == 0) {
                    this.activity.moreButton.setVisibility(0);
                    this.activity.moreKeyboardButton.setVisibility(8);
                }
                // A null list leaves only the button updates done.
                if (this.activity.messageListView == null) return;
                // With 20 items this selects index 19, the last row of the list.
                this.activity.messageListView.setSelection(this.activity.messageListView.getCount() - 1);
                return;
            }
            // -2 falls out of the switch into the hidden-keyboard code below.
            case -2: 
        }
        this.activity.keyboardShown = false;
        if (this.activity.bottomPanel.getVisibility() == 0 && this.activity.panelButton.getVisibility() == 0 && this.activity.panelKeyboardButton.getVisibility() == 8) {
            this.activity.panelKeyboardButton.setVisibility(0);
            this.activity.panelButton.setVisibility(8);
        }
        if (this.activity.extraPanel.getVisibility() == 8 && this.activity.bottomPanel.getVisibility() == 0 && this.activity.moreButton.getVisibility() == 0 && this.activity.moreKeyboardButton.getVisibility() == 8) {
            this.activity.moreKeyboardButton.setVisibility(0);
            this.activity.moreButton.setVisibility(8);
        }
    }
}
