/*
 * Binds a received location row in the shared chat message layout. init shows the receive group
 * and geo sections, then caches the date, avatar, sender name, map background and location text.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatLocationRecvViewHolder extends ItemViewHolder {

    public TextView dateText;

    public ImageView contactIcon;

    public TextView contactName;

    public RelativeLayout mapBackground;

    public TextView locationDetail;

    public ChatLocationRecvViewHolder(Context context) {
        super(
            context,
            R.layout.messaging_item_002_000_000_message,
            "TYPE_LOCATION_RECV");
    }

    @Override
    public void init() {
       view.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
       view.findViewById(R.id.im_item_geo_receive_group_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) view.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) view.findViewById(R.id.imContactIcon);
        contactName = (TextView) view.findViewById(R.id.tvContactName);
        // Cast to RelativeLayout here and in ChatLocationSendViewHolder, while the mass location
        // holder casts the same id to LinearLayout in its own layout. Each cast must match the
        // layout it reads.
        mapBackground = (RelativeLayout) view.findViewById(R.id.layoutMapBackground);
        locationDetail = (TextView) view.findViewById(R.id.tvMapDetailLocation);
    }
}
