/*
 * Takes a name and a drawable from the FavouriteItem attributes, inflates its own layout and fills
 * the text and image once inflation finishes. It also has a delete button, whose tag, visibility
 * and click listener are set by callers. The image and name setters do nothing while their views
 * are still null.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

@SuppressLint("NewApi")
public class XSFavouriteButton extends LinearLayout {

    private TextView textView;
    private String nameText;
    private ImageView imageView;
    private ImageView deleteButton;
    private Drawable drawable;

    public XSFavouriteButton(Context context) {
        this(context, null);
    }

    public XSFavouriteButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSFavouriteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.FavouriteItem, 0, 0);
        try {
            nameText = typedArray.getString(0);
            drawable = typedArray.getDrawable(1);
        } finally {
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.contact_favourite_item, this, true);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.item_text);
        imageView = (ImageView) findViewById(R.id.item_image);
        // The delete button is found here too, so setDeleteTag, setDeteting and
        // setOnDeleteClickListener, which use it directly, must be called after onFinishInflate.
        deleteButton = (ImageView) findViewById(R.id.delete_button);
        textView.setText(nameText);
        imageView.setImageDrawable(drawable);
    }

    public void setDeleteTag(String tag) {
        deleteButton.setTag(tag);
    }

    /**
     * True shows the delete button; false makes it INVISIBLE rather than GONE, so it keeps its
     * space and the layout does not shift between the two states.
     */
    public void setDeteting(boolean show) {
        if (show) {
            deleteButton.setVisibility(VISIBLE);
        } else {
            deleteButton.setVisibility(INVISIBLE);
        }
    }

    public void setDrawable(Drawable drawable) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setName(String name) {
        if (textView != null) {
            textView.setText(name);
        }
    }

    public void setOnDeleteClickListener(View.OnClickListener l) {
        deleteButton.setOnClickListener(l);
    }
}
