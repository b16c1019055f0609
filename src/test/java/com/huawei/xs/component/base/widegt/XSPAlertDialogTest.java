/*
 * Shows XSPAlertDialog dialogs on a plain activity and reads them back through Robolectric's
 * latest-dialog shadows, finding their parts by ViewIds. Each listener made by record appends its
 * name and then the clicked view to clicks, so index 0 tells which button fired and index 1 which
 * view it received. The tests cover replacement of a shown dialog, confirm versus skip in the edit
 * dialog, and select items hidden when their listener is null.
 */
package com.huawei.xs.component.base.widegt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.xs.component.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialogs: texts in the pinned layouts, buttons reaching the caller's listeners, the
 * edit dialog handing over its text only on confirm, and select items shown only with a listener.
 */
@RunWith(RobolectricTestRunner.class)
public class XSPAlertDialogTest {

    private Activity activity;

    /**
     * A flat list with two entries per click: the listener's name, then the view passed to
     * onClick.
     */
    private final List<Object> clicks = new ArrayList<Object>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Each call returns a new listener that writes into the shared clicks list; tests clear the
     * list between rounds.
     */
    private View.OnClickListener record(final String name) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(name);
                clicks.add(v);
            }
        };
    }

    private static String text(Window window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    @Test
    public void twoButtonDialogShowsItsTextsAndEachButtonReachesItsListener() {
        XSPAlertDialog dialog = new XSPAlertDialog(activity);
        dialog.showTwoButtonDialog("Delete", "Delete this chat?", "Yes", record("ok"), "No", record("cancel"), false);

        // getLatestAlertDialog returns the most recently shown AlertDialog, so it is read right
        // after the show call.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        Window window = shown.getWindow();
        assertEquals("Delete", text(window, ViewIds.layout_dialog_title));
        assertEquals("Delete this chat?", text(window, ViewIds.alert_dialog_message));
        assertEquals("Yes", text(window, ViewIds.alert_dialog_button_1));
        assertEquals("No", text(window, ViewIds.alert_dialog_button_2));

        window.findViewById(ViewIds.alert_dialog_button_2).performClick();
        // Button 2 carries the second listener, so a click on "No" records cancel.
        assertEquals("cancel", clicks.get(0));

        // A new dialog from the same helper replaces the one on screen.
        dialog.showSingleButtonDialog("No network", "OK");
        // Showing the single-button dialog through the same helper dismisses the earlier one,
        // while dialog.isShowing now reports the new dialog.
        assertFalse(shown.isShowing());
        assertTrue(dialog.isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getWindow()
                .findViewById(ViewIds.alert_dialog_button_1).performClick();
        // No listener is passed for the single button, yet clicking it still closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editDialogHandsTheTypedTextToConfirmOnly() {
        XSPAlertDialog dialog = new XSPAlertDialog(activity);
        // A null second argument still produces a working dialog with its input field.
        dialog.showEditDialog("Group name", null, "Skip", record("confirm"), record("skip"));
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText input = (EditText) edit.findViewById(ViewIds.edt_new_group_name);
        input.setText("Family");

        edit.findViewById(ViewIds.dialog_button_confirm).performClick();
        assertEquals("confirm", clicks.get(0));
        // Confirm passes the EditText itself as the clicked view, so the caller reads the typed
        // text from it.
        assertSame(input, clicks.get(1));
        assertEquals("Family", ((EditText) clicks.get(1)).getText().toString());
        assertFalse(edit.isShowing());

        clicks.clear();
        dialog.showEditDialog("Group name", null, "Skip", record("confirm"), record("skip"));
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(ViewIds.dialog_button_cancel).performClick();
        assertEquals("skip", clicks.get(0));
        // Skip receives some other view instead of the input, so the typed text is not handed
        // over.
        assertFalse(clicks.get(1) instanceof EditText);
        assertFalse(second.isShowing());
    }

    @Test
    public void selectDialogShowsOnlyItemsWithAListenerAndTagsThemWithTheData() {
        XSPAlertDialog dialog = new XSPAlertDialog(activity);
        Object message = new Object();
        // Items 1 and 3 get listeners, item 2 gets null and no fourth item is given; message is
        // the data the items are tagged with.
        dialog.showSelectDialog3(message, null, "Copy", record("copy"), "Forward", null, "Delete", record("delete"));
        Window window = ShadowAlertDialog.getLatestAlertDialog().getWindow();

        assertEquals(View.VISIBLE, window.findViewById(ViewIds.dialog_select_item_1).getVisibility());
        // A null listener hides its item, and the unused fourth slot is hidden as well.
        assertEquals(View.GONE, window.findViewById(ViewIds.dialog_select_item_2).getVisibility());
        assertEquals(View.VISIBLE, window.findViewById(ViewIds.dialog_select_item_3).getVisibility());
        assertEquals(View.GONE, window.findViewById(ViewIds.dialog_select_item_4).getVisibility());
        // A null title hides the title row.
        assertEquals(View.GONE, window.findViewById(ViewIds.layout_select_dialog_title).getVisibility());

        window.findViewById(ViewIds.dialog_select_item_3).performClick();
        assertEquals("delete", clicks.get(0));
        // The clicked item carries message as its tag, so the listener can recover which data the
        // menu was opened for.
        assertSame(message, ((View) clicks.get(1)).getTag());
    }
}
