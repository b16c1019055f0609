/*
 * Binds a mass-send log entry for an image in the mass message log layout. It shows the image send
 * section and caches the time, receivers, count, log container and image views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassImageSendViewHolder extends ItemViewHolder {

    public TextView timeText;

    public TextView receiverText;

    public TextView countText;

    public LinearLayout logItem;

    public ImageView imageContent;
    
    public ChatMassImageSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_IMAGE_SEND");
    }

    @Override
    public void init() {
        view.findViewById(R.id.im_item_image_send_stub).setVisibility(View.VISIBLE);
        // time_flag, receiver_et, count_tv and one_mass_log are read by every mass holder here.
        timeText = (TextView) view.findViewById(R.id.time_flag);
        receiverText = (TextView) view.findViewById(R.id.receiver_et);
        countText = (TextView) view.findViewById(R.id.count_tv);
        logItem = (LinearLayout) view.findViewById(R.id.one_mass_log);
        imageContent = (ImageView) view.findViewById(R.id.ivSendImageContent);
    }
}
