/*
 * Static helpers that share content through other apps: opening a URL, composing an SMS, and
 * sending a webpage card to WeChat. shareWebpageToWeChat builds the message with a PNG thumbnail
 * and hands it to sendToWeChat. sendToWeChat picks the app ID and opens the WeChat website when
 * the app is missing; otherwise it sends the request.
 */
package com.huawei.rcs.modules.more.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.util.DatabaseUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtils {
    private static void sendToWeChat(Context context,
            WXMediaMessage message, boolean toCircle) {
        // The app ID comes from device management config when custom_version is "1", and otherwise
        // from the WECHAT_SHARE_APPID meta-data entry; it stays empty if the package lookup fails.
        String WXAppID = "";
        if (UTIL_Customize.getProperty("custom_version").equals("1")) {
            WXAppID = SysApi.getDMConfig("./HuaweiExt/Common/WeChatID");

            LogApi.d("XSSharedUtils", "Contoso share to wechat id:" + WXAppID);
        } else {
            try {
                // Flag 128 is PackageManager.GET_META_DATA, which makes metaData available to the
                // read below.
                ApplicationInfo applicationInfo = context
                        .getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null)
                    WXAppID = applicationInfo.metaData.getString("WECHAT_SHARE_APPID");
            } catch (PackageManager.NameNotFoundException e) {
                LogApi.i("XSSharedUtils",
                        "sendMessageToWX -> NameNotFoundException");
            }
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXAppID, false);
        // Without WeChat installed nothing is sent; the WeChat website opens through a VIEW intent
        // instead.
        if (!api.isWXAppInstalled())
            openUrl(context, "http://weixin.qq.com");
        else {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "text";
            req.message = message;
            // Every request uses the fixed transaction tag text; only the scene varies, becoming 1
            // when toCircle is set.
            req.scene = 0;
            if (toCircle) {
                req.scene = 1;
            }
            api.sendReq(req);
        }
    }

    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        context.startActivity(intent);
    }

    public static void sendSms(Context context, String number,
            String body) {
        LogApi.i("XSSharedUtils", "send Message");

        // SENDTO with an smsto: URI opens a messaging app addressed to number, with the body
        // prefilled from the sms_body extra.
        Uri uri = Uri.parse("smsto:" + number);
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

    public static void shareWebpageToWeChat(Context context,
            boolean toCircle, String title, String description,
            String webpageUrl) {
        LogApi.i("XSSharedUtils",
                "sharedWebpageToWeChat and shared to circle value is "
                        + toCircle);
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;
        WXMediaMessage message = new WXMediaMessage(
                webpageObject);
        message.title = title;
        message.description = description;

        // The thumbnail is always the bundled shared_to_wx drawable, converted to PNG bytes for
        // thumbData.
        Bitmap bitmap = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.shared_to_wx);
        message.thumbData = bitmapToPngBytes(bitmap);
        sendToWeChat(context, message, toCircle);
    }

    private static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // The bitmap is recycled right after compressing, so callers cannot reuse it; the bytes
        // are read out before the stream is closed.
        bitmap.recycle();
        byte[] bytes = stream.toByteArray();
        DatabaseUtil.closeQuietly(stream);
        return bytes;
    }
}
