/*
 * Binds a received image row in the shared chat message layout. init shows the receive group and
 * image sections, then caches the date, avatar, sender name and image views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatImageRecvViewHolder extends ItemViewHolder {

    public TextView dateText;

    public ImageView contactIcon;

    public TextView contactName;

    public ImageView imageContent;

    public ChatImageRecvViewHolder(Context context) {
        // Tagged TYPE_IMAGE_RECV for ItemViewHolder.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_IMAGE_RECV");
    }

    @Override
    public void init() {
        view.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        view.findViewById(R.id.im_item_image_receive_group_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) view.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) view.findViewById(R.id.imContactIcon);
        contactName = (TextView) view.findViewById(R.id.tvContactName);
        // ivReceiveImageContent is the only lookup here that no other holder in this package
        // reads.
        imageContent = (ImageView) view.findViewById(R.id.ivReceiveImageContent);
    }
}
