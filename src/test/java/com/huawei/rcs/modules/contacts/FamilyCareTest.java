package com.huawei.rcs.modules.contacts;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.TestSupport.start;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.signIn;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 16: the family-care scanner decodes the TV's QR code from a picked picture and opens the
 * family card for binding that TV number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyCareTest {

    @Test
    public void pickedQrPictureOpensFamilyCard() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        ACT_LookAfterQRCodeCapture scanner = start(new Intent(app, ACT_LookAfterQRCodeCapture.class));
        // The preview runs, so the guide texts show.
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.top_guide_txt).getVisibility());

        scanner.findViewById(R.id.base_titlebar_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(10002, pick.requestCode);
        Intent picked = new Intent();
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
        assertEquals(2, card[0].getIntExtra("key_mode", 0));
        ContactsItemInfo tv = (ContactsItemInfo) card[0].getSerializableExtra("contact");
        assertNotNull(tv);
        assertEquals("13900000100", tv.getNumber());
        idle();
    }

    /** A PNG file holding the text as a QR code, as a camera or screenshot would keep it. */
    private static Uri qrPicture(Context context, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(context.getCacheDir(), "tv_qr.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }
}
