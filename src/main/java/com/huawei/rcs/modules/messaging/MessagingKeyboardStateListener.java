package com.huawei.rcs.modules.messaging;

import com.huawei.xs.widget.base.service.IntCallback;

/**
 * Keeps isKeyboardShown and the paired show/hide panel buttons in step with the keyboard.
 */
class MessagingKeyboardStateListener implements IntCallback {
    final ACT_MessagingBase activity;

    MessagingKeyboardStateListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        // -3 is handled as keyboard shown and -2 as keyboard hidden. Other values are ignored.
        switch (value) {
            case -3:
                this.activity.isKeyboardShown = true;
                // With the keyboard up and the panel not visible, a visible hide button is swapped
                // back for its show button (0 is VISIBLE, 8 is GONE).
                if (this.activity.bottomPanel.getVisibility() != 0
                        && this.activity.emojiButton.getVisibility() == 8
                        && this.activity.emojiHideButton.getVisibility() == 0) {
                    this.activity.emojiButton.setVisibility(0);
                    this.activity.emojiHideButton.setVisibility(8);
                }
                // The more buttons are left alone unless the voice input view is GONE.
                if (this.activity.voiceInputView.getVisibility() == 8
                        && this.activity.bottomPanel.getVisibility() != 0
                        && this.activity.moreButton.getVisibility() == 8
                        && this.activity.moreHideButton.getVisibility() == 0) {
                    this.activity.moreButton.setVisibility(0);
                    this.activity.moreHideButton.setVisibility(8);
                }
                if (this.activity.listView != null) {
                    // Jumps to the last item so the newest message stays in view when the keyboard
                    // opens.
                    this.activity.listView.setSelection(this.activity.listView.getCount() - 1);
                    return;
                }
                return;
            case -2:
                this.activity.isKeyboardShown = false;
                // This mirrors the -3 branch. With the keyboard gone and the panel visible, the
                // hide buttons replace the show buttons.
                if (this.activity.bottomPanel.getVisibility() == 0
                        && this.activity.emojiButton.getVisibility() == 0
                        && this.activity.emojiHideButton.getVisibility() == 8) {
                    this.activity.emojiHideButton.setVisibility(0);
                    this.activity.emojiButton.setVisibility(8);
                }
                if (this.activity.voiceInputView.getVisibility() == 8
                        && this.activity.bottomPanel.getVisibility() == 0
                        && this.activity.moreButton.getVisibility() == 0
                        && this.activity.moreHideButton.getVisibility() == 8) {
                    this.activity.moreHideButton.setVisibility(0);
                    this.activity.moreButton.setVisibility(8);
                }
                return;
            default:
                return;
        }
    }
}
