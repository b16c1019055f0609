/*
 * Checks background entry points with Robolectric. Application start is expected to have queued a
 * start of the keep-alive service by action, which the manifest resolves to SRV_KeepAlive.
 * Destroying that service is expected to queue an explicit start of it again. A GCM receive
 * broadcast for this package is expected to start GcmIntentService. PushManager.enablePush is
 * expected to bring the registration id seeded under gcm_setting_name into the PushApi
 * preferences.
 */
package com.huawei.xs.widget.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.common.ConstantStrings;
import com.huawei.rcs.common.SRV_KeepAlive;
import com.huawei.xs.widget.push.service.GcmIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The keep-alive service and push registration, from their entries. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    @Test
    public void appStartStartsTheKeepAliveServiceWhichStaysAndComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application before the test runs, so a start request made at app
        // startup is already queued here.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(ConstantStrings.SRV_KEEP_ALIVE_SERVICE_NAME, started.getAction());
        // Android resolves the implicit intent through the manifest's intent filter.
        assertEquals(SRV_KeepAlive.class.getName(),
                app.getPackageManager().resolveService(started, 0).serviceInfo.name);

        // The service is driven through create and one start command and then destroyed. The next
        // queued start must name SRV_KeepAlive by component, which is how the restart is
        // recognised.
        ServiceController<SRV_KeepAlive> service = Robolectric.buildService(SRV_KeepAlive.class, started)
                .create().startCommand(0, 1);
        service.destroy();
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(SRV_KeepAlive.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void gcmMessageStartsTheIntentService() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears start requests left by application startup, such as the keep-alive one, so the
        // next queued request comes from the broadcast.
        shadowOf(app).clearStartedServices();
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE");
        gcm.addCategory(app.getPackageName());
        // setPackage limits delivery of the broadcast to this app's receivers.
        gcm.setPackage(app.getPackageName());
        app.sendBroadcast(gcm);
        // sendBroadcast delivers on the main looper. The looper must be idled before the receiver
        // has run and queued the service start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(GcmIntentService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void enablePushAfterLoginRegistersWithThePushServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds id "reg-42" together with the installed versionCode. The final assertion expects
        // exactly this id to appear in the push preferences.
        app.getSharedPreferences("gcm_setting_name", Context.MODE_PRIVATE).edit()
                .putString("registration_id", "reg-42")
                .putInt("appVersion", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode)
                .commit();
        com.huawei.xs.widget.push.registration.PushManager.enablePush();
        android.content.SharedPreferences push = app.getSharedPreferences("com.huawei.rcs.push.PushApi", Context.MODE_PRIVATE);
        // The test does not wait on enablePush directly. It polls the preference up to 100 times
        // at 20 ms each, about two seconds in all, before asserting.
        for (int i = 0; i < 100 && !push.contains("registration_id"); i++) {
            Thread.sleep(20);
        }
        assertEquals("reg-42", push.getString("registration_id", null));
    }
}
