/*
 * Binds a sent location row in the shared chat message layout. It caches the date, avatar, map
 * background, location text, a sending progress bar and the send-state icon.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatLocationSendViewHolder extends ItemViewHolder {

    public TextView dateText;

    public ImageView contactIcon;

    public RelativeLayout mapBackground;

    public TextView locationDetail;

    public ProgressBar locationProgress;

    public ImageView sendState;

    public ChatLocationSendViewHolder(Context context) {
        super(
            context,
            R.layout.messaging_item_002_000_000_message,
            "TYPE_LOCATION_SEND");
    }

    @Override
    public void init() {

        view.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        view.findViewById(R.id.im_item_geo_send_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) view.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) view.findViewById(R.id.imContactIcon);
        mapBackground = (RelativeLayout) view
            .findViewById(R.id.layoutMapBackground);
        // tvMapDetailLocation is shared with the receive holder, while the mass location holder
        // reads mass_location_detail.
        locationDetail = (TextView) view.findViewById(R.id.tvMapDetailLocation);
        // pbLocationSending belongs to this holder alone; the image and expression send holders
        // share pbImageSend instead.
        locationProgress = (ProgressBar) view.findViewById(R.id.pbLocationSending);
        sendState = (ImageView) view.findViewById(R.id.ivSendState);
    }
}
