/*
 * Runs the self-service flows through the OMP client CaasOmp. Register and reset go from a login
 * screen link across two pages, and change password runs after a form sign-in. Each page is opened
 * by hand from the intent the previous screen started, taken with nextStarted, so the chain checks
 * both the target class and the extras passed along. The tests type back the picture code and SMS
 * code that CaasOmp exposes, and AccountStore confirms which password the account ends with.
 */
package com.huawei.rcs.modules.login;

import static com.huawei.rcs.TestSupport.NUMBER;
import static com.huawei.rcs.TestSupport.PASSWORD;
import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmp;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.login.AccountStore;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.activity.ACT_MainChangePwd;
import com.huawei.rcs.modules.login.activity.ACT_MainRegisterOrResetPager1;
import com.huawei.rcs.modules.login.activity.ACT_MainRegisterOrResetPager2;
import com.huawei.rcs.modules.main.ACT_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Self-service register / reset password and change password through the OMP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelfServiceTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    /**
     * The id must belong to an XSWInputBox, or the cast throws. Text goes in through setContent,
     * not through an EditText.
     */
    private static void input(android.app.Activity activity, int id, String text) {
        ((XSWInputBox) activity.findViewById(id)).setContent(text);
    }

    private static ACT_Login openLogin() {
        ACT_Login login = LoginTestSupport.open(ACT_Login.class, null).get();
        idle();
        return login;
    }

    /** Page 1 then page 2 for the number, from the login screen's link with the given id. */
    private static ACT_Login registerOrReset(int linkId, String number, String password) {
        ACT_Login login = openLogin();
        login.findViewById(linkId).performClick();
        Intent toPager1 = nextStarted(login);
        // Robolectric only records started activities, so the test checks the target class and
        // then opens pager 1 itself from the same intent.
        assertEquals(ACT_MainRegisterOrResetPager1.class.getName(), toPager1.getComponent().getClassName());

        ACT_MainRegisterOrResetPager1 pager1 = LoginTestSupport.open(ACT_MainRegisterOrResetPager1.class, toPager1).get();
        idle();
        // A new picture is asked for through the refresh button the page shows; the code the
        // server drew is typed in, then the SMS code it sent.
        android.widget.ImageView refresh = (android.widget.ImageView) pager1.findViewById(R.id.main_change_image_verification_iv);
        assertNotNull(refresh.getDrawable());
        // The code is read through getLastPicCode only after this refresh, so it matches the most
        // recent picture request.
        refresh.performClick();
        idle();
        input(pager1, R.id.main_input_phone_number_inputbox, number);
        input(pager1, R.id.main_input_image_verification_item, CaasOmp.getLastPicCode());
        pager1.findViewById(R.id.main_get_message_verification_tv).performClick();
        idle();
        String smsCode = CaasOmp.getSentSmsCode("+86" + number);
        // The tips bar text is used as the assertion message, so a refused SMS request reports
        // what the page showed.
        assertNotNull(texts(pager1.findViewById(R.id.tips_bar_main_register)), smsCode);
        input(pager1, R.id.main_input_message_verification_item, smsCode);
        pager1.findViewById(R.id.main_input_pager1_next_btn).performClick();
        Intent toPager2 = nextStarted(pager1);
        assertEquals(ACT_MainRegisterOrResetPager2.class.getName(), toPager2.getComponent().getClassName());

        ACT_MainRegisterOrResetPager2 pager2 = LoginTestSupport.open(ACT_MainRegisterOrResetPager2.class, toPager2).get();
        idle();
        input(pager2, R.id.password_edit_inputbox, password);
        input(pager2, R.id.confirm_edit_inputbox, password);
        pager2.findViewById(R.id.custom_base_next_btn).performClick();
        idle();

        // Done: both pages and the old login screen close, a new login screen logs in.
        assertTrue(pager1.isFinishing());
        assertTrue(pager2.isFinishing());
        assertTrue(login.isFinishing());
        Intent relogin = nextStarted(pager2);
        assertEquals(ACT_Login.class.getName(), relogin.getComponent().getClassName());
        // The relogin intent carries the bare number, while the SMS lookup above used the number
        // with +86 in front.
        assertEquals(number, relogin.getStringExtra("phone"));
        // The relogin screen is opened from that intent and returned, so callers can check the
        // login it starts on its own.
        return LoginTestSupport.open(ACT_Login.class, relogin).get();
    }

    @Test
    public void registerNewNumberThenItLogsIn() {
        String number = "13800000077";
        ACT_Login relogin = registerOrReset(R.id.login_link_custom_register, number, "Newpass123");
        assertTrue(AccountStore.check(number, "Newpass123"));

        // The relogin screen gets 600 ms of scheduled work and then an idle for what that queued.
        // Only after both is IMS expected to be connected, with the main screen started next.
        idleFor(600);
        idle();
        assertTrue(LoginApi.isImsConnected());
        assertEquals("+86" + number, LoginApi.getLastUserName());
        assertEquals(ACT_Main.class.getName(), nextStarted(relogin).getComponent().getClassName());
    }

    @Test
    public void resetPasswordOfKnownNumber() {
        registerOrReset(R.id.login_link_custom_forgot_pwd, NUMBER, "Reset9876");
        assertTrue(AccountStore.check(NUMBER, "Reset9876"));
        // The old password must now fail, so a reset replaces the password rather than adding a
        // second one.
        assertFalse(AccountStore.check(NUMBER, PASSWORD));
    }

    @Test
    public void registeredNumberCannotRegisterAgain() {
        ACT_Login login = openLogin();
        login.findViewById(R.id.login_link_custom_register).performClick();
        // Unlike registerOrReset, there is no refresh here, so getLastPicCode has to match the
        // picture the page loaded when it opened.
        ACT_MainRegisterOrResetPager1 pager1 = LoginTestSupport.open(ACT_MainRegisterOrResetPager1.class, nextStarted(login)).get();
        idle();
        input(pager1, R.id.main_input_phone_number_inputbox, NUMBER);
        input(pager1, R.id.main_input_image_verification_item, CaasOmp.getLastPicCode());
        pager1.findViewById(R.id.main_get_message_verification_tv).performClick();
        idle();
        String shown = texts(pager1.findViewById(R.id.tips_bar_main_register));
        assertTrue(shown, shown.contains(pager1.getString(R.string.main_register_phone_has_register)));
        // Because the number already has an account, the SMS request is refused. The tips show the
        // already-registered text, and no code is recorded for +86 plus the number.
        assertEquals(null, CaasOmp.getSentSmsCode("+86" + NUMBER));
    }

    @Test
    public void changePasswordLogsOutWithTheNewPassword() {
        // Signed in through the login form, which hands the account to the OMP client too.
        ACT_Login login = openLogin();
        input(login, R.id.login_edit_account, NUMBER);
        input(login, R.id.login_edit_password, PASSWORD);
        ((Button) login.findViewById(R.id.login_btn_login)).performClick();
        idle();
        assertTrue(LoginApi.isImsConnected());
        // nextStarted removes one started intent per call. Looping until null clears what the
        // login started, so those intents cannot show up in the later checks.
        while (nextStarted(login) != null) {
            // drops the main screen the login opened
        }

        ACT_MainChangePwd change = LoginTestSupport.open(ACT_MainChangePwd.class, null).get();
        idle();
        // The old password typed last enables the button too.
        input(change, R.id.password_edit_inputbox, "Changed555");
        input(change, R.id.confirm_edit_inputbox, "Changed555");
        input(change, R.id.change_password_input_old_password_inputbox, PASSWORD);
        assertTrue(change.findViewById(R.id.custom_base_next_btn).isEnabled());
        change.findViewById(R.id.custom_base_next_btn).performClick();
        idle();

        assertTrue(AccountStore.check(NUMBER, "Changed555"));
        // A successful change logs out: IMS is disconnected and the next started intent carries
        // the login action.
        assertFalse(LoginApi.isImsConnected());
        Intent next = nextStarted(change);
        assertEquals("com.huawei.rcs.modules.login.ACTION_LOGIN", next.getAction());
    }
}
