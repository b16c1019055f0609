package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.huawei.xs.component.login.model.Country;

/**
 * Single entrance to navigate developers in the mobile terminal login and registration of module features <br>
 *
 */
public class LoginNavigator {
    /**
     * Show Login screen <br>
     *
     * @param activity Invoke the context
     */
    public static void startLoginActivity(Activity activity) {
        // Implicit action. An activity must declare it, or startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.huawei.rcs.modules.login.ACTION_LOGIN");
        activity.startActivity(intent);
    }

    /**
     * Display this screen will be selected counties<br>
     *
     * @param activity Invoke the context
     * @param selectedCountry Designated countries have been selected by default
     * @param requestCode Code
     */
    public static void startCountrySelect(Activity activity, Country selectedCountry,
            int requestCode) {
        Intent intent = new Intent("com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY");
        // Country must be Parcelable or Serializable to fit an extra. The result comes back to the
        // activity under requestCode.
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY", selectedCountry);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Popovers Show login status into a foreground service exceptions<br>
     *
     * @param context Invoke the Context
     * @param reason Exception reason
     */
    public static void showStatusException(Context context, int reason) {
        Intent intent = new Intent();
        intent.putExtra("status_exception_exception", reason);
        // NEW_TASK is required because context may be a non-activity context, such as the one the
        // disconnect receiver passes in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, ACT_LoginShowStatusException.class);
        context.startActivity(intent);
    }

    /**
     * Display this screen will be selected counties<br>
     *
     * @param fragment calling environment
     * @param selectedCountry the default country selected
     * @param requestCode Code
     */
    public static void startCountrySelectFragment(Fragment fragment, Country selectedCountry,
            int requestCode) {
        Intent intent = new Intent("com.huawei.rcs.modules.login.ACTION_SELECT_COUNTRY");
        intent.putExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY", selectedCountry);
        // Starting through the fragment delivers the result to the fragment's own
        // onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

}
