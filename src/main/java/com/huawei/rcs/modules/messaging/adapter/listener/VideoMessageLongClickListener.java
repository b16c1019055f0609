/*
 * Shows the long-press menu for video messages of type 7 (forward, delete, resend, details) and
 * builds their details text of name, duration and size. Forwarding spans calls: the download
 * listener stores selectedMessage and starts a contact pick, then ActivityResultHandler forwards
 * that message through VideoSendCallback when the result comes back. Delete and resend use shared
 * listener classes that close this dialog through the dismiss callback.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.ResultCallback;

public class VideoMessageLongClickListener implements View.OnLongClickListener {
    private final ChatAdapter adapter;
    /**
     * Receives the contact-pick result started by the download listener and forwards
     * selectedMessage.
     */
    final ResultCallback activityResultListener = new ActivityResultHandler(this);
    final Context context;
    private final DismissCallback dismissCallback = new VideoDismissCallback(this);
    private final View.OnClickListener downloadListener = new VideoDownloadClickListener(this);
    final XSPAlertDialog dialog;
    private final View.OnClickListener detailsListener = new VideoDetailsClickListener(this);
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener resendListener;
    /**
     * Written by the download listener on each forward or download click and read when the pick
     * result arrives.
     */
    Message selectedMessage = null;
    final MessageSendAction sendCallback = new VideoSendCallback(this);

    public VideoMessageLongClickListener(Context context2, ChatAdapter adapter2) {
        this.context = context2;
        this.adapter = adapter2;
        this.dialog = new XSPAlertDialog(context2);
        // The dismiss callback is already set here because field initializers run before the
        // constructor body.
        this.resendListener = new ResendOnClickListener(context2, this.dismissCallback);
        this.deleteListener = new MessageDeleteClickListener(context2, adapter2, this.dismissCallback);
    }

    private void showMenu(String resend, String forward, ChatItem view) {
        // The forward label is wired to the download listener; resend is null unless the press
        // found a sent message with status 64.
        this.dialog.showSelectDialog4(view, this.context.getString(R.string.str_base_title_select), forward, this.downloadListener, this.context.getString(R.string.str_base_action_delete), this.deleteListener, resend, this.resendListener, this.context.getString(R.string.str_base_title_details), this.detailsListener);
    }

    private void appendVideoDetails(StringBuilder sb, VideoMessage message) {
        if (message != null) {
            int duration = message.getDuration();
            long fileSize = message.getFileTotalSize();
            // Example: 5000 bytes gives "4" here and hundredths of a KB of "88" below.
            String fileSizeKByte = Long.toString(fileSize / 1024);
            // For a non-negative size this is 0 to 99, zero-padded to two digits, so 1030 bytes
            // gives "00".
            String fileSizeByte = String.format("%02d", (fileSize % 1024) * 100 / 1024);
            int length = fileSizeByte.length();
            String showName = message.getFileName();
            if (showName != null) {
                // Keeps the part after the last slash: "dir/clip.mp4" gives "clip.mp4", and a name
                // without a slash is kept whole; a null name is appended as the text null.
                showName = showName.substring(showName.lastIndexOf("/") + 1);
            }
            sb.append(this.context.getString(R.string.str_base_show_name)).append(": ").append(showName).append("\r\n");
            // The remainder is shown as two decimal digits of a KB. 5000 bytes shows "4.88", and
            // 1030 bytes shows "1.00".
            String fileSizeText = new StringBuilder(String.valueOf(fileSizeKByte)).append(".").append(length > 2 ? fileSizeByte.subSequence(0, 2) : fileSizeByte).toString();
            // Duration is appended as the raw integer followed by the seconds label, with lines
            // separated by CRLF.
            sb.append(new StringBuilder(String.valueOf(this.context.getString(R.string.str_base_show_duration))).append(": ").toString()).append(String.valueOf(duration)).append(" " + this.context.getString(R.string.str_base_show_sec)).append("\r\n");
            sb.append(new StringBuilder(String.valueOf(this.context.getString(R.string.str_base_show_file_size))).append(": ").toString()).append(fileSizeText).append(" KB");
        }
    }

    public void showDetails(Message message) {
        StringBuilder builder = new StringBuilder();
        switch (message.getType()) {
            // Only type 7 adds a label and the video lines; other types pass empty text.
            case 7:
                builder.append(this.context.getString(R.string.str_messaging_type_video_in_details_004_007));
                appendVideoDetails(builder, (VideoMessage) message);
                break;
        }
        MessageDetailsDialog.showDetailsDialog(this.context, message, builder.toString());
    }

    @Override
    public boolean onLongClick(View view) {
        Message message = ((ChatItem) view.getTag()).message;
        String resend = null;
        // Resend is offered only for a sent message with status 64.
        if (message.isSender() && 64 == message.getStatus()) {
            resend = this.context.getString(R.string.str_messaging_action_resend_message_006_004);
        }
        String forward = this.context.getResources().getString(R.string.str_messaging_action_forward_message_006_003);
        // Other types show no menu, but the press is still consumed.
        switch (message.getType()) {
            case 7:
                showMenu(resend, forward, (ChatItem) view.getTag());
                break;
        }
        return true;
    }
}
