/*
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory). The handle it
 * makes looks for the WeChat app (package com.tencent.mm) and, when it is there, hands the
 * request to it as a SEND intent with the page's title, description and address.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, final String appId,
            boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                if (!isWXAppInstalled() || req == null || req.message == null) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.tencent.mm");
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, req.message.title);
                String url = req.message.mediaObject instanceof WXWebpageObject
                        ? ((WXWebpageObject) req.message.mediaObject).webpageUrl : "";
                intent.putExtra(Intent.EXTRA_TEXT, req.message.description + " " + url);
                intent.putExtra("appId", appId);
                intent.putExtra("scene", req.scene);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
