/*
 * Background thread that casts its context to the messaging activity and removes the draft of that
 * activity's current conversation.
 */
package com.huawei.rcs.modules.messaging.media;

import android.content.Context;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;

class DraftRemoveThread extends Thread {

    private final Context context;
    DraftRemoveThread(Context context) {
        this.context = context;
    }
    @Override
    public void run() {
        ((ACT_MessagingBase) context).conversation.removeDraft();
    }
}
