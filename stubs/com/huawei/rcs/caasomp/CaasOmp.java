/*
 * Stand-in for the vendor RCS SDK's OMP self-service client (com.huawei.rcs.caasomp.CaasOmp): a
 * plain self-service server over the sign-in stand-in's AccountStore. sendSelfOpenMsg reads the
 * request (method, url, JSON body, user name and password) from CaasOmpCfg, handles picture code,
 * SMS code, register, reset password, change password and deregister, and answers with the local
 * broadcast "com.huawei.rcs.caasomp.CaasOmp.BROADCAST_OMP_SELFOPEN_MSG" (int business_type, int
 * result_code = 0 for a request that reached the server, String message_body = JSON with
 * "resultcode"). The codes sent by SMS are kept for the peer side (getSentSmsCode, getLastPicCode).
 */
package com.huawei.rcs.caasomp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;

import com.huawei.rcs.login.AccountStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class CaasOmp {

    public static final String BROADCAST_OMP_SELFOPEN_MSG = "com.huawei.rcs.caasomp.CaasOmp.BROADCAST_OMP_SELFOPEN_MSG";

    public static final int OMP_DFT_PRIORITY = 0;

    /* result codes of the self-service server */
    static final int OK = 0;
    static final int AUTH_FAILED = 1010005;
    static final int PIC_CODE_WRONG = 1021010;
    static final int PHONE_WRONG = 1021013;
    static final int PHONE_REGISTERED = 1021017;
    static final int PHONE_NOT_REGISTERED = 1021018;
    static final int SMS_CODE_WRONG = 1021020;

    private static Context context;

    private static final Map<String, String> picCodes = new HashMap<String, String>();

    private static String lastPicCode;

    private static final Map<String, String> smsCodes = new HashMap<String, String>();

    private static final Random random = new Random();

    public static void init() {
    }

    public static void initSetBack(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void addPlugin(int priority) {
    }

    public void close() {
    }

    /**
     * Peer side: the picture code shown last (what the user reads off the picture).
     */
    public static synchronized String getLastPicCode() {
        return lastPicCode;
    }

    /**
     * Peer side: the last SMS code sent to a number (with or without +86).
     */
    public static synchronized String getSentSmsCode(String number) {
        return smsCodes.get(normalize(number));
    }

    private static String normalize(String number) {
        return number != null && number.startsWith("+86") ? number.substring(3) : number;
    }

    /**
     * Sends the request set in CaasOmpCfg as the self-service operation businessType; the answer
     * comes back as the BROADCAST_OMP_SELFOPEN_MSG local broadcast.
     */
    public void sendSelfOpenMsg(int businessType, int seq) {
        JSONObject answer = new JSONObject();
        int code;
        try {
            String bodyText = CaasOmpCfg.getString(CaasOmpCfg.EN_OMP_CFG_BODY);
            JSONObject body = bodyText == null ? new JSONObject() : new JSONObject(bodyText);
            code = handle(businessType, body, answer);
        } catch (JSONException e) {
            code = 1;
        }
        try {
            answer.put("resultcode", code);
        } catch (JSONException e) {
            // not reached: the key is not null
        }
        Context ctx = context != null ? context : AccountStore.appContext();
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(BROADCAST_OMP_SELFOPEN_MSG);
        intent.putExtra("business_type", businessType);
        intent.putExtra("result_code", 0);
        intent.putExtra("message_body", answer.toString());
        intent.putExtra("seq", seq);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    private static synchronized int handle(int type, JSONObject body, JSONObject answer)
            throws JSONException {
        String number = body.optString("number", null);
        String user = CaasOmpCfg.getString(CaasOmpCfg.EN_OMP_CFG_USER_NAME);
        String userPwd = CaasOmpCfg.getString(CaasOmpCfg.EN_OMP_CFG_PASSWORD);
        boolean register = "register".equals(body.optString("service"));
        switch (type) {
            case CaasOmpCfg.EN_OMP_CFG_GET_PICCODE: {
                String sessionId = UUID.randomUUID().toString();
                String picCode = String.valueOf(1000 + random.nextInt(9000));
                picCodes.remove(body.optString("oldSessionID"));
                picCodes.put(sessionId, picCode);
                lastPicCode = picCode;
                answer.put("newSessionID", sessionId);
                answer.put("pic", drawCode(picCode));
                return OK;
            }
            case CaasOmpCfg.EN_OMP_CFG_GET_SMSCODE: {
                String picCode = picCodes.get(body.optString("sessionID"));
                if (picCode == null || !picCode.equals(body.optString("picCode"))) {
                    return PIC_CODE_WRONG;
                }
                if (number == null || !number.matches("\\+?\\d{5,20}")) {
                    return PHONE_WRONG;
                }
                if (register && AccountStore.exists(number)) {
                    return PHONE_REGISTERED;
                }
                if (!register && !AccountStore.exists(number)) {
                    return PHONE_NOT_REGISTERED;
                }
                String smsCode = String.valueOf(100000 + random.nextInt(900000));
                smsCodes.put(normalize(number), smsCode);
                android.util.Log.i("CaasOmp", "SMS to " + number + ": verification code " + smsCode);
                return OK;
            }
            case CaasOmpCfg.EN_OMP_CFG_REG_APPUSER:
            case CaasOmpCfg.EN_OMP_CFG_RESET_PASSWORD: {
                String smsCode = number == null ? null : smsCodes.get(normalize(number));
                if (smsCode == null || !smsCode.equals(body.optString("smsCode"))) {
                    return SMS_CODE_WRONG;
                }
                boolean exists = AccountStore.exists(number);
                if (type == CaasOmpCfg.EN_OMP_CFG_REG_APPUSER && exists) {
                    return PHONE_REGISTERED;
                }
                if (type == CaasOmpCfg.EN_OMP_CFG_RESET_PASSWORD && !exists) {
                    return PHONE_NOT_REGISTERED;
                }
                AccountStore.setPassword(number, body.optString("password"));
                smsCodes.remove(normalize(number));
                return OK;
            }
            case CaasOmpCfg.EN_OMP_CFG_MODIFY_PASSWORD: {
                if (!AccountStore.check(user, body.optString("oldPassword"))) {
                    return AUTH_FAILED;
                }
                String newPassword = body.optString("newPassword");
                AccountStore.setPassword(user, newPassword);
                CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_PASSWORD, newPassword);
                return OK;
            }
            case CaasOmpCfg.EN_OMP_CFG_CANCEL_APPUSER: {
                if (!AccountStore.check(user, userPwd)) {
                    return AUTH_FAILED;
                }
                AccountStore.remove(user);
                return OK;
            }
            default:
                return 1;
        }
    }

    /**
     * The picture code as a Base64 PNG.
     */
    private static String drawCode(String code) {
        Bitmap bitmap = Bitmap.createBitmap(120, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(32);
        canvas.drawText(code, 12, 36, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
