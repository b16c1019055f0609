/*
 * Shows a full-screen popup over a translucent dark backdrop, holding an optional title and a
 * column of clickable option rows from the base_xsp_dialog_window layout. Both constructors route
 * into initUI, which puts the title in child 0 of pop_layout and the options in children 1 onward,
 * then sizes the window. A touch released outside pop_layout calls dismiss. If hideAnimation is
 * set, dismiss plays it and removes the window after its duration through the shared Handler;
 * otherwise it removes the window at once.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.jialeshi.R;

/**
 * Provide a center - Dialog
 */
public class XSPDiaLogWindow extends PopupWindow {
	/**
	 * Inflated root of the window; package-visible, and read by the touch listener and by dismiss.
	 */
	View mMenuView;
    private final Context mContext;
    /**
     * Created with the constructing thread's Looper, so the delayed dismissal runs on that thread.
     */
    private final Handler mHandle = new Handler();
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Delay in milliseconds before the real dismissal; stays 0 unless modifyAnimation supplies a
     * hide animation.
     */
    private long duration;
    private LinearLayout mContentLayout;

    /**
     * constructor
     * 
     * @param context
     *            Context
     * @param titleResID
     *            title's content
     * @param resID
     *            options' titles
     * @param listener
     *            the OnClickListener
     * @param keyListener
     *            the key listener
     */
    public XSPDiaLogWindow(Context context, int titleResID, int[] resID,
            View.OnClickListener[] listener, View.OnKeyListener keyListener) {
        super(context);
        mContext = context;
        // Neither constructor loads animations, so both stay null and dismiss removes the window
        // at once unless modifyAnimation has set them.
        initUI(titleResID, resID, null, null, listener, keyListener);
    }

    /**
     * constructor
     * 
     * @param context
     *            Context
     * @param titleResID
     *            title's content
     * @param resID
     *            options' titles
     * @param textColors
     *            options' text colors
     * @param backGrounds
     *            options' background
     * @param listener
     *            the OnClickListener
     * @param keyListener
     *            the key listener
     */
    public XSPDiaLogWindow(Context context, int titleResID, int[] resID,
            int[] textColors, int[] backGrounds, View.OnClickListener[] listener,
            View.OnKeyListener keyListener) {
        super(context);
        mContext = context;
        initUI(titleResID, resID, textColors, backGrounds, listener,
                keyListener);
    }

    /**
     * cancelAnimation
     */
    private void cancelAnimation() {
        // With both null, the show methods skip the entry animation and dismiss removes the window
        // without delay; duration keeps its last value.
        showAnimation = null;
        hideAnimation = null;
    }

    /**
     * dismis without anim
     */
    final void dismissPopupWindow() {
        // Any exception from PopupWindow.dismiss is caught and dropped, so the delayed call from
        // dismiss cannot throw inside the Handler callback.
        try {
            super.dismiss();
        } catch (Exception e) {
        	//do nothing
        }
    }

    /**
     * initUI
     * 
     * @param titleResID
     *            title's content
     * @param resID
     *            options' titles
     * @param textColors
     *            options' text colors
     * @param backGrounds
     *            options' background
     * @param listener
     *            the OnClickListener
     * @param keyListener
     *            the key listener
     */
    private void initUI(int titleResID, int[] resID, int[] textColors,
            int[] backGrounds, View.OnClickListener[] listener,
            View.OnKeyListener keyListener) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.base_xsp_dialog_window, null);
        mContentLayout = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);
        // Bounds are read again on each event, so they follow the current layout. Only ACTION_UP
        // outside them dismisses, and returning true consumes every touch that reaches the root.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int bottom = mMenuView.findViewById(R.id.pop_layout).getBottom();
                int left = mMenuView.findViewById(R.id.pop_layout).getLeft();
                int right = mMenuView.findViewById(R.id.pop_layout).getRight();
                int y = (int) paramMotionEvent.getY();
                int x = (int) paramMotionEvent.getX();
                if ( paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if ((y < top | y > bottom)) {
                        dismiss();
                    } else if (x < left | x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Focus in touch mode lets the root receive key events while the screen is in touch mode.
        if (keyListener != null) {
            mMenuView.setFocusableInTouchMode(true);
            mMenuView.setOnKeyListener(keyListener);
        }
        // Child 0 is the title row and option i uses child i + 1. With len 4, at most 3 options
        // are filled even if resID is longer.
        int len = mContentLayout.getChildCount();
        if (titleResID != 0) {
            TextView textView = (TextView) mContentLayout.getChildAt(0);
            textView.setText(titleResID);
            textView.setVisibility(View.VISIBLE);
        }
        // Options, sizing and background are applied only when resID and listener are non-null and
        // of equal length; otherwise the window gets no content view.
        if (resID != null && listener != null && resID.length == listener.length) {
            for (int i = 0; i < resID.length && i + 1 < len; i++) {
                TextView textView = (TextView) mContentLayout.getChildAt(i + 1);
                textView.setText(resID[i]);
                // textColors and backGrounds may be shorter than resID; rows beyond them keep the
                // layout's colors and backgrounds.
                if (textColors != null && i < textColors.length) {
                    // Entries are color resource IDs resolved through the context, not ARGB
                    // values.
                    textView.setTextColor(mContext.getResources().getColor(
                            textColors[i]));
                }
                if (backGrounds != null && i < backGrounds.length) {
                    textView.setBackgroundResource(backGrounds[i]);
                }
                textView.setOnClickListener(listener[i]);
                textView.setVisibility(View.VISIBLE);
            }
            this.setContentView(mMenuView);
            this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            this.setFocusable(true);
            this.setAnimationStyle(R.style.AnimFade);
            // ARGB 0x50000000 is black at alpha 0x50 (80 of 255), dimming whatever lies behind the
            // full-screen window.
            ColorDrawable dw = new ColorDrawable(0x50000000);
            this.setBackgroundDrawable(dw);
        }
    }

    /**
     * modifyAnimation
     * 
     * @param show
     *            Animation
     * @param hide
     *            Animation
     */
    private void modifyAnimation(Animation show, Animation hide) {
        // A null argument leaves the current animation in place. duration follows only the hide
        // animation, so dismiss waits exactly as long as that animation plays.
        if (show != null) {
            showAnimation = show;
        }
        if (hide != null) {
            hideAnimation = hide;
            duration = hide.getDuration();
        }
    }

    /**
     * modifyBackground
     * 
     * @param drawable
     *            Drawable
     */
    private void modifyBackground(Drawable drawable) {
        // Null is ignored, so the current background stays.
        if (drawable != null) {
            this.setBackgroundDrawable(drawable);
        }
    }

    /**
     * dismis with anim
     */
    public void dismiss() {
        // The hide animation runs on the whole root, while the show methods animate only
        // mContentLayout.
        if (hideAnimation != null) {
            mMenuView.startAnimation(hideAnimation);
            // The window stays visible until duration elapses; then dismissPopupWindow removes it.
            mHandle.postDelayed(new Runnable() {
                public void run() {
                    dismissPopupWindow();
                }
            }, duration);
        } else {
            dismissPopupWindow();
        }
    }

    /**
     * show with anim
     * 
     * @param anchor
     *            View
     */
    public void showAsDropDown(View anchor) {
        // All three show methods follow this pattern: start showAnimation on the column if one is
        // set, then show the window.
        if (showAnimation != null) {
            mContentLayout.startAnimation(showAnimation);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * show with anim
     * 
     * @param anchor
     *            View
     * @param xoff
     * @param yoff
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (showAnimation != null) {
            mContentLayout.startAnimation(showAnimation);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * show with anim
     * 
     * @param parent
     *            View
     * @param gravity
     *            gravity
     * @param x
     *            position x
     * @param y
     *            position y
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (showAnimation != null) {
            mContentLayout.startAnimation(showAnimation);
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
