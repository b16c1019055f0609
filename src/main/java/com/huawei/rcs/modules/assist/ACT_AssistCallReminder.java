/*
 * Shows one call-reminder dialog whose text comes from the launching intent, and keeps
 * AssistNotifier's showing flag true while the activity lives. initDatas reads the extras and
 * shows the dialog; bindEvents registers a local receiver for the finish action, which onDestroy
 * unregisters before clearing the flag and the dialog. finishReminder clears the notifier's last
 * message before closing the screen.
 */
package com.huawei.rcs.modules.assist;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

public class ACT_AssistCallReminder extends ACT_Base
{
	/**
	 * Read from the CLOSE_TIPS_ACTIVITY extra; when true, popIncomingAlertDialog does nothing.
	 */
	private boolean closeTips = false;
	private final BroadcastReceiver finishReceiver = new CallReminderReceiver(this);
	/**
	 * Package-private so classes in this package can close the reminder the same way.
	 */
	final void finishReminder()
    {
        AssistNotifier.setLastMessage(null);
        finish();
    }
	
	private void showReminderDialog(String dialogMessage)
    {
        // A new dialog is created on each call and kept in the dialog field, which onDestroy sets
        // to null.
        dialog = new XSPAlertDialog(this);
        String title = getString(R.string.str_tv_assist_call_reminder);
        String button = getString(R.string.str_tv_assist_callremind_dialog_btnname);
        dialog.showTitleDialog(title, dialogMessage, button, dialogClickListener);
    }

    protected void bindEvents()
    {
        // LocalBroadcastManager delivers only broadcasts sent within this app's process; the
        // receiver is removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("action_finish_call_reminder_activity"));
    }

    protected void initDatas()
    {
        Intent notifyIntent = getIntent();
        closeTips = notifyIntent.getBooleanExtra("CLOSE_TIPS_ACTIVITY", false);
        // A missing message extra gives null, which is passed to the dialog unchanged.
        String dialogMessage = notifyIntent.getStringExtra("key_call_remind_message");
        showReminderDialog(dialogMessage);
        AssistNotifier.setCallRemindShowing(true);
    }

    protected void initViews()
    {
    }

    protected void onDestroy()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
        AssistNotifier.setCallRemindShowing(false);
        dialog = null;
    }

    protected void onResume()
    {
        super.onResume();
        // Cancels AssistNotifier's notification each time the screen comes to the front, if one is
        // reported shown.
        if(AssistNotifier.isNotificationShown())
            AssistNotifier.cancelNotification(this);
    }

    protected void popIncomingAlertDialog()
    {
        if(!closeTips)
            super.popIncomingAlertDialog();
    }

    XSPAlertDialog dialog;
    private final android.view.View.OnClickListener dialogClickListener = new CallReminderClickListener(this);
	
	public ACT_AssistCallReminder()
    {
	
    }

}
