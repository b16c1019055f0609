/*
 * View holder for an outgoing voice message row. It reveals the send-side voice stub in the shared
 * chat message layout. It caches the avatar, the duration and sound icon views, and the send state
 * icon and its progress bar.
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
 * Row holder for an outgoing voice message.
 */
public class ChatPttSendViewHolder extends ItemViewHolder {

    public ImageView avatarView;

    public View contentLayout;

    public TextView dateHeader;

    public TextView durationView;

    public ImageView soundIcon;

    public ImageView statusIcon;

    public ProgressBar statusProgress;

    public ChatPttSendViewHolder(Context context) {
        // Matches the kind ChatItem returns for a sent type 6 message.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_PTT_SEND");
    }

    @Override
    public void init() {
        // Shown before the lookups below, which use the same view ids as the receive holder.
        view.findViewById(R.id.im_item_ptt_send_stub).setVisibility(View.VISIBLE);
        avatarView = (ImageView) view.findViewById(R.id.imContactIcon);
        contentLayout = view.findViewById(R.id.layoutPttContent);
        dateHeader = (TextView) view.findViewById(R.id.tvIMItemDate);
        durationView = (TextView) view.findViewById(R.id.tvPttDuration);
        soundIcon = (ImageView) view.findViewById(R.id.ivPttSound);
        statusIcon = (ImageView) view.findViewById(R.id.ivSendState);
        statusProgress = (ProgressBar) view.findViewById(R.id.pbImageSend);
    }
}
