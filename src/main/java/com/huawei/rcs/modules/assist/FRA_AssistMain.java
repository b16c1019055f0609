/*
 * Home page of the TV assist feature. It shows either a list of four actions for a bound TV or a
 * prompt to bind one, chosen by refreshBindState from the module's bound contacts on each resume.
 * The click listeners and observers, built in the constructor and attached in initListeners, drive
 * the start methods. Each start method dismisses the contact menu, then opens the call-reminder
 * settings, the remote-call picker, or the vCard picker, or places a look-after call.
 * onActivityResult handles request 1024 by rebinding or removing selectedContact. The observers on
 * the bind and send helpers live from initListeners to onDestroy.
 */
package com.huawei.rcs.modules.assist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.assist.biz.ContactsPickResultHandler;
import com.huawei.rcs.modules.assist.widget.BindMenuListener;
import com.huawei.rcs.modules.assist.widget.BindMenuWindow;
import com.huawei.rcs.modules.assist.widget.ContactMenuWindow;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.contacts.ACT_VcardMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.modules.contacts.biz.ConversationMessageSender;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class FRA_AssistMain extends XSFragment
{
    private Button bindButton;
    /**
     * Contact action popup built in initData; each start method and onResume dismiss it when
     * present.
     */
    ContactMenuWindow bindMenuHolder;
    private XSPTitlebarView titleBar;
    private XSWTipsBarView tipsBarView;
    XSWTipsBarController tipsBarController;
    /**
     * Bound contacts as last read from the module; reread in refreshBindState and
     * onActivityResult.
     */
    List boundList;
    private LinearLayout remoteCallItem;
    private LinearLayout reminderItem;
    private LinearLayout lookAfterItem;
    private LinearLayout sendVCardItem;
    /**
     * The contact of the last look-after call, used by onActivityResult. Only startLookAfter sets
     * it to a non-null value.
     */
    private ContactsItemInfo selectedContact;
    BindMenuWindow bindMenu;
    private ScrollView scrollView;
    RelativeLayout noBindLayout;
    /**
     * These final listeners are all created in the constructor, each holding this fragment.
     */
    private final Observer bindObserver;
    private final Observer unbindObserver;
    private final TitleBarClickListener titleBarListener;
    private final android.view.View.OnClickListener bindClickListener;
    private final android.view.View.OnClickListener lookAfterClickListener;
    private final android.view.View.OnClickListener sendVCardClickListener;
    private final android.view.View.OnClickListener remoteCallClickListener;
    private final android.view.View.OnClickListener reminderClickListener;
    private final BindMenuListener bindMenuListener;

    // Returns 4 when no network is available
    private int getNetworkType()
    {
        // Starts at 4, so an unavailable network reports 4 without asking for the type.
        int networkType = 4;
        if(SysApi.NetUtils.isNetworkAvailable(getActivity()))
            networkType = SysApi.NetUtils.getNetworkType(getActivity());
        return networkType;
    }

    /**
     * Runs on each resume and after a removal while resumed. Example: one bound contact gives size
     * 1, so the list and the title-bar button show. Once that contact is removed, size 0 hides
     * them and shows the bind prompt.
     */
    final void refreshBindState()
    {
        boundList = AssistModule.getInstance().getBoundContacts();
        if(boundList.size() > 0)
        {
            titleBar.setRightVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            noBindLayout.setVisibility(View.GONE);
        } else
        {
            titleBar.setRightVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            noBindLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showNetworkUnavailableDialog()
    {
        XSPAlertDialog alertDialog = new XSPAlertDialog(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.showSingleButtonDialog(getResources().getString(R.string.str_call_conn_exception_008_001), getResources().getString(R.string.str_base_action_cancel));
    }

    private void showServerUnreachableDialog()
    {
        XSPAlertDialog alertDialog = new XSPAlertDialog(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.showSingleButtonDialog(getResources().getString(R.string.str_call_conn_exception_008_002), getResources().getString(R.string.str_base_action_cancel));
    }

    protected void initListeners()
    {
        titleBar.setOnTitleBarClickEvent(titleBarListener);
        bindButton.setOnClickListener(bindClickListener);
        lookAfterItem.setOnClickListener(lookAfterClickListener);
        sendVCardItem.setOnClickListener(sendVCardClickListener);
        remoteCallItem.setOnClickListener(remoteCallClickListener);
        reminderItem.setOnClickListener(reminderClickListener);
        // The bind observer is registered with the bind helper, the other observer with the send
        // helper.
        AssistModule.getInstance().getBindHelper().addObserver(bindObserver);
        AssistModule.getInstance().getSendHelper().addObserver(unbindObserver);
    }

    protected void initViews2(View view, Bundle bundle)
    {
        titleBar = (XSPTitlebarView)view.findViewById(R.id.assist_home_titlebar);
        // The right button opens the binding manager; refreshBindState shows or hides it.
        titleBar.setRightIcon(R.drawable.common_title_more_selector);
        tipsBarView = (XSWTipsBarView)view.findViewById(R.id.assist_home_tips_bar);
        noBindLayout = (RelativeLayout)view.findViewById(R.id.no_tv_bind_layout);
        bindButton = (Button)noBindLayout.findViewById(R.id.bind_tv_btn);
        scrollView = (ScrollView)view.findViewById(R.id.assist_home_scrollview);
        LinearLayout featureList = (LinearLayout)scrollView.findViewById(R.id.assist_home_feature_list);
        lookAfterItem = (LinearLayout)featureList.findViewById(R.id.assist_home_item1_lookafter);
        sendVCardItem = (LinearLayout)featureList.findViewById(R.id.assist_home_item2_sendvcard);
        remoteCallItem = (LinearLayout)featureList.findViewById(R.id.assist_home_item3_remotecall);
        reminderItem = (LinearLayout)featureList.findViewById(R.id.assist_home_item4_reminder);
        String customVersion = UTIL_Customize.getProperty("custom_version");
        // The look-after item stays only for custom_version "2" or "0". Any other value, null
        // included, hides it and shows the divider under the reminder item.
        if(!"2".equals(customVersion) && !"0".equals(customVersion))
        {
            lookAfterItem.setVisibility(View.GONE);
            featureList.findViewById(R.id.assist_home_item4_bottom_divider).setVisibility(View.VISIBLE);
        }
        ImageView backGround = (ImageView)noBindLayout.findViewById(R.id.no_tv_bind_image);
        String tvAssistSupport = SysApi.getDMConfig("./HuaweiExt/Common/SupportTVAssist");
        LogApi.i("TV_Assist", (new StringBuilder()).append("FRA_AssistMain initViews, tvAssistSupport=").append(tvAssistSupport).toString());
        // The support layout and full background are used only when the config value is exactly
        // "1". Any other value, null included, gives the simple background.
        if(!"1".equals(tvAssistSupport))
        {
            view.findViewById(R.id.tv_assist_support_layout).setVisibility(View.GONE);
            backGround.setImageResource(R.drawable.assist_advertising_bg_simple);
        } else
        {
            view.findViewById(R.id.tv_assist_support_layout).setVisibility(View.VISIBLE);
            backGround.setImageResource(R.drawable.assist_advertising_bg);
        }
    }

    protected void startCallReminder(ContactsItemInfo contact)
    {
        LogApi.i("TV_Assist", "FRA_AssistMain startCallReminder");
        if(bindMenuHolder != null)
            bindMenuHolder.dismiss();
        Intent intent = new Intent();
        intent.setClass(getActivity(), ACT_AssistCallReminderSetting.class);
        // Uses the key that ACT_AssistCallReminderSetting.updateTitle reads back.
        intent.putExtra("key_call_remind_tv_contact", (Serializable)contact);
        startActivity(intent);
    }

    protected int getLayoutId()
    {
        return R.layout.assist_home_page;
    }

    protected void startLookAfter(ContactsItemInfo contactsItemInfo)
    {
        LogApi.i("TV_Assist", "FRA_AssistMain startLookAfter");
        if(bindMenuHolder != null)
            bindMenuHolder.dismiss();
        // Recorded before the call so onActivityResult can later rebind or remove this contact.
        selectedContact = contactsItemInfo;
        CallApi.setConfig(48, 65535, "no");
        CallLauncher.launchCall(context, new CallEntity(contactsItemInfo.getNumber(), 106));
    }

    protected void startRemoteCall(ContactsItemInfo contactsItemInfo)
    {
        LogApi.i("TV_Assist", "FRA_AssistMain startRemoteCall");
        if(bindMenuHolder != null)
            bindMenuHolder.dismiss();
        Intent intent = new Intent(getActivity(), ACT_AssistContactSelect.class);
        Bundle bundle = new Bundle();
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", 1);
        // The bundle key, trailing space included, is the one
        // ACT_AssistContactSelect.createArguments reads. The TV contact goes under
        // key_remote_operate_tv_contact, which both that activity and its fragment read.
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_TV ", bundle);
        intent.putExtra("key_remote_operate_tv_contact", (Serializable)contactsItemInfo);
        startActivity(intent);
    }

    protected void startSendVCard(ContactsItemInfo contactsItemInfo)
    {
        LogApi.i("TV_Assist", "FRA_AssistMain startSendVCard");
        if(bindMenuHolder != null)
            bindMenuHolder.dismiss();
        String contactNumber = DBContactsUtil.formatNumber(contactsItemInfo.getNumber());
        // The vCard conversation is looked up by the normalized TV number and set, before the
        // picker opens, on the sender ACT_VcardMultiSelect sends the vCards through.
        ConversationMessageSender.getInstance().setConversation(MessageConversation.getConversationByNumber(contactNumber));
        // The result handler is registered for ACT_VcardMultiSelect before the picker opens.
        EventDispatcher.getInstance().register(ACT_VcardMultiSelect.class, new ContactsPickResultHandler());
        String title = (new StringBuilder(String.valueOf(getString(R.string.str_contact_page_title_select_contacts)))).append("(").append(contactsItemInfo.getName()).append(")").toString();
        ContactPageJumper.openSelectWithTitle(getActivity(), 1025, 5, new ArrayList(), title, 15);
    }

    protected void initData()
    {
        // Wraps tipsBarView, so it depends on initViews2 having run.
        tipsBarController = new XSWTipsBarController(tipsBarView);
        bindMenuHolder = new ContactMenuWindow(getActivity(), bindMenuListener);
        bindMenu = new BindMenuWindow(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and request codes other than 1024 are ignored.
        if(resultCode == Activity.RESULT_OK)
            switch(requestCode)
            {
            case 1024:
                // For request 1024, the result intent's action string names the chosen action.
                String action = data.getAction();
                if("action_rebind_the_family".equals(action))
                {
                    // The network is checked before the IMS connection, so with neither only the
                    // first dialog appears.
                    if(getNetworkType() == 4)
                    {
                        showServerUnreachableDialog();
                        LogApi.e("TV_Assist", "startBindTv exception, no internet access.");
                    } else
                    if(!LoginApi.isImsConnected())
                    {
                        showNetworkUnavailableDialog();
                        LogApi.e("TV_Assist", "startBindTv exception, cannot connect to server .");
                    } else
                    {
                        boundList = AssistModule.getInstance().getBoundContacts();
                        // At most five TVs can be bound
                        if(boundList.size() < 5)
                        {
                            AssistModule.getInstance().rebindSelectedNumber(selectedContact);
                            tipsBarController.showTipsProgress(R.string.str_contact_sendvcard_wait_permission);
                        } else
                        {
                            tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_tv_assist_binding_reach_the_limit, R.color.rcs_red, 0, R.color.rcs_red, true, new Object[] {
                                Integer.valueOf(0)
                            });
                        }
                    }
                } else
                if("action_remove_the_family".equals(action))
                {
                    // Removal skips the network and IMS checks. The page refreshes now only if
                    // resumed; otherwise onResume refreshes it later.
                    AssistModule.getInstance().removeSelectedNumber(selectedContact.getNumber(), false);
                    boundList = AssistModule.getInstance().getBoundContacts();
                    if(isResumed())
                        refreshBindState();
                }
                break;
            }
    }

    public void onDestroy()
    {
        // Mirrors initListeners. Both observers are removed before super.onDestroy.
        AssistModule.getInstance().getBindHelper().deleteObserver(bindObserver);
        AssistModule.getInstance().getSendHelper().deleteObserver(unbindObserver);
        super.onDestroy();
    }

    public void onResume()
    {
        super.onResume();
        // Rereads the bound contacts on every return, so changes made on other screens show here.
        refreshBindState();
        if(bindMenuHolder != null)
            bindMenuHolder.dismiss();
    }

    public FRA_AssistMain()
    {
        // The listeners are built here so the final fields are set before initListeners runs.
        selectedContact = null;
        bindObserver = new MainBindEventObserver(this);
        unbindObserver = new MainSendObserver(this);
        titleBarListener = new MainTitleListener(this);
        bindClickListener = new BindMenuClickListener(this);
        lookAfterClickListener = new ChooseNumberClickListener(this);
        sendVCardClickListener = new SendVCardClickListener(this);
        remoteCallClickListener = new RemoteCallClickListener(this);
        reminderClickListener = new CallReminderItemClickListener(this);
        bindMenuListener = new AssistItemActionDispatcher(this);
    }
}
