/*
 * Checks with Robolectric how a search bar and a screen's Back handler share Back through the
 * registry from KeyHandlerRegistry.getInstance(). The first test starts a search and types text.
 * It expects one Back to cancel the search and empty the field without reaching the handler under
 * key 0, and a second Back to reach that handler. The second test expects a search left running on
 * a destroyed activity to consume no later Back. tearDown removes the entries under keys 0 and 1
 * so the shared registry carries nothing into the next test.
 */
package com.huawei.xs.component.base.widegt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.huawei.xs.component.ViewIds;
import com.huawei.xs.widget.base.service.KeyEventListener;
import com.huawei.xs.widget.base.service.KeyHandlerRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * While a search runs, Back ends the search before the screen's own Back handler sees it; the
 * text is passed on as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class XSWSearchBarTest {

    /**
     * Filled in call order by the listener. The first test reads it by index, so "start" must come
     * before "text ann".
     */
    private final List<String> events = new ArrayList<String>();

    @After
    public void tearDown() {
        KeyHandlerRegistry.getInstance().unregister(Integer.valueOf(0));
        KeyHandlerRegistry.getInstance().unregister(Integer.valueOf(1));
    }

    @Test
    public void backEndsTheSearchFirstThenReachesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSWSearchBar bar = new XSWSearchBar(activity);
        activity.setContentView(bar);
        bar.setOnActionChangedListener(new OnActionChangedListener() {
            @Override
            public void onActionStart() {
                events.add("start");
            }

            @Override
            public void onActionCancel() {
                events.add("cancel");
            }

            @Override
            public void onTextChanged(String text) {
                events.add("text " + text);
            }
        });
        KeyHandlerRegistry registry = KeyHandlerRegistry.getInstance();
        // Registered under key 0 and always answering true, this handler stands for the screen's
        // own Back. Its "screen back" entry shows whether a Back got past the bar.
        registry.register(0, new KeyEventListener() {
            @Override
            public boolean onKeyEvent(int keyCode, KeyEvent event) {
                events.add("screen back");
                return true;
            }
        });

        bar.startSearch();
        EditText edit = (EditText) bar.findViewById(ViewIds.search_edit);
        edit.setText("ann");
        // Non-empty text in the field is expected to make the clear button visible.
        assertEquals(View.VISIBLE, bar.findViewById(ViewIds.search_clear).getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // dispatchKeyEvent reports true when a handler consumed the key. Here the bar is expected
        // to take the first Back, cancel, and clear the text, so "screen back" must not be
        // recorded yet.
        assertTrue(registry.dispatchKeyEvent(KeyEvent.KEYCODE_BACK, back));
        assertEquals("start", events.get(0));
        assertEquals("text ann", events.get(1));
        assertTrue(events.contains("cancel"));
        assertFalse(events.contains("screen back"));
        assertEquals("", edit.getText().toString());

        // With the search already cancelled, the same event should now fall through to the handler
        // under key 0.
        registry.dispatchKeyEvent(KeyEvent.KEYCODE_BACK, back);
        assertTrue(events.contains("screen back"));
    }

    @Test
    public void aSearchLeftOnAClosedScreenDoesNotTakeTheNextBack() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        XSWSearchBar bar = new XSWSearchBar(controller.get());
        controller.get().setContentView(bar);
        bar.startSearch();
        // The activity is torn down while the search is still running. No screen handler is
        // registered in this test, so false from the dispatch below means the bar no longer
        // consumes Back either.
        controller.pause().stop().destroy();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(KeyHandlerRegistry.getInstance().dispatchKeyEvent(KeyEvent.KEYCODE_BACK, back));
    }
}
