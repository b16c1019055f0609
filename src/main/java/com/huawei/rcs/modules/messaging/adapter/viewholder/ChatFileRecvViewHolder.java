package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.BaseViewHolder;

/**
 * Row holder for a received file, with accept and reject buttons, progress and status views, and a
 * deletion warning.
 */
public class ChatFileRecvViewHolder extends BaseViewHolder {

    public TextView dateText;

    public ImageView contactIcon;

    public TextView contactName;

    public TextView fileContent;
    
    public  TextView progressValue;
    
    public RelativeLayout fileLayout;

    public TextView statusText;

    public TextView deleteWarning;
    
    public ProgressBar fileProgress;
    
    public ImageView fileIcon;
    
    public ImageView failedIcon;
    
    public ImageView cancelIcon;
    
    public View fileRow;
    
    public Button acceptButton;
    
    public Button rejectButton;

    

    public ChatFileRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_FILE_RECV");
    }

    
    @Override
    public void initViews() {
        
        // The receive group section and the file section are made visible before any lookup.
        // cancelIcon, fileRow, fileIcon and progressValue use the same ids as the file send
        // holder, so both depend on the shared file section ids.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_file_receive_group_stub).setVisibility(View.VISIBLE);

        dateText = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contactName = (TextView) rootView.findViewById(R.id.tvContactName);
        fileContent = (TextView) rootView.findViewById(R.id.ivReceiveFileContent);
        fileLayout = (RelativeLayout) rootView.findViewById(R.id.pb_file_layout);
        fileProgress = (ProgressBar) rootView.findViewById(R.id.pb_file);
        cancelIcon = (ImageView) rootView.findViewById(R.id.cancelfileSend);
        failedIcon = (ImageView) rootView.findViewById(R.id.ivFileReceiveFailed);
        statusText = (TextView) rootView.findViewById(R.id.receive_file_statu);
        deleteWarning = (TextView) rootView.findViewById(R.id.warn_delete_file);
        fileIcon = (ImageView) rootView.findViewById(R.id.ivw_file);
        progressValue = (TextView) rootView.findViewById(R.id.tvw_process_value);
        fileRow = rootView.findViewById(R.id.rl_file);
        acceptButton = (Button) rootView.findViewById(R.id.accept_file_button);
        rejectButton = (Button) rootView.findViewById(R.id.reject_file_button);
      
    }
}
