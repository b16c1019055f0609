/*
 * Shows a draggable floating "eCaaS" button in its own system window and turns clicks on it into a
 * popup menu. Each menu entry either starts DebugActivity in a different mode or hides the button.
 * All state lives in static fields: the float layout and button, the menu layout and popup, and
 * two shared receivers that collect error codes and call diagnoses while the debugger is active.
 * createCAASDebugger must run first. It builds the views once, and later calls only re-register
 * the receivers and toggle visibility. destroyCAASDebugger hides the views without removing them,
 * so a following create call reuses them.
 */
package com.huawei.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.uplog.UpLogApi;

public class DebugApi {

	static public void createCAASDebugger(Context context, boolean show,
			String mailto) {
		try {
			
			// The email stored in the settings takes precedence; the mailto argument is used only
			// when that stored value is null or empty.
			String email = ACT_DebugSetting.getEmail();

			if ((email == null) || (email.length() == 0)) {
				DebugSendMail.setMailTo(mailto);
			} else {
				DebugSendMail.setMailTo(email);
			}

			// Once both views exist, later calls only register the receivers afresh and change
			// the views' visibility. Nothing is rebuilt.
			if ((mFloatLayout != null) && (mFloatView != null)) {
				// Unregistering before registering keeps each receiver registered once, because
				// registering the same receiver again would add a second record and deliver each
				// broadcast twice.
				destroyCollectErrorCode(context);
				createCollectErrorCode(context);
				showCAASDebugger(show);
			} else {
				destroyCollectErrorCode(context);
				createCollectErrorCode(context);
				// The menu layout must exist before the float button can be clicked, because
				// showMenu wraps mMenuLayout in a popup.
				createMenuLayOut(context);
				createFloatView(context, show);
			}
		} catch (Exception ex) {
			Log.e(TAG, "createCAASDebugger failed", ex);
		}

	}

	/**
	 * Registers the shared error-code and diagnoses receivers with the app's
	 * LocalBroadcastManager, so only broadcasts sent through that local manager reach them; each
	 * action gets its own filter.
	 */
	static private void createCollectErrorCode(Context context) {
		UpLogApi.setLogNtyErrCode(true);
		IntentFilter filter = new IntentFilter();
		filter.addAction(EVENT_UPLOAD_LOG_ERROR_CODE);
		LocalBroadcastManager.getInstance(context).registerReceiver(
				receiveErrorCode, filter);

		filter = new IntentFilter();
		filter.addAction(EVENT_CALL_DIAGNOSES_REPORT);
		LocalBroadcastManager.getInstance(context).registerReceiver(
				receiveDiagnosesCode, filter);
	}

	/**
	 * Builds the float window: a vertical LinearLayout added to the WindowManager, with the button
	 * inside it. The same wmParams object is handed to FloatTouchListener, which moves the window
	 * by changing its x and y and calling updateViewLayout.
	 */
	static private void createFloatView(final Context context, boolean show) {
		//Get the parameters of suspension window
		final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		//Get the WindowManager: Control the display of suspension windows
		final WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Log.i(TAG, "---createFloatView---");

		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		wmParams.format = 1;

		//Set suspended window cannot getfocus , Touch function
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		//Setting here for the set included suspension window located in the upper left corner of the screen
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;

		// Set the floating window position offset
		wmParams.x = 100;
		wmParams.y = 200;

		// Set the width and height of the window
		wmParams.width = dip2px(context,60);
		// Example: at density 2.0, dip2px gives a window of 120 by 84 pixels for 60 by 42 dp.
		wmParams.height = dip2px(context,42);

		mFloatLayout = new LinearLayout(context);
		mFloatLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		mFloatLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp_f = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mFloatLayout.setLayoutParams(lp_f);
		// The layout is attached to the window before the button is added; both start VISIBLE or
		// INVISIBLE according to show.
		windowManager.addView(mFloatLayout, wmParams);

		mFloatView = new Button(context);
		mFloatView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		LinearLayout.LayoutParams lp__f = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mFloatView.setText("eCaaS");
		mFloatView.setTextSize(12);
		mFloatLayout.addView(mFloatView, lp__f);
		
		// Measuring with UNSPECIFIED specs fills in the button's measured width and height, which
		// FloatTouchListener reads to center the window on the finger.
		mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), 
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		
		mFloatView.setOnTouchListener(new FloatTouchListener(wmParams,windowManager));
		mFloatView.setOnClickListener(new FloatClickListener(context));
	}

	/**
	 * Builds the popup menu content as five rows stacked top to bottom: ViewError, SendMail,
	 * Setting, Ping, Hide. The layout is not attached anywhere here; showMenu wraps it in a new
	 * PopupWindow on each click.
	 */
	static private void createMenuLayOut(Context context) {
		LinearLayout.LayoutParams lp;

		// Show menu

		mMenuLayout = new LinearLayout(context);
		mMenuLayout.setOrientation(LinearLayout.VERTICAL);

		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		mMenuLayout.setLayoutParams(lp);

		// Show Error

		LinearLayout.LayoutParams lp_item = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// All five rows share this one LayoutParams instance, so each row is 100 dp wide and 42 dp
		// tall.
		lp_item.width = dip2px(context,100);
		lp_item.height = dip2px(context,42);

		TextView errorView = new TextView(context);
		errorView.setText("  ViewError");
		errorView.setGravity(Gravity.CENTER_VERTICAL);
		errorView.setTextColor(Color.RED);
		errorView.setBackgroundColor(Color.BLACK);
		errorView.setOnClickListener(new ViewErrorClickListener(context));

		mMenuLayout.addView(errorView, lp_item);

		// SendMail

		TextView mailView = new TextView(context);
		mailView.setText("  SendMail");
		mailView.setGravity(Gravity.CENTER_VERTICAL);
		mailView.setTextColor(Color.GREEN);
		mailView.setBackgroundColor(Color.DKGRAY);
		mailView.setOnClickListener(new SendMailClickListener(context));

		mMenuLayout.addView(mailView, lp_item);

		// Setting

		TextView settingView = new TextView(context);
		settingView.setText("  Setting");
		settingView.setGravity(Gravity.CENTER_VERTICAL);
		settingView.setTextColor(Color.BLACK);
		settingView.setBackgroundColor(Color.GRAY);
		settingView.setOnClickListener(new SettingClickListener(context));

		mMenuLayout.addView(settingView, lp_item);

		//Ping

		TextView pingView = new TextView(context);
		pingView.setText("  Ping");
		pingView.setGravity(Gravity.CENTER_VERTICAL);
		pingView.setTextColor(Color.BLACK);
		pingView.setBackgroundColor(Color.LTGRAY);
		pingView.setOnClickListener(new PingClickListener(context));

		mMenuLayout.addView(pingView, lp_item);

		// Hide

		TextView hideView = new TextView(context);
		hideView.setText("  Hide");
		hideView.setGravity(Gravity.CENTER_VERTICAL);
		hideView.setTextColor(Color.BLACK);
		hideView.setBackgroundColor(Color.parseColor("#DDDDDD"));
		hideView.setOnClickListener(new HideClickListener());

		mMenuLayout.addView(hideView, lp_item);
	}

	/**
	 * Hides both float views and stops collecting broadcasts. The views stay attached to the
	 * window and the static fields stay set, so the next createCAASDebugger takes the reuse
	 * branch.
	 */
	static public void destroyCAASDebugger(Context context) {
		if (mFloatLayout != null) {
			mFloatLayout.setVisibility(View.INVISIBLE);
		}

		if (mFloatView != null) {
			mFloatView.setVisibility(View.INVISIBLE);
		}

		destroyCollectErrorCode(context);
	}

	static private void destroyCollectErrorCode(Context context) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
				receiveDiagnosesCode);
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
				receiveErrorCode);
	}

	/**
	 * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncating,
	 * which rounds positive values to the nearest pixel. For example, 60 dp at density 1.33 gives
	 * 79.8 + 0.5 = 80.3, truncated to 80, where plain truncation would give 79.
	 */
	static private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Any exception from DebugSendMail is dropped, so the caller cannot tell whether sending
	 * succeeded.
	 */
	static public void sendLogToMail(Context context, String message, String log) {
		try {
			DebugSendMail.sendLogToMail(context, message, log);
		} catch (Exception ex) {
		}
	}

	/**
	 * Only changes visibility and skips null fields, so this does nothing before
	 * createCAASDebugger has built the views.
	 */
	static public void showCAASDebugger(boolean show) {
		if (show) {
			if (mFloatLayout!=null){
				mFloatLayout.setVisibility(View.VISIBLE);
			}
			if (mFloatView!=null){
				mFloatView.setVisibility(View.VISIBLE);
			}
		} else {
			if (mFloatLayout!=null){
				mFloatLayout.setVisibility(View.INVISIBLE);
			}
			if (mFloatView!=null){
				mFloatView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Public entry to the same screen the ViewError menu row opens, passing no anchor view.
	 */
	static public void showCAASErrorView(final Context context) {
		showError(context, null);
	}

	/**
	 * Each show* method clears DebugActivity's state, then starts it with its own
	 * INTENT_ACT_STARTTYPE value. NEW_TASK is needed because the context may not be an Activity.
	 * SINGLE_TOP reuses an instance already at the top of its task, which then receives the intent
	 * through onNewIntent.
	 */
	static void showError(Context context, View orgView) {

		DebugActivity.clear();

		Intent it = new Intent(context, DebugActivity.class);
		it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		it.putExtra("INTENT_ACT_STARTTYPE", 1002);
		context.startActivity(it);
	}

	/**
	 * Dismisses any menu still showing before creating a fresh focusable PopupWindow over the same
	 * shared mMenuLayout, then shows it directly below the clicked view with no offset.
	 */
	static void showMenu(Context context, final View orgView) {

		if (mMenu != null && mMenu.isShowing()) {
			mMenu.dismiss();
		}

		mMenu = new PopupWindow(mMenuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mMenu.setBackgroundDrawable(new BitmapDrawable());

		mMenu.showAsDropDown(orgView,0,0);
	}

	static void showPing(Context context,View orgView) {

		DebugActivity.clear();

		Intent it = new Intent(context, DebugActivity.class);
		it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		it.putExtra("INTENT_ACT_STARTTYPE", 1003);
		context.startActivity(it);
	}

	static void showSendMail(Context context, View orgView) {

		DebugActivity.clear();

		Intent it = new Intent(context, DebugActivity.class);
		it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		it.putExtra("INTENT_ACT_STARTTYPE", 1004);
		context.startActivity(it);
	}

	static void showSetting(Context context, View orgView) {

		DebugActivity.clear();

		Intent it = new Intent(context, DebugActivity.class);
		it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		it.putExtra("INTENT_ACT_STARTTYPE", 1001);
		context.startActivity(it);
	}

    /**
     * Action strings the receivers are registered for; the PARAM keys match the extra names that
     * ErrorCodeReceiver and DiagnosesReceiver read as literals.
     */
    static private final String EVENT_UPLOAD_LOG_ERROR_CODE = "com.huawei.rcs.log.LOG_ERRORCODE";
    static private final String PARAM_LOG_ERRORCODE_CODE = "log_errorcode_code";
    static private final String PARAM_LOG_ERRORCODE_TIME = "log_errorcode_time";
    static private final String PARAM_LOG_ERRORCODE_DESC = "log_errorcode_desc";
    static private final String EVENT_CALL_DIAGNOSES_REPORT = "com.huawei.rcs.call.EVENT_CALL_DIAGNOSES_REPORT";
    static private final String PARAM_DIAGNOSES_RESULT = "call_diagnoses_result";
    static private final String PARAM_DIAGNOSES_SRC = "call_diagnoses_src";
    static private final String TAG= "DEBUG";

	/**
	 * Package-visible so the listener classes can reach the float views and popup directly.
	 * FloatTouchListener and HideClickListener dereference these fields, so createCAASDebugger
	 * must have built them first.
	 */
	static LinearLayout  mFloatLayout=null;
	static Button        mFloatView=null;
	static PopupWindow   mMenu;
	static private LinearLayout  mMenuLayout;

	/**
	 * One static instance of each receiver, so the objects unregistered in destroyCollectErrorCode
	 * are the same ones registered in createCollectErrorCode.
	 */
	static private BroadcastReceiver receiveErrorCode = new ErrorCodeReceiver();

	static private BroadcastReceiver receiveDiagnosesCode = new DiagnosesReceiver();
}
