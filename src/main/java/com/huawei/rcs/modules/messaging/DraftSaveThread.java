/*
 * Saves the draft string to the activity's conversation inside run(), which runs off the calling
 * thread when start() is used.
 */
package com.huawei.rcs.modules.messaging;

class DraftSaveThread extends Thread {
    final ACT_MessagingBase activity;
    private final String draft;

    DraftSaveThread(ACT_MessagingBase activity, String draft) {
        this.activity = activity;
        this.draft = draft;
    }

    @Override
    public void run() {
        this.activity.conversation.saveDraft(this.draft);
    }
}
