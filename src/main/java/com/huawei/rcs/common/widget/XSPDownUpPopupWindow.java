package com.huawei.rcs.common.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Option sheet rising from the bottom: an optional title and one button per label, each with its
 * background, text color and click listener (the arrays are parallel). A custom layout, where
 * given for a row, replaces that row's plain button.
 */
public class XSPDownUpPopupWindow extends PopupWindow {

    public XSPDownUpPopupWindow(Activity activity, int titleResId, int[] labelResIds,
            int[] backgrounds, int[] textColors, View.OnClickListener[] listeners,
            int[] customLayouts) {
        this(activity, titleResId == 0 ? null : activity.getString(titleResId),
                toTexts(activity, labelResIds), backgrounds, textColors, listeners, customLayouts);
    }

    public XSPDownUpPopupWindow(Activity activity, String title, CharSequence[] labels,
            int[] backgrounds, int[] textColors, View.OnClickListener[] listeners,
            int[] customLayouts) {
        super(activity);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                activity.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(0xFFF2F2F2);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, pad);
            content.addView(titleView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < labels.length; i++) {
            View row;
            if (customLayouts != null && i < customLayouts.length && customLayouts[i] != 0) {
                row = activity.getLayoutInflater().inflate(customLayouts[i], content, false);
            } else {
                TextView button = new TextView(activity);
                button.setText(labels[i]);
                button.setGravity(Gravity.CENTER);
                button.setPadding(pad, pad, pad, pad);
                if (textColors != null && i < textColors.length && textColors[i] != 0) {
                    button.setTextColor(activity.getResources().getColorStateList(textColors[i]));
                }
                row = button;
            }
            if (backgrounds != null && i < backgrounds.length && backgrounds[i] != 0) {
                row.setBackgroundResource(backgrounds[i]);
            }
            if (listeners != null && i < listeners.length) {
                row.setOnClickListener(listeners[i]);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = pad / 2;
            content.addView(row, params);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private static CharSequence[] toTexts(Activity activity, int[] resIds) {
        CharSequence[] texts = new CharSequence[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            texts[i] = activity.getText(resIds[i]);
        }
        return texts;
    }
}
