package com.huawei.rcs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Settings row: a label (android:text) and an XSWSwitcherButton.
 */
public class XSWSwicherInfoItem extends LinearLayout {

    private final TextView label;

    private final XSWSwitcherButton switchButton;

    public XSWSwicherInfoItem(Context context) {
        this(context, null);
    }

    public XSWSwicherInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        label = new TextView(context);
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[] {android.R.attr.text});
            label.setText(a.getText(0));
            a.recycle();
        }
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        switchButton = new XSWSwitcherButton(context);
        addView(switchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public XSWSwitcherButton getSwitchButton() {
        return switchButton;
    }
}
