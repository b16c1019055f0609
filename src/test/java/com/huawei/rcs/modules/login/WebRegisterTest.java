/*
 * Tests the web register and forgot-password page from both sides. The login screen starts it for
 * a result, and the test calls the page's WebViewClient.onPageStarted with a URL like the ones the
 * page goes to. The page's result intent is then handed back to the login screen with
 * receiveResult. A doLogin URL carries number, encrypted password and random key and leads to an
 * automatic login. A doRelogin URL carries only the number and leaves IMS disconnected.
 */
package com.huawei.rcs.modules.login;

import static com.huawei.rcs.TestSupport.NUMBER;
import static com.huawei.rcs.TestSupport.PASSWORD;
import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.xs.widget.base.util.SecurityUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The web register page's login link gives number and password back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class WebRegisterTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    @Test
    public void registerPageLinkLogsInWithItsAccount() {
        ACT_Login login = LoginTestSupport.open(ACT_Login.class, null).get();
        idle();
        // The login screen opens the page for its result, as its register link does.
        Intent open = new Intent(login, ACT_WebResgisterAndForget.class);
        open.putExtra("intent_action", "intent_action_register");
        login.startActivityForResult(open, 123);
        // The recorded intent is the one later passed to receiveResult, so the login screen gets
        // back its own request code.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();

        ACT_WebResgisterAndForget page = LoginTestSupport.open(ACT_WebResgisterAndForget.class, started.intent).get();
        idle();
        WebView web = (WebView) page.findViewById(R.id.wb);
        // The page, once registered, goes to its login link with the number and the encrypted
        // password.
        String rad = SecurityUtil.generateRandomKey();
        String pwd = SecurityUtil.encrypt("<PARAM_DECRYPTION_KEY>", PASSWORD, rad);
        // No page is loaded, so the result depends only on how the page's client handles this URL.
        shadowOf(web).getWebViewClient().onPageStarted(web,
                "http://127.0.0.1/AppManagerSupport/doLogin?phone=" + NUMBER + "&pwd=" + pwd + "&rad=" + rad, null);
        assertTrue(page.isFinishing());
        ShadowActivity pageShadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, pageShadow.getResultCode());
        assertEquals(NUMBER, pageShadow.getResultIntent().getStringExtra("phone"));
        assertEquals(PASSWORD, pageShadow.getResultIntent().getStringExtra("pwd"));

        // Back on the login screen the account is filled in and logged in by itself.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, pageShadow.getResultIntent());
        // The account field is checked before any idling, so it must be filled while the result is
        // being handled.
        assertEquals(NUMBER, ((XSWInputBox) login.findViewById(R.id.login_edit_account)).getInputContent());
        // Login runs on scheduled work. 600 ms of it plus an idle is all the time given before IMS
        // must be connected and the main screen started.
        idleFor(600);
        idle();
        assertTrue(LoginApi.isImsConnected());
        assertEquals(ACT_Main.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordPageLinkFillsTheNumberOnly() {
        ACT_Login login = LoginTestSupport.open(ACT_Login.class, null).get();
        idle();
        Intent open = new Intent(login, ACT_WebResgisterAndForget.class);
        open.putExtra("intent_action", "intent_action_forgotpwd");
        login.startActivityForResult(open, 456);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        ACT_WebResgisterAndForget page = LoginTestSupport.open(ACT_WebResgisterAndForget.class, started.intent).get();
        WebView web = (WebView) page.findViewById(R.id.wb);
        shadowOf(web).getWebViewClient().onPageStarted(web,
                "http://127.0.0.1/AppManagerSupport/doRelogin?phone=" + NUMBER, null);
        assertTrue(page.isFinishing());

        // No password comes back from doRelogin. After the same 600 ms only the number is filled
        // and IMS stays disconnected.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        idleFor(600);
        assertEquals(NUMBER, ((XSWInputBox) login.findViewById(R.id.login_edit_account)).getInputContent());
        assertEquals(false, LoginApi.isImsConnected());
    }
}
