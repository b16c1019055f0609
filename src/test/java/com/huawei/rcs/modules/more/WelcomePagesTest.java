/*
 * Starts the welcome flow from a plain activity through WelcomeNavigator and checks that the
 * started intent resolves to ACT_MoreWelcomePages. It then moves to the last of three pages and
 * taps its login button. That tap must write false to the ACT_MainBegin flag in preferencesName
 * and start an activity that resolves to ACT_Login.
 */
package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.modules.login.ACT_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The welcome pages, opened by ACTION_WEICOME on the first run; the last page's button
 * ends the first run and goes to login.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomePagesTest {

    @Test
    public void welcomePagesEndTheFirstRunAndOpenLogin() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        WelcomeNavigator.startWelcome(splash);
        Intent started = shadowOf(splash).getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0);
        assertEquals(ACT_MoreWelcomePages.class.getName(), target.activityInfo.name);

        ACT_MoreWelcomePages pages = Robolectric.buildActivity(ACT_MoreWelcomePages.class, started).setup().get();
        ViewPager pager = (ViewPager) pages.findViewById(R.id.view_pager);
        // With three pages, index 2 is the last one, which holds the login button.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Idling lets the page change settle before the button is tapped.
        TestSupport.idle();
        pages.findViewById(R.id.tips_btn_login).performClick();

        // Reading with a default of true means the assertion passes only if the flag was written
        // as false.
        assertFalse(pages.getSharedPreferences("preferencesName", Context.MODE_PRIVATE)
                .getBoolean("ACT_MainBegin", true));
        Intent login = shadowOf(pages).getNextStartedActivity();
        // The login start is checked by resolving its intent, so it passes whether the intent is
        // explicit or matched by action.
        assertEquals(ACT_Login.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(login, 0).activityInfo.name);
    }
}
