package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.ConstantStrings;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.modules.messaging.media.LatestPhotoHelper;
import com.huawei.rcs.modules.messaging.media.MessageDraftHelper;
import com.huawei.rcs.modules.messaging.receiver.MessageReceiver;
import com.huawei.rcs.modules.messaging.widget.XSWChatBottomPanel;
import com.huawei.xs.component.base.face.FaceParser;
import com.huawei.rcs.modules.messaging.widget.XSWMessagingVoiceButton;
import com.huawei.xs.component.messaging.service.FileMessageLoader;
import com.huawei.xs.widget.base.util.KeyboardUtil;
import com.huawei.xs.widget.base.util.PreferenceStore;

import java.util.List;

/**
 * Base of the chat screens (one-to-one, group and mass): the message list with its paging, the
 * input bar with the emoticon and more-options panel, the draft, and the latest-photo popup.
 * Subclasses set conversation, peerNumber and chatType before calling initChat().
 */
public abstract class ACT_MessagingBase extends ACT_Base {

    String logTag = getClass().getSimpleName();

    public Conversation conversation;

    /** Key id of the shown conversation, -1 until the first message gives it. */
    public long currentConversationId = -1;

    /** The peer's number (one-to-one), or the group id. */
    public String peerNumber;

    /** 1 one-to-one, 2 group. */
    public int chatType = 1;

    public List messages;

    public ListView listView;

    public ChatAdapter chatAdapter;

    public View footerView;

    public final Handler handler = new Handler();

    public FileMessageLoader imageLoader;

    public XSWTipsBarView tipsBar;

    public EditText inputEdit;

    View sendButton;

    public View emojiButton;

    public View emojiHideButton;

    public View moreButton;

    public View moreHideButton;

    public XSWChatBottomPanel bottomPanel;

    public View voiceInputView;

    public boolean isKeyboardShown;

    /** Text goes out over IP (RCS); without it the text goes out as SMS. */
    public boolean isIpMessage = true;

    public boolean touchLocked;

    public boolean atMentionPending;

    public PopupWindow latestPhotoPopup;

    public ImageView latestPhotoView;

    public View popupAnchor;

    /** The layout with the list and the input bar. */
    protected int getChatLayoutId() {
        return R.layout.messaging_activity_001_chat;
    }

    @Override
    protected void initViews() {
        setContentView(getChatLayoutId());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        listView = (ListView) findViewById(R.id.chat_message_list);
        footerView = new ProgressBar(this);
        listView.addHeaderView(footerView);
        tipsBar = (XSWTipsBarView) findViewById(R.id.chat_tips_bar);
        inputEdit = (EditText) findViewById(R.id.chat_input_edit);
        sendButton = findViewById(R.id.chat_send_button);
        emojiButton = findViewById(R.id.chat_emoji_button);
        emojiHideButton = findViewById(R.id.chat_emoji_hide_button);
        moreButton = findViewById(R.id.chat_more_button);
        moreHideButton = findViewById(R.id.chat_more_hide_button);
        bottomPanel = (XSWChatBottomPanel) findViewById(R.id.chat_bottom_panel);
        voiceInputView = findViewById(R.id.chat_voice_input);
        popupAnchor = findViewById(R.id.chat_input_bar);
        latestPhotoView = new ImageView(this);
        latestPhotoPopup = new PopupWindow(latestPhotoView, 200, 200);
    }

    @Override
    protected void bindEvents() {
        sendButton.setOnClickListener(new MessagingSendClickListener(this));
        emojiButton.setOnClickListener(new MessagingAltToggleClickListener(this));
        emojiHideButton.setOnClickListener(new MessagingInputFocusClickListener(this));
        moreButton.setOnClickListener(new MessagingToggleClickListener(this));
        moreHideButton.setOnClickListener(new MessagingInputModeClickListener(this));
        inputEdit.setOnClickListener(new MessagingRefreshClickListener(this));
        inputEdit.setOnFocusChangeListener(new MessagingFocusChangeListener(this));
        listView.setOnTouchListener(new MessagingTouchOutsideListener(this));
        latestPhotoPopup.setOnDismissListener(new LatestPhotoDismissListener(this));
        latestPhotoView.setOnClickListener(new MessagingOpenPanelClickListener(this));
        View back = findViewById(R.id.chat_back_button);
        if (back != null) {
            back.setOnClickListener(new MessagingBackClickListener(this));
        }
        ((XSWMessagingVoiceButton) voiceInputView).setEventListener(MessageListManager.uiCallback);
        findViewById(R.id.chat_voice_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean voice = voiceInputView.getVisibility() != View.VISIBLE;
                voiceInputView.setVisibility(voice ? View.VISIBLE : View.GONE);
                inputEdit.setVisibility(voice ? View.GONE : View.VISIBLE);
            }
        });
        bindEmoticons();
        View menu = findViewById(R.id.chat_menu_button);
        if (menu != null) {
            menu.setOnClickListener(new MessagingMenuClickListener(this));
        }
    }

    /** The emoticon page: a tap types the face's code into the input, where it shows as the face. */
    private void bindEmoticons() {
        GridView grid = (GridView) findViewById(R.id.chat_emoticon_grid);
        CharSequence[] faces = new CharSequence[FaceParser.FACE_CODES.length];
        for (int i = 0; i < faces.length; i++) {
            faces[i] = FaceParser.getInstance(this).parse(FaceParser.FACE_CODES[i]);
        }
        grid.setAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, faces));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int cursor = Math.max(inputEdit.getSelectionStart(), 0);
                inputEdit.getText().insert(cursor, FaceParser.FACE_CODES[position]);
                inputEdit.setText(FaceParser.getInstance(ACT_MessagingBase.this).parse(inputEdit.getText().toString()));
                inputEdit.setSelection(cursor + FaceParser.FACE_CODES[position].length());
            }
        });
    }

    /**
     * Starts the message list of the conversation: the receivers of MessageListManager, the
     * newest page (or all messages up to startKeyId), and the saved draft.
     */
    protected void initChat(long startKeyId) {
        if (conversation != null) {
            currentConversationId = conversation.getKeyId();
        }
        MessageListManager.init(this);
        MessageListManager.loadMessages(startKeyId);
        imageLoader = chatAdapter.fileLoader;
        MessageDraftHelper.restoreDraftAsync(this);
        PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").putString("key_Chatting_user", peerNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").putString("key_Chatting_user", peerNumber);
        LatestPhotoHelper.checkLatestPhoto(this);
        MessageReceiver.clearNotifications(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveDraft();
        PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").putString("key_Chatting_user", "");
    }

    @Override
    protected void onDestroy() {
        if (listView != null && chatAdapter != null) {
            MessageListManager.destroy();
        }
        super.onDestroy();
    }

    /** Keeps the unsent input as the conversation's draft, or drops an old draft. */
    private void saveDraft() {
        if (conversation == null || inputEdit == null) {
            return;
        }
        String text = inputEdit.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            new DraftSaveThread(this, text).start();
        } else {
            MessageDraftHelper.clearDraftIfExists(this);
        }
    }

    public void scrollToBottom() {
        if (listView != null) {
            listView.setSelection(listView.getCount() - 1);
        }
    }

    public void hideBottomPanel() {
        bottomPanel.setVisibility(View.GONE);
    }

    /** Shows the hide button of a pair in place of its show button. */
    public void togglePanelButtons(View showButton, View hideButton) {
        showButton.setVisibility(View.GONE);
        hideButton.setVisibility(View.VISIBLE);
        if (showButton == moreButton) {
            restorePair(emojiButton, emojiHideButton);
        } else {
            restorePair(moreButton, moreHideButton);
        }
    }

    /** Shows the show button of a pair again and closes the panel. */
    public void restorePanelButtons(View showButton, View hideButton) {
        restorePair(showButton, hideButton);
        hideBottomPanel();
    }

    private void restorePair(View showButton, View hideButton) {
        showButton.setVisibility(View.VISIBLE);
        hideButton.setVisibility(View.GONE);
    }

    /** The title's menu: the chat settings. */
    public void showMenu(View view) {
        Intent intent = new Intent(ConstantStrings.ITF_MESSAGING_ACTION_ACT_MESSAGING_CHAT_SETTING);
        intent.setPackage(getPackageName());
        intent.putExtra("PARAM_CONVERSATION", conversation);
        startActivity(intent);
    }

    public void hideAttachMenu() {
        hideBottomPanel();
        restorePair(moreButton, moreHideButton);
    }

    /** Before a call is placed from the chat: the panel and keyboard go away. */
    public void prepareForCall() {
        hideAttachMenu();
        KeyboardUtil.hideKeyboard(this);
    }

    /** The send button is usable while there is text to send. */
    public void updateSendButton() {
        sendButton.setEnabled(inputEdit.getText().length() > 0);
    }

    public boolean isKeyboardShown() {
        return isKeyboardShown;
    }
}
