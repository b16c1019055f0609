package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.BaseViewHolder;

/**
 * Row holder for a sent file. Its progress and cancel views share ids with the received-file
 * holder.
 */
public class ChatFileSendViewHolder extends BaseViewHolder {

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
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_FILE_SEND");
    }

    @Override
    public void initViews() {
        // The send section and the file send section are shown first. progressText exists only on
        // the send side, and progressValue exists on both sides.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_file_send_stub).setVisibility(View.VISIBLE);

        dateText = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        fileContent = (TextView) rootView.findViewById(R.id.ivSendFileContent);
        fileProgress = (ProgressBar) rootView.findViewById(R.id.pb_file);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
        fileIcon = (ImageView) rootView.findViewById(R.id.ivw_file);
        progressValue = (TextView) rootView.findViewById(R.id.tvw_process_value);
        progressText = (TextView) rootView.findViewById(R.id.tvw_process_txt);
        fileRow = rootView.findViewById(R.id.rl_file);
        cancelIcon = (ImageView) rootView.findViewById(R.id.cancelfileSend);
    }
}
