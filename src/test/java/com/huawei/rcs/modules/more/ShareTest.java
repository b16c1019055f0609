/*
 * Before each test, signs in and sets the download and sharing DM config values through SysApi;
 * each test then opens ACT_MoreShare. The Android QR image is read back from its bitmap with the
 * ZXing QR reader. Grid items are clicked by building their views from the grid's adapter. What
 * the first item starts depends on whether a WeChat id is configured: with one and the package
 * installed it is a WeChat share, and with an empty id it is an SMS invite.
 */
package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.jialeshi.R;
import com.huawei.rcs.system.SysApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The share screen shows QR codes of the download addresses, shares the page to WeChat
 * and invites by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String ANDROID_URL = "http://127.0.0.1/download/jialeshi.apk";

    /**
     * The WeChat id is not set here; each test sets its own before opening the screen.
     */
    @Before
    public void dmSharingConfig() {
        MoreTestSupport.signIn("13800000001", "Test1234");
        SysApi.setDMConfig("./HuaweiExt/Common/AppDownloadAddrForAndroid", ANDROID_URL);
        SysApi.setDMConfig("./HuaweiExt/Common/AppDownloadAddrForIOS", "http://127.0.0.1/ios");
        SysApi.setDMConfig("./HuaweiExt/Common/VideoCallSharingTitle", "Jialeshi");
        SysApi.setDMConfig("./HuaweiExt/Common/VideoCallSharingDescription", "Video calls at home");
        SysApi.setDMConfig("./HuaweiExt/Common/VideoCallSharingAddrForAndroid", "http://127.0.0.1/share");
    }

    /**
     * Copies the drawable's pixels into one int per pixel in row order, then decodes them through
     * a hybrid-binarized luminance source. decode throws if no QR code is found, which fails the
     * test.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /**
     * Builds the item view at position from the grid's adapter and clicks its icon, which runs
     * whatever listener the adapter attached to it.
     */
    private static void tap(ACT_MoreShare share, int position) {
        GridView grid = (GridView) share.findViewById(R.id.share_application_gridview);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.hot_application_iv).performClick();
    }

    @Test
    public void qrCodesAndWeChatShare() throws Exception {
        SysApi.setDMConfig("./HuaweiExt/Common/WeChatID", "wx00000000rcsshare");
        // Registering a package with this name makes the share screen treat WeChat as installed;
        // together with the id set above, position 0 becomes the WeChat share.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ACT_MoreShare share = Robolectric.buildActivity(ACT_MoreShare.class).setup().get();
        assertTrue(FeedbackTest.shows(share.findViewById(R.id.more_share_titlebar), share.getString(R.string.str_more_item_share)));

        // startsWith still passes if the screen appends anything after the download address when
        // encoding it.
        assertTrue(decode((ImageView) share.findViewById(R.id.share_app_download_qrcode_img_Android))
                .startsWith(ANDROID_URL));

        tap(share, 0);
        Intent sent = shadowOf(share).getNextStartedActivity();
        // The share is aimed at one app by package, and its text must carry the configured sharing
        // address.
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1/share"));
    }

    @Test
    public void withoutWeChatIdTheFirstItemInvitesBySms() {
        // the grid then puts the SMS invite first; the tap must send the SMS, not a WeChat share
        SysApi.setDMConfig("./HuaweiExt/Common/WeChatID", "");
        ACT_MoreShare share = Robolectric.buildActivity(ACT_MoreShare.class).setup().get();
        tap(share, 0);
        Intent sent = shadowOf(share).getNextStartedActivity();
        // The SMS invite uses ACTION_SENDTO, and its sms_body extra must include the Android
        // download address.
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertTrue(sent.getStringExtra("sms_body").contains(ANDROID_URL));
    }
}
