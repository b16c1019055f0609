/*
 * Receives keyboard state codes through IntCallback.onValue and keeps the activity's
 * isKeyboardShown flag and its emoji and more button pairs in step with them. Value -3 marks the
 * keyboard as shown, -2 marks it as hidden, and any other value is ignored. Each pair is swapped
 * only when it is in the opposite state. So while the panel's visibility stays the same, a
 * repeated value changes nothing after the first call.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.service.IntCallback;

class MessagingKeyboardStateListener implements IntCallback {
    final ACT_MessagingBase activity;

    MessagingKeyboardStateListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        switch (value) {
            case -3:
                this.activity.isKeyboardShown = true;
                // With the keyboard up and the panel not visible, a visible hide button is swapped
                // back for its show button.
                if (this.activity.bottomPanel.getVisibility() != View.VISIBLE
                        && this.activity.emojiButton.getVisibility() == View.GONE
                        && this.activity.emojiHideButton.getVisibility() == View.VISIBLE) {
                    this.activity.emojiButton.setVisibility(View.VISIBLE);
                    this.activity.emojiHideButton.setVisibility(View.GONE);
                }
                // The more pair is touched only while voiceInputView is GONE; while voice input is
                // showing, the more buttons keep their state.
                if (this.activity.voiceInputView.getVisibility() == View.GONE
                        && this.activity.bottomPanel.getVisibility() != View.VISIBLE
                        && this.activity.moreButton.getVisibility() == View.GONE
                        && this.activity.moreHideButton.getVisibility() == View.VISIBLE) {
                    this.activity.moreButton.setVisibility(View.VISIBLE);
                    this.activity.moreHideButton.setVisibility(View.GONE);
                }
                // With the keyboard shown, the list jumps to its last row; a list of 10 rows
                // selects index 9.
                if (this.activity.listView != null) {
                    this.activity.listView.setSelection(this.activity.listView.getCount() - 1);
                    return;
                }
                return;
            case -2:
                this.activity.isKeyboardShown = false;
                // When the keyboard hides while the bottom panel is visible, the emoji pair flips
                // to its hide button, the mirror of the -3 branch.
                if (this.activity.bottomPanel.getVisibility() == View.VISIBLE
                        && this.activity.emojiButton.getVisibility() == View.VISIBLE
                        && this.activity.emojiHideButton.getVisibility() == View.GONE) {
                    this.activity.emojiHideButton.setVisibility(View.VISIBLE);
                    this.activity.emojiButton.setVisibility(View.GONE);
                }
                // The same mirror applies to the more pair, again skipped while voice input is
                // visible.
                if (this.activity.voiceInputView.getVisibility() == View.GONE
                        && this.activity.bottomPanel.getVisibility() == View.VISIBLE
                        && this.activity.moreButton.getVisibility() == View.VISIBLE
                        && this.activity.moreHideButton.getVisibility() == View.GONE) {
                    this.activity.moreHideButton.setVisibility(View.VISIBLE);
                    this.activity.moreButton.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
