/*
 * Fragment that shows the system message list. initData loads records through the deleter into
 * messages, which the adapter reads directly, and refreshList reloads them. Long-pressing a row
 * stores selectedIndex and opens a popup wired to copyListener and deleteListener. enterEditMode
 * and cancelEdit switch the adapter's checkbox mode and show or hide the bottom delete bar.
 * refreshEmptyState shows the empty placeholder and reports emptiness to the listener passed to
 * setEventListener.
 */
package com.huawei.rcs.modules.more.custom;

import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.ACT_MoreShareWeb;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;
import com.huawei.rcs.modules.more.custom.database.MessageRecord;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.List;

public class FRA_MoreSystemMessage extends XSFragment {

	private LinearLayout emptyLayout;
	private ListView listView;
	LinearLayout buttonLayout;
	Button deleteButton;
	/**
	 * Raw list of MessageRecord items that the adapter reads by position, so any replacement must
	 * be followed by notifyDataSetChanged.
	 */
	List messages;

	XSPSystemMessageListAdapter adapter;
	ClipboardManager clipboardManager;
	XSPDiaLogPopupWindow popupWindow;
	private XSEventListener eventListener;

	/**
	 * Position of the row last long-pressed, -1 until then; the popup actions work on this row.
	 */
	int selectedIndex = -1; 
	/**
	 * Created in initData and reused by every popup; the long-click handler resets its top margin
	 * each time.
	 */
	RelativeLayout.LayoutParams popupParams = null;

	final View.OnClickListener copyListener = new CopyClickListener(this);

	final View.OnClickListener deleteListener = new DeleteClickListener(this);

	@SuppressWarnings("unchecked")
	void openShareWeb(int position, String webType) {
		Intent intent = new Intent(this.getActivity(), ACT_MoreShareWeb.class);
		intent.putExtra("intent_action.more", webType);
		intent.putExtra("url", ((MessageRecord) messages.get(position))
				.getContent());
		intent.putExtra("title", ((MessageRecord) messages.get(position))
				.getTitle());
		startActivity(intent);
	}

	/**
	 * Sends the delete event the activity listens for, with the empty flag set when messages is
	 * null or empty. setEventListener must have been called before this.
	 */
	final void refreshEmptyState() {
		Intent event = new Intent("EVENT_ITEM_CALL_MESSAGE_DELETE");
		if (this.messages == null || this.messages.size() == 0) {
			this.emptyLayout.setVisibility(View.VISIBLE);
			event.putExtra("EVENT_ITEM_MESSAGE_NULL", true);
		} else {
			this.emptyLayout.setVisibility(View.GONE);
			event.putExtra("EVENT_ITEM_MESSAGE_NULL", false);
		}
		this.eventListener.onXSEvent(event);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.more_frament_system_message;
	}

	@Override
	protected void initViews2(View root, Bundle savedInstanceState) {
		this.listView = ((ListView) root.findViewById(R.id.system_list_message));
		this.buttonLayout = ((LinearLayout) root
				.findViewById(R.id.more_system_message_button_layout));
		this.emptyLayout = ((LinearLayout) root
				.findViewById(R.id.more_message_null_system_message));
		this.deleteButton = ((Button) root
				.findViewById(R.id.more_message_delete_button));
	
	}

	@Override
	protected void initListeners() {
		this.deleteButton
				.setOnClickListener(new BatchDeleteClickListener(this));
	}

	public void setEventListener(XSEventListener listener) {
		LogApi.d("FRA_MoreSystemMessage", "----->\u8bbe\u7f6e\u4e8b\u4ef6");
		this.eventListener = listener;
	}

	/**
	 * Does nothing when there are no messages or no adapter; initData creates the adapter only for
	 * a non-empty list. Otherwise it starts with an empty selection and the delete button in its
	 * plain color.
	 */
	public void enterEditMode() {
		if ((this.messages == null) || (this.messages.size() <= 0)
				|| (this.adapter == null))
			return;
		this.adapter.selectedPositions.clear();
		this.adapter.editMode = true;
		this.adapter.notifyDataSetChanged();
		this.buttonLayout.setVisibility(View.VISIBLE);
		this.deleteButton.setTextColor(getResources().getColor(
				R.color.rcs_message_delete));
	}

	/**
	 * Reads adapter directly, so it needs initData to have built one. It hides the bar and reports
	 * the empty state even when edit mode was already off.
	 */
	public void cancelEdit() {
		if (this.adapter.editMode) {
			this.adapter.selectedPositions.clear();
			this.adapter.editMode = false;
			this.adapter.notifyDataSetChanged();
		}
		this.buttonLayout.setVisibility(View.GONE);
		refreshEmptyState();
	}

	@Override
	protected void initData() {
		// -2 is WRAP_CONTENT for both width and height.
		this.popupParams = new RelativeLayout.LayoutParams(-2, -2);
		this.messages = MessageDeleter.getInstance(this.context)
				.loadSystemMessages();
		if ((this.messages == null) || (this.messages.size() == 0)) {
			LogApi.d("FRA_MoreSystemMessage", "--->not miss call");
			this.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			LogApi.d("FRA_MoreSystemMessage", "---> systemMessageList size:"
					+ this.messages.size());
			// The adapter and clipboard exist only when messages were found, which is why
			// refreshList and enterEditMode test adapter for null.
			this.adapter = new XSPSystemMessageListAdapter(
					this, this.context);
			this.listView.setAdapter(this.adapter);
			this.adapter.notifyDataSetChanged();
			this.clipboardManager = ((ClipboardManager) this.context
					.getSystemService("clipboard"));
	
		}
	}

	/**
	 * Replaces the list with a fresh load. When initData found nothing, there is no adapter, so
	 * this call does not show new records.
	 */
	public void refreshList() {
		this.messages = MessageDeleter.getInstance(this.context)
				.loadSystemMessages();
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
	}
}
