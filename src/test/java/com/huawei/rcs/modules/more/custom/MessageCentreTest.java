/*
 * Signs in before each test and drives ACT_MoreMessage. The first test makes a missed call through
 * CallPeer and a system message through MessagingPeer. It checks both unread flags in
 * CstMsgUnreadManager and sees each flag clear when its tab opens. It then deletes the call in
 * delete mode and opens the URL message. The gift tests start a local HttpServer, or none at all,
 * and poll with waitFor until the gift fragment loads a page or shows its failure tip; any server
 * is stopped after each test.
 */
package com.huawei.rcs.modules.more.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.more.ACT_MoreShareWeb;
import com.huawei.rcs.modules.more.MoreTestSupport;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;
import com.huawei.rcs.system.SysApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

/**
 * The message centre. A missed call (the call stand-in's peer rings and hangs up) and a
 * system message (the messaging peer) are listed and marked unread; the delete mode removes the
 * missed call from the store; a URL message opens the web page; the gift page asks the gift
 * server, here a small one on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    private static final String USER = "13800000001";

    private Application app;

    private HttpServer server;

    /**
     * The phone number carried by the gift request, after decryption; it stays null until the
     * server is asked.
     */
    private String askedPhone;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        MoreTestSupport.signIn(USER, "Test1234");
    }

    /**
     * stop(0) closes the server at once, freeing the fixed port for the next test; server is null
     * when a test started none.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round; the final
     * call turns a timeout into a failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void missedCallAndSystemMessageAreListedMarkedAndDeleted() {
        // An incoming call that rings and is hung up without being answered is what records the
        // missed call. Idling in between lets the ring reach the app first.
        CallSession call = CallPeer.callIn("13900000009", 0);
        idle();
        CallPeer.hangUp(call);
        // A system message whose ContentType is URL, so tapping it later opens its Content in the
        // web page activity.
        MessagingPeer.receiveText("10000", "<SystemMessage><Title>Notice</Title><ContentType>URL</ContentType>"
                + "<Content>http://127.0.0.1/notice</Content></SystemMessage>");
        idle();
        CstMsgUnreadManager unread = CstMsgUnreadManager.getInstance(app);
        assertTrue(unread.hasMissedUnread());
        assertTrue(unread.hasSystemUnread());

        ACT_MoreMessage centre = Robolectric.buildActivity(ACT_MoreMessage.class).setup().get();
        idle();
        assertEquals(centre.getString(R.string.str_more_message_title),
                ((TextView) centre.findViewById(R.id.base_titlebar_title)).getText().toString());
        // Opening the centre clears the missed-call unread flag; the system flag stays set until
        // its own tab is opened below.
        assertFalse(unread.hasMissedUnread());
        assertEquals(1, centre.callFragment.missedCalls.size());

        // The right title label switches the call list into delete mode, so rows offer their
        // selection button.
        centre.findViewById(R.id.base_titlebar_right_label).performClick();
        // The row is built from the adapter with no parent, so clicking its selection button runs
        // the adapter's own selection logic.
        View row = centre.callFragment.adapter.getView(0, null, null);
        row.findViewById(R.id.more_call_message_rb).performClick();
        centre.callFragment.deleteButton.performClick();
        // Checking through MessageDeleter confirms the missed call left the store, not only the
        // list on screen.
        assertEquals(0, MessageDeleter.getInstance(app).getMissedCalls().size());

        assertEquals(centre.getString(R.string.str_more_message_tab_system_messages), centre.tab2Text.getText().toString());
        centre.tab2Image.performClick();
        idle();
        assertFalse(unread.hasSystemUnread());
        View message = centre.systemFragment.adapter.getView(0, null, null);
        message.findViewById(R.id.more_system_message_title).performClick();
        Intent web = shadowOf(centre).getNextStartedActivity();
        assertEquals(ACT_MoreShareWeb.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice", web.getStringExtra("url"));
    }

    @Test
    public void giftPageGetsItsAddressFromTheGiftServer() throws Exception {
        final String key = app.getString(R.string.custom_scdx_wap_url_nonce_enc_key);
        final String iv = app.getString(R.string.custom_scdx_wap_url_nonce_enc_iv);
        // Bound to loopback on port 9004, the same port that appears in the address the gift page
        // is expected to load.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9004), 0);
        server.createContext("/AppManagerSupport/getNonce", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            // Everything after the first '=' in the raw query is taken as the encrypted phone
            // number, so the query is expected to carry a single parameter.
            String phone = query.substring(query.indexOf('=') + 1);
            // Decrypts with the app's AES-128-CBC key and iv resources; the assertion that
            // askedPhone equals USER shows that the app encrypted the number with the same pair.
            askedPhone = SysApi.aes128cbcDecryptData(phone.getBytes("UTF-8"), key, iv);
            InputStream in = exchange.getRequestBody();
            in.close();
            // The reply JSON is encrypted with the same key and iv, and its byte length is sent in
            // the headers before the body is written.
            byte[] body = SysApi.aes128cbcEncryptData("{\"result\":\"0\",\"code\":\"N0001\"}".getBytes("UTF-8"), key, iv)
                    .getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();

        final ACT_MoreMessage centre = Robolectric.buildActivity(ACT_MoreMessage.class).setup().get();
        centre.tab3Image.performClick();
        idle();
        // Index 2 of fragments holds the gift page opened by the third tab.
        final FRA_MoreGift gift = (FRA_MoreGift) centre.fragments.get(2);
        // Waits until the gift web view exists and has loaded some URL, since the nonce request
        // runs in the background.
        waitFor(() -> gift.webView != null && shadowOf(gift.webView).getLastLoadedUrl() != null);
        assertEquals(USER, askedPhone);
        assertTrue(shadowOf(gift.webView).getLastLoadedUrl()
                .startsWith("http://127.0.0.1:9004/AppManagerSupport/queryGiftNewHW?rad="));
    }

    @Test
    public void giftPageShowsTheFailureTipWhenTheGiftServerIsDown() throws Exception {
        // No server is started in this test, so the gift request fails.
        final ACT_MoreMessage centre = Robolectric.buildActivity(ACT_MoreMessage.class).setup().get();
        centre.tab3Image.performClick();
        idle();
        final FRA_MoreGift gift = (FRA_MoreGift) centre.fragments.get(2);
        final String fail = app.getString(R.string.loading_fail);
        // The failure text can sit anywhere under the tips bar, so hasText searches its whole view
        // tree.
        waitFor(() -> gift.getView() != null && hasText(gift.getView().findViewById(R.id.more_gift_message_tips_bar), fail));
    }

    /**
     * Depth-first search that is true if the view, or any descendant TextView, shows exactly text.
     * Views that are neither TextViews nor groups give false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
