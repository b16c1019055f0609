/*
 * Binds a mass-send log entry for a file in the mass message log layout. init shows only the file
 * send section, then caches the time, receivers, count and log container, plus the file row, icon,
 * name and progress text.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassFileSendViewHolder extends ItemViewHolder {

    public TextView timeText;

    public TextView receiverText;

    public TextView countText;

    public LinearLayout logItem;

    public View fileRow;
    
    public TextView fileContent;
    
    public TextView progressText;
    
    public ImageView fileIcon;

    public ChatMassFileSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_FILE_SEND");
    }

    @Override
    public void init() {
        // No send or receive group section is shown here, unlike in the chat holders; the file ids
        // match those of ChatFileSendViewHolder.
        view.findViewById(R.id.im_item_file_send_stub).setVisibility(View.VISIBLE);
        timeText = (TextView) view.findViewById(R.id.time_flag);
        receiverText = (TextView) view.findViewById(R.id.receiver_et);
        countText = (TextView) view.findViewById(R.id.count_tv);
        logItem = (LinearLayout) view.findViewById(R.id.one_mass_log);
        fileRow = view.findViewById(R.id.rl_file);
        fileIcon = (ImageView) view.findViewById(R.id.ivw_file);
        progressText = (TextView) view.findViewById(R.id.tvw_process_txt);
        fileContent = (TextView) view.findViewById(R.id.ivSendFileContent);
    }
}
