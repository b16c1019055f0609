/*
 * Checks XSActivity's request-code registry. Registering under a key returns a request code.
 * Registering again under the same key returns the same code and replaces the earlier callback,
 * and a different key gets a different code. A result delivered through Robolectric's shadow for
 * that code must reach only the latest callback, with the request code, the result code and the
 * very same Intent.
 */
package com.huawei.xs.widget.base.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of activities started with a registered request code reach the callback registered
 * last under that key; other keys get their own codes.
 */
@RunWith(RobolectricTestRunner.class)
public class XSActivityTest {

    /**
     * A public static subclass with no members, so Robolectric can build and run an XSActivity
     * like any declared activity.
     */
    public static class Screen extends XSActivity {
    }

    /**
     * Records each onResult call as three entries in order: request code, result code, data. The
     * test reads them at indexes 0 to 2.
     */
    private static class Recorder implements ResultCallback {
        final List<Object> calls = new ArrayList<Object>();

        @Override
        public void onResult(int requestCode, int resultCode, Intent data) {
            calls.add(requestCode);
            calls.add(resultCode);
            calls.add(data);
        }
    }

    @Test
    public void aResultReachesTheCallbackOfItsKey() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // After setup, mContext is expected to be the activity itself.
        assertSame(screen, screen.mContext);

        Recorder old = new Recorder();
        Recorder current = new Recorder();
        Recorder other = new Recorder();
        int code = screen.registerOnActivityResult("photo", old);
        assertEquals(code, screen.registerOnActivityResult("photo", current));
        int otherCode = screen.registerOnActivityResult("video", other);
        assertTrue(code != otherCode);

        Intent pick = new Intent(Intent.ACTION_PICK);
        screen.startActivityForResult(pick, code);
        Intent data = new Intent().putExtra("path", "/sdcard/a.jpg");
        // receiveResult finds the request code that startActivityForResult recorded for this same
        // Intent, so the start above must come first.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, data);

        assertEquals(code, current.calls.get(0));
        assertEquals(Activity.RESULT_OK, current.calls.get(1));
        assertSame(data, current.calls.get(2));
        assertTrue(old.calls.isEmpty());
        assertTrue(other.calls.isEmpty());
    }
}
