package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.widget.base.frame.TabInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 35: the More tab shows my name, follows my-info changes and logs out. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Test
    public void moreTabShowsMeAndLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        // APP_RCS started the More module, which put its tab into the main frame.
        boolean hasTab = false;
        for (Object tab : APP_Base.getInstance().mainTabFragmetPara.getTabs()) {
            hasTab |= ((TabInfo) tab).fragmentClass == FRA_MoreMain.class;
        }
        assertTrue(hasTab);

        MoreTestSupport.signIn("13800000001", "Test1234");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_MoreMain more = new FRA_MoreMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        TextView name = (TextView) more.getView().findViewById(R.id.part_name);
        assertEquals("13800000001", name.getText().toString());

        ContactApi.getMyInfo().updateItem(app, 1, "Alice");
        TestSupport.idle();
        assertEquals("Alice", name.getText().toString());

        more.getView().findViewById(R.id.logout).performClick();
        TestSupport.idle();
        assertFalse(LoginApi.isImsConnected());
    }
}
