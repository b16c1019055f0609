/*
 * Holds the views of one outgoing video row, built from the shared message layout under the type
 * key "TYPE_VIDEO_SEND". init shows the video-send section and caches the thumbnail, duration and
 * size labels, the transfer widgets, the avatar, the date and the status icon.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for an outgoing video.
 */
public class ChatVideoSendViewHolder extends ItemViewHolder {

    public ImageView avatar;

    public TextView dateLabel;

    public ImageView progressText;

    public ProgressBar progressView;

    public TextView statusText;

    public ImageView statusView;

    public ImageView videoContent;

    public TextView videoDuration;

    public TextView videoSize;

    public ChatVideoSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_VIDEO_SEND");
    }

    @Override
    public void init() {
        // The video-send section is shown before its views are looked up.
        view.findViewById(R.id.im_item_video_send_stub).setVisibility(View.VISIBLE);
        avatar = (ImageView) view.findViewById(R.id.imContactIcon);
        dateLabel = (TextView) view.findViewById(R.id.tvIMItemDate);
        // The names are kept as they are: progressText holds the ImageView with id cancelfileSend,
        // and statusText holds the TextView with id tvw_process_value.
        progressText = (ImageView) view.findViewById(R.id.cancelfileSend);
        // This row reads the pb_file bar, not the pbImageSend bar that the text and vCard send
        // rows use.
        progressView = (ProgressBar) view.findViewById(R.id.pb_file);
        statusText = (TextView) view.findViewById(R.id.tvw_process_value);
        statusView = (ImageView) view.findViewById(R.id.ivSendState);
        videoContent = (ImageView) view.findViewById(R.id.ivVideoContent);
        videoDuration = (TextView) view.findViewById(R.id.tvVideoDuration);
        videoSize = (TextView) view.findViewById(R.id.tvVideoSize);
    }
}
