/*
 * Fills a received voice row in a chat. bindView binds the date header, sender head and peer
 * number through shared binders. bindPttRecv then writes the duration, tags the content layout
 * with the item, attaches click and long-click listeners and calls updatePlayState.
 * updatePlayState keeps the sound icon, the item.playing flag and the unread mark in step with the
 * VoiceMessage's playing and read state.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVoiceContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVoiceContentOnLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatPttRecvViewHolder;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.util.ViewUtil;

public class PttRecvViewFiller implements ItemViewBinder {
    
    PttRecvViewFiller() {
    }
    
    public static PttRecvViewFiller getInstance() {
        return PttRecvFillerHolder.INSTANCE;
    }
    
    private void bindPttRecv(Context context, ChatItem item, ChatPttRecvViewHolder vh,
            ChatAdapter adapter) {
        VoiceMessage voiceMessage = (VoiceMessage) item.message;
        int duration = voiceMessage.getDuration();
        // A zero duration shows as 1" and any other as itself, so 8 gives 8".
        vh.durationView.setText(new StringBuilder(String.valueOf(0 == duration ? 1 : duration)).append("\"")
                .toString());
        // The listeners get only context and adapter; the tag is what links the layout to this
        // ChatItem.
        vh.contentLayout.setTag(item);
        vh.contentLayout.setOnLongClickListener(new MyImVoiceContentOnLongClickListener(context, adapter));
        vh.contentLayout.setOnClickListener(new MyImVoiceContentOnClickListener(context, adapter));
        updatePlayState(item, vh);
    }
    
    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder vh,
            XSBaseAdapter adapter) {
        ChatPttRecvViewHolder holder = (ChatPttRecvViewHolder) vh;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter ca = (ChatAdapter) adapter;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateHeader, ca);
        RecvHeadBinder.bindRecvHead(context, chatItem, holder.headView, ca);
        PeerNumberFiller.bindPeerNumber(context, chatItem, holder.peerNumberView, ca);
        bindPttRecv(context, chatItem, holder, ca);
    }
    
    /**
     * Public, so a row's icon and unread mark can be refreshed without a full rebind. item.playing
     * and the icon's drawable tell which icon is set, so the animation restarts only on the change
     * to playing or on a recycled view without it.
     */
    public void updatePlayState(ChatItem item, ChatPttRecvViewHolder vh){
        VoiceMessage voiceMessage = (VoiceMessage) item.message;
        if (voiceMessage.isPlaying()) {
            
            // On a recycled view item.playing can be true while the background is the idle icon,
            // so the drawable check restarts the animation there as well.
            if (!item.playing || !(vh.soundIcon.getBackground() instanceof AnimationDrawable)) {
                vh.soundIcon.setBackgroundResource(
                        R.drawable.messaging_selector_014_ptt_playing_left);
                AnimationDrawable anim = (AnimationDrawable) vh.soundIcon.getBackground();
                anim.stop();
                anim.start();
                
                item.playing = true;
            }
        } else {
            // Reverts the icon only when item.playing was set, so a stopped item that was never
            // marked playing skips this step.
            if (item.playing) {
                vh.soundIcon.setBackgroundResource(R.drawable.im_receive_sound);
                item.playing = false;
            }
        }        
        
        // unreadView may be null, and then the idle icon is not set again here.
        if (null != vh.unreadView) {
            if (!voiceMessage.isRead()) {
                
                // unread mark: hidden while playing, shown otherwise
                ViewUtil.setVisibility(vh.unreadView, item.playing ? View.GONE : View.VISIBLE);
                
                // Resets the icon even when item.playing was already false. Example: item.playing
                // is false, the message is stopped and a recycled view is still animating; the
                // branch above skips, and this line restores im_receive_sound.
                if (!item.playing) {                    
                    vh.soundIcon.setBackgroundResource(R.drawable.im_receive_sound);
                }
                
            } else {
                // A read message never shows the unread mark.
                ViewUtil.setVisibility(vh.unreadView, View.GONE);
                if (!item.playing) {                    
                    vh.soundIcon.setBackgroundResource(R.drawable.im_receive_sound);
                }
            }
        }
        
    }

}
