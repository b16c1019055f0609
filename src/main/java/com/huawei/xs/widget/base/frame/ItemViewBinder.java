/*
 * Callback that fills a holder's view with the item at a given position.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;

public interface ItemViewBinder {
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh, XSBaseAdapter adapter);
}
