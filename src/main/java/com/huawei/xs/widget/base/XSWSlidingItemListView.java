package com.huawei.xs.widget.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Contact list whose rows slide left to uncover their actions, as XSWLeftSlidingActionListView.
 */
public class XSWSlidingItemListView extends XSWLeftSlidingActionListView {

    public XSWSlidingItemListView(Context context) {
        super(context);
    }

    public XSWSlidingItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
