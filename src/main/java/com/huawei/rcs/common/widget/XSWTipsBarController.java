package com.huawei.rcs.common.widget;

import android.os.Handler;
import android.os.Looper;

import com.huawei.jialeshi.R;

/**
 * Drives an XSWTipsBarView: progress, error and success tips. A tip shown with autoHide is
 * dismissed after the display duration; just before, otherWork receives the extra arguments
 * given with the tip. Subclasses override dismiss and otherWork to act on the outcome.
 */
public class XSWTipsBarController {

    private static final long DEFAULT_DURATION = 2000L;

    private XSWTipsBarView tipsBar;

    private long displayDuration = DEFAULT_DURATION;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Object[] pendingExtra;

    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            Object[] extra = pendingExtra;
            pendingExtra = null;
            otherWork(extra);
            dismiss();
        }
    };

    public XSWTipsBarController() {
    }

    public XSWTipsBarController(XSWTipsBarView tipsBar) {
        init(tipsBar);
    }

    public void init(XSWTipsBarView tipsBar) {
        this.tipsBar = tipsBar;
        if (tipsBar != null) {
            tipsBar.excuteDefalutAnimation(true);
        }
    }

    /**
     * How long an auto-hiding tip stays, in milliseconds.
     */
    public void setDisplayDuration(long millis) {
        displayDuration = millis;
    }

    /**
     * Shows a tip: icon, first line and color, second line and color (ids, 0 for none). With
     * autoHide the tip goes away after the display duration, handing extra to otherWork first.
     */
    public void showTipsBar(int iconResId, int firstResId, int firstColorResId, int secondResId,
            int secondColorResId, boolean autoHide, Object... extra) {
        if (tipsBar == null) {
            return;
        }
        handler.removeCallbacks(autoDismiss);
        tipsBar.setLeftIconResource(iconResId);
        tipsBar.setMessage(firstResId, firstColorResId, secondResId, secondColorResId);
        tipsBar.showTipsBar();
        if (autoHide) {
            pendingExtra = extra;
            handler.postDelayed(autoDismiss, displayDuration);
        }
    }

    /**
     * Shows the progress spinner with a text until dismissed or replaced.
     */
    public void showTipsProgress(int textResId) {
        if (tipsBar == null) {
            return;
        }
        handler.removeCallbacks(autoDismiss);
        tipsBar.setMessage(textResId, 0, 0, 0);
        tipsBar.showProgress();
    }

    public void showErrorTipsBar(int textResId) {
        showTipsBar(R.drawable.common_tips_error_icon, textResId, R.color.rcs_red, 0, 0, true);
    }

    public void showErrorTipsBar(String text) {
        if (tipsBar == null) {
            return;
        }
        handler.removeCallbacks(autoDismiss);
        tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);
        tipsBar.setMessage(text, R.color.rcs_red, "", 0);
        tipsBar.showTipsBar();
        pendingExtra = new Object[0];
        handler.postDelayed(autoDismiss, displayDuration);
    }

    public void showSuccessedTipBar(int textResId) {
        showTipsBar(R.drawable.common_tips_complete, textResId, 0, 0, 0, true);
    }

    /**
     * Hides the tip at once.
     */
    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (tipsBar != null) {
            tipsBar.hideTipsBar();
        }
    }

    /**
     * Called with the extra arguments of an auto-hiding tip when its time is up, before dismiss.
     */
    public void otherWork(Object... extra) {
    }
}
