/*
 * Holds the views of one outgoing vCard row, built from the shared message layout under the type
 * key "TYPE_VCARD_SEND". init shows the vCard-send section, then caches the card's views along
 * with the avatar, the date, the send progress bar and the status icon.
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
 * Row holder for an outgoing vCard.
 */
public class ChatVcardSendViewHolder extends ItemViewHolder {

    public View vcardContent;

    public TextView vcardName;

    public TextView vcardNumber;

    public ImageView vcardPhoto;

    public TextView dateLabel;

    public ImageView avatar;

    public ProgressBar progressView;

    public ImageView statusView;

    public ChatVcardSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_VCARD_SEND");
    }

    @Override
    public void init() {
        // The vCard-send section is shown first; the card ids below match the ones the receive row
        // uses, so they are read from the section that is visible.
        view.findViewById(R.id.im_item_vcard_send_stub).setVisibility(View.VISIBLE);
        vcardContent = view.findViewById(R.id.layoutVcardContent);
        vcardName = (TextView) view.findViewById(R.id.tvVcardName);
        vcardNumber = (TextView) view.findViewById(R.id.tvVcardNumber);
        vcardPhoto = (ImageView) view.findViewById(R.id.ivVcardPhoto);
        dateLabel = (TextView) view.findViewById(R.id.tvIMItemDate);
        avatar = (ImageView) view.findViewById(R.id.imContactIcon);
        // The progress bar and status icon use the same ids as the outgoing-text row, pbImageSend
        // and ivSendState.
        progressView = (ProgressBar) view.findViewById(R.id.pbImageSend);
        statusView = (ImageView) view.findViewById(R.id.ivSendState);
    }
}
