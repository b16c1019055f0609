package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.BaseViewHolder;

/**
 * Mass-send log row for a location. Its map background is a LinearLayout, while the single-chat
 * location holders use RelativeLayout.
 */
public class ChatMassLocationSendViewHolder extends BaseViewHolder {

    public TextView timeText;

    public TextView receiverText;

    public TextView countText;

    public LinearLayout logItem;

    public TextView locationDetail;

    public LinearLayout mapBackground;

    public ChatMassLocationSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_LOCATION_SEND");
    }

    @Override
    public void initViews() {
        // Only the geo send section is shown. The detail text uses mass_location_detail rather
        // than the single-chat detail id.
        rootView.findViewById(R.id.im_item_geo_send_stub).setVisibility(View.VISIBLE);
        timeText = (TextView) rootView.findViewById(R.id.time_flag);
        receiverText = (TextView) rootView.findViewById(R.id.receiver_et);
        countText = (TextView) rootView.findViewById(R.id.count_tv);
        logItem = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        mapBackground = (LinearLayout) rootView.findViewById(R.id.layoutMapBackground);
        locationDetail = (TextView) rootView.findViewById(R.id.mass_location_detail);
    }
}
