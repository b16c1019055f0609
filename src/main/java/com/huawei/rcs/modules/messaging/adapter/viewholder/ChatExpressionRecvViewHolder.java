/*
 * Binds a received animated-expression row in the shared chat message layout. init shows the
 * receive group and expression sections, then caches the date, avatar, sender name and
 * GifMovieView in public fields for callers to fill.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.face.GifMovieView;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatExpressionRecvViewHolder extends ItemViewHolder {

    public TextView dateHeader;

    public ImageView headView;

    public TextView peerNumberView;

    public GifMovieView gifView;

    public ChatExpressionRecvViewHolder(Context context) {
        // Uses the same layout as the other non-mass holders; the tag TYPE_EXPRESSION_RECV and the
        // sections shown in init set this row apart.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_EXPRESSION_RECV");
    }

    @Override
    public void init() {
        view.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        view.findViewById(R.id.im_item_expression_receive_group_stub).setVisibility(View.VISIBLE);
        dateHeader = (TextView) view.findViewById(R.id.tvIMItemDate);
        headView = (ImageView) view.findViewById(R.id.imContactIcon);
        peerNumberView = (TextView) view.findViewById(R.id.tvContactName);
        gifView = (GifMovieView) view.findViewById(R.id.ivReceiveExpressionContent);
    }
}
