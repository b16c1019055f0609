/*
 * Dispatches chat-list events for the messaging main fragment. A tap on a conversation opens a
 * screen chosen by its type: the mass-message log for a custom conversation, the group chat for a
 * group, and otherwise the one-to-one chat. A tap on the first header switches the fragment into
 * search mode.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.CustomConversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class MessagingMainEventListener implements XSEventListener {

    final FRA_MessagingMain messagingMain;

    MessagingMainEventListener(FRA_MessagingMain messagingMain) {
        this.messagingMain = messagingMain;
    }

    @Override
    public void onXSEvent(Intent intent) {
        if ("CHAT_LIST_ONCLICK".equals(intent.getAction())) {
            Conversation conversation = (Conversation) intent.getSerializableExtra("PARAM_CONVERSATION");
            if ((conversation instanceof CustomConversation)) {
                // With no mass conversations, the empty-log screen opens and the handler returns
                // before starting the log screen.
                if (!MessageUtil.hasMassConversation()) {
                    ACT_MessagingShowNoMassMessageLog.start(messagingMain.context);
                    return;
                }
                Intent localIntent = new Intent(messagingMain.context, ACT_MessagingShowMassMessageLog.class);
                messagingMain.getActivity().startActivity(localIntent);
            } else {
                // The id is -1 when the tap did not come from a search match, and both chat
                // screens receive it.
                Long msgId = intent.getLongExtra("PARAM_SEARCH_MATCH_MESSAGE_ID", -1L);
                // isGroup() decides the cast, so a group conversation must be a GroupConversation
                // and any other must be a MessageConversation.
                if (conversation.isGroup())
                    ACT_MessagingGroupChat.launch(messagingMain.getActivity(), (GroupConversation) conversation, msgId.longValue());
                else {
                    AnalysisReporter.reportClickCount1(messagingMain.getActivity(), "IM_Enter_SingleChat", "ChatList_ClickExisted");
                    ACT_MessagingChat.launch(messagingMain.getActivity(), (MessageConversation) conversation, msgId);
                }
            }
        } else if ("EventNty_CHAT_LIST_ONCLICK_FIRST_HEADER".equals(intent.getAction())) {
            // To enter search mode, the title bar is hidden and the search header is collapsed
            // with a negative top padding equal to its height, then hidden. The search bar comes
            // to the front with the cover shown. MessagingMainSearchListener.onActionCancel
            // reverses each step.
            messagingMain.titleBar.setVisibility(View.GONE);
            messagingMain.searchHeadView.setPadding(0, -1 * messagingMain.searchHeadView.getHeight(), 0, 0);
            messagingMain.searchHeadView.setVisibility(View.GONE);
            messagingMain.searchBar.setVisibility(View.VISIBLE);
            messagingMain.searchBar.bringToFront();
            messagingMain.searchBar.startSearch();
            messagingMain.transparentCover.setVisibility(View.VISIBLE);
        }
    }
}
