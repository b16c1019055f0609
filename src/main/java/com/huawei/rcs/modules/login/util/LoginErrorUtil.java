/*
 * Maps a server result code and an operation type to the string resource of the message to show,
 * or to -1 when no message applies.
 */
package com.huawei.rcs.modules.login.util;

import com.huawei.jialeshi.R;

public class LoginErrorUtil {
    // type: 100 register, 101 reset password, 102 change password
    public static int getErrorResId(int type, int resultcode) {
        // -1 survives only for code 200 outside type 101, for code 321, and for codes 204 or 209
        // with a type other than 100, 101 or 102.
        int resId = -1;
        switch (resultcode) {
            case 200:
                if (101 == type) {
                    resId = R.string.forget_pwd_reset_succeeded;
                }
                break;
            case 203:
                resId = R.string.register_internal_error;
                break;
            case 204:
            case 209:
                // Each type breaks on its own, so only one message is set; for example, type 102
                // with code 209 yields change_password_failed.
                if (100 == type) {
                    resId = R.string.register_failed;
                    break;
                }
                if (102 == type) {
                    resId = R.string.change_password_failed;
                    break;
                }
                if (101 == type) {
                    resId = R.string.reset_password_failed;
                }
                break;
            case 205:
            case 206:
            case 207:
            case 208:
                resId = R.string.server_busy;
                break;
            case 313:
                resId = R.string.register_duplicate;
                break;
            case 314:
                resId = R.string.verify_code_wrong;
                break;
            case 315:
                resId = R.string.original_password_wrong;
                break;
            case 316:
                resId = R.string.verify_code_time_out;
                break;
            case 317:
                resId = R.string.wrong_username_format;
                break;
            case 319:
                resId = R.string.user_not_exist;
                break;
            case 321:
                break;
            // Any unlisted code, such as 500, falls back to the generic login failure title.
            default:
                resId = R.string.login_failed_msg_title;
                break;
        }
        return resId;
    }

}
