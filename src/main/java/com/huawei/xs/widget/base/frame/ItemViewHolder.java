/*
 * Inflates a layout and tags its root view with this holder, so XSBaseAdapter can recover the
 * holder from a recycled view and compare its key with the item type.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ItemViewHolder {

    private final Context context;

    private final String key;
    protected View view;

    public ItemViewHolder(Context c, int layoutId, String key) {
        this.context = c;
        this.key = key;
        this.view = LayoutInflater.from(context).inflate(layoutId, null);
        this.view.setTag(this);
        // Runs from the constructor after inflation, before any subclass field initializers have
        // run.
        init();
    }

    public abstract void init();

    public View getView() {
        return view;
    }

    public String getKey() {
        return key;
    }
}
