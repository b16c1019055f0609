/*
 * Opens the device's messaging app with a message to the given number prefilled through an smsto
 * URI and the sms_body extra, rather than sending it directly.
 */
package com.huawei.rcs.modules.more.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.rcs.log.LogApi;

public class SmsSender {

    public static void sendSms(Context context, String number, String body) {
        LogApi.i("XSSharedUtils", "send Message");
        Uri smsToUri = Uri.parse("smsto:" + number);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        sendIntent.putExtra("sms_body", body);
        context.startActivity(sendIntent);
    }

}
