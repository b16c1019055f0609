/*
 * View holder for a sent mass video row. In the shared mass message log layout, init caches the
 * video preview, its duration label and the common date, receiver and count views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.face.GifMovieView;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for a sent mass video.
 */
public class ChatMassVideoSendViewHolder extends ItemViewHolder {

    public View contentLayout;

    public TextView dateHeader;

    public TextView durationView;

    public TextView receiverView;

    public TextView titleView;

    public GifMovieView videoView;

    public ChatMassVideoSendViewHolder(Context context) {
        // Matches the kind ConversationViewHolder returns for message type 7.
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_VIDEO_SEND");
    }

    @Override
    public void init() {
        contentLayout = view.findViewById(R.id.one_mass_log);
        dateHeader = (TextView) view.findViewById(R.id.time_flag);
        durationView = (TextView) view.findViewById(R.id.tvVideoDuration);
        receiverView = (TextView) view.findViewById(R.id.receiver_et);
        titleView = (TextView) view.findViewById(R.id.count_tv);
        // Cast straight to GifMovieView, so the layout's ivMassVideoContent must be of that type
        // or init throws ClassCastException.
        videoView = (GifMovieView) view.findViewById(R.id.ivMassVideoContent);
    }
}
