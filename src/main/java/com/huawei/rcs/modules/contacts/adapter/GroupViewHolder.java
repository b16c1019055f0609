/*
 * Group row view holder made of plain public view fields that nothing here assigns, plus the
 * adapter, which is passed to HolderViewBase and also kept typed as ADA_GroupBase.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.common.ADA_Base.HolderViewBase;
import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;

public class GroupViewHolder extends HolderViewBase {
    public TextView title;
    public ImageView icon;
    public ImageView checkIcon;
    public XSWGroupContactPortraitImageView portrait;
    public TextView topicView;
    public XSWGroupContactPortraitImageView portraitView;
    public ImageView shortDivider;
    public ImageView lastDivider;

    final ADA_GroupBase owner;

    /**
     * Protected, so it is built only from subclasses or from this package.
     */
    protected GroupViewHolder(ADA_GroupBase ownerAdapter) {
        super(ownerAdapter);
        this.owner = ownerAdapter;
    }
    
    
}
