/*
 * Binds a received file row in the shared chat message layout. It exposes name, size, progress,
 * status, accept, reject, download and cancel views as public fields for callers to show and wire
 * up.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatFileRecvViewHolder extends ItemViewHolder {

    public TextView dateHeader;

    public ImageView recvHead;

    public TextView peerNumber;

    public TextView fileName;
    
    public  TextView fileSize;
    
    public RelativeLayout progressGroup;

    public TextView statusText;

    public TextView downloadButton;
    
    public ProgressBar progressBar;
    
    public ImageView fileIcon;
    
    public ImageView failedIcon;
    
    public ImageView cancelButton;
    
    public View contentView;
    
    public Button acceptButton;
    
    public Button rejectButton;

    

    /**
     * Uses the same layout, and the same date and avatar ids, as every other non-mass holder;
     * TYPE_FILE_RECV is the tag given to ItemViewHolder.
     */
    public ChatFileRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_FILE_RECV");
    }

    
    @Override
    public void init() {
        
        // The receive group section and the file section are made visible before any lookup.
        // cancelButton, contentView, fileIcon and fileSize use the same ids as the file send
        // holder, so both depend on the shared file section ids.
        view.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        view.findViewById(R.id.im_item_file_receive_group_stub).setVisibility(View.VISIBLE);

        // Each cast must match the view's class in the layout, or init throws ClassCastException.
        dateHeader = (TextView) view.findViewById(R.id.tvIMItemDate);
        recvHead = (ImageView) view.findViewById(R.id.imContactIcon);
        peerNumber = (TextView) view.findViewById(R.id.tvContactName);
        fileName = (TextView) view.findViewById(R.id.ivReceiveFileContent);
        progressGroup = (RelativeLayout) view.findViewById(R.id.pb_file_layout);
        // progressBar reads pb_file, another id shared with the file send holder, which names it
        // fileProgress.
        progressBar = (ProgressBar) view.findViewById(R.id.pb_file);
        cancelButton = (ImageView) view.findViewById(R.id.cancelfileSend);
        failedIcon = (ImageView) view.findViewById(R.id.ivFileReceiveFailed);
        statusText = (TextView) view.findViewById(R.id.receive_file_statu);
        downloadButton = (TextView) view.findViewById(R.id.warn_delete_file);
        fileIcon = (ImageView) view.findViewById(R.id.ivw_file);
        fileSize = (TextView) view.findViewById(R.id.tvw_process_value);
        contentView = view.findViewById(R.id.rl_file);
        // The accept and reject buttons exist only in this holder; ChatFileSendViewHolder has no
        // Button fields.
        acceptButton = (Button) view.findViewById(R.id.accept_file_button);
        rejectButton = (Button) view.findViewById(R.id.reject_file_button);
      
    }
}
