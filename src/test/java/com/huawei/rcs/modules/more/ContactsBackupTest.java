package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.huawei.jialeshi.R;
import com.huawei.rcs.nab.NABApi;
import com.huawei.rcs.nab.Nabinfo;
import com.huawei.xs.component.ViewIds;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.contacts.db.RcsUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/**
 * "store contacts" imports the contacts kept by the network address book; MoreModule's
 * sync receiver writes them into the local contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsBackupTest {

    @Test
    public void importWritesTheServersContactsLocally() throws Exception {
        MoreTestSupport.signIn("13800000001", "Test1234");
        // the address book server already keeps a contact backed up from another phone
        ArrayList<Nabinfo> backedUp = new ArrayList<Nabinfo>();
        backedUp.add(new Nabinfo("Bob", "13700000005"));
        NABApi.ContactUpload(backedUp);

        ACT_ContactsManeger store = Robolectric.buildActivity(ACT_ContactsManeger.class).setup().get();
        // the rows say what they do (an empty row has no height to tap)
        assertTrue(FeedbackTest.shows(store.findViewById(R.id.more_restore_layout),
                store.getString(R.string.str_more_base_settings_002_contact_002_restore)));
        store.findViewById(R.id.more_restore_layout).performClick();
        // the dialog's first button imports (restores), the second backs up
        ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.alert_dialog_button_1).performClick();
        SettingsTest.waitFor(() -> "Bob".equals(ContactCache.getInstance().getName("13700000005")));
        Cursor stored = store.getContentResolver().query(RcsUris.CONTACTS_URI, null, "identityid=?",
                new String[] {"13700000005"}, null);
        assertEquals(1, stored.getCount());
        stored.close();
    }
}
