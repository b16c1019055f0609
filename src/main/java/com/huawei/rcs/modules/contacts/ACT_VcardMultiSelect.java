/*
 * Hosts the vCard multi-select fragment. When the fragment reports the chosen contacts, it packs
 * them into maps and hands them to ConversationMessageSender, keeping the returned Message and the
 * Intent. A local receiver for message status changes is registered in initDatas and removed in
 * onDestroy. The FINISH_ACTIVITY event closes the screen.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.contacts.biz.ConversationMessageSender;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ACT_VcardMultiSelect extends ACT_ContactsMultiSelect {
    final String className = getClass().getName();
    final Handler handler = new Handler();
    /**
     * The last Intent handled by onDataChanged. It stays null until the first one arrives.
     */
    Intent intent;
    /**
     * The Message returned by the most recent send. It stays null until onDataChanged receives an
     * Intent.
     */
    Message message;
    final Runnable refreshTask = new VcardMultiSelectShowTask(this);
    /**
     * Registered in initDatas and unregistered in onDestroy, so LocalBroadcastManager does not
     * keep holding this activity after it is destroyed.
     */
    private final BroadcastReceiver statusReceiver = new VcardMultiSelectStatusReceiver(this);

    @Override
    protected Bundle createArguments() {
        return getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_SELECT_VCARD");
    }

    @Override
    protected void onDataChanged(Object arg0) {
        // Non-Intent data and null are ignored, leaving message and intent unchanged.
        if (arg0 != null && (arg0 instanceof Intent)) {
            Intent intent = (Intent) arg0;
            ArrayList<ContactsItemInfo> ls = (ArrayList) intent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
            List phoneLists = new ArrayList();
            for (ContactsItemInfo contactInfo : ls) {
                Map phoneMap = new HashMap();
                // Each selected contact gets one map, in list order, with key_name holding
                // getPhoneNumber and key_number holding getNumbers.
                phoneMap.put("key_name", contactInfo.getPhoneNumber());
                phoneMap.put("key_number", contactInfo.getNumbers());
                phoneLists.add(phoneMap);
            }
            // The whole list is sent in one call, and each call replaces the previously stored
            // Message.
            this.message = ConversationMessageSender.getInstance().sendParamMessage(this, phoneLists);
            this.intent = intent;
        }
    }

    @Override
    public void dispatchEvent(String arg0, String arg1) {
        // The parent handles the event first. Only a second argument equal to FINISH_ACTIVITY
        // closes the activity.
        super.dispatchEvent(arg0, arg1);
        if ("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY".equals(arg1)) {
            finish();
        }
    }

    @Override
    protected XSFragment createFragment() {
        return new FRA_VcardMultiSelect();
    }

    @Override
    protected String getFragmentTag() {
        return "com.huawei.rcs.modules.contacts.V_CARD_MULTI_SELECT";
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.statusReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.statusReceiver);
    }
}
