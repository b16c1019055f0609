/*
 * View holder for the TYPE_NOTICE row, which ChatItem returns for any message type it does not
 * match.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for a group notice.
 */
public class ChatNoticeViewHolder extends ItemViewHolder {

    public TextView dateHeader;

    public TextView noticeView;

    public ChatNoticeViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_NOTICE");
    }

    @Override
    public void init() {
        // Only the notice stub of the shared message layout is made visible, before its views are
        // looked up.
        view.findViewById(R.id.im_item_notice_stub).setVisibility(View.VISIBLE);
        dateHeader = (TextView) view.findViewById(R.id.tvIMItemDate);
        noticeView = (TextView) view.findViewById(R.id.tvNoticeContent);
    }
}
