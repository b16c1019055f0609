/*
 * Shows and edits the settings of one conversation, single or group, passed in the
 * "PARAM_CONVERSATION" extra. onPreProc swaps a group for its stored copy. initDatas builds the
 * notify preference key and calls refreshViews, which redraws the members, topic and switches from
 * the conversation; bindEvents hands each control to its listener. Results from the topic editor
 * and the member picker come back through onActivityResult, which either updates the group and
 * refreshes or turns a single chat into a new group. Leaving goes through returnToChat, which
 * reopens the chat if it was cleared.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.ACT_CreateConversation;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a chat or group ("PARAM_CONVERSATION"): the members (tap: details, last cell: add),
 * the topic (groups), message search, the switches top / notify / save to contacts, clear the
 * chat, delete the group. The notify switch is kept in the "key_message_notify" preferences under
 * "key_single_message_notify" or "key_group_message_notify" plus the conversation key, where the
 * notification reads it.
 */
public class ACT_MessagingChatSetting extends ACT_Base {

    /**
     * Request code of the topic editor, matched in onActivityResult together with RESULT_OK and a
     * non-null group.
     */
    static final int REQUEST_EDIT_TOPIC = 911;

    /** Request code of the member picker ("+" of the member grid). */
    static final int REQUEST_ADD_MEMBERS = 5;

    String logTag = "ACT_MessagingChatSetting";

    Conversation conversation;

    /** Preference key of this conversation's switches. */
    String conversationId;

    String topic;

    /** How the settings were entered ("ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT" from the group list). */
    String entrance;

    /**
     * Member numbers in the order getMembers returns them; grid position i below the list size is
     * member i, and the next position is the "+" cell.
     */
    List<String> memberNumbers = new ArrayList<String>();

    GridView memberGridView;

    XSPAlertDialog clearChatDialog;

    /**
     * When set, returnToChat reopens the chat before closing.
     */
    boolean isChatCleared;

    /**
     * Shared EventDispatcher instance; onClick_addRCSContact registers the picker's result handler
     * with it.
     */
    EventDispatcher activityResultManager;

    private XSPTitlebarView titleBar;

    private XSPInfoItemView topicItem;

    private XSPInfoItemView searchItem;

    private XSWSwitcherButton topSwitch;

    private XSWSwitcherButton notifySwitch;

    private XSWSwitcherButton contactSwitch;

    private View clearButton;

    private View deleteButton;

    @Override
    public boolean onPreProc() {
        conversation = (Conversation) getIntent().getSerializableExtra("PARAM_CONVERSATION");
        if (conversation == null) {
            finish();
            return false;
        }
        if (conversation instanceof GroupConversation) {
            // Swaps the passed group for the copy stored under its group ID so members and topic
            // are current; if none is stored, the passed copy stays.
            GroupConversation stored = GroupConversation.getConversationByGroupId(((GroupConversation) conversation).getGroupID());
            if (stored != null) {
                conversation = stored;
            }
        }
        return true;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.messaging_activity_003_chat_setting);
        titleBar = (XSPTitlebarView) findViewById(R.id.chat_setting_title_bar);
        memberGridView = (GridView) findViewById(R.id.chat_setting_member_grid);
        topicItem = (XSPInfoItemView) findViewById(R.id.chat_setting_topic);
        searchItem = (XSPInfoItemView) findViewById(R.id.chat_setting_search);
        topSwitch = (XSWSwitcherButton) findViewById(R.id.chat_setting_top_switch);
        notifySwitch = (XSWSwitcherButton) findViewById(R.id.chat_setting_notify_switch);
        contactSwitch = (XSWSwitcherButton) findViewById(R.id.chat_setting_contact_switch);
        clearButton = findViewById(R.id.chat_setting_clear);
        deleteButton = findViewById(R.id.chat_setting_delete);
        clearChatDialog = new XSPAlertDialog(this);
    }

    @Override
    protected void initDatas() {
        entrance = getIntent().getStringExtra("papam_entrance");
        activityResultManager = EventDispatcher.getInstance();
        // Example: a group with key id 12 gives "key_group_message_notify12", and a single chat
        // with the same id gives "key_single_message_notify12", so the two kinds never share a
        // switch.
        conversationId = (conversation.isGroup() ? "key_group_message_notify" : "key_single_message_notify")
                + conversation.getKeyId();
        // refreshViews needs conversationId already set, because the notify switch is read with
        // it.
        refreshViews();
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new ChatSettingTitleBarListener(this));
        memberGridView.setOnItemClickListener(new ChatSettingItemClickListener(this));
        topicItem.setOnInfoItemClickEvent(new EditTopicClickListener(this));
        searchItem.setOnInfoItemClickEvent(new ChatSettingSearchClickListener(this));
        topSwitch.setOnSwitcherStatusChaged(new TopSwitcherListener(this));
        notifySwitch.setOnSwitcherStatusChaged(new NotifySwitcherListener(this));
        contactSwitch.setOnSwitcherStatusChaged(new AddToContactSwitcherListener(this));
        // Clearing asks first: confirm runs ClearChatClickListener and cancel runs
        // DismissClickListener, both holding this activity.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChatDialog.showConfirmDialog(getString(R.string.str_messaging_clear_chat_confirm),
                        getString(R.string.str_base_action_ok), new ClearChatClickListener(ACT_MessagingChatSetting.this),
                        getString(R.string.str_base_action_cancel), new DismissClickListener(ACT_MessagingChatSetting.this), true);
            }
        });
        deleteButton.setOnClickListener(new DeleteChatClickListener(this));
    }

    /** Shows the members, topic and switches as they are stored now. */
    void refreshViews() {
        // Cleared first so that repeated refreshes after topic or member changes don't add members
        // twice.
        memberNumbers.clear();
        for (Object member : conversation.getMembers()) {
            // The cast needs every member to be a String number; any other element throws
            // ClassCastException.
            memberNumbers.add((String) member);
        }
        List<String> labels = new ArrayList<String>();
        for (String number : memberNumbers) {
            Phone phone = ContactApi.getPhone(number);
            // Uses the contact's display name, or the number when there is no contact or no name.
            labels.add(phone != null && phone.getDisplayname() != null ? phone.getDisplayname() : number);
        }
        // The "+" cell always comes last, at index memberNumbers.size(), so it sits after every
        // member.
        labels.add("+");
        memberGridView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
        boolean group = conversation instanceof GroupConversation;
        topic = group ? ((GroupConversation) conversation).getTopic() : null;
        // A single chat takes its title from the first label; with no members, that label is "+".
        titleBar.setTitle(group ? topic : labels.get(0));
        topicItem.setVisibility(group ? View.VISIBLE : View.GONE);
        topicItem.setContentTxt(topic);
        contactSwitch.setVisibility(group ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(group ? View.VISIBLE : View.GONE);
        // The save-to-contacts status is read only for groups, because the switch is hidden
        // otherwise.
        if (group) {
            contactSwitch.setSwitcherStatus(((GroupConversation) conversation).isSavedToContact());
        }
        topSwitch.setSwitcherStatus(conversation.isTop());
        // The notify switch shows on when nothing is stored under this conversation's key.
        notifySwitch.setSwitcherStatus(PreferenceStore.getInstance(this, "key_message_notify").getBoolean(conversationId, true));
    }

    /** Closes the settings; a cleared chat is opened again empty. */
    void returnToChat() {
        // A cleared chat is reopened so it shows empty: groups go through the group screen, and
        // single chats through startChat with the default "CONTAIN_YES" flag.
        if (isChatCleared) {
            if (conversation instanceof GroupConversation) {
                ACT_MessagingGroupChat.launch(this, (GroupConversation) conversation);
            } else {
                ACT_MessagingChat.startChat(this, conversation.getNumber());
            }
        }
        // finish() runs whether or not the chat was reopened.
        finish();
    }

    @Override
    public void onBackPressed() {
        returnToChat();
    }

    /** Adds members: the contact picker, then a new group (from a chat) or more members. */
    public void onClick_addRCSContact(View view) {
        // The picker's result also comes back to onActivityResult under REQUEST_ADD_MEMBERS.
        activityResultManager.register(ACT_CreateConversation.class, new GroupContactsResultHandler(this));
        MassMessageHelper.pickContactsMassLimit(this, REQUEST_ADD_MEMBERS, 2);
    }

    /** Asks for a text and opens the chat at the newest message holding it. */
    public void onClick_messageSearch(View view) {
        final XSPAlertDialog dialog = new XSPAlertDialog(this);
        final TextView input = new android.widget.EditText(this);
        dialog.showCustomView(input, true);
        // The search runs on the editor action, and the dialog is dismissed before searching, so
        // an empty or unmatched text only closes the dialog.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                dialog.dismiss();
                openSearchHit(v.getText().toString());
                return true;
            }
        });
    }

    private void openSearchHit(String key) {
        // An empty key does nothing, since every body would contain it.
        if (key.length() == 0) {
            return;
        }
        List messages = conversation.getAllMessageList();
        // Scans from the end of the list, so the last match in list order wins; with no match, the
        // settings stay open.
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = (Message) messages.get(i);
            // Messages with a null body are skipped; matching is case-sensitive substring search.
            if (message.getBody() != null && message.getBody().contains(key)) {
                if (conversation instanceof GroupConversation) {
                    ACT_MessagingGroupChat.launch(this, (GroupConversation) conversation, message.getKeyId());
                } else {
                    ACT_MessagingChat.launch(this, (MessageConversation) conversation, message.getKeyId());
                }
                // The settings close only once the chat has been opened at the hit.
                finish();
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A topic result is applied only to a group and only with returned data; the new topic
        // comes from its "text" extra, then the views refresh.
        if (requestCode == REQUEST_EDIT_TOPIC && resultCode == RESULT_OK && data != null
                && conversation instanceof GroupConversation) {
            ((GroupConversation) conversation).updateTopic(data.getStringExtra("text"));
            refreshViews();
        } else if (requestCode == REQUEST_ADD_MEMBERS && resultCode == RESULT_OK && data != null) {
            // The picked numbers and the new group's topic come from the picker's result extras.
            addMembers(data.getStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS"),
                    data.getStringExtra("com.huawei.rcs.modules.contacts.GROUP_TOPIC"));
        }
    }

    /** The picked numbers join the group; from a chat they make a new group with its peer. */
    private void addMembers(ArrayList<String> numbers, String groupTopic) {
        // A null or empty pick changes nothing.
        if (numbers == null || numbers.isEmpty()) {
            return;
        }
        // Picks for a group are added to it in place and shown at once.
        if (conversation instanceof GroupConversation) {
            ((GroupConversation) conversation).addMembersByNumList(numbers);
            refreshViews();
            return;
        }
        // In a single chat the peer goes first: peer "100" with picked "200" and "300" creates a
        // group of "100", "200", "300" with groupTopic.
        numbers.add(0, conversation.getNumber());
        String[] group = MessageUtil.createGroup(this, numbers.toArray(new String[numbers.size()]), groupTopic);
        // The first element of createGroup's result is used as the new group's ID; an empty result
        // leaves the settings open.
        if (group.length > 0) {
            ACT_MessagingGroupChat.launch(this, GroupConversation.getConversationByGroupId(group[0]));
            finish();
        }
    }
}
