/*
 * Receives chat message broadcasts for both one-to-one and group chats. onReceive first drops
 * messages that must not alert, then schedules a 30 s reject check for files without a preview. It
 * also hands image messages to a single-thread executor for automatic acceptance on network type
 * 1, and then routes to the group or single notification path. Both paths queue a sender record
 * and start ringing or vibration; the notification itself is built later, in
 * showPendingNotification, from the handler.
 */
package com.huawei.rcs.modules.messaging.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.modules.messaging.ACT_TurnToChat;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.rcs.system.SysApi.NetUtils;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.call.manager.CallSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Message receiver for one-to-one and group chat.
 */
public class SingleMessageReceiver extends MessageReceiver {

    /**
     * Number or group id of the open chat, read from preferences on each broadcast; empty when the
     * preference is missing.
     */
    private String chattingNumber;
    final String logTag2 = this.getClass().getSimpleName();
    /**
     * Files waiting for their 30 s check, oldest first; FileMessageCheckTask removes one per run.
     */
    final List pendingFiles = new ArrayList();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final ArrayList receivedMessages = new ArrayList();
    /**
     * Messages awaiting automatic acceptance, taken one per FileAcceptTask on the executor thread.
     */
    final LinkedBlockingQueue pendingMessages = new LinkedBlockingQueue();

    /**
     * Returns true when the given number does not match the message sender under
     * PhoneUtils.compareUri.
     */
    private boolean isDifferentSender(String number) {
        LogApi.d(logTag2, "number is: " + number + " SenderNumber is " + senderNumber);
        if (PhoneUtils.compareUri(senderNumber, number)) {
            return false;// if this number is the same as current chat sender
        } else {
            return true;
        }
    }

    /**
     * True means skip this broadcast. That happens when CallSessionManager reports a conference or
     * two calls, or when the message is missing, has an empty sender or is type 0. It also happens
     * while either video-share preference flag is set. Parsing happens here, so onReceive relies
     * on this call to fill currentMessage.
     */
    private boolean isAvoidNotification(Context context, Intent intent) {
        boolean inConference = CallSessionManager.isInConferenceOrTwoCall();
        if (inConference) {
            LogApi.d(logTag2, "isAvoidNotification() isInConferenceOrTwoCall = " + inConference);
            return true;
        } else if (parseIntentMessage(context, intent) && !TextUtils.isEmpty(senderNumber)
                && currentMessage.getType() != 0) {
            if (!PreferenceStore.getInstance(this.context, "com.huawei.rcs.common.APP_RCS").getBoolean(
                    "is_videoshare_calling", false)
                    && !PreferenceStore.getInstance(this.context, "com.huawei.rcs.common.APP_RCS").getBoolean(
                            "IS_VIDEOSHARE_INVITED_WINDOWS_SHOW", false)) {
                LogApi.d(logTag2, "isAvoidNotification() = false");
                return false;
            }
            return true;
        } else {
            LogApi.d(logTag2, "isAvoidNotification() senderNumber = " + senderNumber + " or is sms");
            return true;
        }
    }

    private Intent buildNotifyIntent(Context context2) {
        Intent intent = null;
        // More than one distinct sender opens the main activity; otherwise the chat itself opens,
        // by number for chat type 1 and by conversation for any other type.
        if (justSentCount > 1) {
            intent = new Intent(context2, ACT_Main.class);
        } else {
            intent = new Intent(context2, ACT_TurnToChat.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (currentMessage.getChatType() == 1) {
                intent.putExtra("papam_number", senderNumber);
            } else {
                intent.putExtra("PARAM_CONVERSATION", groupConversation);
                intent.putExtra("IsGroupChat", true);
            }
        }
        return intent;
    }

    private void notifyGroupMessage() {
        // Example: a group with key id 7 is looked up under key_group_message_notify7 in the
        // key_message_notify store.
        String key = "key_group_message_notify" + groupConversation.getKeyId();
        boolean canNotifyAllGroupMessage = PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                .getBoolean("key_request_notify", true);
        // if user want to receive this group chat
        boolean enableOnlyNtifyMsg = PreferenceStore.getInstance(context, "key_message_notify")
                .getBoolean(key, true);
        if (canNotifyAllGroupMessage && enableOnlyNtifyMsg && isNotifyEnabled()) {
            // Alerts only when this group is not the open chat; group alerts are then blocked for
            // one second, until handler message 4.
            if (!groupConversation.getGroupID().equals(chattingNumber)) {
                // if not in the group chat now
                setNotifyEnabled(false);
                handler.sendEmptyMessageDelayed(4, 1 * 1000);

                queueSenderInfo();
                ringAndVibrate();
            }
        }
    }

    private void notifySingleMessage() {
        if (isDifferentSender(chattingNumber)) {
            // Messages from the sender of the open chat never alert; MessageUtil.shouldNotify
            // decides for all others.
            if (MessageUtil.shouldNotify(messageConversation, context)) {
                queueSenderInfo();
                ringAndVibrate();
            }
        }
    }

    Handler delayHandler = new Handler();
    /**
     * One Runnable instance is posted once per file, and each run checks and removes one file.
     */
    private final Runnable fileCheckTask = new FileMessageCheckTask(this);

    @Override
    protected void showPendingNotification(Context context) {
        String notifyMsgTitle = "";
        String notifyText = "";
        if (senderInfo.message.getChatType() == 1) {
            Resources res = context.getResources();
            notifyMsgTitle = res.getString(R.string.str_app_name_001);
            notifyText = buildNotificationText();
        } else {
            // A group message without a resolved conversation gets no notification.
            if (groupConversation == null) {
                LogApi.d(logTag2, "mGroupConversation is null");
                return;
            }

            String groupTitle = groupConversation.getTopic();
            notifyMsgTitle = TextUtils.isEmpty(groupTitle) ? context.getString(R.string.topic_group_chat)
                    : groupTitle;
            notifyText += buildNotificationText();
        }

        // recordReceivedMessage has already updated justSentCount, so the target chosen here
        // includes this message.
        Intent intent = buildNotifyIntent(context);
        postNotification(context, notifyMsgTitle, notifyText, intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogApi.d(logTag2, "onReceive meaase broadcast");

        // Returns before anything reads currentMessage, which is null when parsing failed.
        if (isAvoidNotification(context, intent)) {
            return;
        }

        if (currentMessage.getType() == 4) {

            FileMessage fileMessage = (FileMessage) currentMessage;
            // a file without preview image is checked again after 30 seconds and rejected if still in status 2
            if (fileMessage.getPreviewImage() == null) {
                LogApi.d(logTag2, "receive a filemessage and do post runable");
                pendingFiles.add(fileMessage);
                // Example: two preview-less files arriving a second apart are checked 30 s after
                // each one, in arrival order.
                delayHandler.postDelayed(fileCheckTask, 30000L);

            }
        }

        // image messages are accepted automatically on network type 1
        if (currentMessage.getType() == 5) {
            int networkType = NetUtils.getNetworkType(context);
            if ((networkType == 1)) {
                // The message is read from the intent again and queued, and a new task accepts the
                // oldest queued message on the executor.
                Message mMessage = (Message) intent.getSerializableExtra("message");
                pendingMessages.add(mMessage);
                FileAcceptTask acceptTask = new FileAcceptTask(this);
                executor.execute(acceptTask);
            }
        }

        chattingNumber = PreferenceStore.getInstance(this.context, "com.huawei.rcs.common.APP_RCS")
                .getString("key_Chatting_user", "");

        LogApi.d(
                logTag2,
                "onReceive" + " chatType:" + currentMessage.getChatType() + ",msgId :" + currentMessage.getKeyId()
                        + ",chatingNumber:" + chattingNumber + ", senderNumber:" + senderNumber);
        if (currentMessage.getChatType() == 2) {
            notifyGroupMessage();
        } else {
            notifySingleMessage();
        }
    }
}
