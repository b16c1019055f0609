/*
 * Downloads the file of one received message, passed in the "message" extra, and shows the
 * transfer state. initDatas registers a progress receiver and a status receiver, both holding this
 * activity, then starts the transfer. Retry calls startTransfer again and cancel stops the file.
 * For a forward, the picked contacts and groups come back in onActivityResult, where each gets its
 * own send thread before the screen closes. onDestroy unregisters both receivers.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

import java.util.ArrayList;

/**
 * Downloads a received video ("message"): progress in K, retry after a failure, cancel; when it
 * is done the player opens, or, entered for a forward ("papam_entrance" "enter_from_forward"),
 * the contact picker and then the forward.
 */
public class ACT_MessagingDownloadImage extends ACT_Base {

    private static final String EXTRA_MESSAGE = "message";

    /** Request code of the forward picker. */
    static final int REQUEST_FORWARD = 110;

    long messageId;

    Message downloadedMessage;

    ProgressBar progressBar;

    View progressLayout;

    TextView statusText;

    View downloadLayout;

    View contentView;

    View retryButton;

    View loadingView;

    View cancelButton;

    private XSPTitlebarView titleBar;

    /**
     * Both receivers hold this activity; they are registered in initDatas and removed in
     * onDestroy.
     */
    private final BroadcastReceiver progressReceiver = new ImageDownloadProgressReceiver(this);

    private final BroadcastReceiver statusReceiver = new ImageDownloadStatusReceiver(this);

    public static void startDownload(Context context, Message message) {
        Intent intent = new Intent(context, ACT_MessagingDownloadImage.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.messaging_activity_009_download_video);
        titleBar = (XSPTitlebarView) findViewById(R.id.download_title_bar);
        progressBar = (ProgressBar) findViewById(R.id.download_progress_bar);
        progressLayout = findViewById(R.id.download_progress_layout);
        statusText = (TextView) findViewById(R.id.download_status_text);
        downloadLayout = findViewById(R.id.download_layout);
        contentView = findViewById(R.id.download_content);
        retryButton = findViewById(R.id.download_retry);
        loadingView = findViewById(R.id.download_loading);
        cancelButton = findViewById(R.id.download_cancel);
    }

    @Override
    protected void initDatas() {
        downloadedMessage = (Message) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        // Without a message the screen closes before any receiver is registered or any transfer is
        // started.
        if (downloadedMessage == null) {
            finish();
            return;
        }
        messageId = downloadedMessage.getKeyId();
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        // Started only after both receivers are registered, so broadcasts sent once the transfer
        // begins can reach them.
        startTransfer();
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new DownloadTitleBarListener(this));
        // Retry reuses startTransfer, which resets the views and calls accept() again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTransfer();
            }
        });
        // Cancel casts the message to FileMessage, as startTransfer does; any other message type
        // throws ClassCastException.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FileMessage) downloadedMessage).cancel();
            }
        });
    }

    /** Shows the transfer under way and accepts the file. */
    private void startTransfer() {
        // Resets the views to the running state: layout, loading view and cancel are shown, and
        // retry and status text are hidden.
        downloadLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        ((FileMessage) downloadedMessage).accept();
    }

    /** The transfer runs again (status 32): the retry state goes away. */
    void onDownloadStopped() {
        // Unlike startTransfer, this leaves downloadLayout and statusText as they are.
        retryButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful forward pick with data goes on; anything else leaves the screen open.
        if (requestCode != REQUEST_FORWARD || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Each picked contact gets the one-to-one conversation for its number and a new thread
        // running SendVideoTask, so three contacts start three threads.
        ArrayList<ContactsItemInfo> contacts = (ArrayList<ContactsItemInfo>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        if (contacts != null) {
            for (ContactsItemInfo phone : contacts) {
                new Thread(new SendVideoTask(this, MessageConversation.getConversationByNumber(phone.getNumber()))).start();
            }
        }
        // Each picked group is sent through SendVideoConversationTask, again on its own thread.
        ArrayList<Conversation> groups = (ArrayList<Conversation>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        if (groups != null) {
            for (Conversation group : groups) {
                new Thread(new SendVideoConversationTask(this, group)).start();
            }
        }
        // Closes right after starting the threads and does not wait for any send; this runs even
        // if neither list was returned.
        finish();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        super.onDestroy();
    }
}
