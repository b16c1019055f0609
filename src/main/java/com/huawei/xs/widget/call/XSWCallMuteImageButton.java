package com.huawei.xs.widget.call;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Microphone mute button. Each click toggles the microphone; the state is shown as the button's
 * selected state and is shared by every mute button of the app (isMuted).
 */
public class XSWCallMuteImageButton extends ImageButton {

    private static boolean muted;

    public XSWCallMuteImageButton(Context context) {
        super(context);
        setSelected(muted);
    }

    public XSWCallMuteImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(muted);
    }

    public static boolean isMuted() {
        return muted;
    }

    @Override
    public boolean performClick() {
        muted = !muted;
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMicrophoneMute(muted);
        setSelected(muted);
        return super.performClick();
    }
}
