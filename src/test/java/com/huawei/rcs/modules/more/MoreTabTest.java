package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.LoginTestSupport;
import com.huawei.rcs.modules.main.ACT_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's More tab shows my name, follows my-info changes, opens an item from
 * its row and logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Before
    public void startProcess() throws ReflectiveOperationException {
        LoginTestSupport.freshProcess();
    }

    @After
    public void closeScreens() {
        LoginTestSupport.closeAll();
    }

    @Test
    public void moreTabShowsMeOpensItemsAndLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        MoreTestSupport.signIn("13800000001", "Test1234");
        ACT_Main main = LoginTestSupport.open(ACT_Main.class, new Intent(app, ACT_Main.class)).get();
        // The More module put its tab into the main frame.
        TestSupport.find(main.getWindow().getDecorView(), FragmentTabHost.class).setCurrentTabByTag("MORE_TAB_ID");
        TestSupport.idle();
        TextView name = (TextView) main.findViewById(R.id.part_name);
        assertEquals("13800000001", name.getText().toString());

        ContactApi.getMyInfo().updateItem(app, 1, "Alice");
        TestSupport.idle();
        assertEquals("Alice", name.getText().toString());

        // A tap on the item's row, not only on its arrow, opens the item's screen.
        main.findViewById(R.id.aboutrcs).performClick();
        assertEquals(ACT_MoreAboutRcs.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.logout).performClick();
        TestSupport.idle();
        assertFalse(LoginApi.isImsConnected());
    }
}
