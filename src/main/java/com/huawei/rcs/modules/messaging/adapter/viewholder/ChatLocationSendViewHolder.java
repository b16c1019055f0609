package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.BaseViewHolder;

/**
 * Row holder for a sent location, with a sending progress bar and a send-state icon.
 */
public class ChatLocationSendViewHolder extends BaseViewHolder {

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
    public void initViews() {

        // The send section and the geo send section are shown first. layoutMapBackground is a
        // RelativeLayout here, so its cast must match this layout.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_geo_send_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        mapBackground = (RelativeLayout) rootView
            .findViewById(R.id.layoutMapBackground);
        locationDetail = (TextView) rootView.findViewById(R.id.tvMapDetailLocation);
        locationProgress = (ProgressBar) rootView.findViewById(R.id.pbLocationSending);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
    }
}
