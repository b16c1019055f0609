package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.face.GifMovieView;
import com.huawei.xs.widget.base.frame.BaseViewHolder;

/**
 * Row holder for a sent expression. It uses the same layout as the other single-chat holders.
 */
public class ChatExpressionSendViewHolder extends BaseViewHolder {

    public TextView dateText;

    public ImageView contactIcon;

    public GifMovieView expressionContent;

    public ProgressBar sendProgress;

    public ImageView sendState;

    public ChatExpressionSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_EXPRESSION_SEND");
    }

    @Override
    public void initViews() {
        // Both sections are shown before the lookups. The progress bar uses the pbImageSend id,
        // which the image send holder also uses.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_expression_send_stub).setVisibility(View.VISIBLE);

        dateText = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        expressionContent = (GifMovieView) rootView.findViewById(R.id.ivSendExpressionContent);
        sendProgress = (ProgressBar) rootView.findViewById(R.id.pbImageSend);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
    }
}
