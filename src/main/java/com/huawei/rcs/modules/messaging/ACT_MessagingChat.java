/*
 * Opens a one-to-one chat for the number in the "papam_number" extra, built on ACT_MessagingBase.
 * onPreProc rejects a missing number. initDatas then loads the conversation, fills the base fields
 * (conversation, peerNumber, chatType 1, isIpMessage), restores the stored IP mode, opens the chat
 * and starts MarkReadTask on a background thread. bindEvents wires each chat menu entry to its
 * handler. The incoming-message receiver is registered in initDatas and unregistered in onDestroy,
 * so the two calls must stay paired.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncAudioCall;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncFile;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncIpMessage;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncPickVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncSendVcard;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncTakePhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncTakeVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncVideoCall;
import com.huawei.xs.widget.base.util.PreferenceStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One-to-one chat with a number ("papam_number"): text, emoticons, media, voice, calls. Incoming
 * messages of this peer are marked read while the chat is open.
 */
public class ACT_MessagingChat extends ACT_MessagingBase {

    public static final String TAG = "ACT_MessagingChat";

    private static final String EXTRA_NUMBER = "papam_number";

    private static final String EXTRA_CONTAIN_FLAG = "papam_contain_flag";

    private static final String EXTRA_MESSAGE_ID = "papam_message_id";

    public MessageConversation conversation;

    /** The session of the chat: the conversation, which accepts the peer's session. */
    public MessageConversation chatSession;

    public String recipient;

    /** The IP-message tips bar (holds ip_message_tips_out). */
    public RelativeLayout ipTipsBar;

    public View inputBox;

    public View normalInputBar;

    /** IP message mode, kept per number under "is_ip_mode" + number. */
    public boolean ipMode;

    private TextView titleText;

    /**
     * Created with the activity, so the same instance is both registered in initDatas and
     * unregistered in onDestroy.
     */
    private final ChatMessageReceiver messageReceiver = new ChatMessageReceiver(this);

    /**
     * Opens the chat at one message, but puts no contain flag, so initDatas reads null, which is
     * not "CONTAIN_NO", and isIpMessage becomes true.
     */
    public static void launch(Context context, MessageConversation conversation, long messageId) {
        Intent intent = new Intent(context, ACT_MessagingChat.class);
        intent.putExtra(EXTRA_NUMBER, conversation.getNumber());
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The default flag "CONTAIN_YES" makes isIpMessage true in initDatas.
     */
    public static void startChat(Context context, String number) {
        startChat(context, number, "CONTAIN_YES");
    }

    /**
     * containFlag "CONTAIN_NO" says the number is no RCS user, so text goes out as SMS.
     */
    public static void startChat(Context context, String number, String containFlag) {
        Intent intent = new Intent(context, ACT_MessagingChat.class);
        intent.putExtra(EXTRA_NUMBER, number);
        intent.putExtra(EXTRA_CONTAIN_FLAG, containFlag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean onPreProc() {
        // A null or empty number closes the screen and returns false, because every later step
        // relies on recipient being set.
        recipient = getIntent().getStringExtra(EXTRA_NUMBER);
        if (TextUtils.isEmpty(recipient)) {
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleText = (TextView) findViewById(R.id.chat_title_text);
        ipTipsBar = (RelativeLayout) findViewById(R.id.chat_ip_tips_bar);
        // inputBox is only another reference to the base class's inputEdit, not a separate view.
        inputBox = inputEdit;
        normalInputBar = findViewById(R.id.chat_input_bar);
    }

    @Override
    protected void initDatas() {
        conversation = MessageConversation.getConversationByNumber(recipient);
        // Here this class's conversation, the base field it hides and chatSession are all set to
        // the one object.
        super.conversation = conversation;
        chatSession = conversation;
        peerNumber = recipient;
        chatType = 1;
        // Any flag other than exactly "CONTAIN_NO", including a missing one, turns IP messaging
        // on.
        isIpMessage = !"CONTAIN_NO".equals(getIntent().getStringExtra(EXTRA_CONTAIN_FLAG));
        Phone phone = ContactApi.getPhone(recipient);
        // Falls back to the raw number when the contact is unknown or its display name is empty.
        titleText.setText(phone != null && !TextUtils.isEmpty(phone.getDisplayname()) ? phone.getDisplayname() : recipient);
        // The key is per number: recipient "123" reads "is_ip_mode123" with default false, so a
        // number never switched starts with the normal input bar.
        ipMode = PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").getBoolean("is_ip_mode" + recipient, false);
        updateInputState(!ipMode);
        initChat(getIntent().getLongExtra(EXTRA_MESSAGE_ID, -1));
        // A single-thread executor runs MarkReadTask off the UI thread; shutdown() right after
        // execute() still lets that one task finish, and then the thread ends.
        ExecutorService markReadExecutor = Executors.newSingleThreadExecutor();
        markReadExecutor.execute(new MarkReadTask(this));
        markReadExecutor.shutdown();
        // Listens only while the screen exists; onDestroy removes this same receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // Each menu entry gets its own handler, which holds this activity.
        findViewById(R.id.chat_menu_take_photo).setOnClickListener(new MenuFuncTakePhoto(this));
        findViewById(R.id.chat_menu_pick_video).setOnClickListener(new MenuFuncPickVideo(this));
        findViewById(R.id.chat_menu_take_video).setOnClickListener(new MenuFuncTakeVideo(this));
        findViewById(R.id.chat_menu_file).setOnClickListener(new MenuFuncFile(this));
        findViewById(R.id.chat_menu_vcard).setOnClickListener(new MenuFuncSendVcard(this));
        findViewById(R.id.chat_menu_audio_call).setOnClickListener(new MenuFuncAudioCall(this));
        findViewById(R.id.chat_menu_video_call).setOnClickListener(new MenuFuncVideoCall(this));
        findViewById(R.id.chat_menu_ip_message).setOnClickListener(new MenuFuncIpMessage(this));
    }

    /** true: the normal input bar is back; false: IP message mode hides it. */
    public void updateInputState(boolean normalInput) {
        // The input bar and the IP tips bar trade places, so after each call exactly one of the
        // two is visible.
        normalInputBar.setVisibility(normalInput ? View.VISIBLE : View.GONE);
        ipTipsBar.setVisibility(normalInput ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }
}
