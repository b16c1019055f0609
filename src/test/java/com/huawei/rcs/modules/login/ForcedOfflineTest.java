/*
 * Checks under Robolectric that a forced logout reaches the user and leads back to login. After a
 * sign-in the main screen is opened and everything it launched on its own is drained.
 * LoginApi.kick() then makes it start ACT_LoginShowStatusException with exception code 5. The test
 * opens that screen, confirms its alert dialog, and checks that the stored login is no longer
 * verified or automatic. The status screen then asks ACT_Main to finish through
 * PARAM_IS_LAUNCH_MAIN_FOR_FINISH, and ACT_Main answers by starting the login action and
 * finishing.
 */
package com.huawei.rcs.modules.login;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.TestSupport.texts;
import static com.huawei.rcs.modules.login.LoginTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.xs.component.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A kick (reason 5) shows the forced-offline popup; its button logs out to login. */
@RunWith(RobolectricTestRunner.class)
public class ForcedOfflineTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        // Resets process-wide state so each test starts signed out with no open screens.
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    @Test
    public void kickShowsPopupAndButtonReturnsToLogin() {
        signIn();
        ActivityController<ACT_Main> mainController = LoginTestSupport.open(ACT_Main.class, new Intent(RuntimeEnvironment.getApplication(), ACT_Main.class));
        idle();
        // The loop ends only when nextStarted returns null, so it relies on each call taking one
        // queued intent off; afterwards the next intent seen is the one the kick caused.
        while (nextStarted(mainController.get()) != null) {
            // drops what the main screen opened on its own
        }

        // The server signs this client out: the account logged in elsewhere.
        LoginApi.kick();
        idle();
        Intent popup = nextStarted(mainController.get());
        assertNotNull(popup);
        assertEquals(ACT_LoginShowStatusException.class.getName(), popup.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected code.
        assertEquals(5, popup.getIntExtra("status_exception_exception", -1));

        ACT_LoginShowStatusException status = LoginTestSupport.open(ACT_LoginShowStatusException.class, popup).get();
        idle();
        // The dialog is taken from Robolectric's record of the most recent alert dialog, which is
        // the one the status screen just showed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(status.getString(R.string.login_abnormally_detected)));
        // The first dialog button performs the logout; idle lets its work finish before the stored
        // login is read.
        dialog.getWindow().findViewById(ViewIds.alert_dialog_button_1).performClick();
        idle();

        // The login is no longer verified, so the next start does not log in by itself.
        LoginCfg cfg = LoginApi.getLoginCfg(LoginApi.getLastUserName());
        assertFalse(cfg.isVerified);
        assertFalse(cfg.isAutoLogin);
        assertTrue(status.isFinishing());

        // The main screen is asked to go back to login, and does.
        Intent back = nextStarted(status);
        // The status screen starts ACT_Main again with the finish flag rather than opening login
        // itself.
        assertEquals(ACT_Main.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("PARAM_IS_LAUNCH_MAIN_FOR_FINISH", false));
        // newIntent delivers the intent to the running main screen, which must start the login
        // action and then finish.
        mainController.newIntent(back);
        Intent login = nextStarted(mainController.get());
        assertEquals("com.huawei.rcs.modules.login.ACTION_LOGIN", login.getAction());
        assertTrue(mainController.get().isFinishing());
    }
}
