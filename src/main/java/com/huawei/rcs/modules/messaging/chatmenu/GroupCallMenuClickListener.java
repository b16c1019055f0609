/*
 * Starts a group call from a group chat menu click. Each click checks the network type and the IMS
 * connection. The tips bar appears when IMS is down, except that a group of six or more with a
 * network still gets the selector. Groups under six members are called directly or after a
 * continue/cancel dialog, and larger groups open a contact selector whose result is turned into
 * numbers for one call. The dialog lives in the package-visible optionsDialog field, which the
 * button listeners dismiss and reset to null. onClick casts the context to ACT_MessagingGroupChat,
 * and for large groups also to ACT_Base and Activity.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPDiaLogWithOptions;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.contacts.ACT_GroupCallSelect;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.rcs.system.SysApi.NetUtils;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Group call menu OnClick.
 */
public class GroupCallMenuClickListener implements View.OnClickListener {

    private final Context context;
    final XSWTipsBarView tipsBar;
    /**
     * Loaded again on every click, before any branch can show the tips bar; showNoNetworkTips
     * reads it, so that method depends on onClick having run first.
     */
    private Animation slideInAnimation;
    Animation slideOutAnimation;
    /**
     * Null while no dialog is open; set by showOptionsDialog and reset to null by the cancel,
     * continue and call listeners after they dismiss it.
     */
    XSPDiaLogWithOptions optionsDialog;
    FrameItemFactory frameCallback = new GroupCallSelectFrameCallback(this);
    private final Runnable hideTipsRunnable = new HideTipsRunnable(this);

    public GroupCallMenuClickListener(Context context, XSWTipsBarView tipsBar) {
        this.context = context;
        this.tipsBar = tipsBar;
    }

    /**
     * Maps the selected ContactsItemInfo objects to their numbers in the same order. A null list
     * gives null.
     */
    private ArrayList getPhoneNumbers(ArrayList contacts) {
        if (contacts != null) {
            ArrayList numbers = new ArrayList();
            // Each element is cast to ContactsItemInfo, so any other element type ends the loop
            // with a ClassCastException; an empty input gives an empty list.
            for (Object obj : contacts) {
                ContactsItemInfo ph = (ContactsItemInfo) obj;
                numbers.add(ph.getNumber());
            }
            return numbers;
        }

        return null;
    }

    /**
     * The first button runs the given listener, the second runs cancelClickListener, and
     * dialogKeyListener receives key events. The dialog is stored before show so those listeners
     * can dismiss it.
     */
    final void showOptionsDialog(Context context, final View.OnClickListener listener) {
        optionsDialog = new XSPDiaLogWithOptions(context, R.string.str_call_conn_exception_008_003, new int[] {
                R.string.str_base_action_continue, R.string.str_base_action_cancel }, new int[] {
                R.color.rcs_dark_gray, R.color.rcs_white }, new int[] { R.drawable.common_button_white_selector,
                R.drawable.common_button_gray_selector }, new View.OnClickListener[] { listener, cancelClickListener }, dialogKeyListener);
        optionsDialog.show();
    }

    /**
     * Field initializers run before the constructor body, so these listeners exist before any
     * click even though they are declared below the method that uses them.
     */
    private final View.OnClickListener continueClickListener = new ContinueClickListener(this);
    private final View.OnClickListener cancelClickListener = new CancelClickListener(this);
    private final DialogInterface.OnKeyListener dialogKeyListener = new DialogKeyListener(this);

    private final ResultCallback activityResultCallback = new ActivityResultHandler(this);

    /**
     * Handles the selector result, whose extra holds the list of selected ContactsItemInfo objects.
     */
    void handleSelectedContacts(Intent data) {
        // get phones of contacts
        ArrayList phones = (ArrayList) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        // If the extra is missing, phones and numbers are both null and the null list is passed
        // into the CallEntity as it is.
        ArrayList numbers = getPhoneNumbers(phones);

        // launch call
        CallEntity callEntity = new CallEntity(numbers);
        CallLauncher.launchCall(context, callEntity);
    }

    final int getNetworkType() {
        if (NetUtils.isNetworkAvailable(context)) {
            return NetUtils.getNetworkType(context);
        } else {
            // 4: no network available
            return 4;
        }
    }

    private void showNoNetworkTips() {
        tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);
        Resources res = context.getResources();
        tipsBar.setMessage(res.getString(R.string.login_no_network), R.color.rcs_red, "", R.color.rcs_dark_gray);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);
        // A new Handler on the calling thread runs hideTipsRunnable 1000 ms later, so the bar
        // stays up for about one second.
        new Handler().postDelayed(hideTipsRunnable, 1000);
    }

    protected void callAllMembers() {
        // Each member URI is resolved to a contact phone, and members without a contact are dialed
        // by their raw URI, so the list keeps one entry per member in the conversation's order.
        List memberUris = ((ACT_MessagingGroupChat) context).conversation.getMembers();
        List numbers = new ArrayList();
        for (Object object : memberUris) {
            String memberUri = (String) object;
            Phone phone = ContactApi.getPhone(memberUri);
            if (phone != null) {
                numbers.add(phone.getNumber());
            } else {
                numbers.add(memberUri);
            }
        }
        CallLauncher.launchCall(context, new CallEntity(numbers));
    }

    @Override
    public void onClick(View v) {
        int activeNet = getNetworkType();
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_in_ex);
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_out_ex);
        // With no network and no IMS connection nothing else is tried, whatever the group size.
        if (activeNet == 4 && !LoginApi.isImsConnected()) {
            showNoNetworkTips();
            return;
        }
        int memberCount = ((ACT_MessagingGroupChat) context).conversation.getMemberCount();
        // Example: five members on network type 4 with IMS connected get the continue/cancel
        // dialog, type 1 with IMS connected calls at once, and IMS down shows the tips bar.
        if (memberCount < 6) {
            if (!LoginApi.isImsConnected()) {
                showNoNetworkTips();
            } else if (activeNet != 1) {
                showOptionsDialog(context, continueClickListener);
            } else if (activeNet == 1) {
                callAllMembers();
            }
        } else {
            // more than 5 members.
            int requestCode = ((ACT_Base) context).registerOnActivityResult(Integer.toString(hashCode()),
                    activityResultCallback);
            EventDispatcher.getInstance().register(ACT_GroupCallSelect.class, frameCallback);
            AnalysisReporter.startPageSwitchSecondary("Enter_Select_MultiCall");
            ContactPageJumper.openGroupConversationSelector((Activity) context, requestCode,
                    ((ACT_MessagingGroupChat) context).conversation);
        }
    }
}
