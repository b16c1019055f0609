package com.huawei.rcs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.jialeshi.R;

/**
 * common switch window.
 * 
 */
public class XSPCheckBox extends XSWSwitchWindow {
    /**
     * constructor
     * 
     * @param context
     *            Context
     */
    public XSPCheckBox(Context context) {
        this(context, null);
    }

    /**
     * constructor
     * 
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     */
    public XSPCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * constructor
     * 
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     * @param defStyle
     *            style
     */
    public XSPCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Applies the drawables when built in code. When inflated from XML the framework calls
        // onFinishInflate again, so it runs a second time.
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Selected image when on, unselected image when off.
        super.setOnDrawable(R.drawable.common_selected);
        super.setOffDrawable(R.drawable.common_unselected);
    }
}
