/*
 * View holder for a sent mass text row. It inflates the mass message log layout under the
 * TYPE_MASS_TEXT_SEND kind, and init looks up its views once so binders can reach them as fields.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for a sent mass text.
 */
public class ChatMassTextSendViewHolder extends ItemViewHolder {

    public View contentLayout;

    public TextView dateHeader;

    public TextView receiverView;

    public TextView textView;

    /**
     * Looked up from count_tv in init.
     */
    public TextView titleView;

    public ChatMassTextSendViewHolder(Context context) {
        // Same kind string that ConversationViewHolder returns for type 1, for any type it does
        // not match, and for a null last message.
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_TEXT_SEND");
    }

    @Override
    public void init() {
        contentLayout = view.findViewById(R.id.one_mass_log);
        dateHeader = (TextView) view.findViewById(R.id.time_flag);
        receiverView = (TextView) view.findViewById(R.id.receiver_et);
        textView = (TextView) view.findViewById(R.id.tvMassText);
        titleView = (TextView) view.findViewById(R.id.count_tv);
    }
}
