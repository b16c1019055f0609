/*
 * Static draft helpers that require the context to be an ACT_MessagingBase: they read its
 * conversation draft, queue a DraftRemover on the TaskDispatcher only when a draft exists, and
 * post a DraftUpdateTask to its handler.
 */
package com.huawei.rcs.modules.messaging.conversation;

import android.content.Context;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.xs.widget.base.util.TaskDispatcher;

public class DraftUtil {
    public static void removeDraftIfPresent(Context context) {
        if (((ACT_MessagingBase) context).conversation.getDraft() != null) {
            TaskDispatcher.getInstance().execute(new DraftRemover(context));
        }
    }
    
    public static void postDraftUpdate(Context context) {
    	((ACT_MessagingBase) context).handler.post(
    			new DraftUpdateTask(context));
    };

    public static String getDraft(Context context) {
        return ((ACT_MessagingBase) context).conversation.getDraft();
    }
}
