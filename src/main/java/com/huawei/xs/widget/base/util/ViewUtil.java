/*
 * Sets visibility, text and background on views that may be null, doing nothing for a null view.
 */
package com.huawei.xs.widget.base.util;

import android.view.View;
import android.widget.TextView;

/**
 * Null-safe view setters.
 */
public class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Skips the call when the visibility already matches, so an unchanged view is not touched.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setBackground(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }
}
