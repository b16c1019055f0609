/*
 * Adapter for the mass-message log that delegates to XSBaseAdapter. For each row type string, a
 * static factory builds the view holder and a static provider supplies the binder that fills it.
 * The adapter also owns a FileMessageLoader, and it reports through an optional event listener
 * when removing a row leaves the list empty.
 */
package com.huawei.rcs.modules.messaging.adapter_massmessage;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.modules.messaging.adapter.filler.MassPttSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.MassTextSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.MassVCardSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.MassVideoSendViewFiller;
import com.huawei.rcs.modules.messaging.adapter.filler.VoicePlayer;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassFileSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassImageSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassLocationSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassPttSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassTextSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassVCardSendViewHolder;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatMassVideoSendViewHolder;
import com.huawei.xs.component.messaging.service.FileMessageLoader;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewBinderProvider;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.ItemViewHolderFactory;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.frame.XSEventListener;

import java.util.List;

/**
 * Adapter of the mass message log (rows: ConversationViewHolder). When the last row is deleted
 * it sends the XSEvent "MASS_LOG_LIST_IS_EMPTY".
 */
public class XSWMassChatListAdpter extends XSBaseAdapter {

    /** Thumbnails of the sent videos. */
    public final FileMessageLoader fileLoader;

    /**
     * This listener is optional and set through setEventNty. While it is null, the empty-list
     * event is not sent.
     */
    private XSEventListener eventListener;

    /**
     * One FileMessageLoader is created per adapter and shared by every row through the public
     * field.
     */
    public XSWMassChatListAdpter(Context context, List items) {
        super(context, items, HOLDER_FACTORY, BINDER_PROVIDER);
        fileLoader = new FileMessageLoader(context);
    }

    public void setEventNty(XSEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Hands out the process-wide VoicePlayer singleton; the adapter holds no player of its own.
     */
    public VoicePlayer getVoicePlayer() {
        return VoicePlayer.getInstance();
    }

    /**
     * Removes the row through the base adapter first, so that getCount already reflects the
     * removal.
     */
    @Override
    public void removeItem(AdapterItem item) {
        super.removeItem(item);
        // The event fires only when the count reaches 0 after a removal. For example, removing the
        // single remaining item sends "MASS_LOG_LIST_IS_EMPTY", while removing one of three sends
        // nothing.
        if (getCount() == 0 && eventListener != null) {
            eventListener.onXSEvent(new Intent("MASS_LOG_LIST_IS_EMPTY"));
        }
    }

    /**
     * Maps the row type strings to holders. Seven types are handled, and each holder inflates its
     * own layout for the given context.
     */
    private static final ItemViewHolderFactory HOLDER_FACTORY = new ItemViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(Context context, String type) {
            if ("TYPE_MASS_TEXT_SEND".equals(type)) {
                return new ChatMassTextSendViewHolder(context);
            } else if ("TYPE_MASS_VCARD_SEND".equals(type)) {
                return new ChatMassVCardSendViewHolder(context);
            } else if ("TYPE_MASS_VIDEO_SEND".equals(type)) {
                return new ChatMassVideoSendViewHolder(context);
            } else if ("TYPE_MASS_PTT_SEND".equals(type)) {
                return new ChatMassPttSendViewHolder(context);
            } else if ("TYPE_MASS_IMAGE_SEND".equals(type)) {
                return new ChatMassImageSendViewHolder(context);
            } else if ("TYPE_MASS_FILE_SEND".equals(type)) {
                return new ChatMassFileSendViewHolder(context);
            } else if ("TYPE_LOCATION_SEND".equals(type)) {
                return new ChatMassLocationSendViewHolder(context);
            }
            // Any type not listed gets no holder, and the null goes back to the base adapter.
            return null;
        }
    };

    /**
     * Maps row types to stateless singleton fillers, so one filler instance serves every row of
     * its type.
     */
    private static final ItemViewBinderProvider BINDER_PROVIDER = new ItemViewBinderProvider() {
        @Override
        public ItemViewBinder getBinder(String type) {
            if ("TYPE_MASS_TEXT_SEND".equals(type)) {
                return MassTextSendViewFiller.getInstance();
            } else if ("TYPE_MASS_VCARD_SEND".equals(type)) {
                return MassVCardSendViewFiller.getInstance();
            } else if ("TYPE_MASS_VIDEO_SEND".equals(type)) {
                return MassVideoSendViewFiller.getInstance();
            } else if ("TYPE_MASS_PTT_SEND".equals(type)) {
                return MassPttSendViewFiller.getInstance();
            }
            // Only the text, vCard, video and PTT types have a binder. The image, file and
            // location types, and any unknown type, get null here even though the factory builds
            // holders for them.
            return null;
        }
    };
}
