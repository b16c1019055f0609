package com.huawei.rcs.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.jialeshi.R;

/**
 * Popup listing strings (for example the numbers of a contact) plus a cancel row; a pick is
 * passed to the OnChooseResultListener and closes the popup.
 */
public class XSWChoosePopWindow extends PopupWindow {

    /**
     * Receives the picked string.
     */
    public interface OnChooseResultListener {
        void chooseResult(String choice);
    }

    private OnChooseResultListener listener;

    public XSWChoosePopWindow(Context context, String[] choices) {
        this(context, choices, 0);
    }

    /**
     * The type is the caller's kind of choice (for example the call type); the caller's listener
     * keeps it, the popup shows the same list for every type.
     */
    public XSWChoosePopWindow(Context context, String[] choices, int type) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        for (final String choice : choices) {
            TextView row = new TextView(context);
            row.setText(choice);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.chooseResult(choice);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView cancel = new TextView(context);
        cancel.setText(R.string.str_cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnChooseResultListener(OnChooseResultListener listener) {
        this.listener = listener;
    }
}
