/*
 * Tests the family-care flow with Robolectric's native graphics, so the bitmaps written here hold
 * real pixels for the scanner to decode. The first test goes from the families screen's bind
 * button through the QR scanner, fed a generated PNG as the picked picture, to the family card.
 * The TV's consent arrives as a control message from MessagingPeer, and unbinding is checked
 * through the last sent message. The second test seeds five bound numbers and checks the limit
 * text for a sixth.
 */
package com.huawei.rcs.modules.contacts;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.TestSupport.start;
import static com.huawei.rcs.TestSupport.texts;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.signIn;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.jialeshi.R;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * From the families screen, the scanner decodes the TV's QR code from a picked picture and
 * opens the family card; the TV's consent binds it, the families list shows it, and it is unbound.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyCareTest {

    @Test
    public void qrPictureBindsTvThatIsThenUnbound() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // The families screen's bind button offers the scanner.
        ACT_LookAfterMyFamilies families = start(new Intent(app, ACT_LookAfterMyFamilies.class));
        Button bind = (Button) families.findViewById(R.id.bind_my_families_btn);
        assertEquals("Bind a TV", bind.getText().toString());
        // The bind button opens a popup, whose scanner entry is pressed by its text.
        bind.performClick();
        tap(families.popupWindow.getContentView(), "Scan QR code");
        ACT_LookAfterQRCodeCapture scanner = start(nextStarted(families));
        // The preview runs, so the guide texts show.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.top_guide_txt).getVisibility());

        View album = scanner.findViewById(R.id.base_titlebar_right_label);
        assertTrue(album.isShown());
        album.performClick();
        // The album button starts a picker for result with request code 10002, and the test
        // answers that request itself.
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(10002, pick.requestCode);
        Intent picked = new Intent();
        // The picture holds a QR code of "TvClient:13900000100"; the card below must carry the
        // number that follows the colon.
        picked.setData(qrPicture(app, "TvClient:13900000100"));
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        final Intent[] card = new Intent[1];
        // nextStarted consumes: skip the picker the scanner opened before.
        waitFor(() -> {
            Intent next = nextStarted(scanner);
            if (next != null && next.getComponent() != null && ACT_LookAfterFamilyInfo.class.getName()
                    .equals(next.getComponent().getClassName())) {
                card[0] = next;
            }
            return card[0] != null;
        });
        assertEquals(ACT_LookAfterFamilyInfo.class.getName(), card[0].getComponent().getClassName());
        // The scan opens the card with key_mode 2, the same value the second test sets by hand.
        assertEquals(2, card[0].getIntExtra("key_mode", 0));
        ContactsItemInfo tv = (ContactsItemInfo) card[0].getSerializableExtra("contact");
        assertNotNull(tv);
        assertEquals("13900000100", tv.getNumber());

        // The card asks the TV; its consent binds it, and the families list shows it until unbound.
        ACT_LookAfterFamilyInfo info = start(card[0]);
        // Pressing the title bar's right button asks the TV; nothing is bound until the reply
        // below.
        info.findViewById(R.id.base_titlebar_right).performClick();
        idle();
        // A control message from the TV's number with op code 100 is the consent that binds it and
        // closes the card.
        MessagingPeer.receiveText("13900000100", "<ControlMsg><MsgHead><CmdType>0</CmdType><Seq>0</Seq></MsgHead>"
                + "<MsgBody><OpCode>100</OpCode></MsgBody></ControlMsg>");
        idle();
        assertTrue(info.isFinishing());
        // A fresh families screen is started so the list is read after the bind.
        families = start(new Intent(app, ACT_LookAfterMyFamilies.class));
        ListView list = (ListView) families.findViewById(R.id.my_families_list);
        shadowOf(list).populateItems();
        assertTrue(texts(list).contains("13900000100"));
        // A long press reveals the row's delete button, and OK in the dialog that follows confirms
        // the unbinding.
        list.getChildAt(0).performLongClick();
        list.getChildAt(0).findViewById(R.id.chat_list_delete_btn).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertEquals(0, list.getAdapter().getCount());
        List<Message> sent = MessagingPeer.getSentMessages();
        // The unbinding sends the TV a message carrying op code 1.
        assertTrue(sent.get(sent.size() - 1).getBody().contains("<OpCode>1</OpCode>"));
    }

    @Test
    public void sixthFamilyShowsTheLimitAndDoneStaysUsable() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // Five TVs are bound already; the card of a sixth one is opened and Done is pressed.
        app.getSharedPreferences("com.huawei.rcs.common.BIND_NAME", Context.MODE_PRIVATE).edit()
                .putString(LoginApi.getUserInfo(LoginApi.getLastUserName()).username,
                        "13900000101&13900000102&13900000103&13900000104&13900000105")
                .commit();
        ContactsItemInfo tv = new ContactsItemInfo();
        tv.setName("Grandpa");
        tv.setNumber("13900000106");
        Intent card = new Intent(app, ACT_LookAfterFamilyInfo.class);
        card.putExtra("key_mode", 2);
        // The cast selects the Serializable overload of putExtra, which the getSerializableExtra
        // read in the first test matches.
        card.putExtra("contact", (Serializable) tv);
        ACT_LookAfterFamilyInfo info = start(card);
        View done = info.findViewById(R.id.base_titlebar_right);
        done.performClick();
        idle();
        assertTrue(texts(info.getWindow().getDecorView())
                .contains(info.getString(R.string.str_tv_assist_binding_reach_the_limit)));
        // The page is not left locked: Done can be pressed again.
        assertTrue(done.isEnabled());
    }

    /**
     * Clicks the first view under root that findViewsWithText matches (case-insensitive
     * containment), then lets posted work run; no match throws IndexOutOfBoundsException.
     */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /** A PNG file holding the text as a QR code, as a camera or screenshot would keep it. */
    private static Uri qrPicture(Context context, String text) throws Exception {
        // The 240 by 240 matrix is copied pixel by pixel into the bitmap, black for set modules
        // and white for the rest, and written as a full-quality PNG.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The file name is fixed, so each call overwrites the previous picture in the cache
        // directory.
        File file = new File(context.getCacheDir(), "tv_qr.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }
}
