/*
 * View holder for an outgoing SMS-mode text row. It reveals the text send stub of the shared chat
 * message layout and caches the avatar, date and text views, and the send state icon and progress
 * bar.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for an outgoing SMS-mode text.
 */
public class ChatSmsSendViewHolder extends ItemViewHolder {

    public ImageView avatar;

    public TextView dateLabel;

    public ProgressBar progressView;

    public ImageView statusView;

    public TextView textContent;

    public ChatSmsSendViewHolder(Context context) {
        // Matches the kind ChatItem returns for a sent type 17 message; a received type 17 gets
        // the text receive kind instead.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_SMS_SEND");
    }

    @Override
    public void init() {
        view.findViewById(R.id.im_item_text_send_stub).setVisibility(View.VISIBLE);
        avatar = (ImageView) view.findViewById(R.id.imContactIcon);
        dateLabel = (TextView) view.findViewById(R.id.tvIMItemDate);
        progressView = (ProgressBar) view.findViewById(R.id.pbImageSend);
        statusView = (ImageView) view.findViewById(R.id.ivSendState);
        textContent = (TextView) view.findViewById(R.id.tvSendTextContent);
    }
}
