/*
 * Robolectric tests that open DebugActivity on one page, chosen by the start-type extra, and work
 * its views by searching the window's view tree. The settings page must store an entered mail
 * address encoded in a file and read it back. The error page must show an error code sent as a
 * local broadcast. The ping page must prefill and run a ping, and the send-mail page must hand a
 * zip of the logs to a mail chooser. Worker-thread results are awaited by sleeping and idling the
 * main looper in a bounded loop.
 */
package com.huawei.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.TestSupport;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.more.ACT_MoreAboutRcs;
import com.huawei.rcs.system.SysApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The debug pages, opened from their entry (DebugActivity with INTENT_ACT_STARTTYPE). */
@RunWith(RobolectricTestRunner.class)
public class DebugPagesTest {

    /**
     * setup runs the activity through create, start and resume. The idle then runs whatever the
     * page posted to the main looper, so its views are settled when the activity is returned.
     */
    private static DebugActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class);
        intent.putExtra(DebugActivity.ACT_START_TYPE, page);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first with each parent before its children, in child order, so get(0) is the first
     * view of the type in layout order.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Buttons and EditTexts count as TextViews too; hidden views are included. Each text is
     * followed by a newline.
     */
    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        for (TextView t : find(root, TextView.class)) {
            sb.append(t.getText()).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void settingsPageStoresTheMailAddressEncryptedAndReadsItBack() throws Exception {
        // Types the address into the first EditText and clicks every button labelled Save Email.
        DebugActivity activity = open(DebugActivity.ACT_DEBUGSETING);
        View root = activity.getWindow().getDecorView();
        find(root, EditText.class).get(0).setText("ops@example.org");
        for (Button b : find(root, Button.class)) {
            if ("Save Email".contentEquals(b.getText())) {
                b.performClick();
            }
        }
        File stored = new File(SysApi.DEFAULT_FILE_STORED_LOCATION + "/caas_info");
        String content = new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8);
        // The file must start with the E= prefix and must not hold the address in plain text.
        // getEmail must still decode it back, and saving closes the page.
        assertTrue(content.startsWith("E="));
        assertFalse(content.contains("ops@example.org"));
        assertEquals("ops@example.org", ACT_DebugSetting.getEmail());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorPageShowsAnErrorCodeTheSdkReports() {
        // The debugger is created with the application before the page opens. The test then sends,
        // itself, the error broadcast that the page shows, with its code, time and description
        // extras.
        DebugApi.createCAASDebugger(RuntimeEnvironment.getApplication(), false, null);
        DebugActivity activity = open(DebugActivity.ACT_DEBUGVIEWERROR);
        Intent error = new Intent("com.huawei.rcs.log.LOG_ERRORCODE");
        error.putExtra("log_errorcode_code", "E-4711");
        error.putExtra("log_errorcode_time", "2026-12-15 21:00:00");
        error.putExtra("log_errorcode_desc", "register refused");
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(error);
        // LocalBroadcastManager delivers through a main-looper handler, so the receivers run only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(activity.getWindow().getDecorView());
        // The page text is passed as the failure message so that a failed check shows what was on
        // screen.
        assertTrue(shown, shown.contains("ErrCode: E-4711"));
        assertTrue(shown, shown.contains("register refused"));
    }

    @Test
    public void pingPagePingsTheImsServerWhenDmIsOff() {
        // With these two settings, the first EditText must hold the host from the second one.
        // Clicking the first button must write the ping command with a count of 4.
        LoginApi.setConfig(0, Integer.MAX_VALUE, "0");
        LoginApi.setConfig(3, Integer.MAX_VALUE, "ims.example.org");
        DebugActivity activity = open(DebugActivity.ACT_DEBUGPING);
        View root = activity.getWindow().getDecorView();
        assertEquals("ims.example.org", find(root, EditText.class).get(0).getText().toString());
        find(root, Button.class).get(0).performClick();
        assertTrue(texts(root).contains("ping -c 4 ims.example.org"));
    }

    @Test
    public void pingThatCannotRunStillShowsItsEndLine() throws Exception {
        DebugActivity activity = open(DebugActivity.ACT_DEBUGPING);
        View root = activity.getWindow().getDecorView();
        find(root, EditText.class).get(0).setText("ims.example.org");
        find(root, Button.class).get(0).performClick();
        // ping runs on a worker thread; where it cannot run or ends, the page closes the result
        for (int i = 0; i < 200 && !texts(root).contains("Ping End"); i++) {
            // Waits at most 200 rounds of 50 ms, about 10 seconds of real time. Each round idles
            // the looper so that what the worker posted reaches the views.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(texts(root), texts(root).contains("Ping End"));
    }

    @Test
    public void sendMailPageHandsTheZippedLogsToAMailClient() throws Exception {
        // a screen logs through the SDK's log API before the page packs the logs
        Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup();
        // Set before the page opens, so the page uses this address.
        DebugSendMail.setMailTo("ops@example.org");
        DebugActivity activity = open(DebugActivity.ACT_DEBUGSENDMAIL);
        Intent sent = null;
        // Up to 100 rounds of 50 ms, about 5 seconds. getNextStartedActivity consumes the intent
        // it returns, so the first one found is kept and later calls are skipped.
        for (int i = 0; i < 100 && (sent == null || !activity.isFinishing()); i++) {
            // the page zips the logs on a worker thread, starts the mail client, then closes
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (sent == null) {
                sent = shadowOf(activity).getNextStartedActivity();
            }
        }
        assertNotNull(sent);
        // the page offers a choice of mail clients for the send intent
        assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT.
        sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("message/rfc822", sent.getType());
        assertEquals("ops@example.org", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Uri zip = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(zip.getPath().endsWith("log.zip"));
        // The zip's rcs.log entry must hold lines that both screens logged, in the form " D/tag:
        // message".
        String log = TestSupport.zipEntry(new File(zip.getPath()), "rcs.log");
        assertTrue(log, log.contains(" D/com.huawei.rcs.common.APP_Base: APP_Base onCreate\n"));
        assertTrue(log, log.contains(" I/ACT_MoreAboutRcs: currVer = "));
        assertTrue(activity.isFinishing());
    }
}
