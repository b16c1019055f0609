package com.huawei.rcs.modules.messaging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The panel under the chat input: either the emoticon page or the more-options page (photo,
 * video, file, vCard, calls). The two pages are the panel's first and second child.
 */
public class XSWChatBottomPanel extends FrameLayout {

    public XSWChatBottomPanel(Context context) {
        super(context);
    }

    public XSWChatBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showPage(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        setVisibility(View.VISIBLE);
    }

    public void showEmoticons() {
        showPage(0);
    }

    public void showMoreOptions() {
        showPage(1);
    }

    /** Lays the panel out again after the keyboard has gone. */
    public void refresh() {
        requestLayout();
        invalidate();
    }
}
