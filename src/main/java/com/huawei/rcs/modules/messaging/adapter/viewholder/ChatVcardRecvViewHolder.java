/*
 * Holds the views of one incoming vCard row, built from the shared message layout under the type
 * key "TYPE_VCARD_RECV". init shows the vCard-receive section, then caches the card's container,
 * name, number and photo together with the row's date, head and peer name.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for an incoming vCard.
 */
public class ChatVcardRecvViewHolder extends ItemViewHolder {

    public View vcardContent;

    public TextView vcardName;

    public TextView vcardNumber;

    public ImageView vcardPhoto;

    public TextView dateLabel;

    public ImageView head;

    public TextView peerName;

    public ChatVcardRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_VCARD_RECV");
    }

    @Override
    public void init() {
        // The vCard-receive section is shown before the card's views are looked up inside the
        // shared layout.
        view.findViewById(R.id.im_item_vcard_receive_stub).setVisibility(View.VISIBLE);
        // The card container is kept as a plain View rather than a typed widget.
        vcardContent = view.findViewById(R.id.layoutVcardContent);
        vcardName = (TextView) view.findViewById(R.id.tvVcardName);
        vcardNumber = (TextView) view.findViewById(R.id.tvVcardNumber);
        vcardPhoto = (ImageView) view.findViewById(R.id.ivVcardPhoto);
        // The date, head and peer name ids are the same ones the text rows use, because all rows
        // share one layout.
        dateLabel = (TextView) view.findViewById(R.id.tvIMItemDate);
        head = (ImageView) view.findViewById(R.id.imContactIcon);
        peerName = (TextView) view.findViewById(R.id.tvContactName);
    }
}
