package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.base.face.GifMovieView;
import com.huawei.xs.widget.base.frame.BaseViewHolder;

/**
 * Row holder for a received expression. It shares the common message layout with the other
 * single-chat holders.
 */
public class ChatExpressionRecvViewHolder extends BaseViewHolder {

    public TextView dateText;

    public ImageView contactIcon;

    public TextView contactName;

    public GifMovieView expressionContent;

    public ChatExpressionRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_EXPRESSION_RECV");
    }

    @Override
    public void initViews() {
        // The receive group section and the expression section are shown before any child view is
        // looked up. The contact name exists only on received rows.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_expression_receive_group_stub).setVisibility(View.VISIBLE);
        dateText = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contactName = (TextView) rootView.findViewById(R.id.tvContactName);
        expressionContent = (GifMovieView) rootView.findViewById(R.id.ivReceiveExpressionContent);
    }
}
