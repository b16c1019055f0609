/*
 * Reads a name and a drawable from the FavouriteItem attributes in its constructor and inflates
 * its layout into itself. Once inflation finishes, it puts the name and drawable into the layout's
 * text and image views. The setters do nothing until onFinishInflate has found those views.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;

/**
 * Button for adding an entry to the favourites.
 * 
 */
public class XSAddFavouritesButton extends LinearLayout {
    
    private TextView textView;
    private String nameText;
    private ImageView imageView;
    private Drawable drawable;

    public XSAddFavouritesButton(Context context) {
        this(context, null);
    }

    public XSAddFavouritesButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSAddFavouritesButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.FavouriteItem, 0, 0);
        try {
            // Index 0 is read as the name and index 1 as the drawable; either is null when the
            // attribute is not set.
            nameText = typedArray.getString(0);
            drawable = typedArray.getDrawable(1);
        } finally {
            // recycle runs in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.contact_add_favourites_button, this, true);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * This runs when this view is inflated from XML; until then the getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.item_text);
        imageView = (ImageView) findViewById(R.id.item_image);
        textView.setText(nameText);
        imageView.setImageDrawable(drawable);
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
}
