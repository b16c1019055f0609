/*
 * Holds the title text view and icon image view of one chat list row.
 */
package com.huawei.rcs.modules.messaging;

import android.widget.ImageView;
import android.widget.TextView;

class ChatListViewHolder
{
    public TextView title;
    public ImageView icon;
}
