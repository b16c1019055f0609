/*
 * Keeps the device speakerphone and the button's selected state in step, so the selected state
 * records whether the speaker was last switched on from this button.
 */
package com.huawei.xs.widget.call;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Loudspeaker button. Each click switches the speakerphone on or off; the state is shown as the
 * button's selected state.
 */
public class XSWSwitchSpeakerImageButton extends ImageButton {

    public XSWSwitchSpeakerImageButton(Context context) {
        super(context);
    }

    public XSWSwitchSpeakerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeakerphoneOn() {
        setSpeakerphone(true);
    }

    public void setSpeakerphoneOff() {
        setSpeakerphone(false);
    }

    private void setSpeakerphone(boolean on) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(on);
        setSelected(on);
    }

    @Override
    public boolean performClick() {
        // Toggles before the click listeners run, so a listener already sees the new selected
        // state; the current state is read from the button, not from the AudioManager.
        setSpeakerphone(!isSelected());
        return super.performClick();
    }
}
