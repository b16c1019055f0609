/*
 * Opens a group chat, built on ACT_MessagingBase, for the GroupConversation in the
 * "PARAM_CONVERSATION" extra. onPreProc replaces the passed group with its stored copy. initDatas
 * fills the base fields (conversation, peerNumber set to the group ID, chatType 2), sets the
 * title, opens the chat and calls read(). bindEvents wires the media menus, one group call
 * listener and an input watcher for @mentions. Member names picked for a mention return through
 * onActivityResult and are appended to the input. A member-change receiver lives from initDatas to
 * onDestroy.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.messaging.chatmenu.GroupCallMenuClickListener;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncFile;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncPickVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncSendVcard;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncTakePhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncTakeVideo;

/**
 * Group chat ("PARAM_CONVERSATION", a GroupConversation): text with @mention of members, media,
 * group call; the title shows the topic and the member count.
 */
public class ACT_MessagingGroupChat extends ACT_MessagingBase {

    private static final String EXTRA_CONVERSATION = "PARAM_CONVERSATION";

    private static final String EXTRA_MESSAGE_ID = "papam_message_id";

    private static final String EXTRA_ENTRY_TYPE = "papam_entry_type";

    /** Request code of the @mention member picker. */
    static final int REQUEST_PICK_MEMBER = 26;

    String tag = "ACT_MessagingGroupChat";

    public GroupConversation conversation;

    /**
     * groupId and groupName are taken from the conversation once, in initDatas.
     */
    String groupId;

    String groupName;

    TextView titleText;

    /** Input length after the last change, to tell typing from deleting. */
    int lastInputLength;

    private final GroupMemberChangedReceiver memberChangedReceiver = new GroupMemberChangedReceiver(this);

    /**
     * Passes -1L as the message ID, the same value initDatas uses when the extra is absent.
     */
    public static void launch(Context context, GroupConversation conversation) {
        launch(context, conversation, -1L);
    }

    /**
     * Puts an entry type instead of a message ID, so initDatas reads -1 for the ID.
     */
    public static void launch(Context context, GroupConversation conversation, String entryType) {
        Intent intent = intentFor(context, conversation);
        intent.putExtra(EXTRA_ENTRY_TYPE, entryType);
        context.startActivity(intent);
    }

    public static void launch(Context context, GroupConversation conversation, long messageId) {
        Intent intent = intentFor(context, conversation);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        context.startActivity(intent);
    }

    private static Intent intentFor(Context context, GroupConversation conversation) {
        Intent intent = new Intent(context, ACT_MessagingGroupChat.class);
        intent.putExtra(EXTRA_CONVERSATION, conversation);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public boolean onPreProc() {
        GroupConversation given = (GroupConversation) getIntent().getSerializableExtra(EXTRA_CONVERSATION);
        // A missing extra closes the screen and returns false.
        if (given == null) {
            finish();
            return false;
        }
        // Read again from the store, so members and topic are current.
        conversation = GroupConversation.getConversationByGroupId(given.getGroupID());
        if (conversation == null) {
            // Falls back to the passed copy when no group with that ID is stored.
            conversation = given;
        }
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleText = (TextView) findViewById(R.id.chat_title_text);
        // The IP message entry is hidden in groups, and bindEvents gives it no listener.
        findViewById(R.id.chat_menu_ip_message).setVisibility(View.GONE);
    }

    @Override
    protected void initDatas() {
        // The base class's conversation field gets the same group, so the shared chat code works
        // on it.
        super.conversation = conversation;
        groupId = conversation.getGroupID();
        groupName = conversation.getTopic();
        peerNumber = groupId;
        chatType = 2;
        // Example: topic "Team" with 4 members gives "Team(4)"; the count is read once here, when
        // the chat opens.
        titleText.setText(groupName + "(" + conversation.getMemberCount() + ")");
        initChat(getIntent().getLongExtra(EXTRA_MESSAGE_ID, -1));
        conversation.read();
        LocalBroadcastManager.getInstance(this).registerReceiver(memberChangedReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE"));
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // The watcher holds this activity, which gives it isMentionInput and lastInputLength.
        inputEdit.addTextChangedListener(new GroupInputWatcher(this));
        findViewById(R.id.chat_menu_take_photo).setOnClickListener(new MenuFuncTakePhoto(this));
        findViewById(R.id.chat_menu_pick_video).setOnClickListener(new MenuFuncPickVideo(this));
        findViewById(R.id.chat_menu_take_video).setOnClickListener(new MenuFuncTakeVideo(this));
        findViewById(R.id.chat_menu_file).setOnClickListener(new MenuFuncFile(this));
        findViewById(R.id.chat_menu_vcard).setOnClickListener(new MenuFuncSendVcard(this));
        // One GroupCallMenuClickListener, given the base class's tipsBar, serves both the audio
        // and the video call button.
        GroupCallMenuClickListener groupCall = new GroupCallMenuClickListener(this, tipsBar);
        findViewById(R.id.chat_menu_audio_call).setOnClickListener(groupCall);
        findViewById(R.id.chat_menu_video_call).setOnClickListener(groupCall);
    }

    /** True when the text just typed ends with "@". */
    boolean isMentionInput() {
        // Only the end of the whole text counts, not the cursor: "hi @" gives true and "hi @a"
        // gives false.
        String text = inputEdit.getText().toString();
        return text.endsWith("@");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_MEMBER && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra(ACT_ChatGroupChatMembersList.EXTRA_MEMBER_NAME);
            if (name != null) {
                // The picked name and a space go after the existing text, wherever the cursor is.
                inputEdit.append(name + " ");
                atMentionPending = true;
                // lastInputLength takes the new length, so the next change is measured against the
                // text that already holds the name.
                lastInputLength = inputEdit.length();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in initDatas before the base teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(memberChangedReceiver);
        super.onDestroy();
    }
}
