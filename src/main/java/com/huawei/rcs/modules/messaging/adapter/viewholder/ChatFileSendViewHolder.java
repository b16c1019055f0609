/*
 * Binds a sent file row in the shared chat message layout. It caches the date, avatar, file name,
 * progress bar and progress text, state, icon, row and cancel views.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatFileSendViewHolder extends ItemViewHolder {

    public TextView dateText;

    public ImageView contactIcon;

    public TextView fileContent;

    public ProgressBar fileProgress;

    public ImageView sendState;
    
    public TextView progressText;
    
    public TextView progressValue;
    
    public ImageView fileIcon;
    
    public View fileRow;
    
    public ImageView cancelIcon;
    

    public ChatFileSendViewHolder(Context context) {
        // Uses the same layout as the other non-mass holders, tagged TYPE_FILE_SEND.
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_FILE_SEND");
    }

    @Override
    public void init() {
        // Shows the send section, then the file section. ChatFileRecvViewHolder also reads
        // pb_file, ivw_file, tvw_process_value, rl_file and cancelfileSend from this layout.
        view.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        view.findViewById(R.id.im_item_file_send_stub).setVisibility(View.VISIBLE);

        dateText = (TextView) view.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) view.findViewById(R.id.imContactIcon);
        fileContent = (TextView) view.findViewById(R.id.ivSendFileContent);
        fileProgress = (ProgressBar) view.findViewById(R.id.pb_file);
        sendState = (ImageView) view.findViewById(R.id.ivSendState);
        fileIcon = (ImageView) view.findViewById(R.id.ivw_file);
        // progressValue and progressText come from two separate ids. tvw_process_txt is also read
        // by ChatMassFileSendViewHolder.
        progressValue = (TextView) view.findViewById(R.id.tvw_process_value);
        progressText = (TextView) view.findViewById(R.id.tvw_process_txt);
        fileRow = view.findViewById(R.id.rl_file);
        cancelIcon = (ImageView) view.findViewById(R.id.cancelfileSend);
    }
}
