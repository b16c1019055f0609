/*
 * Drives a dial pad layout. The constructor inflates it into the parent and finds the input text
 * view; setKeyTags and setBackspaceTag attach click handlers to views looked up by tag. Every edit
 * of the input text ends in notifyInput, which hands the whole current text to the listener. Tones
 * play only when the keyboard was built with an Activity context, and the input view can be
 * swapped for another text view, after which keys and edits go there.
 */
package com.huawei.xs.widget.call;

import android.app.Activity;
import android.content.Context;
import android.media.ToneGenerator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.util.DtmfToneUtil;

/**
 * Dial pad inflated into a given parent. Its keys are found by tag: setKeyTags names the keys 0
 * to 9, * and # in that order, setBackspaceTag the delete key. Each key press adds its character
 * to the input text view, plays the key's tone and tells the InputTextChangeListener.
 */
public class XSWDialKeyboard {

    /**
     * Parallel to KEY_TONES: the key at index i appends KEY_CHARS[i] and plays KEY_TONES[i], so
     * index 10 is '*' with TONE_DTMF_S and index 11 is '#' with TONE_DTMF_P.
     */
    private static final char[] KEY_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '*', '#'};

    private static final int[] KEY_TONES = {ToneGenerator.TONE_DTMF_0, ToneGenerator.TONE_DTMF_1,
        ToneGenerator.TONE_DTMF_2, ToneGenerator.TONE_DTMF_3, ToneGenerator.TONE_DTMF_4,
        ToneGenerator.TONE_DTMF_5, ToneGenerator.TONE_DTMF_6, ToneGenerator.TONE_DTMF_7,
        ToneGenerator.TONE_DTMF_8, ToneGenerator.TONE_DTMF_9, ToneGenerator.TONE_DTMF_S,
        ToneGenerator.TONE_DTMF_P};

    private final View inflatedView;

    private final boolean tonesReady;

    private TextView inputView;

    private InputTextChangeListener inputListener;

    public XSWDialKeyboard(Context context, int layoutRes, ViewGroup parent) {
        // Inflating with attachToRoot false and then adding the view explicitly gives it the
        // parent's layout params and makes it the parent's last child.
        inflatedView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        parent.addView(inflatedView);
        // May be null when the layout has no such view; key presses then still play tones but
        // change no text.
        inputView = (TextView) inflatedView.findViewById(R.id.dial_keyboard_entered);
        tonesReady = context instanceof Activity;
        if (tonesReady) {
            DtmfToneUtil.init(context);
        }
    }

    public void setKeyTags(String[] tags) {
        // Tags past the twelfth are ignored, and a shorter array leaves the later keys unbound; a
        // tag with no matching view is skipped. Example: a click on the view tagged tags[3] calls
        // onKey(3), which appends '3'.
        for (int i = 0; i < tags.length && i < KEY_CHARS.length; i++) {
            View key = inflatedView.findViewWithTag(tags[i]);
            if (key != null) {
                final int index = i;
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(index);
                    }
                });
            }
        }
    }

    public void setBackspaceTag(String tag) {
        View key = inflatedView.findViewWithTag(tag);
        if (key != null) {
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeLastInput();
                }
            });
            key.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the click handler does not also
                    // delete a character.
                    resetInput();
                    return true;
                }
            });
        }
    }

    private void onKey(int index) {
        if (tonesReady) {
            DtmfToneUtil.playTone(KEY_TONES[index]);
        }
        if (inputView != null) {
            inputView.append(String.valueOf(KEY_CHARS[index]));
            notifyInput();
        }
    }

    private void notifyInput() {
        if (inputListener != null && inputView != null) {
            inputListener.onDtmfInput(inputView.getText().toString());
        }
    }

    public View findView(int id) {
        return inflatedView.findViewById(id);
    }

    public View getInflatedView() {
        return inflatedView;
    }

    public void setVisibility(int visibility) {
        inflatedView.setVisibility(visibility);
    }

    public int getVisibility() {
        return inflatedView.getVisibility();
    }

    public boolean isShown() {
        return inflatedView.isShown();
    }

    public void resetInput() {
        if (inputView != null) {
            inputView.setText("");
            notifyInput();
        }
    }

    public void removeLastInput() {
        if (inputView != null) {
            CharSequence text = inputView.getText();
            // Empty text is left as it is and the listener is not told.
            if (text.length() > 0) {
                inputView.setText(text.subSequence(0, text.length() - 1));
                notifyInput();
            }
        }
    }

    public void setKeyboardInputText(CharSequence text) {
        if (inputView != null) {
            inputView.setText(text);
            notifyInput();
        }
    }

    /**
     * Sends the keys to another text view (e.g. the DTMF digits shown in the call's top bar), which
     * starts empty.
     */
    public void setDisplayKeyboardInputTextView(TextView view) {
        // Passing null means later key presses only play tones and the edit methods do nothing.
        inputView = view;
        if (view != null) {
            view.setText("");
        }
    }

    public void setOnInputTextChangedListener(InputTextChangeListener listener) {
        inputListener = listener;
    }
}
