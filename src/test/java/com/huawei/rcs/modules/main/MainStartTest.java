package com.huawei.rcs.modules.main;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.modules.login.LoginTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.LoginManager;

import com.huawei.rcs.modules.login.LoginTestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With a remembered, verified login the app logs in by itself and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    private static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher finishes itself in onCreate here, and Android then goes straight to
        // onDestroy, so only onCreate runs.
        return Robolectric.buildActivity(ACT_MainBegin.class, intent).create().get();
    }

    @Test
    public void rememberedLoginLogsInAndOpensMain() {
        // An earlier session signed in; then the process ended (the session is gone).
        signIn();
        LoginApi.logout();
        idle();

        // The next start: the Application's login module logs in by itself ...
        LoginManager.getInstance().onCreate(RuntimeEnvironment.getApplication());
        idle();
        assertTrue(LoginApi.isImsConnected());

        // ... and the launcher goes straight to the main screen.
        Activity begin = launch();
        Intent next = nextStarted(begin);
        assertNotNull(next);
        assertEquals(ACT_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(begin.isFinishing());
    }
}
