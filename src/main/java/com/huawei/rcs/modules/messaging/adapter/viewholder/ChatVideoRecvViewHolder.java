/*
 * Holds the views of one incoming video row, built from the shared message layout under the type
 * key "TYPE_VIDEO_RECV". init shows the video-receive section and caches the thumbnail, duration
 * and size labels together with the date, head and peer name.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for an incoming video.
 */
public class ChatVideoRecvViewHolder extends ItemViewHolder {

    public TextView dateLabel;

    public ImageView head;

    public TextView peerName;

    public ImageView videoContent;

    public TextView videoDuration;

    public TextView videoSize;

    public ChatVideoRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_VIDEO_RECV");
    }

    @Override
    public void init() {
        // The video-receive section is shown before its views are looked up.
        view.findViewById(R.id.im_item_video_receive_stub).setVisibility(View.VISIBLE);
        dateLabel = (TextView) view.findViewById(R.id.tvIMItemDate);
        head = (ImageView) view.findViewById(R.id.imContactIcon);
        peerName = (TextView) view.findViewById(R.id.tvContactName);
        // The video is shown through an ImageView, so the binder puts a still image here and not a
        // player.
        videoContent = (ImageView) view.findViewById(R.id.ivVideoContent);
        videoDuration = (TextView) view.findViewById(R.id.tvVideoDuration);
        videoSize = (TextView) view.findViewById(R.id.tvVideoSize);
    }
}
