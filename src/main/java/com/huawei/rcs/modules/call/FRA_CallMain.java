/*
 * Runs the dial-pad tab of the call screen: it shows the call log, filters contacts as digits are
 * typed, and starts audio or video calls from the typed number. Layout hooks are expected in
 * order: initViews2 finds the views, initData fetches the clipboard and parent tab frame and
 * registers the call and tab receivers, and initListeners wires the touch, click and text-change
 * listeners. Input changes feed searchContacts through applySearch, and the result decides which
 * of three panes is visible: the call log, the search list or the add-contact hint. Receivers and
 * the single search thread are released in onDestroy.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.call.adapter.XSPPhoneSearchListAdapter;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.call.biz.MwiManager;
import com.huawei.rcs.modules.call.widget.XSPCallLogList;
import com.huawei.rcs.modules.main.FRA_MainCustomTabFrame;
import com.huawei.rcs.modules.main.TabChangeListener;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.XSWLeftSlidingActionListView;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.call.XSWDialKeyboard;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class FRA_CallMain extends XSFragment {
	/**
	 * Maps the typed text length to the x offset of the copy/paste popup, so the offset grows with
	 * the number. Worked values with integer division: 0 gives 280, 1 to 3 give 12, 5 gives
	 * (5-3)*228/20 = 22, 12 gives 12*228/20 = 136, and 20 or more gives 228. Lengths 4 to 9
	 * subtract 3 before scaling, so 9 gives 68 while 10 jumps to 114.
	 */
	private int getCursorOffset(int textLen) {
		if (textLen == 0) {
			return 0x118;
		}

		if (textLen >= 20) {
			return 0xe4;
		}

		if (textLen < 4) {
			return 12;
		}

		if (textLen < 10) {
			return ((textLen - 3) * 228 / 20);
		}

		return (textLen * 228 / 20);
	}

	/**
	 * One worker thread, so submitted search tasks run one at a time in submission order, and
	 * shutdownNow in onDestroy stops them.
	 */
	private final ExecutorService searchExecutor = Executors.newFixedThreadPool(1);
	final String logTag = getClass().getName();
	XSPTitlebarView titleBar;
	private XSWTipsBarView tipsBarView;
	XSWTipsBarController tipsBarController;
	XSPCallLogList callLogList;
	XSWLeftSlidingActionListView callLogListView;
	private LinearLayout callLogEmptyLayout;
	private RelativeLayout noCallLogLayout;
	private RelativeLayout noCallLogTopLayout;
	private ListView searchResultList;

	XSPPhoneSearchListAdapter searchAdapter;

	XSWDialKeyboard dialKeyboard;

	TextView dialInput;

	ClipboardManager clipboard;
	FRA_MainCustomTabFrame tabFrame;

	XSPDiaLogPopupWindow popupWindow;

	private CallLogChangeReceiver callLogChangeReceiver;

	TextView newMsgCountText;

	/**
	 * Handler shared with the helper classes. onDestroy drops its pending messages with code 3.
	 */
	final CallListHandler helper = new CallListHandler(this);

	float touchDownX = 0;

	float touchDownY = 0;

	/**
	 * Built once per view creation in onCreateView.
	 */
	RelativeLayout.LayoutParams layoutParams = null;

	/**
	 * Handle of the last task submitted by startSearchTask, kept so cancelSearchTask can interrupt
	 * it.
	 */
	Future searchFuture;

	/**
	 * Holds the last result of searchContacts and is also the list the search adapter is built
	 * with. After applySearch it may be null.
	 */
	List searchResults = new ArrayList();

	/**
	 * Guards startSearchTask: only an idle state submits a new task, and resetSearchState acts
	 * only when it is not idle.
	 */
	boolean searchIdle = true;

	XSPDownUpPopupWindow confirmDeletePopup = null;

	private ImageView mwiDetailIcon;

	private RelativeLayout mwiLayout;

	private final BroadcastReceiver loginStatusReceiver = new CallMainLoginStatusReceiver(this);

	private final View.OnLongClickListener inputLongClickListener = new CallMainLongClickListener(this);

	private final View.OnClickListener copyClickListener = new CopyClickListener(this);

	private final View.OnClickListener pasteClickListener = new PasteClickListener(this);

	//激活音频按钮时的响应
	private final BroadcastReceiver dialAudioReceiver = new CallDialAudioReceiver(this);

	//激活视频按钮时的响应
	private final BroadcastReceiver videoButtonReceiver = new CallStateReceiver(this);

	private final BroadcastReceiver mainTabChangedReceiver = new TabChangeReceiver(this);

	private final BroadcastReceiver queryContactsReceiver = new CallLogReceiver(this);

	private final View.OnTouchListener blankTouchListener = new KeypadTouchListener(this);

	private final ContentObserver callLogObserver = new CallMainContentObserver(this, new Handler());

	private final View.OnTouchListener keyboardTouchListener = new CallMainTouchDownListener(this);

	private final View.OnTouchListener listTouchListener = new CallMainSwipeTouchListener(this);

	private final XSEventListener callLogEventListener = new CallMainEventListener(this);

	private final XSEventListener searchEventListener = new CallMainCopyPasteListener(this);

	private final AdapterView.OnItemClickListener searchItemClickListener = new CallMainItemClickListener(this);

	private View callHintView;

	private TextView blankOperateText;

	private View addNewContactView;

	private View addToExistContactView;

	private final View.OnClickListener addNewContactClickListener = new CallMainAddContactClickListener(this);

	private final View.OnClickListener confirmDeleteListener = new CallMainDeleteClickListener(this);

	private final View.OnClickListener cancelDeleteListener = new CallMainCancelClickListener(this);

	private final TextWatcher inputTextWatcher = new CallMainSearchTextWatcher(this);

	/**
	 * Scans every cached name/number pair and returns the matches. It returns null, not an empty
	 * list, when the cache is empty. For each key it looks up the local contact database first and
	 * then ContactApi. A hit replaces the cached name and number with that record's, and if both
	 * miss the cached pair is used as is.
	 */
	List searchContacts(String searchKey) {
		Map allNames = ContactCache.getInstance().getAllNames();
		if (allNames.size() != 0) {
			List list = new ArrayList();
			Iterator iteratorAllNames = allNames.entrySet().iterator();
			while (iteratorAllNames.hasNext()) {
				Entry entryOfAllNames = (Entry) iteratorAllNames.next();
				String smallKey = (String) entryOfAllNames.getKey();
				String smallname = (String) entryOfAllNames.getValue();
				ContactsItemInfo info = DBContacts.lookForContact(smallKey);
				if (info == null) {
					Phone phone = ContactApi.getPhone(smallKey);
					if (phone != null) {
						smallname = phone.getDisplayname();
						smallKey = phone.getNumber();
					}
				} else {
					smallname = info.getName();
					smallKey = info.getNumber();
				}
				// Names match ignoring case, using Locale.US so the fold does not depend on the
				// device language. Numbers are matched by exact substring.
				int nameIndex = smallname.toLowerCase(Locale.US).indexOf(searchKey.toLowerCase(Locale.US));
				// A contact matching both name and number is added once, and the highlight range
				// then comes from the name.
				if (nameIndex > -1 || smallKey.indexOf(searchKey) > -1) {
					// A fresh item is built only when no database record was found. The match
					// fields below are then set on whichever object is added.
					if (info == null) {
						info = new ContactsItemInfo();
						info.setName(smallname);
						info.setNumber(smallKey);
					}
					// The match range is [start, start + key length). For name "Alice" and key
					// "li", start is 1 and end is 3. For number "13800" and key "380" the name
					// misses, so start is 2 and end is 5.
					if (nameIndex > -1) {
						info.setNameMatched(true);
						info.setMatchStart(nameIndex);
						info.setMatchEnd(nameIndex + searchKey.length());
					} else {
						info.setNameMatched(false);
						int startIndex = smallKey.indexOf(searchKey);
						info.setMatchStart(startIndex);
						info.setMatchEnd(startIndex + searchKey.length());
					}

					list.add(info);
				}
			}

			return list;
		} else {
			return null;
		}
	}

	/**
	 * Does nothing when the call tab is not checked. Otherwise it picks the active delete icon
	 * when the log has rows and the pressed-look icon when it is empty.
	 */
	void updateTitleIcon(boolean isCallTabChecked) {
		if (isCallTabChecked) {
			if (callLogList.getListCount() > 0) {
				titleBar.setLeftIcon(R.drawable.common_list_delete_selector);
			} else {
				titleBar.setLeftIcon(R.drawable.common_list_delete_icon_press);
			}
		}

	}

	/**
	 * Shrinks the dial input font as the digit count grows so long numbers fit. One device model,
	 * matched by Build.MODEL, gets thresholds four digits later than all other devices. For
	 * example, 20 digits give 24sp on other devices but still 27sp on that model.
	 */
	void updateDigitTextSize(int digitlen) {
		if (Build.MODEL.equalsIgnoreCase("HUAWEI MT1-U06")) {
			if (digitlen == 23) {
				dialInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.8f);
			} else if (digitlen == 24) {
				dialInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.5f);
			} else if (digitlen >= 25) {
				dialInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.5f);
			} else {
				dialInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27f);
			}

		} else {
			if (digitlen == 19) {
				dialInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25.2f);
			} else if (digitlen == 20) {
				dialInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
			} else if (digitlen >= 21) {
				dialInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.2f);
			} else {
				dialInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27f);
			}

		}
	}

	/**
	 * Runs the contact search for the key and shows the matching pane. Results show the search
	 * list. An empty list invalidates the adapter and shows the add-contact hint. A null result
	 * (empty cache) shows the hint only if the input still has text.
	 */
	private void applySearch(String searchKey) {
		searchResults = searchContacts(searchKey);
		searchAdapter.setItems(searchResults);
		if (searchResults == null) {
			if (dialInput.getText().length() > 0) {
				showEmptyState();
			}
		} else if (searchResults.size() != 0) {
			searchAdapter.notifyDataSetChanged();
			showSearchResults();
		} else {
			searchAdapter.notifyDataSetInvalidated();
			showEmptyState();
		}
	}

	/**
	 * Only sets a disconnected state: no network gives the error tips bar, and a network without
	 * an IMS connection gives a connecting progress bar. When both are up, nothing here clears the
	 * title suffix or the tips bar.
	 */
	private void updateNetworkStatus() {
		//检测网络状态,并加入提示片
		if (!SysApi.NetUtils.isNetworkAvailable(getActivity())) {
			// The disconnected label is appended in brackets to the plain title set in initViews2.
			titleBar.setTitle(getResources().getString(R.string.common_all) + "(" + getResources().getString(R.string.common_status_disconnected) + ")");
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.login_no_network, R.color.rcs_red, 0, 0, true, new Object[] { 0 });
		} else if (!LoginApi.isImsConnected()) {
			titleBar.setTitle(getResources().getString(R.string.common_all) + "(" + getResources().getString(R.string.common_status_disconnected) + ")");
			tipsBarController.showTipsProgress(R.string.login_connecting_to_server);
		}
	}

	/**
	 * Opens only when the call log list has rows. The popup pairs the confirm and cancel strings
	 * with confirmDeleteListener and cancelDeleteListener by array position, so the four arrays
	 * must stay the same length and order.
	 */
	final void showDeleteAllDialog() {
		if (callLogListView.getCount() > 0) {
			confirmDeletePopup = new XSPDownUpPopupWindow(getActivity(), 0, new int[] { R.string.str_confirm_delete_allcalllog, R.string.str_cancel_delete_allcalllog }, new int[] { R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector }, new int[] { R.color.common_button_warning_selector, R.color.rcs_white }, new View.OnClickListener[] { confirmDeleteListener, cancelDeleteListener }, null);
			// Anchored to the search result list view and pinned to the bottom centre of the
			// window.
			confirmDeletePopup.showAtLocation((View) getActivity().findViewById(R.id.dialContactSearchListView1), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Any earlier task is cancelled before the new one is submitted, so a stale search is not left
	 * running beside the new one.
	 */
	final void startSearchTask() {
		if (searchIdle) {
			searchIdle = false;
			cancelSearchTask();
			searchFuture = searchExecutor.submit(searchRunnable);
		}
	}

	final int getCurrentNetworkType() {
		// Returns 4 when no network is available, otherwise the type reported by SysApi.
		return SysApi.NetUtils.isNetworkAvailable(context) ? SysApi.NetUtils.getNetworkType(context) : 4;
	}

	final void audioCallFromTab() {
		tabFrame.collapseCallArea();
	}

	private void videoCallFromTab() {
		tabFrame.hideCallArea();
	}

	/**
	 * Reverses showDialPad: it hides the keypad and, when the log is empty, swaps the top-aligned
	 * empty notice back for the full one. It then collapses the call area in the tab frame.
	 */
	final void resetDialView() {
		if (callLogEmptyLayout.getVisibility() == View.VISIBLE) {
			noCallLogLayout.setVisibility(View.VISIBLE);
			noCallLogTopLayout.setVisibility(View.GONE);
		}
		dialKeyboard.setVisibility(View.GONE);
		tabFrame.setKeypadIconUpPressed();
		audioCallFromTab();
	}

	final boolean isDialKeyboardVisible() {
		return dialKeyboard.getVisibility() == View.VISIBLE;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.main_fragment_005_call;
	}

	/**
	 * Depends on the views found in initViews2 and on tabFrame from initData already being set,
	 * since most lines dereference them.
	 */
	@Override
	protected void initListeners() {
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginStatusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(queryContactsReceiver, new IntentFilter("intent.action.QUERY_CONTACTS"));

		// This receiver is built here rather than at field setup. The same instance is
		// unregistered in onDestroy.
		callLogChangeReceiver = new CallLogChangeReceiver(this);
		IntentFilter mFilter = new IntentFilter("intent.action.CALLLOG_CHANGED");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(callLogChangeReceiver, mFilter);

		bindClickListeners();

		callLogList.setEventNty(callLogEventListener);
		callLogListView.setOnTouchListener(listTouchListener);

		// The adapter starts with the searchResults list. Later searches pass their results in
		// through setItems.
		searchAdapter = new XSPPhoneSearchListAdapter(getActivity(), searchResults);
		searchAdapter.setEventListener(searchEventListener);
		// The search list, add-contact view and call log list all share one swipe touch listener.
		searchResultList.setOnTouchListener(listTouchListener);
		searchResultList.setOnItemClickListener(searchItemClickListener);
		searchResultList.setAdapter(searchAdapter);

		blankOperateText.setOnTouchListener(blankTouchListener);
		dialInput.addTextChangedListener(inputTextWatcher);

		((LinearLayout) dialInput.getParent()).setOnLongClickListener(inputLongClickListener);

		addNewContactView.setOnTouchListener(listTouchListener);
		addNewContactView.setOnClickListener(addNewContactClickListener);
		// Hidden here, but it still gets the shared touch listener.
		addToExistContactView.setVisibility(View.GONE);
		addToExistContactView.setOnTouchListener(listTouchListener);

		titleBar.setOnTitleBarClickEvent(new TitleBarClickListener(this));
		dialKeyboard.getInflatedView().setOnTouchListener(keyboardTouchListener);

		tabFrame.setTabClickListener(tabChangeListener);
	}

	@Override
	protected void initViews2(View contentView, Bundle savedInstanceState) {
		LogApi.d(logTag, "initViews()");
		titleBar = (XSPTitlebarView) contentView.findViewById(R.id.dail_keyboard_bar);
		titleBar.setTitle(getResources().getString(R.string.common_all));


		// 提示条
		tipsBarView = (XSWTipsBarView) contentView.findViewById(R.id.mutil_call_tips);
		tipsBarController = new XSWTipsBarController(tipsBarView);

		//呼叫记录列表
		callLogList = (XSPCallLogList) contentView.findViewById(R.id.xSPCallLogList1);
		callLogListView = (XSWLeftSlidingActionListView) callLogList.findViewById(R.id.calllog_record_list);
		callLogListView.setQuickActionItemId(R.id.calllog_layout);
		callLogEmptyLayout = (LinearLayout) callLogList.findViewById(R.id.calllog_empty_layout);
		noCallLogLayout = (RelativeLayout) callLogList.findViewById(R.id.no_calllog_show);
		noCallLogTopLayout = (RelativeLayout) callLogList.findViewById(R.id.no_calllog_top_show);

		searchResultList = (ListView) contentView.findViewById(R.id.dialContactSearchListView1);

		View dialKeyboardLayout = contentView.findViewById(R.id.dial_keyboard_layout);
		// The keypad is inflated into the dial_keyboard_layout container. The input field is then
		// looked up through the keypad rather than the content view.
		dialKeyboard = new XSWDialKeyboard(context, R.layout.call_xsp_004_dial_keyboard, (ViewGroup) dialKeyboardLayout);

		dialInput = (TextView) dialKeyboard.findView(R.id.dial_keyboard_entered);
		dialKeyboard.setBackspaceTag("dial_backspace_button");

		// The tag order runs zero to nine, then star and sharp. setKeyTags receives the tags in
		// exactly this order.
		String[] dialBarTags = { "dial_button_zero", "dial_button_one", "dial_button_two", "dial_button_three", "dial_button_four", "dial_button_five", "dial_button_six", "dial_button_seven", "dial_button_eight", "dial_button_nine", "dial_button_star", "dial_button_sharp" };

		dialKeyboard.setKeyTags(dialBarTags);

		// 呼叫提示布局
		callHintView = contentView.findViewById(R.id.dial_call_hint_msg);
		blankOperateText = (TextView) contentView.findViewById(R.id.operate_blank);
		// 呼叫提示布局：新增联系人
		addNewContactView = contentView.findViewById(R.id.dial_call_add_new_contact);

		// 呼叫提示布局：添加到已有联系人
		addToExistContactView = contentView.findViewById(R.id.dial_call_add_to_exist_contact);

		mwiDetailIcon = (ImageView) contentView.findViewById(R.id.mwi_detail);
		newMsgCountText = (TextView) contentView.findViewById(R.id.new_msg_total_count);
		mwiLayout = (RelativeLayout) contentView.findViewById(R.id.dial_mwi);

		// Runs after the MWI views are found, since it writes to newMsgCountText and mwiLayout.
		updateMwiState();
	}

	private void bindClickListeners() {
		mwiLayout.setOnClickListener(new CallBizClickListener(this));

		mwiDetailIcon.setOnClickListener(new MwiClickListener(this));
	}

	private final BroadcastReceiver mwiReceiver = new MwiReceiver(this);

	/**
	 * A zero count hides the badge, but a non-zero count only sets the text. The badge is never
	 * made visible again here once hidden. The whole MWI area is hidden when the is_open_MWI
	 * property equals "0".
	 */
	private void updateMwiState() {
		int newMsgCount = MwiManager.getNewMsgCount();
		if (newMsgCount == 0) {
			newMsgCountText.setVisibility(View.INVISIBLE);
		} else {
			newMsgCountText.setText(newMsgCount + "");
		}
		if ("0".equals(UTIL_Customize.getProperty("is_open_MWI"))) {
			LogApi.d(logTag, "MWI is close!");
			mwiLayout.setVisibility(View.GONE);
		} else {
			LogApi.d(logTag, "MWI is open!");
			mwiLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ignores an empty input. The keypad input is cleared before the call is launched with the
	 * number read above and the code 101.
	 */
	public void dialAudioCall() {
		String callNumber = dialInput.getText().toString();
		if (!TextUtils.isEmpty(callNumber)) {
            dialKeyboard.resetInput();
			CallLauncher.launchCall(getActivity(), new CallEntity(callNumber, 101));
		}
	}

	/**
	 * Same flow as dialAudioCall, but the CallEntity gets the code 102.
	 */
	public void dialVideoCall() {
		String callNumber = dialInput.getText().toString();
		if (!TextUtils.isEmpty(callNumber)) {
            dialKeyboard.resetInput();
			CallLauncher.launchCall(getActivity(), new CallEntity(callNumber, 102));
		}
	}

	/**
	 * Shows the keypad and, when the log is empty, swaps the full empty notice for the top-aligned
	 * one. If digits are already typed, it asks the tab frame to show its call area.
	 */
	final void showDialPad() {
		dialKeyboard.setVisibility(View.VISIBLE);
		if (callLogEmptyLayout.getVisibility() == View.VISIBLE) {
			noCallLogLayout.setVisibility(View.GONE);
			noCallLogTopLayout.setVisibility(View.VISIBLE);
		}
		tabFrame.setKeypadIconDownPressed();
		if (!TextUtils.isEmpty(dialInput.getText())) {
			notifyInputChanged();
		}

	}

	/**
	 * Reads titleBar, so initViews2 must have run first. tabFrame is only valid when this fragment
	 * is hosted as a child of FRA_MainCustomTabFrame.
	 */
	@Override
	protected void initData() {
		clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		tabFrame = (FRA_MainCustomTabFrame) getParentFragment();

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(dialAudioReceiver, new IntentFilter("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_AUDIO_BUTTON_CLICK"));

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(videoButtonReceiver, new IntentFilter("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_VIDEO_BUTTON_CLICK"));

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mainTabChangedReceiver, new IntentFilter("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));

		// Registration depends on the same is_open_MWI check as in onDestroy, so the receiver is
		// unregistered only when it was registered.
		if ("0".equals(UTIL_Customize.getProperty("is_open_MWI"))) {
			LogApi.d(logTag, "MWI is close!");
		} else {
			LocalBroadcastManager.getInstance(context).registerReceiver(mwiReceiver, new IntentFilter("event_sys_mwi_recv_msg"));
		}

		// The add button appears only when this stored flag is true. When the key is absent it
		// defaults to false.
		if (PreferenceStore.getInstance(context, "com.huawei.rcs.common.APP_RCS").getBoolean("LoginSharedPreferenceKey.IS_SHOW_NEW_FEATURE", false)) {
			titleBar.setRightIcon(R.drawable.call_title_bar_add_btn_selector);

		}
	}

	/**
	 * Restores the call log and hides both the search list and the hint, which is the opposite of
	 * showSearchResults.
	 */
	final void showSearchList() {
		searchResultList.setVisibility(View.GONE);
		callHintView.setVisibility(View.GONE);
		callLogList.setVisibility(View.VISIBLE);
	}

	/**
	 * Picks the popup by state. Text plus clipboard content gives a copy and paste pair, styled
	 * differently below 10 characters. Empty text plus clipboard gives paste only. Text with an
	 * empty clipboard gives copy only. Neither gives no popup.
	 */
	final void showCopyPastePopup() {
		String input = dialInput.getText().toString();
		// The offset stays 0 unless both text and clipboard exist, so single-button popups always
		// sit at getCursorOffset(0), which is 280.
		int offset = 0;
		popupWindow = null;

		if ((!TextUtils.isEmpty(input)) && (clipboard.hasText())) {
			offset = input.length();
			if (offset < 10) {
				popupWindow = new XSPDiaLogPopupWindow(context, 0, new int[] { R.string.str_dial_copy, R.string.str_dial_paste }, new int[] { R.drawable.common_press_select_left_selector, R.drawable.common_press_select_no_arrow_right_selector }, new View.OnClickListener[] { copyClickListener, pasteClickListener }, null, null);
			} else {
				popupWindow = new XSPDiaLogPopupWindow(context, 0, new int[] { R.string.str_dial_copy, R.string.str_dial_paste }, new int[] { R.drawable.common_press_select_single_left_selector, R.drawable.common_press_select_single_right_selector }, new View.OnClickListener[] { copyClickListener, pasteClickListener }, null, null);
			}
		} else if ((TextUtils.isEmpty(input)) && (clipboard.hasText())) {
			popupWindow = new XSPDiaLogPopupWindow(context, 0, new int[] { R.string.str_dial_paste }, new int[] { R.drawable.common_press_select_single_selector }, new View.OnClickListener[] { pasteClickListener }, null, null);
		} else if ((!TextUtils.isEmpty(input)) && (!clipboard.hasText())) {
			popupWindow = new XSPDiaLogPopupWindow(context, 0, new int[] { R.string.str_dial_copy }, new int[] { R.drawable.common_press_select_single_selector }, new View.OnClickListener[] { copyClickListener }, null, null);
		}

		if (popupWindow != null) {
			// Shown 200 pixels above the input's parent layout.
			popupWindow.showAtLocation((View) dialInput.getParent(), Gravity.NO_GRAVITY, getCursorOffset(offset), -200);
		}
	}

	/**
	 * Only one of the three panes (call log, search list, hint) is visible at a time, and these
	 * show methods switch between them.
	 */
	final void showSearchResults() {
		callLogList.setVisibility(View.GONE);
		callHintView.setVisibility(View.GONE);
		searchResultList.setVisibility(View.VISIBLE);
	}

	final void showEmptyState() {
		callLogList.setVisibility(View.GONE);
		searchResultList.setVisibility(View.GONE);
		callHintView.setVisibility(View.VISIBLE);
	}

	/**
	 * Acts only while a search task is marked running. It clears the adapter's data view and
	 * interrupts the task.
	 */
	final void resetSearchState() {
		if (!searchIdle) {
			searchAdapter.notifyDataSetInvalidated();
			cancelSearchTask();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 re-runs the search with the stored keyword so the list reflects changes
		// made in the launched screen.
		if (requestCode == 0) {
			applySearch(searchKeyword);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The super call is expected to inflate the layout and run the init hooks, since the lines
		// below use dialInput and tabFrame.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The keypad always opens with a new view. The tab frame then either hides its call area
		// when the input is empty or shows it at once when digits remain.
		showDialPad();

		if (TextUtils.isEmpty(dialInput.getText())) {
			videoCallFromTab();
		} else {
			notifyTabFrameHasInput();
		}

		updateNetworkStatus();

		return rootView;
	}

	@Override
	public void onDestroy() {
		// Pending helper messages with code 3 are dropped and the search thread is interrupted
		// before the receivers are unregistered.
		helper.removeMessages(3);
		searchExecutor.shutdownNow();
		if (context != null) {

			if (callLogObserver != null)
				context.getContentResolver().unregisterContentObserver(callLogObserver);
			LocalBroadcastManager.getInstance(context).unregisterReceiver(loginStatusReceiver);

			LocalBroadcastManager.getInstance(context).unregisterReceiver(queryContactsReceiver);

			LocalBroadcastManager.getInstance(context).unregisterReceiver(callLogChangeReceiver);

			LocalBroadcastManager.getInstance(context).unregisterReceiver(dialAudioReceiver);

			LocalBroadcastManager.getInstance(context).unregisterReceiver(videoButtonReceiver);

			LocalBroadcastManager.getInstance(context).unregisterReceiver(mainTabChangedReceiver);
			if ("0".equals(UTIL_Customize.getProperty("is_open_MWI"))) {
				LogApi.d(logTag, "MWI is close!");
			} else {
				LocalBroadcastManager.getInstance(context).unregisterReceiver(mwiReceiver);
			}
			super.onDestroy();
		}
	}

	@Override
	public void onDestroyView() {
		// Leaving the view hides the keypad and collapses the call area, and the tab frame's
		// keypad icon goes back to normal.
		super.onDestroyView();
		resetDialView();
		tabFrame.setKeypadIconNormal();
	}

	String searchKeyword;

	/**
	 * Re-runs the search for any text left in the input, so results are rebuilt after returning to
	 * the screen.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (dialInput.getText().length() > 0) {
			CharSequence editString = dialInput.getText();
			if (null != editString) {
				String searchKey = editString.toString();
				applySearch(searchKey);
			}

		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Always passes true, so the delete icon is refreshed from the current call log count on
		// each start.
		updateTitleIcon(true);
	}

	private final TabChangeListener tabChangeListener = new TabSelectListener(this);

	/**
	 * The task submitted by startSearchTask. With the one-thread executor, only one runs at a
	 * time.
	 */
	private final Runnable searchRunnable = new LoadCallsTask(this);

	final void notifyInputChanged() {
		tabFrame.showCallArea();
	}

	private void notifyTabFrameHasInput() {
		tabFrame.showCallAreaInstant();
	}

	/**
	 * The cancel interrupts the task if it is running. A task that has already finished is left as
	 * it is.
	 */
	private void cancelSearchTask() {
		if (searchFuture != null) {
			searchFuture.cancel(true);
		}
	}

}
