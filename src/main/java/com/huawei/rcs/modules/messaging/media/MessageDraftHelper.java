package com.huawei.rcs.modules.messaging.media;

import android.content.Context;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;

/**
 * Every method casts the context to ACT_MessagingBase and fails for any other context.
 */
public class MessageDraftHelper {

    /**
     * Clear a draft message. If there is not draft, then just returns.
     *
     */
    public static void clearDraftIfExists(Context context) {
        // The draft is removed on a new thread only when one exists.
        if (((ACT_MessagingBase) context).conversation.getDraft() != null) {
            new DraftRemoveThread(context).start();
        }
    }

    /**
     * Restores a pending draft message for the active conversation.
     */
    public static void restoreDraftAsync(Context context) {
        ((ACT_MessagingBase) context).handler.post(new DraftRestoreTask(context));
    }

    /**
     * Reads the draft on the calling thread.
     */
    public static String getDraft(Context context) {
        return ((ACT_MessagingBase) context).conversation.getDraft();
    }
}
