/*
 * Tests the about screen's update check. UpgradeApi.publishVersion sets the version the check will
 * find, a click on the check-for-updates row starts the check, and idle lets the result be
 * delivered. The result handling looks up the top task, so aboutOnTop fills ActivityManager's task
 * list before each click. A differing version starts ACT_MoreUpgrade from the application context
 * with the UpgradeInfo in the dmUpgradeInfo extra; the installed version starts nothing and leaves
 * the badge hidden.
 */
package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.xs.component.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

/**
 * About checks for an update through the upgrade stand-in; a newer version opens the
 * upgrade dialog, and "later" remembers the version for the badge.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUpgradeTest {

    private Application app;

    /**
     * Runs before each test. MoreTestSupport.signIn also points the local broadcast manager at
     * this test's application, so it has to come before any activity is built.
     */
    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        MoreTestSupport.signIn("13800000001", "Test1234");
    }

    /** The about screen is the task's top activity, as RCV_UpgradeReceiver looks it up. */
    private void aboutOnTop() {
        // Replaces the shadow's task list with a single task whose top activity is
        // ACT_MoreAboutRcs.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, ACT_MoreAboutRcs.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    @Test
    public void newerVersionOpensUpgradeDialogAndLaterKeepsBadge() {
        UpgradeApi.publishVersion(app, new UpgradeInfo("V9.9.9.9-20261215", "Faster calls",
                "http://127.0.0.1/jialeshi.apk", "", 0));
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        aboutOnTop();

        about.findViewById(R.id.more_check_update_layout).performClick();
        TestSupport.idle();

        // The upgrade screen is started from the application context and not from the activity, so
        // it is the application's shadow that records it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ACT_MoreUpgrade.class.getName(), started.getComponent().getClassName());
        UpgradeInfo offered = (UpgradeInfo) started.getSerializableExtra("dmUpgradeInfo");
        assertEquals("V9.9.9.9-20261215", offered.getNewVersion());

        // Building ACT_MoreUpgrade shows the dialog. Its first button is the later choice, which
        // stores true under key_dont_remind followed by the signed-in number in the upgrade_name
        // preferences.
        Robolectric.buildActivity(ACT_MoreUpgrade.class, started).setup();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.alert_dialog_button_1).performClick();
        TestSupport.idle();
        assertTrue(app.getSharedPreferences("upgrade_name", Context.MODE_PRIVATE)
                .getBoolean("key_dont_remind13800000001", false));

        // A new about screen reads that flag on setup and shows the new-version icon.
        ACT_MoreAboutRcs again = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        assertEquals(View.VISIBLE, again.newVersionIcon.getVisibility());
        // the badge is the "new" marker on the check-for-updates row
        assertNotNull(again.newVersionIcon.getDrawable());
    }

    @Test
    public void sameVersionAnswersNoNewVersion() throws Exception {
        // Publishes the installed package's own versionName, so the check finds nothing newer.
        String current = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        UpgradeApi.publishVersion(app, new UpgradeInfo(current, "", "http://127.0.0.1/a.apk", "", 0));
        ACT_MoreAboutRcs about = Robolectric.buildActivity(ACT_MoreAboutRcs.class).setup().get();
        aboutOnTop();
        about.findViewById(R.id.more_check_update_layout).performClick();
        TestSupport.idle();
        // A null intent means that no activity was started after the click.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(View.GONE, about.newVersionIcon.getVisibility());
    }
}
