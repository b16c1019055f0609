/*
 * Tests for ACT_MessagingChatSetting, opened through a chat's menu button, that check their
 * effects in the conversation store. One-to-one chats are looked up with MessageConversation and
 * groups with GroupConversation. Screens started for a result from the settings, the topic editor
 * and the contact picker, are built by hand. Their result code and intent are then passed back
 * with receiveResult, so the settings screen applies them before the asserts. Each test starts
 * from freshProcess.
 */
package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.tick;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.openChat;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.ACT_CreateConversation;
import com.huawei.rcs.modules.login.LoginTestSupport;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.component.ViewIds;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Chat settings stick a chat on top, clear it, edit a group's topic and add a member. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {

    @Before
    public void startProcess() throws Exception {
        LoginTestSupport.freshProcess();
    }

    private static final String PEER = "13900000051";

    /**
     * DAN is not among the group's two starting members, so finding DAN among the members
     * afterwards shows the add worked.
     */
    private static final String DAN = "13900000054";

    /**
     * Works for both one-to-one and group chats, since both extend ACT_MessagingBase. The settings
     * intent is taken from the application's queue of started activities and built through setup.
     */
    private static ACT_MessagingChatSetting openSettings(ACT_MessagingBase chat) {
        chat.findViewById(R.id.chat_menu_button).performClick();
        Intent settings = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(ACT_MessagingChatSetting.class, settings).setup().get();
    }

    @Test
    public void settingsStickOnTopAndClearTheChat() {
        ACT_MessagingChat chat = openChat(PEER).get();
        send(chat, "one");
        send(chat, "two");
        idle();
        ACT_MessagingChatSetting setting = openSettings(chat);

        // The top flag is read back from a fresh lookup by number, not from the settings screen.
        setting.findViewById(R.id.chat_setting_top_switch).performClick();
        assertTrue(MessageConversation.getConversationByNumber(PEER).isTop());

        setting.findViewById(R.id.chat_setting_clear).performClick();
        // Clearing asks for confirmation first; OK carries it out, so the message list is then
        // empty.
        MessagingTestSupport.clickDialogItem(app().getString(R.string.str_base_action_ok));
        assertEquals(0, MessageConversation.getConversationByNumber(PEER).getAllMessageList().size());
    }

    @Test
    public void groupTopicIsEditedAndAMemberAdded() throws Exception {
        LoginTestSupport.signIn();
        // createGroup returns an array whose first entry is the group id used for every later
        // lookup.
        String[] created = MessageUtil.createGroup(app(), new String[] {"13900000052", "13900000053"}, "Old name");
        GroupConversation conversation = GroupConversation.getConversationByGroupId(created[0]);
        ACT_MessagingGroupChat.launch(app(), conversation);
        ACT_MessagingGroupChat group = Robolectric.buildActivity(ACT_MessagingGroupChat.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        ACT_MessagingChatSetting setting = openSettings(group);

        setting.findViewById(R.id.chat_setting_topic).performClick();
        // The topic editor is started for a result and receives the current topic in the "text"
        // extra.
        ShadowActivity.IntentForResult edit = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals("Old name", edit.intent.getStringExtra("text"));
        ACT_EditMessagingTopic editor = Robolectric.buildActivity(ACT_EditMessagingTopic.class, edit.intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit_topic_text)).setText("New name");
        editor.findViewById(R.id.base_titlebar_right).performClick();
        shadowOf(setting).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("New name", GroupConversation.getConversationByGroupId(created[0]).getTopic());

        // The "+" after the members opens the contact picker; the user ticked there joins.
        addPhoneContact(54, "Dan", DAN, false);
        ContactApi.onCapabilityReceived(DAN, true);
        // Contact changes reach the contact lists only after 10 s, so 11 s of looper time pass
        // before polling for a non-empty mobile list. Without this the picker might not list Dan.
        idleFor(11000);
        waitFor(() -> ContactsManager.getInstance().getMobileList() != null
                && !ContactsManager.getInstance().getMobileList().isEmpty());
        GridView grid = (GridView) setting.findViewById(R.id.chat_setting_member_grid);
        // The "+" is the grid's last cell.
        int plus = grid.getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(plus, null, grid), plus, plus);
        ShadowActivity.IntentForResult add = shadowOf(setting).getNextStartedActivityForResult();
        ACT_CreateConversation picker = TestSupport.start(new Intent(add.intent));
        tick((ListView) picker.findViewById(R.id.contact_listview), DAN);
        picker.findViewById(R.id.base_titlebar_right).performClick();
        // The picker asks for confirmation after Done; confirming sets the result that is then
        // passed back to the settings screen.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.dialog_button_confirm).performClick();
        shadowOf(setting).receiveResult(add.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(GroupConversation.getConversationByGroupId(created[0]).getMembers().contains(DAN));
        // The count of 4 includes the "+" cell as well as the member cells.
        assertEquals(4, grid.getCount());
    }
}
