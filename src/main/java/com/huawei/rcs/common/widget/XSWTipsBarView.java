package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Tip bar under the title: an icon (or a progress spinner) and one or two lines of text. It
 * slides in when shown and can hide itself after a delay.
 */
public class XSWTipsBarView extends LinearLayout {

    private static final long DEFAULT_DELAY = 2000L;

    private static final long ANIMATION_DURATION = 300L;

    private final ImageView leftIcon;

    private final ProgressBar progress;

    private final TextView firstLine;

    private final TextView secondLine;

    private final ColorStateList defaultTextColors;

    private boolean animate = false;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hideTipsBar();
        }
    };

    public XSWTipsBarView(Context context) {
        this(context, null);
    }

    public XSWTipsBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);

        leftIcon = new ImageView(context);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        firstLine = new TextView(context);
        secondLine = new TextView(context);
        defaultTextColors = firstLine.getTextColors();
        secondLine.setVisibility(GONE);
        texts.addView(firstLine);
        texts.addView(secondLine);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        setVisibility(GONE);
    }

    /**
     * Sets both lines; a color of 0 keeps the text's default color, an empty second line is
     * hidden.
     */
    public void setMessage(String first, int firstColorResId, String second, int secondColorResId) {
        setLine(firstLine, first, firstColorResId);
        setLine(secondLine, second, secondColorResId);
    }

    /**
     * Same with string resources; a text id of 0 leaves that line empty.
     */
    public void setMessage(int firstResId, int firstColorResId, int secondResId, int secondColorResId) {
        setMessage(firstResId == 0 ? "" : getContext().getString(firstResId), firstColorResId,
                secondResId == 0 ? "" : getContext().getString(secondResId), secondColorResId);
    }

    private void setLine(TextView line, String text, int colorResId) {
        line.setText(text);
        if (colorResId != 0) {
            line.setTextColor(getResources().getColor(colorResId));
        } else {
            line.setTextColor(defaultTextColors);
        }
        line.setVisibility(TextUtils.isEmpty(text) && line == secondLine ? GONE : VISIBLE);
    }

    /**
     * Shows the icon instead of the progress spinner.
     */
    public void setLeftIconResource(int resId) {
        progress.setVisibility(GONE);
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(VISIBLE);
    }

    /**
     * Shows the progress spinner instead of the icon, and the bar itself.
     */
    public void showProgress() {
        leftIcon.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        showTipsBar();
    }

    /**
     * Whether showing and hiding slide the bar in and out.
     */
    public void excuteDefalutAnimation(boolean animate) {
        this.animate = animate;
    }

    /**
     * Shows the bar and keeps it until hidden.
     */
    public void showTipsBar() {
        removeCallbacks(hideTask);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (animate) {
                Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0);
                in.setDuration(ANIMATION_DURATION);
                startAnimation(in);
            }
        }
    }

    /**
     * Shows the bar and hides it after the given milliseconds.
     */
    public void showTipsBarDelay(int delayMillis) {
        showTipsBar();
        postDelayed(hideTask, delayMillis);
    }

    public void showTipsBarDelay() {
        showTipsBarDelay((int) DEFAULT_DELAY);
    }

    public void hideTipsBar() {
        removeCallbacks(hideTask);
        if (getVisibility() == VISIBLE) {
            if (animate) {
                Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1f);
                out.setDuration(ANIMATION_DURATION);
                startAnimation(out);
            }
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
