/*
 * Loads older messages when the user scrolls to the top of the chat list. onScroll records the
 * first visible row. When scrolling stops or flings with row 0 visible and the footer view shown,
 * loadNextPage fetches one more page of 20 from the conversation, rebuilds the adapter items and
 * keeps the view near where the user was.
 */
package com.huawei.rcs.modules.messaging.conversation;

import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.messageItemMap;
import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.messagingActivity;
import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.pageNumber;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

import java.util.List;

class MessageScrollListener implements android.widget.AbsListView.OnScrollListener {

	private void loadNextPage() {
		// pageNumber is shared with MessageListManager, so raising it also sets the page count for
		// later loads.
		pageNumber++;
		((ACT_MessagingBase) messagingActivity).listView
				.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		int size = pageNumber * 20;
		List<Message> temp = ((ACT_MessagingBase) messagingActivity).conversation
				.getMessageList(size);
		// A null result, or one shorter than the current list, leaves the list unchanged, while
		// pageNumber stays raised.
		if ((temp == null)
				|| (temp.size() < ((ACT_MessagingBase) messagingActivity).messages.size())) {
			return;
		}
		boolean canLoadMore = temp.size() == size ? true : false;
		if (!canLoadMore) {
			((ACT_MessagingBase) messagingActivity).footerView.setVisibility(View.GONE);
		}
		// The top offset of the second child is kept so the position can be restored after older
		// rows are inserted above it.
		int topPadding = 0;
		if (((ACT_MessagingBase) messagingActivity).listView.getChildCount() > 1) {
			topPadding = ((ACT_MessagingBase) messagingActivity).listView.getChildAt(1).getTop();
		}
		// Counts the newly added older messages. For example, 40 fetched over 20 shown gives 20,
		// and the list then selects row 21 at the saved offset.
		int amount = temp.size() - ((ACT_MessagingBase) messagingActivity).messages.size();
		((ACT_MessagingBase) messagingActivity).messages = temp;
		if (((ACT_MessagingBase) messagingActivity).chatAdapter != null) {
			List<ChatItem> items = ChatItem.buildItems(((ACT_MessagingBase) messagingActivity).messages, messageItemMap);
			((ACT_MessagingBase) messagingActivity).chatAdapter.setItems(items);
		}
		if (amount > 0) {
			((ACT_MessagingBase) messagingActivity).listView.setSelectionFromTop(amount + 1,
					topPadding);
		}
	}

	private int firstVisibleItem = 0;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (this.firstVisibleItem != firstVisibleItem) {
			this.firstVisibleItem = firstVisibleItem;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState)
		{
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				if (firstVisibleItem == 0 && ((ACT_MessagingBase) messagingActivity).footerView.isShown()) {
					loadNextPage();
				}
				break;
			// When a touch scroll starts, the image loader's executor is shut down.
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				((ACT_MessagingBase) messagingActivity).imageLoader.shutdownExecutor();
				break;
		}
	}
}
