/*
 * Fills a sent video row in the mass-message list from the last message of the row's conversation.
 * bindView fills the date header through MassDateFiller and then calls bindVideo. bindVideo clears
 * the video view's listeners and asks the adapter's fileLoader whether the video view can be bound
 * to this message. Only on true does it set the duration, tags, listeners, title and receiver
 * count.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import com.huawei.xs.widget.base.util.TimeUtil;
import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter.listener.MassMessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassImVideoContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassVideoSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class MassVideoSendViewFiller implements ItemViewBinder {
    
    MassVideoSendViewFiller() {
    }
    
    public static MassVideoSendViewFiller getInstance() {
        return MassVideoSendFillerHolder.INSTANCE;
    }
    
    /**
     * Runs only with a non-null conversation.title; the receiver text is the format resource
     * filled with receiverCount.
     */
    private void bindTitle(Context context, ConversationViewHolder conversation, TextView title,
            TextView receiver){
        if (null != conversation.title) {
            Resources resources = context.getResources();
            String messageStr = resources
                    .getString(R.string.str_messaging_mass_message_receiver_title);
            String stringGroupTitle = String.format(messageStr, conversation.receiverCount);
           
            title.setText(conversation.title);
            receiver.setText(stringGroupTitle + "");
        }
        
    }
    
    private void bindVideo(Context context, ConversationViewHolder conversation,
            ChatMassVideoSendViewHolder holder, XSWMassChatListAdpter adapter) {
        Message message = conversation.conversation.getLastMsg();
        // No last message: the row keeps just its date header.
        if (null == message) {
            LogApi.d("ChatMassFileSendViewFiller", "message is null!");
            return;
        }
        
        // The last message is cast both to VideoMessage here and to FileMessage below; a message
        // of another type throws ClassCastException.
        VideoMessage video = (VideoMessage) message;
        // Cleared first so that, when canBindGifView returns false, the recycled view keeps no
        // click or long-click from a previous row. Duration, tags and title are then left
        // unchanged.
        holder.videoView.setOnClickListener(null);
        holder.videoView.setOnLongClickListener(null);
        // isMsgInvalied holds the canBindGifView result for the video view; true is the only path
        // on which the row is filled.
        boolean isMsgInvalied = adapter.fileLoader.canBindGifView(holder.videoView, (FileMessage) message);
        if (isMsgInvalied) {
            
            // TimeUtil.formatDuration turns the message's duration into the displayed text.
            holder.durationView.setText(TimeUtil.formatDuration(video.getDuration()));
            
            // Both views carry the conversation as tag; the video click listener is built with
            // only the context.
            holder.contentLayout.setTag(conversation);
            holder.videoView.setTag(conversation);
            holder.videoView.setOnClickListener(new MyMassImVideoContentOnClickListener(context));
            holder.contentLayout.setOnLongClickListener(new MassMessageLongClickListener(context,adapter));
            holder.contentLayout.setOnTouchListener(new MessageTouchListener());
           
            bindTitle(context,conversation,holder.titleView,holder.receiverView);
        }
    }

    
    
    /**
     * The casts tie this filler to ConversationViewHolder items and XSWMassChatListAdpter
     * adapters; other types throw ClassCastException.
     */
    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh,
            XSBaseAdapter adapter) {
        ChatMassVideoSendViewHolder holder = (ChatMassVideoSendViewHolder) vh;
        ConversationViewHolder conversation = (ConversationViewHolder) item;
        XSWMassChatListAdpter ca = (XSWMassChatListAdpter) adapter;
        MassDateFiller.bindMassDate(context, position, conversation, holder.dateHeader, ca);
        bindVideo(context, conversation, holder, ca);
    }
    
}
