/*
 * Fills a sent voice row in the mass-message list, where the item is a ConversationViewHolder and
 * the row shows that conversation's last message. bindView fills the date header through
 * MassDateFiller and then calls bindPtt. bindPtt writes the duration, tags the voice view and
 * content layout with the conversation, attaches new listeners and fills title and receiver count
 * through bindTitle. It finally sets the sound icon through updatePlayState, which writes
 * conversation.playing, so the play state lives on the item while the animation lives on the
 * recycled view.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter.listener.MassMessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MessageTouchListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyMassVoiceContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassPttSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;

public class MassPttSendViewFiller implements ItemViewBinder {
    
    MassPttSendViewFiller() {
    }
    
    public static MassPttSendViewFiller getInstance() {
        return MassPttSendFillerHolder.INSTANCE;
    }
    
    /**
     * Runs only when conversation.title is set; with a null title both text views keep whatever a
     * previous row left. The receiver text is the resource format string filled with
     * receiverCount.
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
    
    private void bindPtt(Context context, ConversationViewHolder conversation,
            ChatMassPttSendViewHolder holder, XSWMassChatListAdpter adapter) {
        Message message = conversation.conversation.getLastMsg();
        // A conversation without a last message gets only its date header; the rest of the row is
        // left untouched.
        if (null == message) {
            LogApi.d("ChatMassFileSendViewFiller", "message is null!");
            return;
        }
        // The cast requires the last message to be a VoiceMessage; anything else throws
        // ClassCastException.
        VoiceMessage voiceMessage = (VoiceMessage) message;
        int duration = voiceMessage.getDuration();
        // A zero duration is shown as one, so 0 gives 1" and 12 gives 12"; the unit mark is a
        // literal double quote.
        holder.durationView.setText(new StringBuilder(String.valueOf(0 == duration ? 1 : duration))
                .append("\"").toString());
        
        // The listeners are built with only context and adapter, so these tags are what link the
        // views to this conversation.
        holder.contentLayout.setTag(conversation);
        holder.voiceView.setTag(conversation);
        
        holder.voiceView.setOnClickListener(new MyMassVoiceContentOnClickListener(context, adapter));
        holder.contentLayout.setOnLongClickListener(new MassMessageLongClickListener(context,adapter));
        holder.contentLayout.setOnTouchListener(new MessageTouchListener());
        
        bindTitle(context,conversation,holder.titleView,holder.receiverView);
        updatePlayState(conversation, holder, voiceMessage);
    }
    
    /**
     * The icon is judged from the view itself, since recycled views move between conversations.
     * The animation is started only when this view is not already running it, and the idle icon is
     * set whenever the message is not playing. conversation.playing records the message state.
     */
    private void updatePlayState(ConversationViewHolder conversation,
            ChatMassPttSendViewHolder holder, VoiceMessage voiceMessage) {
        if (voiceMessage.isPlaying()) {
            // True when the background is not an animation at all, or is one that has stopped.
            if (!(holder.soundIcon.getBackground() instanceof AnimationDrawable)
                    || !((AnimationDrawable) holder.soundIcon.getBackground()).isRunning()) {
                holder.soundIcon.setBackgroundResource(
                         R.drawable.messaging_selector_015_ptt_playing_right);
                AnimationDrawable anim = (AnimationDrawable) holder.soundIcon.getBackground();
                // AnimationDrawable.start does nothing while already running, so stopping first
                // makes it play from the first frame.
                anim.stop();
                anim.start();
            }
            conversation.playing = true;
        } else {
            holder.soundIcon.setBackgroundResource(R.drawable.im_send_sound);
            conversation.playing = false;
        }
    }
    
    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh,
            XSBaseAdapter adapter) {
        ChatMassPttSendViewHolder holder = (ChatMassPttSendViewHolder) vh;
        ConversationViewHolder conversation = (ConversationViewHolder) item;
        XSWMassChatListAdpter ca = (XSWMassChatListAdpter) adapter;
        MassDateFiller.bindMassDate(context, position, conversation, holder.dateHeader, ca);
        bindPtt(context, conversation, holder, ca);
    }
    
}
