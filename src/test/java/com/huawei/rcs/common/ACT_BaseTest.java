/*
 * Drives a minimal ACT_Base subclass through Robolectric's activity lifecycle to see what the base
 * class does when a screen comes up. Each test first resets the unread marks in the
 * CstMsgUnreadManager instance and the APP_RCS active flag, because both outlive a single
 * activity. setup() then runs create, start and resume, and the test checks the flag, the latest
 * alert dialog and, where an offer is accepted, the intent the screen started.
 */
package com.huawei.rcs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.FrameLayout;

import com.huawei.rcs.modules.more.custom.ACT_MoreMessage;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;
import com.huawei.xs.component.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A screen coming to the front marks the app active and, when system messages are unread, offers
 * the message centre limited to them.
 */
@RunWith(RobolectricTestRunner.class)
public class ACT_BaseTest {

    /**
     * Smallest concrete screen. It overrides the three hooks, and only initViews does any work: it
     * gives the activity an empty content view, so the base class's own behaviour is all that
     * runs.
     */
    public static class Screen extends ACT_Base {
        @Override
        protected void initViews() {
            setContentView(new FrameLayout(this));
        }

        @Override
        protected void initDatas() {
        }

        @Override
        protected void bindEvents() {
        }
    }

    @Test
    public void comingToTheFrontOffersTheUnreadSystemMessages() {
        CstMsgUnreadManager unread = CstMsgUnreadManager.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the missed mark leaves the system unread as the only reason for the alert, so
        // the accepted offer must lead to the system-only message view.
        unread.clearMissedMark();
        unread.addSystemUnread();
        // Starting inactive shows that the flag is set by the screen coming to the front, not left
        // over from an earlier test.
        APP_RCS.setAppActive(false);

        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertTrue(APP_RCS.isAppActive());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        // The alert's first button accepts the offer; the started activity is then read from the
        // screen's shadow, not the application's.
        alert.getWindow().findViewById(ViewIds.alert_dialog_button_1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ACT_MoreMessage.class.getName(), next.getComponent().getClassName());
        assertEquals("onlySystemMessage", next.getStringExtra("EVENT_ONLY_SYSTEM_MESSAGE"));
    }

    @Test
    public void nothingUnreadShowsNoAlert() {
        CstMsgUnreadManager unread = CstMsgUnreadManager.getInstance(RuntimeEnvironment.getApplication());
        unread.clearMissedMark();
        // Both marks are cleared, so a null latest alert shows that no dialog is offered when
        // nothing is unread, while the app is still marked active.
        unread.clearSystemMark();
        APP_RCS.setAppActive(false);

        Robolectric.buildActivity(Screen.class).setup();

        assertTrue(APP_RCS.isAppActive());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
