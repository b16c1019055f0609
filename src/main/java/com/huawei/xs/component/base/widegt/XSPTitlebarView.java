/*
 * Builds the title bar in code: the constructor creates four children sized from one 48dp height
 * and wires their clicks to a single TitleBarClickListener field. That field is read at click
 * time, so the listener may be set or replaced afterwards. The right side has two views in one
 * spot that share one click handler. The setters keep at most one of them shown, and
 * setRightVisibility uses the label's text to tell which one is in use.
 */
package com.huawei.xs.component.base.widegt;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

/**
 * Screen title bar: a left (back) button, the title (android:text, or setTitle) and a right button
 * shown as an icon or a label. Clicks go to the TitleBarClickListener.
 */
public class XSPTitlebarView extends RelativeLayout {

    private final ImageView leftButton;

    private final TextView titleView;

    private final ImageView rightButton;

    private final TextView rightLabel;

    /**
     * Null until setOnTitleBarClickEvent is called; every click handler checks it, so clicks
     * before then do nothing.
     */
    private TitleBarClickListener listener;

    public XSPTitlebarView(Context context) {
        this(context, null);
    }

    public XSPTitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels for this display, e.g. 96px at density 2.0; the padding is a
        // quarter of that, 24px here, leaving a 48px icon area inside each square button.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        int pad = height / 4;
        setMinimumHeight(height);

        leftButton = new ImageView(context);
        leftButton.setId(R.id.base_titlebar_left);
        leftButton.setImageResource(R.drawable.common_title_back_selector);
        leftButton.setPadding(pad, pad, pad, pad);
        // A square button as tall as the bar, pinned to the left edge and centred vertically.
        LayoutParams leftParams = new LayoutParams(height, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftButton, leftParams);

        titleView = new TextView(context);
        titleView.setId(R.id.base_titlebar_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not between the buttons; a single line with an end ellipsis
        // keeps a long title on one row.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
        if (attrs != null) {
            // A layout may name the title (android:text); screens that set none in code show it.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
            // getText returns null when the layout gives no android:text, and the title is then
            // empty.
            titleView.setText(a.getText(0));
            // Hands the TypedArray back to the system; it must not be read after this.
            a.recycle();
        }

        rightButton = new ImageView(context);
        rightButton.setId(R.id.base_titlebar_right);
        rightButton.setPadding(pad, pad, pad, pad);
        // Both right views start GONE; only setRightIcon or setRightLabel shows one of them.
        rightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(height, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightButton, rightParams);

        rightLabel = new TextView(context);
        rightLabel.setId(R.id.base_titlebar_right_label);
        rightLabel.setPadding(pad, pad, pad, pad);
        rightLabel.setGravity(Gravity.CENTER);
        rightLabel.setVisibility(GONE);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.addRule(ALIGN_PARENT_RIGHT);
        labelParams.addRule(CENTER_VERTICAL);
        addView(rightLabel, labelParams);

        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick(v);
                }
            }
        });
        // One handler serves the icon and the label, so onRightClick fires for whichever is shown.
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick(v);
                }
            }
        };
        rightButton.setOnClickListener(right);
        rightLabel.setOnClickListener(right);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(v);
                }
            }
        });
    }

    public void setOnTitleBarClickEvent(TitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftIcon(int resId) {
        leftButton.setImageResource(resId);
        // Shows the button even if it had been hidden before.
        leftButton.setVisibility(VISIBLE);
    }

    public void setLeftEnable(boolean enable) {
        leftButton.setEnabled(enable);
    }

    /**
     * Shows the right button with this icon, in place of any label.
     */
    public void setRightIcon(int resId) {
        rightButton.setImageResource(resId);
        rightButton.setVisibility(VISIBLE);
        // Clearing the text matters beyond hiding the label: setRightVisibility checks this text
        // to choose its view, so clearing it sends that choice back to the icon.
        rightLabel.setText(null);
        rightLabel.setVisibility(GONE);
    }

    /**
     * Shows the right button as this text, in place of any icon; an empty label hides it.
     */
    public void setRightLabel(String label) {
        rightLabel.setText(label);
        rightLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        rightButton.setVisibility(GONE);
    }

    public void setRightEnable(boolean enable) {
        rightButton.setEnabled(enable);
        rightLabel.setEnabled(enable);
    }

    /**
     * Shows or hides whichever right button is in use (the icon unless a label is set).
     */
    public void setRightVisibility(int visibility) {
        // Example: after setRightLabel("Done"), setRightVisibility(GONE) hides the label; after
        // setRightIcon the label text is null, so the icon is hidden instead.
        if (!TextUtils.isEmpty(rightLabel.getText())) {
            rightLabel.setVisibility(visibility);
        } else {
            rightButton.setVisibility(visibility);
        }
    }

    public void setRightInvisible() {
        // INVISIBLE keeps the space the views take in the layout, unlike GONE; both views are set
        // because either may be in use.
        rightButton.setVisibility(INVISIBLE);
        rightLabel.setVisibility(INVISIBLE);
    }
}
