/*
 * Binds a sent image row in the shared chat message layout. It shows the send and image sections,
 * then caches the date, avatar, image, progress and send-state views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatImageSendViewHolder extends ItemViewHolder {

    public TextView dateText;

    public ImageView contactIcon;

    public ImageView imageContent;

    public ProgressBar sendProgress;

    public ImageView sendState;

    public ChatImageSendViewHolder(Context context) {
        // Tagged TYPE_IMAGE_SEND for ItemViewHolder.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_IMAGE_SEND");
    }

    @Override
    public void init() {
        view.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        view.findViewById(R.id.im_item_image_send_stub).setVisibility(View.VISIBLE);

        dateText = (TextView) view.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) view.findViewById(R.id.imContactIcon);
        // ivSendImageContent is also read by ChatMassImageSendViewHolder, and pbImageSend by
        // ChatExpressionSendViewHolder.
        imageContent = (ImageView) view.findViewById(R.id.ivSendImageContent);
        sendProgress = (ProgressBar) view.findViewById(R.id.pbImageSend);
        // ivSendState is read by each non-mass send holder here: expression, file, image and
        // location.
        sendState = (ImageView) view.findViewById(R.id.ivSendState);
    }
}
