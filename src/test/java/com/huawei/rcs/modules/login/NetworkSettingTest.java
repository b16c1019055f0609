/*
 * Drives the server settings screen under Robolectric. Each test opens the screen, edits its
 * address and port fields and presses the first Button in its window. It then checks what the
 * login module reports through LoginApi.getConfig and what was written to shared preferences.
 * Every test runs LoginTestSupport.freshProcess before and closeAll after, so receivers and
 * screens left by one test do not affect the next.
 */
package com.huawei.rcs.modules.login;

import static com.huawei.rcs.TestSupport.find;
import static com.huawei.rcs.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.jialeshi.R;
import com.huawei.rcs.login.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server settings screen shows and saves the DM and IMS settings. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    @Test
    public void showsAndSavesServerSettings() {
        // The login module pushed the DM address of the settings file at start.
        String startDmIp = LoginApi.getConfig(1, Integer.MAX_VALUE);
        // This is the value key 1 holds before the screen saves anything. The field check below
        // compares against it, so the screen must show what the module already holds.
        assertEquals("127.0.0.1", startDmIp);

        ACT_LoginNetworkSetting screen = LoginTestSupport.open(ACT_LoginNetworkSetting.class, null).get();
        idle();
        EditText dmIp = (EditText) screen.findViewById(R.id.DMIP_edit);
        EditText imsIp = (EditText) screen.findViewById(R.id.IMSIP_edit);
        assertEquals(startDmIp, dmIp.getText().toString());

        dmIp.setText("127.0.0.2");
        imsIp.setText("127.0.0.3");
        // find returns a Button found under the decor view, and the test relies on that one being
        // the save button.
        Button save = find(screen.getWindow().getDecorView(), Button.class);
        save.performClick();
        idle();

        // Keys 1 and 3 follow the DM and IMS fields edited above. The DM address is also stored in
        // the app's preferences under main_dm_ip.
        assertEquals("127.0.0.2", LoginApi.getConfig(1, Integer.MAX_VALUE));
        assertEquals("127.0.0.3", LoginApi.getConfig(3, Integer.MAX_VALUE));
        assertEquals("127.0.0.2", RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.huawei.rcs.common.APP_RCS", Context.MODE_PRIVATE)
                .getString("main_dm_ip", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPortTooLargeForANumberDoesNotStopTheSave() {
        ACT_LoginNetworkSetting screen = LoginTestSupport.open(ACT_LoginNetworkSetting.class, null).get();
        idle();
        ((EditText) screen.findViewById(R.id.IMSIP_edit)).setText("127.0.0.3");
        ((EditText) screen.findViewById(R.id.omp_ip_edit)).setText("127.0.0.4");
        // a port typed with too many digits, in the IMS and in the OMP field
        ((EditText) screen.findViewById(R.id.IMSPort_edit)).setText("50600000000");
        ((EditText) screen.findViewById(R.id.omp_port_edit)).setText("50600000000");
        // Both port texts are 50600000000, which is above Integer.MAX_VALUE (2147483647). The IMS
        // address read next and the finishing screen show that the save still completed.
        find(screen.getWindow().getDecorView(), Button.class).performClick();
        idle();

        assertEquals("127.0.0.3", LoginApi.getConfig(3, Integer.MAX_VALUE));
        assertTrue(screen.isFinishing());
    }
}
