/*
 * Binds a mass-send log entry for a voice message in the mass message log layout. init shows the
 * play send section, then caches the receivers, time, count, log container, voice area, play icon
 * and duration views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Mass-send log row for a voice message, with a play button and a durationView label.
 */
public class ChatMassPttSendViewHolder extends ItemViewHolder {

    public TextView receiverView;

    public TextView dateHeader;

    public TextView titleView;

    public LinearLayout contentLayout;

    public RelativeLayout voiceView;

    public ImageView soundIcon;

    public TextView durationView;

    public ChatMassPttSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_PTT_SEND");
    }

    @Override
    public void init() {
        view.findViewById(R.id.im_item_play_send_stub).setVisibility(View.VISIBLE);
        receiverView = (TextView) view.findViewById(R.id.receiver_et);
        // The same ids carry different field names than in the other mass holders: time_flag is
        // dateHeader, count_tv is titleView and one_mass_log is contentLayout.
        dateHeader = (TextView) view.findViewById(R.id.time_flag);
        titleView = (TextView) view.findViewById(R.id.count_tv);
        contentLayout = (LinearLayout) view.findViewById(R.id.one_mass_log);
        voiceView = (RelativeLayout) view.findViewById(R.id.sendPttMessage);
        soundIcon = (ImageView) view.findViewById(R.id.ivPTTPlay);
        durationView = (TextView) view.findViewById(R.id.tvPTTDuration);
    }
}
