/*
 * Binds a mass-send log entry for a location in the mass message log layout. It shows the geo send
 * section and caches the time, receivers, count, log container, map background and detail text.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassLocationSendViewHolder extends ItemViewHolder {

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
    public void init() {
        view.findViewById(R.id.im_item_geo_send_stub).setVisibility(View.VISIBLE);
        timeText = (TextView) view.findViewById(R.id.time_flag);
        receiverText = (TextView) view.findViewById(R.id.receiver_et);
        countText = (TextView) view.findViewById(R.id.count_tv);
        logItem = (LinearLayout) view.findViewById(R.id.one_mass_log);
        // Cast to LinearLayout, unlike in the chat location holders; the cast must match this
        // layout's view or init throws.
        mapBackground = (LinearLayout) view.findViewById(R.id.layoutMapBackground);
        // Reads mass_location_detail in place of tvMapDetailLocation, which the chat location
        // holders use.
        locationDetail = (TextView) view.findViewById(R.id.mass_location_detail);
    }
}
