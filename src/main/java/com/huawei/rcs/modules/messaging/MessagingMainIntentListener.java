/*
 * Dispatches the main fragment's intent events by action; any other action is ignored.
 * "CHAT_LIST_ONCLICK" opens a screen for the conversation in "PARAM_CONVERSATION".
 * "EventNty_CHAT_LIST_ONCLICK_FIRST_HEADER" replaces the title bar and list header with the active
 * search bar.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.CustomConversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.media.MessageUtil;
import com.huawei.xs.widget.base.frame.IntentEventListener;
import com.huawei.xs.widget.base.util.ActivityTracker;

class MessagingMainIntentListener implements IntentEventListener {
    final FRA_MessagingMain fragment;

    MessagingMainIntentListener(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIntentEvent(Intent intent) {
        if ("CHAT_LIST_ONCLICK".equals(intent.getAction())) {
            Conversation conversation = (Conversation) intent.getSerializableExtra("PARAM_CONVERSATION");
            // For a CustomConversation, the mass-message log opens when MessageUtil reports a mass
            // conversation, and the no-mass-message log opens otherwise. The early return keeps
            // both from launching.
            if (conversation instanceof CustomConversation) {
                if (MessageUtil.hasMassConversation()) {
                    Intent massIntent = new Intent(this.fragment.context, ACT_MessagingShowMassMessageLog.class);
                    this.fragment.getActivity().startActivity(massIntent);
                    return;
                }
                ACT_MessagingShowNoMassMessageLog.launch(this.fragment.context);
            } else {
                // The search match id is -1 when the extra is absent, and it is passed on to
                // whichever chat screen opens.
                Long searchMessageId = intent.getLongExtra("PARAM_SEARCH_MATCH_MESSAGE_ID", -1L);
                if (conversation.isGroup()) {
                    ACT_MessagingGroupChat.launch(this.fragment.getActivity(), (GroupConversation) conversation, searchMessageId.longValue());
                } else {
                    // Only the single-chat path records a tracking event before it launches.
                    ActivityTracker.trackEvent(this.fragment.getActivity(), "IM_Enter_SingleChat", "ChatList_ClickExisted");
                    ACT_MessagingChat.launch(this.fragment.getActivity(), (MessageConversation) conversation, searchMessageId);
                }
            }
        } else if ("EventNty_CHAT_LIST_ONCLICK_FIRST_HEADER".equals(intent.getAction())) {
            this.fragment.titleBar.setVisibility(8);
            // A negative top padding equal to the header's height shifts the header fully out of
            // view (a 120 px header gets -120). The header is then set to GONE, and the search bar
            // and overlay are made visible, since 0 is View.VISIBLE.
            this.fragment.listHeader.setPadding(0, this.fragment.listHeader.getHeight() * -1, 0, 0);
            this.fragment.listHeader.setVisibility(8);
            this.fragment.searchBar.setVisibility(0);
            this.fragment.searchBar.bringToFront();
            this.fragment.searchBar.startSearch();
            this.fragment.searchOverlay.setVisibility(0);
        }
    }
}
