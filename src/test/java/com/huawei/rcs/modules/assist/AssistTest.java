/*
 * Drives the TV assistant module end to end. Setup restarts AssistModule, signs a user in, enables
 * the feature through DM config, stores one bound TV number and clears MessagingPeer's record.
 * Tests act through the module's screens or helpers and read what MessagingPeer reports as sent,
 * or they feed TV replies in through MessagingPeer.receiveText using bodies built by control().
 * Helper observables report outcomes as Intents to the shared recorder, and the main looper is
 * idled or advanced so queued work and timeouts run.
 */
package com.huawei.rcs.modules.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The TV assistant. Commands reach the TV as text messages through the messaging
 * stand-in; the TV's replies come back through its peer side.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistTest {

    /**
     * USER is the signed-in number and the key under which the bound TV is stored; TV is the
     * stored value and the sender of incoming control messages.
     */
    private static final String USER = "13800000001";
    private static final String TV = "13900000009";

    private Application app;

    /** What the module's observables told their observers. */
    private final List<Intent> events = new ArrayList<>();

    /**
     * Casts every notification's data to Intent, so it should only observe helpers that notify
     * with Intents.
     */
    private final Observer recorder = new Observer() {
        @Override
        public void update(Observable o, Object data) {
            events.add((Intent) data);
        }
    };

    @Before
    public void signInWithOneBoundTv() {
        app = RuntimeEnvironment.getApplication();
        // Every test's Application starts the module again; the support library's
        // LocalBroadcastManager outlives the test, so its receivers are registered once afresh.
        AssistModule.getInstance().onTerminate(app);
        AssistModule.getInstance().onCreate(app);
        UserInfo user = new UserInfo();
        user.username = USER;
        user.password = "Test1234";
        // Login finishes on the main looper, hence the idle right after.
        LoginApi.login(user, new LoginCfg());
        idle();
        // the DM enables the TV assistant; the user has bound one TV (as TvBindHelper keeps it)
        SysApi.setDMConfig("./HuaweiExt/Common/SupportTVAssist", "1");
        // commit writes synchronously, so the binding is in place before any test step reads it.
        app.getSharedPreferences("com.huawei.rcs.common.BIND_NAME", Context.MODE_PRIVATE).edit()
                .putString(USER, TV).commit();
        // Reset after login so that sent-message counts in each test start from zero.
        MessagingPeer.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A control message as the TV writes it. */
    private static String control(String cmdType, String opCode, String... params) {
        // Wraps the given command type and op code in the control-message envelope, with Seq fixed
        // at 7.
        StringBuilder sb = new StringBuilder("<?xml version='1.0' encoding = 'UTF-8'?><ControlMsg Version='1.0'>"
                + "<MsgHead><CmdType>" + cmdType + "</CmdType><Seq>7</Seq></MsgHead><MsgBody><OpCode>" + opCode + "</OpCode>");
        // params come as name/value pairs, and each pair becomes one element: ("Param3", "701")
        // yields <Param3>701</Param3>.
        for (int i = 0; i < params.length; i += 2) {
            sb.append('<').append(params[i]).append('>').append(params[i + 1]).append("</").append(params[i]).append('>');
        }
        return sb.append("</MsgBody></ControlMsg>").toString();
    }

    private static String lastSentBody() {
        List<Message> sent = MessagingPeer.getSentMessages();
        // Fails with a readable message instead of an index error when nothing went out.
        assertFalse("nothing was sent", sent.isEmpty());
        return sent.get(sent.size() - 1).getBody();
    }

    private static String sentBodies() {
        StringBuilder sb = new StringBuilder();
        for (Message m : MessagingPeer.getSentMessages()) {
            // One "number: body" line per sent message, used as the failure message when the sent
            // count is off.
            sb.append(m.getPeer().getNumber()).append(": ").append(m.getBody()).append('\n');
        }
        return sb.toString();
    }

    private static ContactsItemInfo contact(String name, String number) {
        ContactsItemInfo info = new ContactsItemInfo();
        info.setName(name);
        info.setNumber(number);
        return info;
    }

    @Test
    public void assistTabRemoteCallReachesTheTvAndTheTvAnswerComesBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_AssistMain tab = new FRA_AssistMain();
        // commitNow attaches the fragment synchronously, so its view exists for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        View page = tab.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.assist_home_scrollview).getVisibility());
        // With a TV bound, the home content shows and the no-TV layout stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.no_tv_bind_layout).getVisibility());

        // one TV bound: remote call opens the contact picker for that TV
        page.findViewById(R.id.assist_home_item3_remotecall).performClick();
        Intent picker = shadowOf(host).getNextStartedActivity();
        assertEquals(ACT_AssistContactSelect.class.getName(), picker.getComponent().getClassName());

        ACT_AssistContactSelect select = Robolectric.buildActivity(ACT_AssistContactSelect.class, picker).setup().get();
        // The observer is added before the contact is picked, so the TV's reply later in the test
        // is recorded.
        AssistModule.getInstance().getRemoteCallHelper().addObserver(recorder);
        // Simulates the picker's choice by notifying through the notifier that the selection
        // screen listens to.
        ContactSelectionNotifier.getInstance().notifyObservers(contact("Grandma", "13700000007"));
        idle();
        // only the request to the TV goes out: the pick is no TV to bind
        assertEquals(sentBodies(), 1, MessagingPeer.getSentMessages().size());
        String request = lastSentBody();
        assertTrue(request, request.contains("<CmdType>3</CmdType>"));
        assertTrue(request, request.contains("<OpCode>30</OpCode>"));
        // The request carries the signed-in user as Param2 and the picked number as Param4.
        assertTrue(request, request.contains("<Param2>" + USER + "</Param2>"));
        assertTrue(request, request.contains("<Param4>13700000007</Param4>"));

        // the TV answers: call placed (701)
        MessagingPeer.receiveText(TV, control("3", "30", "Param3", "701"));
        idle();
        assertEquals(1, events.size());
        assertEquals("action_assist_event_remote_call", events.get(0).getAction());
        assertEquals(701, events.get(0).getIntExtra("key_remote_call_outgoing_status", -1));
        // the reply cleared the 10 s timeout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, events.size());
        select.finish();
    }

    @Test
    public void remoteCallWithoutAnswerTimesOutAfterTenSeconds() {
        AssistModule.getInstance().getRemoteCallHelper().addObserver(recorder);
        // Calls the helper directly, bypassing the UI; no reply is ever sent, so only the timer
        // can report.
        AssistModule.getInstance().getAssistHelper().requestRemoteCall(TV, "13700000007");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(events.isEmpty());
        // 9 s and then 2 s bracket the 10 s timeout; the event names op code 30 as a string extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, events.size());
        assertEquals("action_assist_event_operate_timeout", events.get(0).getAction());
        assertEquals("30", events.get(0).getStringExtra("key_assist_timeout_opcode"));
    }

    @Test
    public void tvCallReminderOpensTheReminderWhichTheTvWithdraws() {
        // Param3 0 opens a reminder, and Param3 1 for the same number later closes the opened
        // reminder screen.
        MessagingPeer.receiveText(TV, control("3", "32", "Param3", "0", "Param4", "13600000006"));
        idle();
        // The reminder is started from the application context, so it is read from the
        // application's shadow rather than an activity's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ACT_AssistCallReminder.class.getName(), started.getComponent().getClassName());
        String message = started.getStringExtra("key_call_remind_message");
        // The reminder text must name both the TV and the number being called.
        assertTrue(message, message.contains(TV) && message.contains("13600000006"));

        ACT_AssistCallReminder reminder = Robolectric.buildActivity(ACT_AssistCallReminder.class, started)
                .setup().get();
        MessagingPeer.receiveText(TV, control("3", "32", "Param3", "1", "Param4", "13600000006"));
        idle();
        assertTrue(reminder.isFinishing());
    }

    @Test
    public void reminderSwitchedOffForTheTvDropsItsReminders() {
        Intent intent = new Intent(app, ACT_AssistCallReminderSetting.class);
        // The TV contact travels as a Serializable extra; the cast selects that putExtra overload.
        intent.putExtra("key_call_remind_tv_contact", (java.io.Serializable) contact("Living room", TV));
        ACT_AssistCallReminderSetting setting = Robolectric.buildActivity(ACT_AssistCallReminderSetting.class, intent)
                .setup().get();
        // the switch shows on (the default) and is turned off
        com.huawei.rcs.common.widget.XSWSwitcherButton button =
                ((com.huawei.rcs.common.widget.XSWSwicherInfoItem) setting.findViewById(
                        R.id.assist_call_reminder_switcheritem)).getSwitchButton();
        assertTrue(button.isChecked());
        // Turns the switch off; the idle lets the setting take effect before the reminder arrives.
        button.performClick();
        idle();

        // Clears anything started earlier, so a null next activity really means the reminder was
        // dropped.
        shadowOf(app).clearNextStartedActivities();
        MessagingPeer.receiveText(TV, control("3", "32", "Param3", "0", "Param4", "13600000006"));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void reminderFromATvNotBoundIsDropped() {
        // The sender differs from the bound TV number, so the reminder must not open.
        MessagingPeer.receiveText("13900000001", control("3", "32", "Param3", "0", "Param4", "13600000006"));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sentContactsTimeOutWhenTheTvDoesNotConfirmAndFailWhenItRefuses() {
        AssistModule.getInstance().getSendHelper().addObserver(recorder);
        Intent picked = new Intent();
        ArrayList<ContactsItemInfo> selected = new ArrayList<>();
        selected.add(contact("Grandma", "13700000007"));
        picked.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", selected);
        FragmentActivity picker = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Runs the handler directly with a result intent that carries the selection under the key
        // it reads.
        new com.huawei.rcs.modules.assist.biz.ContactsPickResultHandler().handle(picker, picked);
        // No confirmation arrives, so within 9 s the send reports a timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(1, events.size());
        assertEquals("action_send_event_timeout", events.get(0).getAction());

        // A later reply with Param6 404 still reaches the observer as a separate failure event.
        MessagingPeer.receiveText(TV, control("1", "0", "Param6", "404"));
        idle();
        assertEquals(2, events.size());
        assertEquals("action_send_event_failed", events.get(1).getAction());
    }

    @Test
    public void rebindSendsTheBindRequestToTheTvNumber() {
        AssistModule.getInstance().rebindSelectedNumber(contact("Living room", TV));
        idle();
        List<Message> sent = MessagingPeer.getSentMessages();
        assertFalse(sent.isEmpty());
        Message request = sent.get(sent.size() - 1);
        // Only the ending of the peer's number is compared with the TV number, so a prefix in the
        // peer's address does not fail the check.
        assertTrue(request.getPeer().getNumber().endsWith(TV));
        assertTrue(request.getBody(), request.getBody().contains("<CmdType>0</CmdType>"));
    }

    /**
     * The tab's title button opens the binding manager; its add button offers the bind menu, and
     * a row's quick action, once confirmed, tells the TV and forgets it.
     */
    @Test
    public void bindingManagerOffersToAddAndUnbindsTheTv() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_AssistMain tab = new FRA_AssistMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        android.widget.ImageView manage = (android.widget.ImageView) tab.getView().findViewById(R.id.base_titlebar_right);
        // A drawable shows that the manage button is set up before it is clicked.
        assertNotNull(manage.getDrawable());
        manage.performClick();
        ACT_AssistBindingManager manager = Robolectric.buildActivity(ACT_AssistBindingManager.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View add = manager.findViewById(R.id.base_titlebar_right);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        android.widget.PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.dismiss();

        AssistModule.getInstance().getBindHelper().addObserver(recorder);
        android.widget.ListView list = (android.widget.ListView) manager.findViewById(R.id.binding_manager_tvlist);
        // populateItems lays out the list's rows so that getChildAt(0) returns the bound TV's row.
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        // The long click exposes the row's delete button; the dialog's second button confirms the
        // unbind.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        row.findViewById(R.id.chat_list_delete_btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_button_2).performClick();
        idle();
        String body = lastSentBody();
        assertTrue(body, body.contains("<OpCode>1</OpCode>"));
        // After confirmation the unbind request has gone out, the binding list is empty, the last
        // event is the unbind, and the manager screen is finishing.
        assertTrue(AssistModule.getInstance().getBoundContacts().isEmpty());
        assertEquals("action_bind_event_unbind", events.get(events.size() - 1).getAction());
        assertTrue(manager.isFinishing());
    }
}
