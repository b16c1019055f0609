/*
 * Shared base for chat message broadcast receivers: parses the message from the intent, builds
 * sender records, and drives ringing, vibration, the wake lock and one status bar notification
 * through ReceiverHandler. Subclasses call parseIntentMessage and then queueSenderInfo, which
 * posts handler message 0; that runs recordReceivedMessage and the subclass's
 * showPendingNotification, whose postNotification reaches showNotification after 1 s.
 * ringAndVibrate posts messages 3, 1 and a delayed 2 to block repeated alerts for three seconds.
 * Sender lists and counters are static, so all receiver instances share them until
 * clearNotifications resets them.
 */
package com.huawei.rcs.modules.messaging.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.PhoneNumberUtils;
import com.huawei.xs.widget.call.manager.CallSessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base receiver class for both single user and group chat.
 */
public class MessageReceiver extends BroadcastReceiver {
    /**
     * Newest-first record of each received message's sender, duplicates included; hasPendingSender
     * scans it to count distinct senders.
     */
    public static final ArrayList notifiedSenders = new ArrayList();
    public static final ArrayList notifiedMessages = new ArrayList();
    /**
     * FIFO of sender records built at broadcast time, taken one at a time by
     * recordReceivedMessage.
     */
    public static final ArrayList queuedSenderInfos = new ArrayList();
    /**
     * Distinct senders since the last clear, while notificationCount counts every message; both
     * feed the notification text and the choice of target activity.
     */
    static int justSentCount = 0;
    private static int notificationCount = 0;
    /**
     * Static gate switched by handler messages 3 and 2; while it is false, ringAndVibrate posts no
     * alerts.
     */
    static boolean needNotify = true;

    /**
     * Group alert gate, cleared by SingleMessageReceiver and set again by handler message 4 one
     * second later.
     */
    private static boolean notifyEnabled = true;

    static synchronized void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    static boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    Message currentMessage;
    protected Context context;
    protected String senderNumber;
    protected String messageBody;
    protected SenderInfo senderInfo;
    private String messageTypeText;
    private final String logTag = this.getClass().getSimpleName();
    private Phone senderPhone;
    /**
     * Per instance: false from postNotification until handler message 5 runs, so posts made within
     * that second are dropped.
     */
    boolean canSendNotify = true;

    GroupConversation groupConversation = null;
    MessageConversation messageConversation = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
    }

    /**
     * Only types 3 to 8 set the texts; any other type leaves messageBody as the raw body and
     * messageTypeText as it was. Type 5 casts the message to ImageMessage to choose between GIF
     * and still-image wording.
     */
    private void setNotifyTextByType(int type, Message currentMessage) {
        switch (type) {
            case 4:
                messageTypeText = context.getResources().getString(R.string.im_receive_file);
                messageBody = context.getResources().getString(R.string.im_file_descption);
                break;
            case 5:
                if (BitmapUtil.isGifFile(((ImageMessage) currentMessage).getFileName())) {
                    messageTypeText = context.getResources().getString(R.string.im_receive_gif_image);
                } else {
                    messageTypeText = context.getResources().getString(R.string.im_receive_image);
                }
                messageBody = context.getResources().getString(R.string.im_image_descption);
                break;
            case 8:
                messageTypeText = context.getResources().getString(R.string.im_receive_vcard);
                messageBody = context.getResources().getString(R.string.im_vcard_descption);
                break;
            case 3:
                messageTypeText = context.getResources().getString(R.string.im_receive_location);
                messageBody = context.getResources().getString(R.string.im_location_descption);
                break;
            case 7:
                messageTypeText = context.getResources().getString(R.string.im_receive_video);
                messageBody = context.getResources().getString(R.string.im_video_descption);
                break;
            case 6:
                messageTypeText = context.getResources().getString(R.string.im_receive_ptt);
                messageBody = context.getResources().getString(R.string.im_ptt_descption);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while notificationCount is 0. Otherwise it cancels the single id used by
     * showNotification and resets the counters and both lists, leaving queuedSenderInfos as it is.
     */
    public static void clearNotifications(Context context) {
        if (notificationCount > 0) {
            NotificationManager notifyManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notifyManager.cancel(R.layout.messaging_activity_001_chat);
            notificationCount = 0;
            justSentCount = 0;
            notifiedSenders.clear();
            notifiedMessages.clear();
        }
    }

    private PowerManager.WakeLock wakeLock = null;
    protected Handler handler = new ReceiverHandler(this);

    /**
     * Linear scan by exact string match; a null number never matches.
     */
    private boolean hasPendingSender(Context context, String number) {
        int notifyedSenderCount = notifiedSenders.size();
        if (notifyedSenderCount >= 1) {
            for (int i = 0; i < notifyedSenderCount; i++) {
                LogApi.d(logTag, "mBO_ChatNty " + "number = " + number + " sender = "
                        + ((SenderInfo) notifiedSenders.get(i)).senderNumber);
                if (number != null && number.equals(((SenderInfo) notifiedSenders.get(i)).senderNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    final void showNotification(Context context, String title, String text, Intent intent) {
        NotificationManager notifyManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification(R.drawable.common_logo_notify, text, System.currentTimeMillis());
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and its extras are
        // replaced by the latest intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Example: five messages from two senders replace the text with im_senders formatted with
        // 2 and 5; with a single sender the message text is kept.
        if (justSentCount > 1) {
            text = context.getString(R.string.im_senders, justSentCount, notificationCount);
        }
        notification.setLatestEventInfo(context, title, text, pendingIntent);

        // Every notification uses this same id, so each new one replaces the previous one instead
        // of stacking.
        notifyManager.notify(R.layout.messaging_activity_001_chat, notification);
        // When ACT_Main is in front, NotificationClearTask is posted with the manager one second
        // after showing.
        boolean clearNotification = shouldClearNotification(context);
        if (clearNotification) {
            handler.postDelayed(new NotificationClearTask(this, notifyManager), 1000);
        }
    }

    private void acquireWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A lock is taken only when the screen is off, and a lock still held from an earlier alert
        // is released first, so the instance holds at most one. releaseWakeLock drops it on
        // handler message 2, three seconds after ringAndVibrate.
        boolean isScreenOn = powerManager.isScreenOn();
        if (!isScreenOn) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "NewMessageAcquierWakeLock");
            wakeLock.acquire();
        } else {
            LogApi.d(logTag, "acquierWakeLock screen on is true!");
        }
    }

    /**
     * Takes a snapshot of the current sender number, message and body. Secretary numbers get a
     * fixed name; other senders get the contact's name, or its number when that is empty. Without
     * a contact the name stays null and buildNotificationText falls back to the sender number.
     */
    private SenderInfo buildSenderInfo(Context context) {
        SenderInfo info = new SenderInfo();
        info.senderNumber = senderNumber;
        info.message = currentMessage;
        info.body = messageBody;

        LogApi.d(logTag, "getSenderInfo " + "senderNumber = " + senderNumber);
        if (PhoneNumberUtils.isSecretaryNumber(senderNumber)) {
            info.displayName = context.getString(R.string.secretary);
        } else {
            senderPhone = ContactApi.getPhone(senderNumber);
            if (senderPhone != null) {
                info.displayName = senderPhone.getDisplayname();
                if (TextUtils.isEmpty(info.displayName)) {
                    info.displayName = senderPhone.getNumber();
                }
            }
        }
        return info;
    }

    private boolean shouldClearNotification(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of the most recent task is checked; an empty task list leaves the
        // name empty and gives false.
        List<ActivityManager.RunningTaskInfo> activityInfos = manager.getRunningTasks(10);
        String currentActivityName = "";
        if (activityInfos.size() >= 1) {
            currentActivityName = activityInfos.get(0).topActivity.getClassName();
        }
        LogApi.d(logTag, "isNeedClearJustSentNotification currentActivityName: " + currentActivityName);
        if (currentActivityName.equals(ACT_Main.class.getName())) {
            return true;
        }
        return false;
    }

    void recordReceivedMessage() {
        // The oldest queued record is preferred over a freshly built one, so the record matches
        // the broadcast that queued it.
        if (queuedSenderInfos.size() > 0) {
            senderInfo = (SenderInfo) queuedSenderInfos.get(0);
            queuedSenderInfos.remove(0);
        } else {
            this.senderInfo = buildSenderInfo(context);
        }
        justSentCount = justSentCount < 0 ? 0 : justSentCount;
        notificationCount = notificationCount < 0 ? 0 : notificationCount;
        // Example: messages from A, then B, then A give justSentCount 2 and notificationCount 3,
        // because the second A is already listed; its record is still added, newest first.
        if (!hasPendingSender(context, this.senderInfo.senderNumber)) {
            justSentCount++;
        }
        notificationCount++;
        notifiedSenders.add(0, this.senderInfo);
        LogApi.d(logTag, "onReceive" + " broadcast" + " senderNumber = " + this.senderNumber + " senderCount = "
                + justSentCount + " onlyNtyCount = " + notificationCount);
    }

    final void releaseWakeLock(Context context) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    void notifyUser() {
        // Any mode other than 1, 2 or 3 gives no alert and takes no wake lock.
        int notifyMode = MessageUtil.getNotifyMode(context);
        // 1: ring, 2: vibrate, 3: ring and vibrate
        switch (notifyMode) {
            case 1:
                playRingtone();
                acquireWakeLock(context);
                break;
            case 2:
                vibrate();
                acquireWakeLock(context);
                break;
            case 3:
                playRingtone();
                vibrate();
                acquireWakeLock(context);
                break;
        }
    }

    private void playRingtone() {
        // Sound plays unless the key_request_sound_notify preference is false; a tone that is
        // already playing is stopped and restarted.
        boolean requestSoundNotify = PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                .getBoolean("key_request_sound_notify", true);

        if (requestSoundNotify) {
            LogApi.d(logTag, "startRing() to play");
            Uri ringToneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Ringtone rt = RingtoneManager.getRingtone(context, ringToneUri);

            if (rt != null) {
                if (rt.isPlaying()) {
                    rt.stop();
                }
                rt.play();
            }
        }
    }

    protected void postNotification(Context context, String title, String content, Intent intent) {
        // Post the notification with a 1 s delay; canSendNotify blocks another post until it is handled
        if (canSendNotify) {
            canSendNotify = false;
            Bundle bundle = new Bundle();
            bundle.putString("bundle_key_title", title);
            bundle.putString("bundle_key_content", content);
            // Message 5 carries the intent as obj, and the title and content in the bundle, where
            // ReceiverHandler reads them back.
            android.os.Message msg5 = android.os.Message.obtain(handler, 5, intent);
            msg5.setData(bundle);
            handler.sendMessageDelayed(msg5, 1 * 1000);
        }
    }

    protected boolean parseIntentMessage(Context context, Intent intent) {
        // A missing extra returns false before any other field is set, so callers must skip
        // everything that reads currentMessage. Chat type 2 resolves a group conversation; any
        // other type resolves a single conversation by peer number.
        currentMessage = (Message) intent.getSerializableExtra("message");
        if (currentMessage == null) {
            LogApi.d(logTag, "getIntentExtras() message is null return");
            return false;
        }

        if (currentMessage.getChatType() == 2) {
            groupConversation = GroupConversation.getConversationByMessage(currentMessage);
        } else {
            messageConversation = MessageConversation.getConversationByNumber(currentMessage.getPeer().getNumber());
        }

        messageBody = currentMessage.getBody();
        senderNumber = currentMessage.getPeer().getNumber();
        setNotifyTextByType(currentMessage.getType(), currentMessage);

        return true;
    }

    protected String buildNotificationText() {
        // Example: for an image message from 123 with no display name, the text is 123, a space
        // and the received-image wording; a type 1 message instead gives the name, a colon and the
        // body.
        String senderName = senderInfo.displayName != null ? senderInfo.displayName : senderInfo.senderNumber;
        String notifyText = senderInfo.message.getType() == 1 ? senderName + ": "
                + senderInfo.body : senderName + " " + messageTypeText;
        return notifyText;
    }

    /**
     * Empty hook that handler message 0 calls right after recordReceivedMessage; subclasses build
     * and post the notification here.
     */
    protected void showPendingNotification(Context context) {
    }

    protected void ringAndVibrate() {
        // An ongoing call suppresses every alert, including the wake lock.
        if (CallSessionManager.isInCall()) { // if in call don't vibrate or ring
            return;
        }
        LogApi.d(logTag, "ringAndVibrateNotify() mIsNeedNotify=" + needNotify);
        // needNotify stays false for 3 seconds so alerts are not repeated within that time
        if (needNotify) {
            // block further alerts
            handler.sendEmptyMessage(3);
            // after 3 seconds we will reset the needNotify to True
            handler.sendEmptyMessageDelayed(2, 3000L);
            // Messages are handled in order, so needNotify is already false when notifyUser runs;
            // message 2 later re-enables alerts and also releases the wake lock.
            handler.sendEmptyMessage(1);
        }
    }

    protected void vibrate() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean requestVibrateNotify = PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS")
                .getBoolean("key_request_vibrate_notify", true);

        // Vibrates only if the preference allows it and the ringer settings call for vibration;
        // the pattern waits 500 ms, vibrates for 500 ms and does not repeat.
        if (requestVibrateNotify && audioManager != null && audioManager.shouldVibrate(AudioManager.VIBRATE_TYPE_RINGER)) {
            LogApi.d(logTag, "startVibrate() to vibrate");
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.cancel();
                vibrator.vibrate(new long[] { 500, 500 }, -1);
            }
        }
    }

    protected void queueSenderInfo() {
        // The record is built now from this broadcast's fields and taken later by
        // recordReceivedMessage when message 0 runs.
        queuedSenderInfos.add(buildSenderInfo(context));
        handler.sendEmptyMessage(0);
    }
}
