package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

/**
 * Settings/info row: a left note label, the content text (android:text), a number badge and a
 * right arrow. A click anywhere on the row, arrow included, goes to OnInfoItemClickEvent.
 */
public class XSPInfoItemView extends LinearLayout {

    /**
     * Click on the row.
     */
    public interface OnInfoItemClickEvent {
        void onRightClick(View view);
    }

    private final TextView noteTxt;

    private final TextView contentTxt;

    private final TextView rightNum;

    private final ImageView rightImgBtn;

    private OnInfoItemClickEvent clickEvent;

    public XSPInfoItemView(Context context) {
        this(context, null);
    }

    public XSPInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);

        noteTxt = new TextView(context);
        noteTxt.setPadding(0, 0, pad, 0);
        addView(noteTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentTxt = new TextView(context);
        addView(contentTxt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightNum = new TextView(context);
        rightNum.setVisibility(GONE);
        addView(rightNum, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightImgBtn = new ImageView(context);
        rightImgBtn.setImageResource(R.drawable.common_list_arrow);
        addView(rightImgBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
            contentTxt.setText(a.getText(0));
            a.recycle();
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEvent != null) {
                    clickEvent.onRightClick(v);
                }
            }
        });
    }

    public void setOnInfoItemClickEvent(OnInfoItemClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public TextView getContentTxtView() {
        return contentTxt;
    }

    public void setContentTxt(String text) {
        contentTxt.setText(text);
    }

    public void setNoteTxt(String text) {
        noteTxt.setText(text);
        noteTxt.setVisibility(VISIBLE);
    }

    public void setLefTextGone() {
        noteTxt.setVisibility(GONE);
    }

    /**
     * Shows or hides the number badge with this text.
     */
    public void setRightNum(int visibility, String number) {
        rightNum.setText(number);
        rightNum.setVisibility(visibility);
    }

    public TextView getRightNum() {
        return rightNum;
    }

    public void setRightImgBtnInvisible() {
        rightImgBtn.setVisibility(INVISIBLE);
    }
}
