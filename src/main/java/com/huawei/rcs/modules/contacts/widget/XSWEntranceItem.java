/*
 * Reads a name and left and right sign drawables from the EntranceItem attributes and inflates its
 * layout into itself. Once inflation finishes, it fills the name view and both sign views. Each
 * setter acts only when the view it checks has been found.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

public class XSWEntranceItem extends RelativeLayout {

    private TextView nameView;
    private ImageView leftSignView;
    private ImageView rightSignView;
    private ImageView dividerView;

    private String nameText;
    private Drawable leftSignDrawable;
    private Drawable rightSignDrawable;

    public XSWEntranceItem(Context context) {
        this(context, null);
    }

    public XSWEntranceItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSWEntranceItem(Context context, AttributeSet attrs, int paramInt) {
        super(context, attrs, paramInt);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.EntranceItem, 0, 0);
        try {
            // Index 1 is read as the name, index 0 as the left sign drawable and index 2 as the
            // right sign drawable.
            nameText = typedArray.getString(1);
            leftSignDrawable = typedArray.getDrawable(0);
            rightSignDrawable = typedArray.getDrawable(2);
        } finally {
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.contact_entrance_item, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView) findViewById(R.id.entrance_name);
        leftSignView = (ImageView) findViewById(R.id.left_sign);
        rightSignView = (ImageView) findViewById(R.id.right_sign);
        dividerView = (ImageView) findViewById(R.id.line_divider);
        nameView.setText(nameText);
        leftSignView.setImageDrawable(leftSignDrawable);
        rightSignView.setImageDrawable(rightSignDrawable);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setDividerVisibilty(int visibility) {
        if (dividerView != null) {
            dividerView.setVisibility(visibility);
        }
    }

    /**
     * The resource becomes the left sign's background, drawn behind the drawable set from the
     * attributes rather than replacing it.
     */
    public void setLeftSignIcon(int resId) {
        if (rightSignView != null) {
            leftSignView.setBackgroundResource(resId);
        }
    }

    public void setName(String paramString) {
        if (nameView != null) {
            nameView.setText(paramString);
        }
    }

    /**
     * As with the left sign, the resource becomes the background, behind any drawable set from the
     * attributes.
     */
    public void setRightSignIcon(int resId) {
        if (rightSignView != null) {
            rightSignView.setBackgroundResource(resId);
        }
    }
}
