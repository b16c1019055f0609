/*
 * Saves a fixed draft string to the activity's conversation when run; the conversation field is
 * read at run time, not at construction.
 */
package com.huawei.rcs.modules.messaging;

class DraftSaveRunnable
implements Runnable {
    final ACT_MessagingBase activity;
    private final String draft;

    DraftSaveRunnable(ACT_MessagingBase activity, String draft) {
        this.activity = activity;
        this.draft = draft;
    }

    @Override
    public void run() {
        this.activity.conversation.saveDraft(this.draft);
    }
}
