/*
 * Phone row view holder with a broad set of public text, image and layout references, none of
 * which are assigned here, so each stays null until set elsewhere. The adapter is passed to
 * HolderViewBase and also kept, typed as ADA_ContactsBase, in owner for holder code that needs the
 * concrete adapter.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.common.ADA_Base.HolderViewBase;

public class PhoneViewHolder extends HolderViewBase {
    public TextView title;
    public TextView label;
    public TextView subtitle;
    public ImageView portrait;
    public ImageView badge;
    public ImageView icon;
    public ImageView statusIcon;
    public LinearLayout container;
    public TextView nameView;
    public TextView detailView;
    public TextView subtitleView;
    public TextView primaryText;
    public TextView secondaryText;
    public ImageView portraitView;
    public TextView headerView;
    public ImageView headerExtraView;
    public LinearLayout headerLayout;
    public ImageView shortDivider;
    public ImageView lastDivider;
    final ADA_ContactsBase owner;

    protected PhoneViewHolder(ADA_ContactsBase ownerAdapter) {
        super(ownerAdapter);
        this.owner = ownerAdapter;
    }
}
