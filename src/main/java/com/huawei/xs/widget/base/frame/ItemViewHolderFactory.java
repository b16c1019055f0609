/*
 * Builds a holder for an item type; XSBaseAdapter shows error text on null.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;

public interface ItemViewHolderFactory {
    public ItemViewHolder createViewHolder(Context context, String type);
}
