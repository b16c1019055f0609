/*
 * Checks the login screen under Robolectric. A correct number and password connect, open ACT_Main,
 * finish the login screen and store the login as verified with the password remembered under the
 * +86 user name. A wrong password shows the invalid-account tip and leaves the form usable. An
 * empty password keeps the button off. Back during a sign-in cancels it quietly, and a second back
 * closes the screen. Three wrong passwords block a fourth try even with the right one. Each test
 * opens the screen from its action after a fresh process reset and closes all screens afterward.
 */
package com.huawei.rcs.modules.login;

import static com.huawei.rcs.TestSupport.NUMBER;
import static com.huawei.rcs.TestSupport.PASSWORD;
import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.modules.main.ACT_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Logging in on ACT_Login through XSPLogin and the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    /**
     * The login screen is opened from its action, the way other screens reach it, and idle lets
     * its start-up work finish before anything is typed.
     */
    private ACT_Login openLogin() {
        Intent intent = new Intent("com.huawei.rcs.modules.login.ACTION_LOGIN");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<ACT_Login> controller = LoginTestSupport.open(ACT_Login.class, intent);
        ACT_Login login = controller.get();
        idle();
        return login;
    }

    /**
     * Fills both input boxes in one call; the button's enabled state follows what is typed.
     */
    private static void type(ACT_Login login, String number, String password) {
        ((XSWInputBox) login.findViewById(R.id.login_edit_account)).setContent(number);
        ((XSWInputBox) login.findViewById(R.id.login_edit_password)).setContent(password);
    }

    private static Button loginButton(ACT_Login login) {
        // The button is looked up on each call rather than kept, so every check reads the current
        // view.
        return (Button) login.findViewById(R.id.login_btn_login);
    }

    @Test
    public void rightPasswordOpensMainScreenAndIsRemembered() {
        // The manifest resolves the login action to ACT_Login.
        Intent action = new Intent("com.huawei.rcs.modules.login.ACTION_LOGIN");
        action.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(action.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));

        ACT_Login login = openLogin();
        type(login, NUMBER, PASSWORD);
        // With both fields filled, the button must be enabled before it is clicked.
        assertTrue(loginButton(login).isEnabled());
        loginButton(login).performClick();
        // idle runs the whole sign-in, so the connection, the next screen and the stored login can
        // be checked right after.
        idle();

        assertTrue(LoginApi.isImsConnected());
        Intent next = nextStarted(login);
        assertNotNull(next);
        assertEquals(ACT_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The login is kept verified, so the next start logs in by itself.
        LoginCfg cfg = LoginApi.getLoginCfg(LoginApi.getLastUserName());
        assertTrue(cfg.isVerified && cfg.isRememberPassword);
        // The user name is stored with the +86 country code in front of the typed number.
        assertEquals("+86" + NUMBER, LoginApi.getLastUserName());
    }

    @Test
    public void wrongPasswordShowsInvalidAccountAndKeepsTheForm() {
        ACT_Login login = openLogin();
        type(login, NUMBER, "wrong-password");
        loginButton(login).performClick();
        idle();

        assertFalse(LoginApi.isImsConnected());
        assertFalse(login.isFinishing());
        String shown = texts(login.findViewById(R.id.login_tips_bar));
        // The tip text is passed as the assertion message, so a failure prints what the bar
        // actually showed.
        assertTrue(shown, shown.contains(login.getString(R.string.login_invalid_account_info)));
        // The form is usable again for another try.
        assertTrue(login.findViewById(R.id.login_edit_account).isEnabled());
        // A null means the failed login started no screen.
        assertNull(nextStarted(login));
    }

    @Test
    public void emptyPasswordKeepsLoginButtonOff() {
        ACT_Login login = openLogin();
        type(login, NUMBER, "");
        assertFalse(loginButton(login).isEnabled());
        // Filling the password again re-enables the button, so its state follows the fields in
        // both directions.
        type(login, NUMBER, PASSWORD);
        assertTrue(loginButton(login).isEnabled());
    }

    @Test
    public void backCancelsLoginUnderWayWithoutError() {
        ACT_Login login = openLogin();
        type(login, NUMBER, PASSWORD);
        loginButton(login).performClick();
        // Back while the sign-in is still under way.
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();

        assertFalse(LoginApi.isImsConnected());
        assertFalse(login.isFinishing());
        // The cancel shows no tip, which is how the test checks that no error was reported.
        assertEquals(View.GONE, login.findViewById(R.id.login_tips_bar).getVisibility());
        assertNull(nextStarted(login));
        // A second back, with nothing under way, closes the screen.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void threeWrongPasswordsBlockTheFourthTry() {
        ACT_Login login = openLogin();
        // Each try uses a different wrong password and idles until it has failed, so the third
        // failure is counted before the fourth click.
        for (int i = 0; i < 3; i++) {
            type(login, NUMBER, "wrong-" + i);
            loginButton(login).performClick();
            idle();
        }
        // The fourth try, even with the right password, is refused without a sign-in.
        type(login, NUMBER, PASSWORD);
        loginButton(login).performClick();
        idle();
        // The blocked try leaves the connection down and opens no screen, even though the password
        // is right.
        assertFalse(LoginApi.isImsConnected());
        assertNull(nextStarted(login));
    }
}
