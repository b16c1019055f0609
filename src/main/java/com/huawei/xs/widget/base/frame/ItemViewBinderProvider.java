/*
 * Looks up the binder for an item type; XSBaseAdapter skips binding on null.
 */
package com.huawei.xs.widget.base.frame;

public interface ItemViewBinderProvider {
    public ItemViewBinder getBinder(String type);
}
