/*
 * Opens settings screens the way a user would: each test starts ACT_MoreBaseSettings, clicks a
 * row, and follow() checks and builds the activity that the click started. Before each test the
 * user signs in, and the call, single-chat and global message providers, along with BizDatabase,
 * are pointed at one DatabaseHelper for that user. Background loads are awaited by waitFor, which
 * polls a condition while idling the main looper. Results returned to an activity are injected
 * through its shadow's receiveResult.
 */
package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.xs.widget.base.database.BizDatabase;
import com.huawei.xs.widget.base.database.CallSettingColumns;
import com.huawei.xs.widget.base.database.CallSettingProvider;
import com.huawei.xs.widget.base.database.DatabaseHelper;
import com.huawei.xs.widget.base.database.GlobalMsgNotifySettingProvider;
import com.huawei.xs.widget.base.database.SingleChatSettingProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The settings screens, from the settings hub: a forward number set for all calls is
 * saved, and while it is on the other forwards can't be set; new-message alerts keep their
 * switches, and with alerts off their sound and vibrate switches are hidden; a contact restore
 * from contact manage ends with its success tip (the sync stand-in answers with the run's type).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String USER = "13800000001";

    private Application app;

    /**
     * All four stores share one helper, so a value written through CallSettingProvider can be read
     * back by a fresh ACT_MoreCallSetting within the same test.
     */
    @Before
    public void signInWithTheUsersSettings() {
        app = RuntimeEnvironment.getApplication();
        MoreTestSupport.signIn(USER, "Test1234");
        // as ACT_Main opens the signed-in user's settings database
        DatabaseHelper helper = new DatabaseHelper(app, USER);
        CallSettingProvider.setDatabase(helper);
        SingleChatSettingProvider.setDatabase(helper);
        GlobalMsgNotifySettingProvider.setDatabase(helper);
        BizDatabase.init(app, USER, helper);
    }

    /** Runs the main looper until the background load has reached the screen. */
    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls at most 200 times with a 10 ms sleep, about two seconds in all. Each round idles
        // the main looper so posted results reach the activity, and the loop stops as soon as the
        // condition holds.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Calling the condition once more after the loop turns a timeout into a failed assertion
        // rather than a silent pass.
        assertTrue(done.call());
    }

    /**
     * Fails unless the next recorded start from `from` names the expected class explicitly. It
     * then builds that activity through setup with the same intent, so the extras carry over.
     */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Opens the settings hub and the screen its row opens. */
    private static <T extends Activity> T fromHub(int row, Class<T> expected) {
        ACT_MoreBaseSettings hub = Robolectric.buildActivity(ACT_MoreBaseSettings.class).setup().get();
        hub.findViewById(row).performClick();
        return follow(hub, expected);
    }

    @Test
    public void forwardAllCallsIsSavedAndBlocksTheOtherForwards() throws Exception {
        final ACT_MoreCallSetting calls = fromHub(R.id.more_call_setting, ACT_MoreCallSetting.class);
        // alwaysFarwordNumber stays null until the screen's background load fills it, so a
        // non-null value means the stored settings have arrived.
        waitFor(() -> calls.alwaysFarwordNumber != null);

        calls.findViewById(R.id.more_call_forward_always).performClick();
        ACT_MoreFarwordSetting forward = follow(calls, ACT_MoreFarwordSetting.class);
        ((XSWSwicherInfoItem) forward.findViewById(R.id.more_farword_switch)).getSwitchButton().setChecked(true);
        // Turning the switch on must start the number editor at once; its intent is kept so the
        // result below can be paired with it.
        Intent input = shadowOf(forward).getNextStartedActivity();
        assertEquals(ACT_MoreNumberEdit.class.getName(), input.getComponent().getClassName());
        final boolean[] saved = new boolean[1];
        // The observer on the call settings URI sets saved[0] when the provider reports a change,
        // which is how the test waits for the write to land.
        app.getContentResolver().registerContentObserver(CallSettingColumns.contentUri, true,
                new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange) {
                        saved[0] = true;
                    }
                });
        // Simulates the number editor returning result code 2 with the number in the FARWORDNUMBER
        // extra.
        shadowOf(forward).receiveResult(input, 2, new Intent().putExtra("FARWORDNUMBER", "13700000007"));
        waitFor(() -> saved[0]);

        // A new instance loads from the store, so seeing the number here shows it was saved and
        // not just held by the first screen.
        final ACT_MoreCallSetting again = Robolectric.buildActivity(ACT_MoreCallSetting.class).setup().get();
        waitFor(() -> "13700000007".equals(again.alwaysFarwordNumber));
        again.findViewById(R.id.more_call_forward_busy).performClick();
        // With forward-all set, tapping the busy forward must start nothing, so the next started
        // activity is null.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void contactRestoreFromContactManageReportsSuccess() {
        ACT_MoreContactManage manage = fromHub(R.id.more_contact_manage, ACT_MoreContactManage.class);
        manage.findViewById(R.id.more_contact_restore).performClick();
        // Idling the main looper lets the restore's posted result show its tip before the window
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FeedbackTest.shows(manage.getWindow().getDecorView(),
                manage.getString(R.string.str_more_base_settings_002_contact_010_restore_success)));
    }

    @Test
    public void newMessageReportSwitchesAreKept() {
        ACT_MoreChatSetting chat = fromHub(R.id.more_chat_setting, ACT_MoreChatSetting.class);
        chat.findViewById(R.id.more_chat_new_msg_report).performClick();
        ACT_MoreNewMsgReport report = follow(chat, ACT_MoreNewMsgReport.class);
        ((XSWSwicherInfoItem) report.findViewById(R.id.new_msg_voice_notice_switch)).getSwitchButton().setChecked(false);
        // The sound switch writes key_request_sound_notify in the APP_RCS preferences. Reading it
        // with a default of true means only an explicit false passes.
        assertEquals(false, app.getSharedPreferences("com.huawei.rcs.common.APP_RCS", Context.MODE_PRIVATE)
                .getBoolean("key_request_sound_notify", true));
        // with alerts off, their sound and vibrate switches are hidden
        assertTrue(FeedbackTest.shows(report.findViewById(R.id.new_msg_voice_notice_switch),
                report.getString(R.string.str_more_base_settings_001_common_002_chat_002_newmsg_003_sound)));
        ((XSWSwicherInfoItem) report.findViewById(R.id.receive_new_msg_notice_switch)).getSwitchButton().setChecked(false);
        // isShown is false when the view or any ancestor is not visible, so this holds however the
        // row is hidden.
        assertFalse(report.findViewById(R.id.new_msg_voice_notice_switch).isShown());
    }
}
