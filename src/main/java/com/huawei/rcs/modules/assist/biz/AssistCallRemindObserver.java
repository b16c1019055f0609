/*
 * Reacts to call-reminder events relayed through AssistEventObserver. Status 0 builds a message
 * naming the TV and the incoming caller and shows it, and status 1 clears it again. In the
 * foreground the reminder opens as an activity; otherwise it becomes a notification and the screen
 * is woken briefly. The wake lock belongs to this object and is released by ObserverHandler when
 * message 10010 fires 3000 ms later, or before a new lock is taken.
 */
package com.huawei.rcs.modules.assist.biz;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.GroundUtils;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.AssistNotifier;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;

public class AssistCallRemindObserver extends AssistEventObserver {
    private final String tag = this.getClass().getName();
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * observer, so the release runs there.
     */
    private final Handler handler = new ObserverHandler(this);
    private PowerManager.WakeLock wakeLock;
    final Context appContext;

    public AssistCallRemindObserver(Context appContext) {
        this.appContext = appContext;
    }

    // Wakes the screen for a few seconds when a reminder arrives while it is off
    private void acquireWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (!powerManager.isScreenOn()) {
            // Drops any lock still held from an earlier reminder before the field is overwritten,
            // so no held lock is lost.
            this.releaseWakeLock(context);
            this.wakeLock = powerManager.newWakeLock(268435482, "NewMessageAcquierWakeLock");
            this.wakeLock.acquire();
            this.handler.sendEmptyMessageDelayed(10010, 3000L);
        }

    }

    final void releaseWakeLock(Context context) {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
            this.wakeLock = null;
        }

    }

    @Override
    protected void onCallRemind(int status, String tvNumber, String incomingNumber) {
        if (status == 0) {
            String message = this.appContext.getString(R.string.str_tv_assist_callremind_dialog_msg);
            // The TV's name comes from saved contacts and the caller's from ContactCache, and each
            // falls back to its raw number when it is missing or empty. For example, with no
            // contact for the TV and an empty cached caller name, the template receives both raw
            // numbers.
            ContactsItemInfo info = DBContacts.lookForContact(tvNumber);
            String tvName;
            if (info != null) {
                tvName = info.getName();
            } else {
                tvName = tvNumber;
            }

            String incomingName = ContactCache.getInstance().getName(incomingNumber);
            if (TextUtils.isEmpty(tvName)) {
                tvName = tvNumber;
            }

            if (TextUtils.isEmpty(incomingName)) {
                incomingName = incomingNumber;
            }

            message = message.replace("$tvname$", tvName).replace("$incomingname$", incomingName);
            if (GroundUtils.isRcsInForeground(this.appContext)) {
                LogApi.i(this.tag, "is rcs in foreground, start call reminder activity.");
                AssistNotifier.launchCallRemind(this.appContext, message);
            } else {
                AssistNotifier.setLastMessage(message);
                AssistNotifier.showCallRemindNotification(this.appContext, message);
                this.acquireWakeLock(this.appContext);
            }
        } else if (status == 1) {
            AssistNotifier.setLastMessage((String)null);
            AssistNotifier.cancelNotification(this.appContext);
            AssistNotifier.dismissCallRemind(this.appContext);
        }

    }
}
