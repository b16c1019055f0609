package com.huawei.rcs.modules.contacts;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.biz.ConversationMessageSender;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PhoneNumberUtils;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.ContactUtils;

/**
 * Contact picker that sends a ping message to the chosen conversation and waits up to 30 seconds.
 * Depending on the outcome, it then shows an allow dialog, a refuse dialog or a timeout tip.
 */
public class ACT_TVSelect extends ACT_ContactsSelectBase {
    protected XSPAlertDialog alertDialog;
    final String className = getClass().getName();
    final Handler timeoutHandler = new TVSelectHandler(this);
    private final BroadcastReceiver incomingReceiver = new TvMessageReceiver(this);
    MessageConversation conversation;
    EventDispatcher frameManager;
    boolean hasSelection = false;
    String phoneNumber;
    protected ProgressDialog progressDialog;
    private final View.OnClickListener sendClickListener = new TvSelectClickListener(this);
    Message message;
    private final BroadcastReceiver statusReceiver = new TvStatusChangedReceiver(this);
    FrameItemFactory frameCallback = new TVSelectResultCallback(this);
    private final View.OnClickListener allowClickListener = new TVSelectNextClickListener(this);
    private final View.OnClickListener refuseClickListener = new TVSelectManagerClickListener(this);

    /**
     * Does nothing for a dialog that is absent or already hidden, or for a fragment that is not
     * attached.
     */
    private void resetSelectState() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        FRA_ContactsTVSelect fragment = (FRA_ContactsTVSelect) getSupportFragmentManager().findFragmentByTag("com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT");
        if (fragment != null) {
            fragment.hideTips();
        }
    }

    @Override
    protected Bundle createArguments() {
        return getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_TV ");
    }

    @Override
    public void dispatchEvent(String arg0, String arg1) {
    }

    @Override
    protected void onDataChanged(Object item) {
        if (item instanceof Phone) {
            this.phoneNumber = ((Phone) item).getNumber();
            this.conversation = MessageConversation.getConversationByNumber(((Phone) item).getNumber());
            // A number without a conversation ends the activity and no ping is sent.
            if (this.conversation == null) {
                finish();
                return;
            }
            // From here on, the conversation's own number replaces the picked one.
            this.phoneNumber = this.conversation.getNumber();
            ConversationMessageSender.getInstance().setConversation(this.conversation);
            resetSelectState();
            this.message = ConversationMessageSender.getInstance().sendPingMessage(this);
            this.hasSelection = true;
            FRA_ContactsTVSelect fragment = (FRA_ContactsTVSelect) getSupportFragmentManager().findFragmentByTag("com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT");
            if (fragment != null) {
                fragment.showWaitingTips();
            }
            // a reply is awaited for 30 seconds
            this.timeoutHandler.sendEmptyMessageDelayed(-1, 30000);
        } else if (item instanceof ContactsItemInfo) {
            // A formatted number of 10 characters or fewer, such as "1234567890", gets a
            // confirmation dialog instead of a ping. Longer numbers are normalized and pinged.
            if (PhoneNumberUtils.stripNonDigits(((ContactsItemInfo) item).getNumbers()).length() <= 10) {
                this.alertDialog = new XSPAlertDialog(this);
                this.alertDialog.showTitleDialog(getResources().getString(R.string.str_vcard_send_title), getResources().getString(R.string.str_vcard_send_content), getResources().getString(R.string.str_vcard_cancel_button), this.sendClickListener);
                return;
            }
            this.phoneNumber = ContactUtils.normalizePhoneNumber(((ContactsItemInfo) item).getNumbers());
            this.conversation = MessageConversation.getConversationByNumber(this.phoneNumber);
            // As with a Phone pick, a missing conversation ends the activity.
            if (this.conversation == null) {
                finish();
                return;
            }
            ConversationMessageSender.getInstance().setConversation(this.conversation);
            resetSelectState();
            this.message = ConversationMessageSender.getInstance().sendPingMessage(this);
            this.hasSelection = true;
            FRA_ContactsTVSelect fragment2 = (FRA_ContactsTVSelect) getSupportFragmentManager().findFragmentByTag("com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT");
            if (fragment2 != null) {
                fragment2.showWaitingTips();
            }
            this.timeoutHandler.sendEmptyMessageDelayed(-1, 30000);
        }
    }

    @Override
    protected XSFragment createFragment() {
        return new FRA_ContactsTVSelect();
    }

    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT";
    }

    protected void showAllowDialog() {
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        // Appends this number to the list stored under the current user's name in the BIND_NAME
        // preferences. An absent entry starts from the empty default.
        PreferenceStore.getInstance(this.mContext, "com.huawei.rcs.common.BIND_NAME").putString(userInfo.username, ContactUtils.addToList(ContactUtils.normalizePhoneNumber(this.phoneNumber), PreferenceStore.getInstance(this.mContext, "com.huawei.rcs.common.BIND_NAME").getString(userInfo.username, "")));
        // Removing the -1 timeout message means a timeout can no longer follow this reply.
        this.timeoutHandler.removeMessages(-1);
        resetSelectState();
        this.alertDialog = new XSPAlertDialog(this);
        this.alertDialog.showTitleDialog(getResources().getString(R.string.str_permission_allow_title), getResources().getString(R.string.str_permission_allow_content), getResources().getString(R.string.str_permission_allow_ok_button), this.allowClickListener);
    }

    protected void showRefuseDialog() {
        // The pending timeout is cancelled here as well, so a timeout cannot follow the refusal.
        this.timeoutHandler.removeMessages(-1);
        resetSelectState();
        this.alertDialog = new XSPAlertDialog(this);
        this.alertDialog.showTitleDialog(getResources().getString(R.string.str_permission_refuse_title), getResources().getString(R.string.str_permission_refuse_content), getResources().getString(R.string.str_permission_refuse_confirm), this.refuseClickListener);
    }

    protected void showTimeout() {
        resetSelectState();
        FRA_ContactsTVSelect fragment = (FRA_ContactsTVSelect) getSupportFragmentManager().findFragmentByTag("com.huawei.rcs.modules.contacts.TV_SINGLE_SELECT");
        if (fragment != null) {
            fragment.showTips(R.drawable.common_tips_error_icon, getResources().getString(R.string.str_request_timeout), "");
        }
    }

    @Override
    protected void initDatas() {
        // Both receivers stay registered until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.statusReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.incomingReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        super.initDatas();
        this.frameManager = EventDispatcher.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending timeout messages are dropped so they are never handled after destroy.
        this.timeoutHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.statusReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.incomingReceiver);
    }
}
