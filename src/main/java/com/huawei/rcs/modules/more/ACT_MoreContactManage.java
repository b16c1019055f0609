/*
 * Shows the contact management screen, with backup, restore and terms entries. Clicks start a
 * contact sync, and the result comes back as four local broadcasts: success, failure, progress and
 * stop. These receivers are registered in bindEvents and unregistered in onDestroy. While a sync
 * runs, setBackupMode shows a progress dialog with a stop button, and updateSyncProgress rewrites
 * its percentage. Results appear on a tips bar that slides in and is hidden by hideTipsTask after
 * a delay set per result type.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * 联系人管理：把通讯录备份到网络通讯录或从其恢复，同步中显示进度框，结果显示在提示条上
 */
public class ACT_MoreContactManage extends ACT_Base {

	private XSPTitlebarView titleBar;

	private XSPInfoItemView backupItem;

	private XSPInfoItemView restoreItem;

	TextView termsTextView;

	XSWTipsBarView tipsView;

	Animation hideAnimation;

	private Animation showAnimation;

	private Handler uiHandler;

	XSPAlertDialog dialogHelper;

	/** true 备份，false 恢复 */
	boolean isBackup;

	final View.OnClickListener backupConfirmListener = new ContactBackupStartClickListener(this);

	final View.OnClickListener backupCancelListener = new ContactDismissClickListener(this);

	final DialogInterface.OnKeyListener dialogKeyListener = new ContactManageBackKeyListener(this);

	private final Runnable hideTipsTask = new ContactManageHideBarRunnable(this);

	private final BroadcastReceiver syncSuccessReceiver = new ContactSyncSuccessReceiver(this);

	private final BroadcastReceiver syncFailedReceiver = new ContactSyncFailedReceiver(this);

	private final BroadcastReceiver syncProgressReceiver = new ContactSyncProgressReceiver(this);

	private final BroadcastReceiver syncStopReceiver = new ContactSyncStopReceiver(this);

	/**
	 * 同步开始后显示进度框，可停止同步
	 */
	static void setBackupMode(ACT_MoreContactManage activity, boolean backup) {
		// The flag only chooses the dialog title; it does not change isBackup.
		String title = activity.getString(backup ? R.string.str_more_base_settings_002_contact_001_backup
				: R.string.str_more_base_settings_002_contact_002_restore);
		// The message starts at progress 0 and offers a stop button; the key listener handles keys
		// pressed while the dialog is open.
		activity.dialogHelper.showProgressDialog(title,
				activity.getString(R.string.str_more_base_settings_002_contact_013_syncing, 0),
				activity.getString(R.string.str_more_base_settings_002_contact_014_stop),
				new ContactSyncStopClickListener(activity), new ContactSyncCancelKeyListener(activity));
	}

	static void updateSyncProgress(ACT_MoreContactManage activity, int progress) {
		// Progress broadcasts that arrive after the dialog has closed are dropped instead of
		// reopening or rewriting it.
		if (activity.dialogHelper.isShowing()) {
			activity.dialogHelper.setMessage(activity.getString(R.string.str_more_base_settings_002_contact_013_syncing,
					progress));
		}
	}

	final void showErrorTips(int iconResource, String firstLine, String secondLine) {
		// Errors stay on screen for 2000 ms in red, twice as long as the 1000 ms gray success
		// tips.
		showTips(iconResource, firstLine, R.color.rcs_red, secondLine, 2000);
	}

	final void showSuccessTips(int iconResource, String firstLine, String secondLine) {
		showTips(iconResource, firstLine, R.color.rcs_dark_gray, secondLine, 1000);
	}

	private void showTips(int iconResource, String firstLine, int color, String secondLine, int delay) {
		tipsView.setLeftIconResource(iconResource);
		tipsView.setMessage(firstLine, color, secondLine, color);
		tipsView.setVisibility(View.VISIBLE);
		tipsView.startAnimation(showAnimation);
		// Cancelling the pending hide first restarts the timer, so an earlier tip's hide cannot
		// cut a new tip short.
		uiHandler.removeCallbacks(hideTipsTask);
		uiHandler.postDelayed(hideTipsTask, delay);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_base_002_contact);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_contact_set_titleLayout);
		backupItem = (XSPInfoItemView) findViewById(R.id.more_contact_backup);
		restoreItem = (XSPInfoItemView) findViewById(R.id.more_contact_restore);
		termsTextView = (TextView) findViewById(R.id.more_contact_terms);
		tipsView = (XSWTipsBarView) findViewById(R.id.more_contact_tips_bar);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_002_contact));
		dialogHelper = new XSPAlertDialog(this);
		// uiHandler, dialogHelper and the animations are created here, so showTips and the dialog
		// methods need initDatas to have run.
		uiHandler = new Handler();
		showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_in_ex);
		hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_out_ex);
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new ContactManageTitleListener(this));
		backupItem.setOnClickListener(new ContactUploadClickListener(this));
		restoreItem.setOnClickListener(new ContactRestoreClickListener(this));
		termsTextView.setOnClickListener(new ContactTermsClickListener(this));
		termsTextView.setOnTouchListener(new ContactManageTouchColorListener(this));

		// Through LocalBroadcastManager, these receivers only get intents sent inside this app's
		// process.
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mContext);
		manager.registerReceiver(syncSuccessReceiver, new IntentFilter("EVENT_CONTACTSYNC_OK"));
		manager.registerReceiver(syncFailedReceiver, new IntentFilter("EVENT_CONTACTSYNC_FAILED"));
		manager.registerReceiver(syncProgressReceiver, new IntentFilter("EVENT_CONTACTSYNC_PROGRESS"));
		manager.registerReceiver(syncStopReceiver, new IntentFilter("EVENT_CONTACTSYNC_STOP_OK"));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mContext);
		manager.unregisterReceiver(syncSuccessReceiver);
		manager.unregisterReceiver(syncFailedReceiver);
		manager.unregisterReceiver(syncProgressReceiver);
		manager.unregisterReceiver(syncStopReceiver);
		// Receivers are removed and the dialog is dismissed before super.onDestroy, so no late
		// broadcast updates a dialog on a closing window.
		dialogHelper.dismiss();
		super.onDestroy();
	}
}
