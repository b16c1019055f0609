/*
 * Holds the views of one new-friend row, which NewFriendAddClickListener switches on a click. The
 * protected constructor limits creation to this package and subclasses.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NewFriendViewHolder {
    
    public ImageView portraitView;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout operationLayout;
    public TextView addedLabel;
    public Button addButton;
    
    protected NewFriendViewHolder() {
        
    }
}
