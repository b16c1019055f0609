package com.huawei.rcs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling (position and state: 0 idle, 1 touch scroll, 2 fling)
 * and can be locked, so that it leaves touches to its children.
 */
public class XSWScrollView extends ScrollView {

    /**
     * Told of scroll position changes and scroll state changes.
     */
    public interface OnScrollListener {
        void onScroll(ScrollView scrollView, int x, int y);

        void onScrollStateChanged(ScrollView scrollView, int state);
    }

    private static final int STATE_IDLE = 0;

    private static final int STATE_TOUCH_SCROLL = 1;

    private static final int STATE_FLING = 2;

    private static final long IDLE_CHECK_DELAY = 50L;

    private boolean locked = false;

    private OnScrollListener listener;

    private int state = STATE_IDLE;

    private int lastCheckedY;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == lastCheckedY) {
                setState(STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, IDLE_CHECK_DELAY);
            }
        }
    };

    public XSWScrollView(Context context) {
        super(context);
    }

    public XSWScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOnScrollChangedListener(OnScrollListener listener) {
        this.listener = listener;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onScrollStateChanged(this, newState);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setState(STATE_TOUCH_SCROLL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setState(STATE_FLING);
                lastCheckedY = getScrollY();
                removeCallbacks(idleCheck);
                postDelayed(idleCheck, IDLE_CHECK_DELAY);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(this, l, t);
        }
    }
}
