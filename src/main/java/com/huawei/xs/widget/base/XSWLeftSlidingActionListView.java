package com.huawei.xs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * List whose rows slide left to uncover a quick action: a left swipe on a row moves the row's
 * view with the quick-action id aside and remembers the row; the next touch slides it back.
 */
public class XSWLeftSlidingActionListView extends ListView {

    private int quickActionItemId;

    private int slidingItemPos = -1;

    private View slidView;

    private float downX;

    private float downY;

    private int downPos = INVALID_POSITION;

    private final int touchSlop;

    public XSWLeftSlidingActionListView(Context context) {
        this(context, null);
    }

    public XSWLeftSlidingActionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setQuickActionItemId(int id) {
        quickActionItemId = id;
    }

    /**
     * The position of the row slid open, -1 when none is.
     */
    public int getSlidingItemPos() {
        return slidingItemPos;
    }

    /**
     * Slides the open row back.
     */
    public void reset() {
        slideBack();
    }

    /**
     * Slides the row at the position back when it is the open one.
     */
    public void resetSlidingItem(int position) {
        if (position == slidingItemPos) {
            slideBack();
        }
    }

    /**
     * Another tab was chosen: the open row slides back.
     */
    public void onTabChanged() {
        slideBack();
    }

    private void slideBack() {
        if (slidView != null) {
            slidView.setTranslationX(0);
            slidView = null;
        }
        slidingItemPos = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPos = pointToPosition((int) downX, (int) downY);
                if (slidingItemPos != -1 && slidingItemPos != downPos) {
                    slideBack();
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (downPos != INVALID_POSITION && quickActionItemId != 0 && -dx > touchSlop * 3
                        && Math.abs(dy) < Math.abs(dx)) {
                    View row = getChildAt(downPos - getFirstVisiblePosition());
                    View item = row == null ? null : row.findViewById(quickActionItemId);
                    if (item != null) {
                        slideBack();
                        item.setTranslationX(-item.getWidth() / 3f);
                        slidView = item;
                        slidingItemPos = downPos;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
