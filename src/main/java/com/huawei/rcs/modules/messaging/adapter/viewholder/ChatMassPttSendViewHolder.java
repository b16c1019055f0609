package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.BaseViewHolder;

/**
 * Mass-send log row for a voice message, with a play button and a duration label.
 */
public class ChatMassPttSendViewHolder extends BaseViewHolder {

    public TextView receiverText;

    public TextView timeText;

    public TextView countText;

    public LinearLayout logItem;

    public RelativeLayout pttMessage;

    public ImageView playButton;

    public TextView duration;

    public ChatMassPttSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_PTT_SEND");
    }

    @Override
    public void initViews() {
        // Only the play send section is shown, with no direction group. The receiver, time and
        // count views come from the mass log layout.
        rootView.findViewById(R.id.im_item_play_send_stub).setVisibility(View.VISIBLE);
        receiverText = (TextView) rootView.findViewById(R.id.receiver_et);
        timeText = (TextView) rootView.findViewById(R.id.time_flag);
        countText = (TextView) rootView.findViewById(R.id.count_tv);
        logItem = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        pttMessage = (RelativeLayout) rootView.findViewById(R.id.sendPttMessage);
        playButton = (ImageView) rootView.findViewById(R.id.ivPTTPlay);
        duration = (TextView) rootView.findViewById(R.id.tvPTTDuration);
    }
}
