package com.huawei.xs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.huawei.xs.widget.base.service.IntCallback;

/**
 * ScrollView that tells when the soft keyboard shows or hides, judged from its own height
 * change: the callback gets KEYBOARD_SHOWN or KEYBOARD_HIDDEN.
 */
public class XSWResizeScrollView extends ScrollView {

    public static final int KEYBOARD_HIDDEN = -1;

    public static final int KEYBOARD_SHOWN = -3;

    private IntCallback keyboardStateListener;

    public XSWResizeScrollView(Context context) {
        super(context);
    }

    public XSWResizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(IntCallback listener) {
        this.keyboardStateListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A shrink or growth of more than a quarter of the screen is the keyboard coming or going.
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (keyboardStateListener != null && oldh != 0 && Math.abs(h - oldh) > threshold) {
            keyboardStateListener.onValue(h < oldh ? KEYBOARD_SHOWN : KEYBOARD_HIDDEN);
        }
    }
}
