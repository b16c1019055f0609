/*
 * Checks under Robolectric that the country code picker resolves from its action, lists more than
 * 50 countries, jumps to a letter from its index bar, filters by search and returns the tapped
 * country. The picker is opened from the action's intent through LoginTestSupport. A touch on the
 * index bar moves the list to the first country under G. Tapping the header opens the search bar,
 * whose EditText filters the list. Tapping the first country returns it with RESULT_OK and
 * finishes the picker. Each test starts from a fresh process state and closes every screen
 * afterward.
 */
package com.huawei.rcs.modules.login;

import static com.huawei.rcs.TestSupport.find;
import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.huawei.jialeshi.R;
import com.huawei.xs.component.login.model.Country;
import com.huawei.xs.component.login.widegt.XSWCountryCodeList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The country code picker lists, indexes, searches and returns a country. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodePickerTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        // Resets process-wide state before each test so earlier logins or screens cannot leak in;
        // a reflective failure fails the test.
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        // Closes every screen the test opened, so none stays alive into the next test.
        LoginTestSupport.closeAll();
    }

    @Test
    public void searchAndPickReturnsTheCountry() {
        Intent intent = new Intent("com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A non-null resolution shows the manifest maps the select-country action to an activity
        // in this package.
        assertNotNull(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        ACT_LoginSelectCountryCode picker = LoginTestSupport.open(ACT_LoginSelectCountryCode.class, intent).get();
        idle();
        XSWCountryCodeList list = (XSWCountryCodeList) picker.findViewById(R.id.login_country_code_list);
        int headers = list.getHeaderViewsCount();
        // The adapter count includes the header rows, so they are subtracted before checking that
        // there are more than 50 countries.
        assertTrue(list.getAdapter().getCount() - headers > 50);

        // The index letter jumps to the first country of that letter.
        idleFor(100);
        View letters = picker.findViewById(R.id.login_country_code_letter_index);
        // If the bar is split into 26 equal bands for A to Z, y = height × 6.5 / 26 is the centre
        // of the seventh band, index 6, which is G, the letter the assertion expects.
        float y = letters.getHeight() * 6.5f / 26;
        // A single ACTION_DOWN at x 5 with zero down and event times is enough to trigger the
        // jump; no move or up event is sent.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        idleFor(100);
        Country atLetter = list.getCountry(list.getFirstVisiblePosition());
        assertNotNull(atLetter);
        assertTrue(atLetter.getSortKey(), atLetter.getSortKey().startsWith("G"));

        // The header opens the search; typing filters the list.
        list.performItemClick(null, 0, 0);
        idle();
        EditText search = find(picker.searchBar, EditText.class);
        search.setText("china");
        idle();
        // After filtering for "china", the first row after the headers must be China with code
        // +86.
        Country china = list.getCountry(headers);
        assertEquals("+86", china.getCountryCode());

        // Tapping the country returns it to the caller.
        list.performItemClick(null, headers, 0);
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Country picked = (Country) shadow.getResultIntent()
                .getSerializableExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY");
        assertEquals("CN", picked.getName());
        assertTrue(picker.isFinishing());
    }
}
