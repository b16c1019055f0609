/*
 * Reads the picked recipients in onPreProc and closes at once when there are none. initDatas turns
 * their numbers into a new MassConversation, titles the screen with their comma-joined names and
 * starts the shared chat list through initChat. bindEvents replaces the base send and input-click
 * listeners and wires the media menu items to the mass senders. A re-pick result with recipients
 * rebuilds the conversation and title with the same steps.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassCameraPhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassPickVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassRecordVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassSendFile;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassSendPhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassSendVcard;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.modules.messaging.conversation.TextSender;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Composer of a mass (broadcast) message to the contacts picked on the broadcast selector
 * ("...HAD_SELECTED_MULTI_CONTACTS"): text, photo, video, voice, file or vCard goes to every
 * recipient, then the mass message log opens.
 */
public class ACT_MassMessageChat extends ACT_MessagingBase {

    /**
     * Key of both the incoming extra and the list handed back by a re-pick.
     */
    static final String EXTRA_SELECTED = "com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS";

    /** Request code of the recipient re-pick from the title. */
    static final int REQUEST_PICK_RECIPIENTS = 110;

    /** The recipients as picked (the pickers' ContactsItemInfo entries), handed back on a re-pick. */
    ArrayList selectedContacts = new ArrayList();

    private TextView titleText;

    @Override
    public boolean onPreProc() {
        // picked copies into a new list, and null becomes empty, so the activity owns its
        // recipient list.
        selectedContacts = picked((List) getIntent().getSerializableExtra(EXTRA_SELECTED));
        if (selectedContacts.isEmpty()) {
            // Without recipients nothing can be sent, so the screen finishes and returns false.
            finish();
            return false;
        }
        return true;
    }

    private static ArrayList picked(List picked) {
        return picked == null ? new ArrayList() : new ArrayList(picked);
    }

    /** Numbers of the picked contacts. */
    private static ArrayList<String> toNumbers(List picked) {
        ArrayList<String> numbers = new ArrayList<String>();
        for (Object entry : picked) {
            // Every entry must be a ContactsItemInfo; any other type throws ClassCastException
            // here.
            numbers.add(((ContactsItemInfo) entry).getNumber());
        }
        return numbers;
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleText = (TextView) findViewById(R.id.chat_title_text);
        // A mass chat has no calls and no IP/SMS toggle, but shows the photo picker.
        findViewById(R.id.chat_menu_audio_call).setVisibility(View.GONE);
        findViewById(R.id.chat_menu_video_call).setVisibility(View.GONE);
        findViewById(R.id.chat_menu_ip_message).setVisibility(View.GONE);
        findViewById(R.id.chat_menu_pick_photo).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initDatas() {
        // The conversation must exist before initChat, which takes its key id from it.
        startConversation();
        initChat(-1);
    }

    private void startConversation() {
        ArrayList<String> numbers = toNumbers(selectedContacts);
        // Each call makes a new MassConversation, so a re-pick also changes currentConversationId.
        conversation = MassConversation.create(numbers);
        currentConversationId = conversation.getKeyId();
        StringBuilder names = new StringBuilder();
        for (String number : numbers) {
            Phone phone = ContactApi.getPhone(number);
            // Example: for numbers 111 and 222 where only 111 has the contact name Ann, the title
            // reads "Ann, 222".
            names.append(names.length() > 0 ? ", " : "")
                    .append(phone != null && phone.getDisplayname() != null ? phone.getDisplayname() : number);
        }
        titleText.setText(names);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // Set after super.bindEvents, so these replace the base class's send and input-click
        // listeners.
        sendButton.setOnClickListener(new MassChatClickListener(this));
        inputEdit.setOnClickListener(new MassChatCloseClickListener(this));
        titleText.setOnClickListener(new MassChatTitleLeftClickListener(this));
        findViewById(R.id.chat_menu_take_photo).setOnClickListener(new MenuFuncMassCameraPhoto(this));
        findViewById(R.id.chat_menu_pick_video).setOnClickListener(new MenuFuncMassPickVideo(this));
        findViewById(R.id.chat_menu_take_video).setOnClickListener(new MenuFuncMassRecordVideo(this));
        findViewById(R.id.chat_menu_file).setOnClickListener(new MenuFuncMassSendFile(this));
        findViewById(R.id.chat_menu_vcard).setOnClickListener(new MenuFuncMassSendVcard(this));
        findViewById(R.id.chat_menu_pick_photo).setOnClickListener(new MenuFuncMassSendPhoto(this));
    }

    /** Send: the text goes to every recipient and the log opens. */
    void handleClick() {
        String text = inputEdit.getText().toString();
        // Blank input such as "   " sends nothing and leaves the text in place.
        if (text.trim().length() == 0) {
            return;
        }
        // After the send the input is cleared and the mass message log opens.
        TextSender.sendText(this, text);
        inputEdit.setText("");
        MassMessageHelper.openMassMessageLog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data keeps the current recipients.
        if (requestCode == REQUEST_PICK_RECIPIENTS && resultCode == RESULT_OK && data != null) {
            ArrayList picked = picked((List) data.getSerializableExtra(EXTRA_SELECTED));
            // An empty re-pick is ignored, and the old recipients stay.
            if (!picked.isEmpty()) {
                selectedContacts = picked;
                // Renews the conversation, its key id and the title from the new recipients.
                startConversation();
            }
        }
    }
}
