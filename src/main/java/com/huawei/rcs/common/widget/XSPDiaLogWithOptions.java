package com.huawei.rcs.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

/**
 * Provide a center - Dialog
 */
public class XSPDiaLogWithOptions extends Dialog {
    /**
     * Dialog form of the option list, with no outside-touch handling and no animations.
     */
    private View mMenuView;
    private final Context mContext;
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
    public XSPDiaLogWithOptions(Context context, int titleResID, int[] resID,
            View.OnClickListener[] listener, DialogInterface.OnKeyListener keyListener) {
        super(context);
        mContext = context;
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
    public XSPDiaLogWithOptions(Context context, int titleResID, int[] resID, int[] textColors,
            int[] backGrounds, View.OnClickListener[] listener, DialogInterface.OnKeyListener keyListener) {
        super(context);
        mContext = context;
        initUI(titleResID, resID, textColors, backGrounds, listener, keyListener);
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
            int[] backGrounds, View.OnClickListener[] listener, DialogInterface.OnKeyListener keyListener) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.base_xsp_dialog_window, null);
        mContentLayout = (LinearLayout) mMenuView.findViewById(R.id.pop_layout);
        int len = mContentLayout.getChildCount();
        // Child 0 is the title and option i fills child i + 1.
        if (titleResID != 0) {
            TextView textView = (TextView) mContentLayout.getChildAt(0);
            textView.setText(titleResID);
            textView.setVisibility(View.VISIBLE);
        }
        // All window setup happens only here. With null arrays or unequal lengths, the dialog gets
        // no content view and no key listener.
        if (resID != null && listener != null && resID.length == listener.length) {
            for (int i = 0; i < resID.length && i + 1 < len; i++) {
                TextView textView = (TextView) mContentLayout.getChildAt(i + 1);
                textView.setText(resID[i]);
                if (textColors != null && i < textColors.length) {
                    textView.setTextColor(mContext.getResources().getColor(
                            textColors[i]));
                }
                if (backGrounds != null && i < backGrounds.length) {
                    textView.setBackgroundResource(backGrounds[i]);
                }
                textView.setOnClickListener(listener[i]);
                textView.setVisibility(View.VISIBLE);
            }
            // requestWindowFeature must come before setContentView, or Android throws an
            // AndroidRuntimeException.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Transparent window background, so only the layout's own drawing shows.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.setContentView(mMenuView);
            // Taps outside do not close the dialog; only the option listeners or the key listener
            // can.
            setCanceledOnTouchOutside(false);
            if (keyListener != null) {
                setOnKeyListener(keyListener);
            }
        }
    }
}
