package com.huawei.rcs.modules.contacts;

import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.TestSupport.start;
import static com.huawei.rcs.TestSupport.find;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.hasLocalContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.signIn;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactInfoEdit;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactLocalEdit;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.RcsUris;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A local contact is added with a photo, its name is edited on the field page and it is
 * deleted again; the app's contacts table and the contacts list follow each step.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalContactEditTest {

    private static final String NUMBER = "13900000044";

    @Test
    public void addWithPhotoEditNameAndDelete() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();

        ACT_ContactLocalEdit add = start(new Intent(app, ACT_ContactLocalEdit.class));
        // Adding shows the input boxes only (each with its hint), not the contact's field rows and
        // delete entry.
        assertEquals("Name", String.valueOf(find(add.findViewById(R.id.contact_add_name), EditText.class).getHint()));
        assertEquals("Number", String.valueOf(find(add.findViewById(R.id.contact_add_number), EditText.class).getHint()));
        assertFalse(add.findViewById(R.id.contact_name_infoitem).isShown() || add.findViewById(R.id.contact_edit_delete_tv).isShown());
        ((XSWInputBox) add.findViewById(R.id.contact_add_name)).setContent("Carol");
        ((XSWInputBox) add.findViewById(R.id.contact_add_number)).setContent(NUMBER);
        // A picture cropped for the contact is shown on the page.
        add.cropImage(Uri.parse("content://media/external/images/media/7"));
        ShadowActivity.IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
        Intent cropped = new Intent();
        cropped.putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        shadowOf(add).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        assertNotNull(((ImageView) add.findViewById(R.id.more_profile_photo)).getDrawable());

        // The title bar's save button shows its icon.
        ImageView save = (ImageView) add.findViewById(R.id.base_titlebar_right);
        assertTrue(save.isShown() && save.getDrawable() != null);
        save.performClick();
        waitFor(() -> hasLocalContact(NUMBER));
        assertEquals("Carol", storedName(app));
        ContactsItemInfo carol = local(NUMBER).get(0);

        // The contact's page edits the name on the field page and stores it.
        Intent open = new Intent(app, ACT_ContactLocalEdit.class);
        open.putExtra("to_contact", true);
        open.putExtra("contact", (java.io.Serializable) carol);
        ACT_ContactLocalEdit edit = start(open);
        assertFalse(edit.findViewById(R.id.contact_add_name).isShown());
        edit.findViewById(R.id.contact_name_infoitem).performClick();
        ShadowActivity.IntentForResult field = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(1000, field.requestCode);
        ACT_ContactInfoEdit nameEdit = Robolectric.buildActivity(ACT_ContactInfoEdit.class, field.intent).setup().get();
        ((XSWInputBox) nameEdit.findViewById(R.id.contact_edit_inputbox)).setContent("Caroline");
        assertTrue(nameEdit.findViewById(R.id.base_titlebar_right).isShown());
        nameEdit.findViewById(R.id.base_titlebar_right).performClick();
        waitFor(() -> "Caroline".equals(storedName(app)));
        // The list keeps one entry for the contact, now under the new name.
        List<ContactsItemInfo> entries = local(NUMBER);
        assertEquals(1, entries.size());
        assertEquals("Caroline", entries.get(0).getName());
        idleFor(5000);
        assertTrue(nameEdit.isFinishing());
        Intent edited = shadowOf(nameEdit).getResultIntent();
        assertEquals("Caroline", edited.getStringExtra("edit_contact_info"));
        shadowOf(edit).receiveResult(field.intent, Activity.RESULT_OK, edited);

        // Deleting removes the row and closes the page with result 1001.
        assertEquals("Delete", ((TextView) edit.findViewById(R.id.contact_edit_delete_tv)).getText().toString());
        edit.findViewById(R.id.contact_edit_delete_tv).performClick();
        waitFor(() -> !hasLocalContact(NUMBER));
        waitFor(edit::isFinishing);
        assertEquals(1001, shadowOf(edit).getResultCode());
        assertEquals(null, storedName(app));
    }

    private static List<ContactsItemInfo> local(String number) {
        List<ContactsItemInfo> found = new ArrayList<ContactsItemInfo>();
        for (Object item : new ArrayList<Object>(ContactsDataManager.getInstance().getContactList())) {
            if (number.equals(((ContactsItemInfo) item).getNumber())) {
                found.add((ContactsItemInfo) item);
            }
        }
        return found;
    }

    /** The name stored in the app's contacts table for the number, or null without a row. */
    private static String storedName(Context app) {
        Cursor cursor = app.getContentResolver().query(RcsUris.CONTACTS_URI,
                new String[] {"group_name"}, "identityid=?", new String[] {NUMBER}, null);
        try {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
