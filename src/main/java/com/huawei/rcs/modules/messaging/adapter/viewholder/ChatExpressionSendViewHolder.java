/*
 * Binds a sent animated-expression row in the shared chat message layout. It shows the send and
 * expression sections and caches the date, avatar, animation, progress and state views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.face.GifMovieView;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatExpressionSendViewHolder extends ItemViewHolder {

    public TextView dateHeader;

    public ImageView avatar;

    public GifMovieView gifView;

    public ProgressBar progressView;

    public ImageView statusIcon;

    public ChatExpressionSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_EXPRESSION_SEND");
    }

    @Override
    public void init() {
        // The send section is shown first, as in every send holder here. The lookups below include
        // pbImageSend and ivSendState, the same ids the image send holder reads.
        view.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        view.findViewById(R.id.im_item_expression_send_stub).setVisibility(View.VISIBLE);

        dateHeader = (TextView) view.findViewById(R.id.tvIMItemDate);
        avatar = (ImageView) view.findViewById(R.id.imContactIcon);
        gifView = (GifMovieView) view.findViewById(R.id.ivSendExpressionContent);
        progressView = (ProgressBar) view.findViewById(R.id.pbImageSend);
        statusIcon = (ImageView) view.findViewById(R.id.ivSendState);
    }
}
