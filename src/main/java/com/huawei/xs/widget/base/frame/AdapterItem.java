/*
 * Base for list entries; each supplies the type string that selects its view.
 */
package com.huawei.xs.widget.base.frame;

public abstract class AdapterItem {
    public abstract String getItemType();
}
