/*
 * View holder for an incoming voice message row. It reveals the receive-side voice stub in the
 * shared chat message layout and caches the head, peer number, duration, sound icon and unread
 * marker views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for an incoming voice message.
 */
public class ChatPttRecvViewHolder extends ItemViewHolder {

    public View contentLayout;

    public TextView dateHeader;

    public TextView durationView;

    public ImageView headView;

    public TextView peerNumberView;

    public ImageView soundIcon;

    public View unreadView;

    public ChatPttRecvViewHolder(Context context) {
        // Matches the kind ChatItem returns for a received type 6 message.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_PTT_RECV");
    }

    @Override
    public void init() {
        // The stub is shown before the lookups, which expect its views to be present.
        view.findViewById(R.id.im_item_ptt_receive_stub).setVisibility(View.VISIBLE);
        contentLayout = view.findViewById(R.id.layoutPttContent);
        dateHeader = (TextView) view.findViewById(R.id.tvIMItemDate);
        durationView = (TextView) view.findViewById(R.id.tvPttDuration);
        headView = (ImageView) view.findViewById(R.id.imContactIcon);
        peerNumberView = (TextView) view.findViewById(R.id.tvContactName);
        soundIcon = (ImageView) view.findViewById(R.id.ivPttSound);
        unreadView = view.findViewById(R.id.ivPttUnread);
    }
}
