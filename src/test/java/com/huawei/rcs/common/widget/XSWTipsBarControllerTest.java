/*
 * Exercises XSWTipsBarController against a real XSWTipsBarView placed in a Robolectric activity,
 * advancing the main looper's clock to fire its timers. The anonymous subclass built in setUp logs
 * dismiss and otherWork calls into one shared list. That list lets the tests assert the order of
 * the two callbacks and whether the bar was visible when otherWork ran.
 */
package com.huawei.rcs.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.huawei.jialeshi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The tips bar: an auto-hiding tip stays for its display duration, then hands its extra to
 * otherWork before it is dismissed; a progress tip stays until dismissed.
 */
@RunWith(RobolectricTestRunner.class)
public class XSWTipsBarControllerTest {

    private XSWTipsBarView bar;

    /**
     * Shared by both overrides; JUnit builds a new test object for each test method, so every test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<String>();

    private XSWTipsBarController controller;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = new XSWTipsBarView(activity);
        activity.setContentView(bar);
        controller = new XSWTipsBarController(bar) {
            @Override
            public void dismiss() {
                // super runs first, so the bar is already hidden by the time "dismiss" is logged.
                super.dismiss();
                events.add("dismiss");
            }

            @Override
            public void otherWork(Object... extra) {
                // Logs the extra together with the bar's visibility at that moment, which shows
                // otherWork runs before the bar is hidden.
                events.add("otherWork " + extra[0] + " visible=" + (bar.getVisibility() == View.VISIBLE));
            }
        };
    }

    @Test
    public void anAutoHidingTipHandsOverItsExtraThenGoesAway() {
        controller.setDisplayDuration(3000L);
        controller.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_base_action_cancel,
                R.color.rcs_red, 0, 0, true, "contact-1");
        assertEquals(View.VISIBLE, bar.getVisibility());

        // 2900 ms is short of the 3000 ms duration, so the bar must still show; the next 200 ms
        // crosses the deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(events.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("otherWork contact-1 visible=true", events.get(0));
        assertEquals("dismiss", events.get(1));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aProgressTipStaysUntilDismissedAndANewTipCancelsTheOldTimer() {
        // The error tip schedules its own hide; the progress tip shown right after must cancel it,
        // or the 10 s idle below would hide the bar and log events.
        controller.showErrorTipsBar(R.string.str_base_action_cancel);
        controller.showTipsProgress(R.string.str_base_action_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(events.isEmpty());

        controller.dismiss();
        assertEquals(View.GONE, bar.getVisibility());
        // Only the explicit dismiss is logged, with no otherWork, because no auto-hide timer
        // fired.
        assertEquals(1, events.size());
    }
}
