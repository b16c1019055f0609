/*
 * Summary row holder adding call, message and more buttons, and keeping its ADA_ContactsSummary
 * adapter in owner2.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.ImageButton;

public class SummaryViewHolder extends PhoneViewHolder {
    public ImageButton callButton;
    public ImageButton messageButton;
    public ImageButton moreButton;
    final ADA_ContactsSummary owner2;
    
    public SummaryViewHolder(ADA_ContactsSummary ownerAdapter) {
        super(ownerAdapter);
        this.owner2 = ownerAdapter;
    }

}
