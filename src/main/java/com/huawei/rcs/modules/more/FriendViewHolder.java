/*
 * Holds the views of one row in the add-friend list so the adapter can reuse them. The view fields
 * are public and are assigned outside this class.
 */
package com.huawei.rcs.modules.more;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.common.ADA_Base.HolderViewBase;

/**
 * 加好友列表项的视图
 * 
 * 
 */
public class FriendViewHolder extends HolderViewBase {

    /**
     * This is the same adapter passed to HolderViewBase, kept here with its concrete
     * ADA_MoreFriendsAdapt type.
     */
    final ADA_MoreFriendsAdapt adapter;

    public TextView nameView;

    public TextView numberView;

    public ImageView avatarView;

    public ImageView statusIcon;

    public ImageView arrowIcon;
    public ImageView photoView;
    public TextView topicView;
    public ImageView addFriendView;
    public ImageView notifyPointView;

    public FriendViewHolder(ADA_MoreFriendsAdapt moreFriendsAdapter) {
        super(moreFriendsAdapter);
        adapter = moreFriendsAdapter;
    }
}
