/*
 * Keeps a list of the conversations that are not mass ones for a list screen. refresh, loadMore
 * and search only post message 2 or 3 to refreshHandler. loadConversations and searchConversations
 * each set loading, broadcast the unread total over every listed conversation, and pass their
 * result to deliver. deliver stores the list and the numbers of one-to-one conversations in
 * package-private fields and posts message 0 to doneHandler. loadUserPhotoAsync looks those
 * numbers up on a worker thread and then posts a caller-chosen code. The constructor registers a
 * local receiver that calls refresh, so destroy must be called to unregister it.
 */
package com.huawei.xs.widget.messaging.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the conversation list page by page (15 a page) and reloads it whenever a message comes
 * in or changes. Each load announces the unread total with the local broadcast
 * "...ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED" (int extra
 * "...ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT").
 */
public class ConversationInfoLoader {

    public static final String EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED =
            "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED";

    public static final String EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT =
            "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT";

    /** Gets the loaded list: first with names, then again once the portraits are loaded. */
    public interface LoadListener {
        void loadCompleted(List conversations, boolean portraitsLoaded);
    }

    private final Context context;

    /**
     * destroy sets this to null, so code that reads it must allow for that.
     */
    LoadListener listener;

    /**
     * deliver replaces this list rather than changing it in place; loadMore compares its size
     * against the pages asked for so far.
     */
    List conversations = new ArrayList();

    /**
     * Set by deliver when at least one one-to-one number was found; loadUserPhotoAsync clears it
     * before its lookups start.
     */
    boolean hasPendingPortraits;

    /**
     * Numbers of the one-to-one conversations in the last delivered list, in list order; groups
     * and null numbers are left out.
     */
    List pendingNumbers = new ArrayList();

    String lastQuery;

    /**
     * Zero-based page count: page n covers up to (n + 1) * 15 conversations.
     */
    int pageIndex;

    /**
     * Set by each load and cleared only by finishLoading; while it is set, loadMore does nothing.
     */
    private boolean loading;

    private final Handler doneHandler = new ConversationLoadDoneHandler(this);

    private final Handler refreshHandler = new ConversationRefreshHandler(this);

    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            refresh();
        }
    };

    public ConversationInfoLoader(Context context, LoadListener listener) {
        this.context = context;
        this.listener = listener;
        IntentFilter filter = new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
        filter.addAction("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED");
        filter.addAction("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE");
        LocalBroadcastManager.getInstance(context).registerReceiver(messageReceiver, filter);
    }

    /** Reloads the pages shown so far, or the last search. */
    public void refresh() {
        refreshHandler.sendEmptyMessage(2);
    }

    /** Loads one more page. */
    public void loadMore() {
        // Only a list that is exactly full may have more: pageIndex 0 with 15 loaded moves to page
        // 1, while 12 loaded means the end was reached.
        if (!loading && conversations.size() == (pageIndex + 1) * 15) {
            pageIndex++;
            refreshHandler.sendEmptyMessage(3);
        }
    }

    /** Searches names, numbers and last messages; null or "" goes back to the pages. */
    public void search(String query) {
        lastQuery = query;
        refresh();
    }

    /** Conversations up to offset + 15, newest first. */
    void loadConversations(int offset) {
        loading = true;
        List<Conversation> all = listedConversations();
        notifyUnreadAmount(all);
        // Copied so that the delivered list is not a view of all. With offset 15 and 40
        // conversations it holds the first 30; with 20 conversations it holds all 20.
        deliver(new ArrayList<Conversation>(all.subList(0, Math.min(offset + 15, all.size()))));
    }

    void searchConversations(int offset, String query) {
        loading = true;
        List<Conversation> all = listedConversations();
        notifyUnreadAmount(all);
        List<Conversation> found = new ArrayList<Conversation>();
        // query must not be null here. Case is ignored because both the key and each text are
        // lowercased. A conversation that matches by name or number is added once, and its last
        // message is not checked.
        String key = query.toLowerCase();
        for (Conversation conversation : all) {
            if (contains(displayName(conversation), key) || contains(conversation.getNumber(), key)) {
                found.add(conversation);
                continue;
            }
            Message last = conversation.getLastMsg();
            if (last != null && contains(last.getBody(), key)) {
                found.add(conversation);
            }
        }
        deliver(found);
    }

    /** All conversations but the mass ones, which the mass message entry stands for. */
    private static List<Conversation> listedConversations() {
        List<Conversation> listed = new ArrayList<Conversation>();
        // Keeps the order that getAllConversations returns.
        for (Conversation conversation : MessagingApi.getAllConversations()) {
            if (!(conversation instanceof MassConversation)) {
                listed.add(conversation);
            }
        }
        return listed;
    }

    private static boolean contains(String text, String key) {
        // A null text never matches.
        return text != null && text.toLowerCase().contains(key);
    }

    /** The contact name of a one-to-one conversation, the topic of a group. */
    public static String displayName(Conversation conversation) {
        if (conversation instanceof GroupConversation) {
            return ((GroupConversation) conversation).getTopic();
        }
        // Falls back to the bare number when there is no contact or its name is empty.
        Phone phone = ContactApi.getPhone(conversation.getNumber());
        if (phone != null && !TextUtils.isEmpty(phone.getDisplayname())) {
            return phone.getDisplayname();
        }
        return conversation.getNumber();
    }

    private void deliver(List<Conversation> list) {
        conversations = list;
        pendingNumbers = new ArrayList();
        for (Conversation conversation : list) {
            if (!conversation.isGroup() && conversation.getNumber() != null) {
                pendingNumbers.add(conversation.getNumber());
            }
        }
        hasPendingPortraits = !pendingNumbers.isEmpty();
        // Message 0 tells doneHandler that a new list is ready; it is posted rather than handled
        // inline.
        doneHandler.sendEmptyMessage(0);
    }

    private void notifyUnreadAmount(List<Conversation> all) {
        int unread = 0;
        for (Conversation conversation : all) {
            // Counts every listed conversation, not only the delivered page: unread counts of 2, 0
            // and 5 give 7.
            unread += conversation.getUnreadCount();
        }
        Intent intent = new Intent(EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED);
        intent.putExtra(EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT, unread);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    void finishLoading() {
        loading = false;
    }

    /** Looks the contacts of these numbers up off the main thread, then reports what. */
    void loadUserPhotoAsync(final List numbers, final int what) {
        // Cleared at once, before the lookups run rather than after they finish.
        hasPendingPortraits = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Object number : numbers) {
                    ContactApi.getPhone((String) number);
                }
                // Posted from the worker thread only after every number has been looked up in
                // turn.
                doneHandler.sendEmptyMessage(what);
            }
        }).start();
    }

    public void destroy() {
        // The listener is cleared first. Then the receiver is unregistered and every message
        // already queued on both handlers is removed.
        listener = null;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
        refreshHandler.removeCallbacksAndMessages(null);
        doneHandler.removeCallbacksAndMessages(null);
    }
}
