/*
 * Shows the chat tab's conversations in a ListView. A ConversationInfoLoader supplies the list,
 * and the view reloads it as the user scrolls or searches. Each load result replaces the inner
 * adapter's copy and redraws the rows. A click is translated from a list position, which includes
 * header views, into either a first-header event or a conversation event sent to the optional
 * XSEventListener.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.CustomConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.rcs.modules.messaging.media.MessageDescriber;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.messaging.service.ConversationInfoLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The conversation list of the chat tab: each row shows the name, the last message, its time and
 * the unread count. A row click sends the XSEvent "CHAT_LIST_ONCLICK" (extra "PARAM_CONVERSATION");
 * a click on the first header sends "EventNty_CHAT_LIST_ONCLICK_FIRST_HEADER".
 */
public class XSWChatList extends ListView implements ConversationInfoLoader.LoadListener {

    /**
     * The adapter lives as long as the view and is set on it either after the headers are added or
     * at the first load result, whichever comes first.
     */
    private final ConversationAdapter adapter = new ConversationAdapter();

    /**
     * The loader calls back into loadCompleted because this view is passed to it as its listener.
     */
    private ConversationInfoLoader loader;

    private XSEventListener eventListener;

    public XSWChatList(Context context) {
        super(context);
        init(context);
    }

    public XSWChatList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors run this setup, so loading starts as soon as the view is created, before
     * any headers are added.
     */
    private void init(Context context) {
        loader = new ConversationInfoLoader(context, this);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // This triggers when the last visible row reaches the end of the list. For
                // example, first=10 and visible=8 with total=18 gives 18 >= 18, so loadMore is
                // called. An empty list (total 0) never triggers.
                if (total > 0 && first + visible >= total) {
                    loader.loadMore();
                }
            }
        });
        // The first refresh starts loading without a query.
        loader.refresh();
    }

    /** Adds the views above the rows, then the rows. */
    public void addHeaderViews(View[] headers) {
        for (View header : headers) {
            addHeaderView(header);
        }
        // The headers are added before the adapter is set so the list is built with them in place.
        setAdapter(adapter);
    }

    public void setEventNty(XSEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * The click is dropped when there is no listener, including header clicks.
     */
    private void onRowClick(int position) {
        if (eventListener == null) {
            return;
        }
        // Header positions come first. Only position 0 sends an event, and clicks on any other
        // header do nothing.
        if (position < getHeaderViewsCount()) {
            if (position == 0) {
                eventListener.onXSEvent(new Intent("EventNty_CHAT_LIST_ONCLICK_FIRST_HEADER"));
            }
            return;
        }
        Intent intent = new Intent("CHAT_LIST_ONCLICK");
        // The position is shifted past the headers. For example, with 2 headers a click at
        // position 2 reads conversation 0.
        intent.putExtra("PARAM_CONVERSATION", (Conversation) adapter.getItem(position - getHeaderViewsCount()));
        eventListener.onXSEvent(intent);
    }

    /**
     * The loader runs the search and delivers the matches through loadCompleted.
     */
    public void filterConversations(String query) {
        loader.search(query);
    }

    public void showAllConversations() {
        // A null query returns the loader to the full conversation list.
        loader.search(null);
    }

    /** Back to all conversations, at the top of the list. */
    public void resetListState() {
        loader.search(null);
        // The list jumps back to the top after the search is cleared.
        setSelection(0);
    }

    public void destroy() {
        loader.destroy();
    }

    @Override
    public void loadCompleted(List conversations, boolean portraitsLoaded) {
        // The results are copied into a new list, so later changes to the loader's list do not
        // affect the rows. The conversations argument must not be null.
        adapter.conversations = new ArrayList(conversations);
        // This sets the adapter when no headers were added before the first load finished.
        if (getAdapter() == null) {
            setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The rows are bound from conversations, which only loadCompleted replaces. Each element must
     * be a Conversation.
     */
    private class ConversationAdapter extends BaseAdapter {
        List conversations = new ArrayList();

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(getContext()).inflate(R.layout.messaging_item_001_conversation, parent, false);
            }
            Conversation conversation = (Conversation) conversations.get(position);
            TextView name = (TextView) row.findViewById(R.id.conversation_name);
            TextView last = (TextView) row.findViewById(R.id.conversation_last_message);
            TextView time = (TextView) row.findViewById(R.id.conversation_time);
            TextView unread = (TextView) row.findViewById(R.id.conversation_unread);
            ImageView photo = (ImageView) row.findViewById(R.id.conversation_photo);
            // Recycled rows are reset to this fixed drawable on every bind, so a photo from an
            // earlier row never carries over.
            photo.setImageResource(R.drawable.common_tips_error_icon);
            // A CustomConversation row is titled as the mass-message entry instead of by a contact
            // name.
            if (conversation instanceof CustomConversation) {
                name.setText(R.string.str_messaging_mass_message_entry);
            } else {
                name.setText(ConversationInfoLoader.displayName(conversation));
            }
            Message message = conversation.getLastMsg();
            // With no last message, the preview and time are set to empty strings so that a
            // recycled row's old text is cleared.
            last.setText(message == null ? "" : MessageDescriber.describeBody(getContext(), message));
            time.setText(message == null ? "" : MessageUtil.formatDateForDisplay(getContext(), new Date(message.getDateTime())));
            int count = conversation.getUnreadCount();
            unread.setText(String.valueOf(count));
            // The badge is hidden when the count is 0 or less, even though its text is set anyway.
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            return row;
        }
    }
}
