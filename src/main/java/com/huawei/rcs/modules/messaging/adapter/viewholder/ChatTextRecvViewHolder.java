/*
 * Holds the views of one incoming-text row, built from the shared message layout under the type
 * key "TYPE_TEXT_RECV". init turns on the incoming-text section and caches its views so that a
 * binder can fill them.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for an incoming text.
 */
public class ChatTextRecvViewHolder extends ItemViewHolder {

    public TextView dateLabel;

    public ImageView head;

    public ImageView ipIcon;

    public TextView peerName;

    public TextView textContent;

    public ChatTextRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_TEXT_RECV");
    }

    @Override
    public void init() {
        // Only this row type's section of the shared layout is made visible. The lookups below
        // read views inside that section.
        view.findViewById(R.id.im_item_text_receive_stub).setVisibility(View.VISIBLE);
        dateLabel = (TextView) view.findViewById(R.id.tvIMItemDate);
        head = (ImageView) view.findViewById(R.id.imContactIcon);
        ipIcon = (ImageView) view.findViewById(R.id.ivReceiveIpIcon);
        peerName = (TextView) view.findViewById(R.id.tvContactName);
        // The text is looked up under the receive-side id, which differs from the id the send row
        // reads.
        textContent = (TextView) view.findViewById(R.id.tvReceiveTextContent);
    }
}
