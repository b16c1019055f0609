package com.huawei.rcs.modules.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

/**
 * Opens the main screen, goes back to the login screen through it, or closes the app.
 */
public final class MainLauncher {

    private MainLauncher() {
    }

    private static Intent mainIntent(Context context) {
        // CLEAR_TOP with SINGLE_TOP brings a running ACT_Main to the front and hands it the
        // intent in onNewIntent instead of building a second one.
        Intent intent = new Intent(context, ACT_Main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Opens the main screen.
     */
    public static void launch(Context context) {
        context.startActivity(mainIntent(context));
    }

    /**
     * Goes back to the login screen. A running main screen closes the screens above it, opens the
     * login screen and finishes itself (PARAM_IS_LAUNCH_MAIN_FOR_FINISH); without one the login
     * screen is opened directly.
     */
    public static void relaunch(Context context) {
        if (ACT_Main.aliveIn != null && ACT_Main.aliveIn == context.getApplicationContext()) {
            Intent intent = mainIntent(context);
            intent.putExtra("PARAM_IS_LAUNCH_MAIN_FOR_FINISH", true);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent("com.huawei.rcs.modules.login.ACTION_LOGIN");
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Closes the app: the given activity and every screen below it in its task.
     */
    public static void exitApp(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        } else {
            LogApi.i("MainLauncher", "exitApp -> no activity to close");
        }
    }
}
