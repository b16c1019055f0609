/*
 * One long flow from the main screen's chat tab through a group chat. Two saved, capable contacts
 * are picked in the new-conversation picker and named "Team"; the result handed back to ACT_Main
 * starts ACT_MessagingGroupChat. The test then sends, receives and adds a member through
 * MessagingPeer, reading each change from the title's member count or from the last message. It
 * picks an @mention from the member list, and places a group call to one member picked in the
 * group-call picker. Results of every picker are passed back by hand with receiveResult, and the
 * call is ended so no session outlives the test.
 */
package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.tick;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.lastMessage;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.row;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.ACT_CreateConversation;
import com.huawei.rcs.modules.contacts.ACT_GroupCallSelect;
import com.huawei.rcs.modules.login.LoginTestSupport;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.xs.component.ViewIds;
import com.huawei.xs.widget.base.frame.XSTabFragment;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A group made from a pick in the chat tab's new-conversation picker sends and receives,
 * counts members, picks an @mention, and calls a member picked in the group-call picker.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * Ann and Ben are saved as contacts and reported capable, so the new-conversation picker lists
     * them.
     */
    private static final String ANN = "13900000011";

    private static final String BEN = "13900000012";

    @Before
    public void startProcess() throws Exception {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    @Test
    public void groupFromPickSendsReceivesAndMentions() throws Exception {
        LoginTestSupport.signIn();
        addPhoneContact(11, "Ann", ANN, false);
        addPhoneContact(12, "Ben", BEN, false);
        // Marks both numbers as capable, which the picker's two "users" rely on.
        ContactApi.onCapabilityReceived(ANN, true);
        ContactApi.onCapabilityReceived(BEN, true);
        // Phone-info changes reach the contact lists after 10 s.
        idleFor(11000);
        waitFor(() -> ContactsManager.getInstance().getMobileList() != null
                && ContactsManager.getInstance().getMobileList().size() >= 2);
        ACT_Main main = LoginTestSupport.open(ACT_Main.class, new Intent(app(), ACT_Main.class)).get();
        // The main activity's first fragment is its tab frame.
        XSTabFragment frame = (XSTabFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Switching to the chat tab creates its fragment, which is then found by the same tag.
        frame.getTabHost().setCurrentTabByTag("CHAT_TAB_ID");
        idle();
        FRA_MessagingMain tab = (FRA_MessagingMain) frame.getChildFragmentManager().findFragmentByTag("CHAT_TAB_ID");

        // The title's right button opens the new-conversation picker: two users, Done, a topic.
        tab.getView().findViewById(R.id.base_titlebar_right).performClick();
        // The fragment's request for a result is recorded on the main activity, so it is read from
        // there.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        ACT_CreateConversation picker = TestSupport.start(new Intent(open.intent));
        ListView list = (ListView) picker.findViewById(R.id.contact_listview);
        tick(list, ANN);
        tick(list, BEN);
        picker.findViewById(R.id.base_titlebar_right).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edt_new_group_name)).setText("Team");
        name.findViewById(ViewIds.dialog_button_confirm).performClick();
        // Passing the picker's result back makes the main screen start the new group chat.
        shadowOf(main).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ACT_MessagingGroupChat.class.getName(), started.getComponent().getClassName());
        ACT_MessagingGroupChat group = Robolectric.buildActivity(ACT_MessagingGroupChat.class, started).setup().get();
        idle();
        TextView title = (TextView) group.findViewById(R.id.chat_title_text);
        // The title shows the topic followed by the member count: 2 after picking Ann and Ben,
        // then 3 once a third number joins.
        assertEquals("Team(2)", title.getText().toString());
        // The first row names the members the group was made with.
        TextView notice = (TextView) row(group, 0).findViewById(R.id.tvNoticeContent);
        assertEquals("You invited Ann, Ben to the group", notice.getText().toString());

        send(group, "hello team");
        idle();
        assertEquals("hello team", lastMessage(group).getBody());
        assertEquals(16, lastMessage(group).getStatus());

        // Simulates Ann's text arriving in the group.
        MessagingPeer.receiveGroupText(group.groupId, ANN, "hi all");
        idle();
        assertEquals("hi all", lastMessage(group).getBody());

        MessagingPeer.joinGroup(group.groupId, "13900000013");
        idle();
        assertEquals("Team(3)", title.getText().toString());

        // Typing "@" opens the member picker; the picked name follows the "@".
        group.inputEdit.setText("see @");
        ShadowActivity.IntentForResult pick = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(ACT_ChatGroupChatMembersList.class.getName(), pick.intent.getComponent().getClassName());
        ACT_ChatGroupChatMembersList members =
                Robolectric.buildActivity(ACT_ChatGroupChatMembersList.class, pick.intent).setup().get();
        // The member list is the content view's first child.
        ListView memberList = (ListView) ((ViewGroup) members.findViewById(android.R.id.content)).getChildAt(0);
        // The first row is clicked, and the order of members is not fixed here, so the assert
        // accepts either name.
        memberList.performItemClick(memberList.getAdapter().getView(0, null, memberList), 0, 0);
        shadowOf(group).receiveResult(pick.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        String typed = group.inputEdit.getText().toString();
        assertTrue(typed, typed.startsWith("see @Ann") || typed.startsWith("see @Ben"));

        // With six members (all saved contacts), the chat opened again: the call button opens the
        // member picker, and the one picked is called.
        for (int i = 3; i < 7; i++) {
            addPhoneContact(10 + i, "Member " + i, "1390000001" + i, false);
            if (i > 3) {
                MessagingPeer.joinGroup(group.groupId, "1390000001" + i);
            }
        }
        // Rebuilt from the same intent, so the chat reads the current six-member list.
        group = Robolectric.buildActivity(ACT_MessagingGroupChat.class, started).setup().get();
        idle();
        group.findViewById(R.id.chat_menu_audio_call).performClick();
        ShadowActivity.IntentForResult callPick = shadowOf(group).getNextStartedActivityForResult();
        ACT_GroupCallSelect callSelect = TestSupport.start(new Intent(callPick.intent));
        tick((ListView) callSelect.findViewById(R.id.contact_listview), BEN);
        callSelect.findViewById(R.id.base_titlebar_right).performClick();
        // Off Wi-Fi the call is confirmed first.
        MessagingTestSupport.clickDialogItem(app().getString(R.string.str_base_action_continue));
        idle();
        List<CallSession> calls = CallApi.getCallSessionList();
        // The last session in the list is the one just placed.
        CallSession call = calls.get(calls.size() - 1);
        // A group call is made as a conference, even with a single member picked.
        assertTrue(call.isConf());
        assertEquals(BEN, call.getParticipantList().get(0).getPeerInfo().getNumber());
        // Hung up, so no call outlives the test.
        call.terminate();
        idle();
    }
}
