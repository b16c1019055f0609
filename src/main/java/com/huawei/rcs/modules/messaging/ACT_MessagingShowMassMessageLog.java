/*
 * Lists sent mass messages as one row per mass conversation. refreshLogList reads all mass
 * conversations and skips any without a last message. For each remaining conversation it joins the
 * members' contact names, or their raw numbers, into one row. It then installs a fresh adapter.
 * Status-change broadcasts only redraw the current adapter. A delayed MassLogRefreshRunnable
 * handles the case of a message sent just before opening. Title-bar and contacts-button clicks go
 * to listener classes given this activity. onDestroy cancels that delayed runnable and unregisters
 * the receiver.
 */
package com.huawei.rcs.modules.messaging;

import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sent mass messages, newest first, each with its recipients; a row can be opened, played,
 * copied or deleted. The contacts button starts a new mass message.
 */
public class ACT_MessagingShowMassMessageLog extends ACT_Base {

    private XSPTitlebarView titleBar;

    private ListView logList;

    private XSWMassChatListAdpter adapter;

    private final Handler handler = new Handler();

    /** Status changes of sent mass messages redraw the log. */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check covers a broadcast arriving before refreshLogList has set an adapter.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void initViews() {
        setContentView(R.layout.messaging_activity_005_mass_message_log);
        titleBar = (XSPTitlebarView) findViewById(R.id.mass_log_title_bar);
        logList = (ListView) findViewById(R.id.mass_log_list);
    }

    @Override
    protected void initDatas() {
        refreshLogList();
        // Just after a send the new message is read once more when its first status arrives.
        if (getIntent().getBooleanExtra("com.huawei.rcs.modules.messaging.EXTRA_SEND_BROADCAST_MESSAGE", false)) {
            // Posted 500 ms later on the main thread; onDestroy removes it if the activity closes
            // first.
            handler.postDelayed(new MassLogRefreshRunnable(this), 500);
        }
        // Registered after refreshLogList, so the receiver finds an adapter in place.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new MassLogTitleBarListener(this));
        findViewById(R.id.mass_log_contacts_button).setOnClickListener(new MassLogContactsClickListener(this));
    }

    /** Reads the mass conversations again. */
    void refreshLogList() {
        List<ConversationViewHolder> rows = new ArrayList<ConversationViewHolder>();
        List<MassConversation> conversations = MessageUtil.getMassConversations();
        if (conversations != null) {
            for (MassConversation conversation : conversations) {
                // A conversation with no last message gets no row at all.
                if (conversation.getLastMsg() == null) {
                    continue;
                }
                List members = conversation.getMembers();
                StringBuilder names = new StringBuilder();
                // The separator goes only before the second and later names, so two members give
                // "name1, name2".
                for (Object member : members) {
                    // Members are a raw list cast to String numbers; a number without a contact or
                    // display name is shown as the number itself.
                    Phone phone = ContactApi.getPhone((String) member);
                    names.append(names.length() > 0 ? ", " : "")
                            .append(phone != null && phone.getDisplayname() != null ? phone.getDisplayname() : member);
                }
                rows.add(new ConversationViewHolder(conversation, names.toString(), members.size()));
            }
        }
        // A new adapter is built on every refresh instead of updating the old one, so list
        // position is not kept.
        adapter = new XSWMassChatListAdpter(this, rows);
        adapter.setEventNty(new MassLogEventListener(this));
        logList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // The receiver is unregistered here because it was registered in initDatas.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        super.onDestroy();
    }
}
