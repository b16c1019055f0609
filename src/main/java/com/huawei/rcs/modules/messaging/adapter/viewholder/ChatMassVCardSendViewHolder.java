/*
 * View holder for a sent mass vCard row. It shares the mass message log layout with the other mass
 * holders. In init it caches the vCard card, name, number and photo views, plus the common date,
 * receiver and count views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

/**
 * Row holder for a sent mass vCard.
 */
public class ChatMassVCardSendViewHolder extends ItemViewHolder {

    public View cardView;

    public View contentLayout;

    public TextView dateHeader;

    public TextView nameView;

    public TextView numberView;

    public ImageView photoView;

    public TextView receiverView;

    public TextView titleView;

    public ChatMassVCardSendViewHolder(Context context) {
        // Matches the kind ConversationViewHolder returns when the last message type is 8.
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_VCARD_SEND");
    }

    @Override
    public void init() {
        cardView = view.findViewById(R.id.layoutVcardContent);
        contentLayout = view.findViewById(R.id.one_mass_log);
        dateHeader = (TextView) view.findViewById(R.id.time_flag);
        nameView = (TextView) view.findViewById(R.id.tvVcardName);
        numberView = (TextView) view.findViewById(R.id.tvVcardNumber);
        photoView = (ImageView) view.findViewById(R.id.ivVcardPhoto);
        receiverView = (TextView) view.findViewById(R.id.receiver_et);
        // titleView is the count_tv view of this layout.
        titleView = (TextView) view.findViewById(R.id.count_tv);
    }
}
