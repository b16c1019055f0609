/*
 * Binds an outgoing file row in the chat list from its ChatItem. The shared date-header, avatar
 * and file-status fillers each write their part of the holder, then the row gets the item as its
 * tag and new tap and long-press listeners. One instance serves every row, so bindView keeps no
 * state between calls.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImFileContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileSendViewHolder;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.messaging.util.MimeTypeUtil;

/**
 * Binds an outgoing file row: date header, own avatar, file name and size, and the transfer state
 * (progress with cancel, sent, or failed with resend); a tap opens the file.
 */
public class FileSendRenderer implements ItemViewBinder {

    /**
     * Created eagerly when the class loads; getInstance returns this one object on every call.
     */
    private static final FileSendRenderer INSTANCE = new FileSendRenderer();

    public static FileSendRenderer getInstance() {
        return INSTANCE;
    }

    @Override
    public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
        // The casts expect the adapter to pair this binder with a ChatFileSendViewHolder, a
        // ChatItem and a ChatAdapter; any other type throws ClassCastException.
        ChatFileSendViewHolder holder = (ChatFileSendViewHolder) hld;
        ChatItem chatItem = (ChatItem) item;
        ChatAdapter chatAdapter = (ChatAdapter) adapter;
        FileMessage message = (FileMessage) chatItem.message;
        DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateText, chatAdapter);
        AvatarFiller.bindAvatar(context, holder.contactIcon);
        holder.fileContent.setText(MimeTypeUtil.getFileName(message.getFileName()));
        // The progress text field gets the total file size as formatted by FileUtil, not a count
        // of bytes transferred.
        holder.progressText.setText(FileUtil.formatFileSize(message.getFileTotalSize()));
        MessageStatusFiller.bindFileStatus(context, chatItem, holder.sendState, holder.fileProgress, holder.cancelIcon,
                holder.progressValue, chatAdapter);
        // The listeners get the ChatItem back from this tag when clicked, so it is set again on
        // every bind of a recycled row.
        holder.fileRow.setTag(item);
        holder.fileRow.setOnClickListener(new MyImFileContentOnClickListener(context));
        holder.fileRow.setOnLongClickListener(new ChatLongClickListener(context, chatAdapter));
    }
}
