/*
 * Walks the register and forgot-password wizards step by step, reaching each step's support
 * fragment by its tag, and tests the SMS-command register screen. The forgot-password wizard's
 * code is read from ProvisionApi. The register wizard talks to RegisterServer, which the test
 * starts itself and stops after each test, before closeAll. The server's answers arrive
 * asynchronously, so awaitAnswer polls with real sleeps. Dialog buttons are found by their label
 * inside the latest AlertDialog, and results are checked through AccountStore and LoginApi.
 */
package com.huawei.rcs.modules.login;

import static com.huawei.rcs.TestSupport.NUMBER;
import static com.huawei.rcs.TestSupport.PASSWORD;
import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.modules.login.LoginTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.login.AccountStore;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.customfeature.ACT_CustomRegist;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.rcs.register.RegisterServer;
import com.huawei.xs.component.login.model.Country;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The register and forgot-password wizards and the SMS-command register, each from its own entry. */
@RunWith(RobolectricTestRunner.class)
public class WizardsTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        RegisterServer.stop();
        LoginTestSupport.closeAll();
    }

    /** The visible view of the wizard's current step with the id. */
    private static View step(Activity wizard, String tag, int id) {
        // findFragmentByTag gives null for a step that is not shown, and getView is then called on
        // it. Asking for a step the wizard has not reached therefore throws NullPointerException
        // instead of returning null.
        android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentActivity) wizard)
                .getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView().findViewById(id);
    }

    /**
     * Searches the view tree depth first, in child order, for a TextView whose whole text equals
     * the string, and returns null when none matches. Buttons extend TextView, so this also finds
     * dialog buttons by their label.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the forgot-password wizard through the steps tagged 990 and 612 with the given password
     * and confirms the code request. The wizard is left on the code step tagged 987.
     */
    private static ACT_LoginForgetPassword wizardAtCodeStep(String newPassword) {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.jialeshi", ACT_LoginForgetPassword.class.getName());
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_USER_NAME", NUMBER);
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_COUNTRY", new Country("CN", "China", "+86", "CHINA"));
        ACT_LoginForgetPassword wizard = LoginTestSupport.open(ACT_LoginForgetPassword.class, intent).get();
        step(wizard, "990", R.id.register_next_step).performClick();
        idle();
        ((XSWInputBox) step(wizard, "612", R.id.register_setting_password)).setContent(newPassword);
        ((XSWInputBox) step(wizard, "612", R.id.register_confirm_password)).setContent(newPassword);
        step(wizard, "612", R.id.register_next_step).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        withText(dialog.getWindow().getDecorView(), wizard.getString(R.string.str_base_action_continue)).performClick();
        idle();
        return wizard;
    }

    @Test
    public void forgotPasswordWizardRefusesAWrongCode() {
        ACT_LoginForgetPassword wizard = wizardAtCodeStep("Reset1357");
        String code = ProvisionApi.getSentCode("+86", NUMBER);
        ((XSWInputBox) step(wizard, "987", R.id.register_identification_code)).setContent(code + "0");
        step(wizard, "987", R.id.register_next_step).performClick();
        idle();

        // The old password still works, and the wizard stays open on the code step showing the
        // wrong-code tip.
        assertTrue(AccountStore.check(NUMBER, PASSWORD));
        assertFalse(wizard.isFinishing());
        String shown = TestSupport.texts(step(wizard, "987", R.id.register_tips));
        assertTrue(shown, shown.contains(wizard.getString(R.string.verify_code_wrong)));
    }

    @Test
    public void forgotPasswordWizardResetsThroughProvisioning() {
        Intent intent = new Intent();
        intent.setClassName("com.huawei.jialeshi", ACT_LoginForgetPassword.class.getName());
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_USER_NAME", NUMBER);
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_COUNTRY", new Country("CN", "China", "+86", "CHINA"));
        ACT_LoginForgetPassword wizard = LoginTestSupport.open(ACT_LoginForgetPassword.class, intent).get();
        idle();

        // Step 1: the number and country came with the intent.
        assertEquals(NUMBER, ((XSWInputBox) step(wizard, "990", R.id.username)).getInputContent());
        step(wizard, "990", R.id.register_next_step).performClick();
        idle();

        // Step 2: the new password, twice; then the code request is confirmed.
        ((XSWInputBox) step(wizard, "612", R.id.register_setting_password)).setContent("Reset2468");
        ((XSWInputBox) step(wizard, "612", R.id.register_confirm_password)).setContent("Reset2468");
        step(wizard, "612", R.id.register_next_step).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        withText(dialog.getWindow().getDecorView(), wizard.getString(R.string.str_base_action_continue)).performClick();
        idle();

        // Step 3: the code the provisioning server sent by SMS.
        String code = ProvisionApi.getSentCode("+86", NUMBER);
        assertNotNull(code);
        ((XSWInputBox) step(wizard, "987", R.id.register_identification_code)).setContent(code);
        step(wizard, "987", R.id.register_next_step).performClick();
        idle();

        assertTrue(AccountStore.check(NUMBER, "Reset2468"));
        assertFalse(AccountStore.check(NUMBER, PASSWORD));
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void customRegisterSendsTheSmsCommand() {
        signIn();
        ACT_CustomRegist regist = LoginTestSupport.open(ACT_CustomRegist.class, null).get();
        idle();
        ((XSWInputBox) regist.findViewById(R.id.password_edit_inputbox)).setContent("abcd1234");
        ((XSWInputBox) regist.findViewById(R.id.confirm_edit_inputbox)).setContent("abcd1234");
        regist.findViewById(R.id.custom_base_next_btn).performClick();

        Intent sms = nextStarted(regist);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto", sms.getData().getScheme());
        assertEquals("10086", sms.getData().getSchemeSpecificPart());
        // Only the ends of the body are checked: the fixed ZC# start and the typed password at the
        // end.
        assertTrue(sms.getStringExtra("sms_body").startsWith("ZC#"));
        assertTrue(sms.getStringExtra("sms_body").endsWith("abcd1234"));
        // The screen sets RESULT_OK and finishes as soon as it starts the SMS intent, with no idle
        // in between.
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        assertTrue(regist.isFinishing());
    }

    /** Lets the app run until the register server's answer has come back, at most 10 s. */
    private static void awaitAnswer(java.util.function.BooleanSupplier arrived) throws InterruptedException {
        // At most 200 rounds of 50 ms. Each idle runs what the answer posted to the main looper,
        // so the condition can become true. The final assert fails the test on timeout and passes
        // at once if the condition already held.
        for (int i = 0; i < 200 && !arrived.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(arrived.getAsBoolean());
    }

    private static void enterCode(ACT_Register wizard, String code) {
        ((XSWInputBox) step(wizard, "987", R.id.register_identification_code)).setContent(code);
        // This only clicks and does not wait, so each call is followed by awaitAnswer.
        step(wizard, "987", R.id.register_next_step).performClick();
    }

    @Test
    public void registerWizardCreatesAnAccountThatSignsIn() throws Exception {
        String number = "13900000009";
        // The server is started before the wizard asks for a code, and closeScreens stops it.
        RegisterServer.start(RuntimeEnvironment.getApplication());
        Intent intent = new Intent();
        intent.setClassName("com.huawei.jialeshi", ACT_Register.class.getName());
        ACT_Register wizard = LoginTestSupport.open(ACT_Register.class, intent).get();
        // Step 1 (tag 428): the country from the picker, the number, the terms; then the confirm dialog.
        step(wizard, "428", R.id.login_layout_country_code).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(wizard).getNextStartedActivityForResult();
        assertEquals("com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY", picker.intent.getAction());
        Intent result = new Intent();
        result.putExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY", new Country("CN", "China", "+86", "CHINA"));
        // The country picker is never launched. Its result, the China +86 country, is delivered
        // straight back to the wizard.
        shadowOf(wizard).receiveResult(picker.intent, Activity.RESULT_OK, result);
        ((XSWInputBox) step(wizard, "428", R.id.username)).setContent(number);
        ((android.widget.CheckBox) step(wizard, "428", R.id.accept_terms)).setChecked(true);
        step(wizard, "428", R.id.register_next_step).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        withText(dialog.getWindow().getDecorView(), wizard.getString(R.string.str_base_action_continue)).performClick();
        idle();

        // Step 2 (987): the server texts a code; a wrong one is refused, the right one passes.
        awaitAnswer(() -> RegisterServer.getSentCode(number) != null);
        String code = RegisterServer.getSentCode(number);
        enterCode(wizard, code + "0");
        awaitAnswer(() -> TestSupport.texts(step(wizard, "987", R.id.register_tips))
                .contains(wizard.getString(R.string.verify_code_wrong)));
        // A refused code clears the input, so the next enterCode types into an empty field.
        assertEquals("", ((XSWInputBox) step(wizard, "987", R.id.register_identification_code)).getInputContent());
        enterCode(wizard, code);
        // Once the right code is accepted the wizard moves on, which shows as the fragment tagged
        // 612 existing.
        awaitAnswer(() -> wizard.getSupportFragmentManager().findFragmentByTag("612") != null);

        // Step 3 (612): the password creates the account; the personal-info step follows.
        ((XSWInputBox) step(wizard, "612", R.id.register_setting_password)).setContent("Reg2468x");
        ((XSWInputBox) step(wizard, "612", R.id.register_confirm_password)).setContent("Reg2468x");
        step(wizard, "612", R.id.register_next_step).performClick();
        // The fragment tagged 989 appearing shows that the password step finished. That step is
        // left unfilled.
        awaitAnswer(() -> wizard.getSupportFragmentManager().findFragmentByTag("989") != null);

        // The new number signs in from the login screen.
        Intent action = new Intent("com.huawei.rcs.modules.login.ACTION_LOGIN");
        action.setPackage("com.huawei.jialeshi");
        // A new login screen opened with the login action must sign in with the new number and
        // password.
        ACT_Login login = LoginTestSupport.open(ACT_Login.class, action).get();
        ((XSWInputBox) login.findViewById(R.id.login_edit_account)).setContent(number);
        ((XSWInputBox) login.findViewById(R.id.login_edit_password)).setContent("Reg2468x");
        login.findViewById(R.id.login_btn_login).performClick();
        idle();
        assertTrue(LoginApi.isImsConnected());
        assertEquals(ACT_Main.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
