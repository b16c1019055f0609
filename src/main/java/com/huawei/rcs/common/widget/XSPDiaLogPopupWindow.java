package com.huawei.rcs.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

/**
 * Provide a center - Dialog
 */
public class XSPDiaLogPopupWindow extends PopupWindow {
	/**
	 * Root of the inflated layout. The hide animation plays on this view, while the show animation
	 * plays on mContentLayout.
	 */
	View mMenuView;
    private final Context mContext;
    private final Handler mHandle = new Handler();
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Length of the hide animation in milliseconds; dismiss waits this long before removing the
     * window.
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
    public XSPDiaLogPopupWindow(Context context, int titleResID, int[] resID,
            View.OnClickListener[] listener, View.OnKeyListener keyListener) {
        this(context, titleResID, resID, null, listener, keyListener);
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
     *            options' background resources
     * @param listener
     *            the OnClickListener
     * @param keyListener
     *            the key listener
     */
    public XSPDiaLogPopupWindow(Context context, int titleResID, int[] resID,
            int[] textColors, View.OnClickListener[] listener,
            View.OnKeyListener keyListener) {
        super(context);
        mContext = context;
        // Animations load before initUI, so dismiss can already use them.
        initAnimation();
        initUI(titleResID, resID, textColors, listener, keyListener);
    }

    /**
     * constructor placing the options at the given margins in the window (null keeps the layout's
     * place)
     * 
     * @param context
     *            Context
     * @param titleResID
     *            title's content
     * @param resID
     *            options' titles
     * @param backgrounds
     *            options' background resources
     * @param listener
     *            the OnClickListener
     * @param keyListener
     *            the key listener
     * @param margins
     *            position of the options in the window
     */
    public XSPDiaLogPopupWindow(Context context, int titleResID, int[] resID,
            int[] backgrounds, View.OnClickListener[] listener,
            View.OnKeyListener keyListener, RelativeLayout.LayoutParams margins) {
        this(context, titleResID, resID, backgrounds, listener, keyListener);
        if (margins != null) {
            mContentLayout.setLayoutParams(margins);
        }
    }

    /**
     * dismis without anim
     */
    final void dismissPopupWindow() {
        // Exceptions are swallowed so that a delayed close after the window or its host is gone
        // does not crash.
        try {
            super.dismiss();
        } catch (Exception e) {
        	//do nothing
        }
    }

    /***
     * initAnimation into global variable
     */
    private void initAnimation() {
        showAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.base_anim_popwindow_show);
        hideAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.base_anim_popwindow_hide);
        duration = hideAnimation.getDuration();
    }

    /**
     * initUI
     * 
     * @param titleResID
     *            title's content
     * @param resID
     *            options' titles
     * @param textColors
     *            options' background resources
     * @param listener
     *            the OnClickListener
     * @param keyListener
     *            the key listener
     */
    private void initUI(int titleResID, int[] resID, int[] textColors,
            View.OnClickListener[] listener, View.OnKeyListener keyListener) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.base_xsp_popwindow_dialog, null);
        mContentLayout = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);
        // An ACTION_UP outside pop_layout closes the window. pop_layout's bounds are in its
        // parent's coordinates, so they match the touch only while pop_layout is a direct child of
        // the root. Returning true consumes every touch that reaches the root.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int bottom = mMenuView.findViewById(R.id.pop_layout).getBottom();
                int left = mMenuView.findViewById(R.id.pop_layout).getLeft();
                int right = mMenuView.findViewById(R.id.pop_layout).getRight();
                int y = (int) paramMotionEvent.getY();
                int x = (int) paramMotionEvent.getX();
                if ( paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Edges are inclusive: a release exactly on the top or bottom edge keeps the
                    // window open.
                    if (y < top || y > bottom) {
                        dismiss();
                    } else if (x < left || x > right) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        if (keyListener != null) {
            mMenuView.setFocusableInTouchMode(true);
            mMenuView.setOnKeyListener(keyListener);
        }
        // Child 0 is the title and option i fills child i + 1.
        int len = mContentLayout.getChildCount();
        if (titleResID != 0) {
            TextView textView = (TextView) mContentLayout.getChildAt(0);
            textView.setText(titleResID);
            textView.setVisibility(View.VISIBLE);
        }
        // Content view, size, focus and background are set only here. With null arrays or unequal
        // lengths, no option is shown and the window gets no content.
        if (resID != null && listener != null && resID.length == listener.length) {
            for (int i = 0; i < resID.length && i < len; i++) {
                TextView textView = (TextView) mContentLayout.getChildAt(i + 1);
                textView.setText(resID[i]);
                // These ids are background resources. A shorter array leaves the later options
                // with their layout background.
                if (textColors != null && i < textColors.length) {
                	textView.setBackgroundResource(textColors[i]);
                }
                textView.setOnClickListener(listener[i]);
                textView.setVisibility(View.VISIBLE);
            }
            this.setContentView(mMenuView);
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            // Focus lets the window take keys, so the key listener on mMenuView can receive them.
            this.setFocusable(true);
            this.setAnimationStyle(R.style.AnimFade);
            // Colour 0 gives a fully transparent background.
            ColorDrawable dw = new ColorDrawable(0);
            this.setBackgroundDrawable(dw);
        }
    }

    /**
     * dismis with anim
     */
    public void dismiss() {
        // Each call posts its own delayed close. A second call leads to a second super.dismiss,
        // which dismissPopupWindow absorbs.
        if (hideAnimation != null) {
            mMenuView.startAnimation(hideAnimation);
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
