package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.lastMessage;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.login.LoginTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Job 29: a group made from a pick sends and receives, counts members and picks an @mention. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Before
    public void freshBroadcasts() throws Exception {
        MessagingTestSupport.freshBroadcasts();
    }

    @Test
    public void groupFromPickSendsReceivesAndMentions() {
        LoginTestSupport.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_MessagingMain tab = new FRA_MessagingMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // The new-conversation picker returns two numbers and a topic to the chat tab.
        ArrayList<String> picked = new ArrayList<String>();
        picked.add("13900000011");
        picked.add("13900000012");
        Intent result = new Intent();
        result.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", picked);
        result.putExtra("com.huawei.rcs.modules.contacts.GROUP_TOPIC", "Team");
        tab.onActivityResult(1, Activity.RESULT_OK, result);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ACT_MessagingGroupChat.class.getName(), started.getComponent().getClassName());
        ACT_MessagingGroupChat group = Robolectric.buildActivity(ACT_MessagingGroupChat.class, started).setup().get();
        idle();
        TextView title = (TextView) group.findViewById(R.id.chat_title_text);
        assertEquals("Team(2)", title.getText().toString());

        send(group, "hello team");
        idle();
        assertEquals("hello team", lastMessage(group).getBody());
        assertEquals(0, lastMessage(group).getStatus());

        MessagingPeer.receiveGroupText(group.groupId, "13900000011", "hi all");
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
        ListView memberList = (ListView) ((ViewGroup) members.findViewById(android.R.id.content)).getChildAt(0);
        memberList.performItemClick(memberList.getAdapter().getView(0, null, memberList), 0, 0);
        shadowOf(group).receiveResult(pick.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        String typed = group.inputEdit.getText().toString();
        assertTrue(typed, typed.startsWith("see @") && typed.contains("1390000001"));
    }
}
