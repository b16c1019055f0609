/*
 * Drives the contact selectors under Robolectric and catches what they hand back by registering a
 * handler for each selector class with EventDispatcher. In the single add-call-member selector,
 * picking a list row dispatches a Phone with the manual-input flag false. Typing a number on
 * ACT_ManualInputSingleSelect and feeding its result back dispatches the number as a String with
 * the flag true. In the multi selector, a typed number comes back ticked and is dispatched in
 * MULTI_CALL_NUMBERS on confirm. The create-conversation picker dispatches the ticked phone-book
 * users as a list of ContactsItemInfo.
 */
package com.huawei.rcs.modules.contacts;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.TestSupport.start;
import static com.huawei.rcs.TestSupport.texts;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.signIn;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.frame.EventDispatcher;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The create-conversation picker returns the phone-book users picked; the single
 * add-call-member selector, opened by its action, hands the call page a picked
 * phone, or a number typed on the manual input page marked IS_MANUAL_INPUT_RESULT; the multi
 * selector's manual input page adds a typed number to the numbers called.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectorsTest {

    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test; each registered handler appends the intents it receives.
     */
    private final List<Intent> results = new ArrayList<Intent>();

    @Test
    public void addCallMemberPickAndManualInput() throws Exception {
        signIn();
        addPhoneContact(9, "Fay", "13900000099", false);
        idleFor(2000);
        waitFor(() -> ContactsManager.getInstance().getPhoneList() != null
                && !ContactsManager.getInstance().getPhoneList().isEmpty());
        // The handler receives the intent the single selector dispatches, so the test can read its
        // extras directly.
        EventDispatcher.getInstance().register(ACT_AddCallMemberSingleSelect.class, new FrameItemFactory() {
            @Override
            public void handle(Activity activity, Intent intent) {
                results.add(intent);
            }
        });

        // A phone picked from the list (SELECT_DATAS_TYPE -602: favourites and phones).
        ACT_AddCallMemberSingleSelect select = start(selectorIntent());
        ListView list = (ListView) select.findViewById(R.id.contact_listview);
        shadowOf(list).populateItems();
        // getItemAtPosition counts header rows, so the first contact sits at position header; Fay,
        // the only phone contact, is there.
        int header = list.getHeaderViewsCount();
        assertEquals("13900000099", ((Phone) list.getItemAtPosition(header)).getNumber());
        // The view, position and id all point at that first contact row.
        list.performItemClick(list.getChildAt(header), header, header);
        idle();
        assertEquals(1, results.size());
        Phone picked = (Phone) results.get(0).getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT");
        assertEquals("13900000099", picked.getNumber());
        // Because the default is true, this passes only when the extra is present and false.
        assertFalse(results.get(0).getBooleanExtra("com.huawei.rcs.modules.contacts.IS_MANUAL_INPUT_RESULT", true));
        assertTrue(select.isFinishing());

        // A number typed on the manual input page.
        select = start(selectorIntent());
        list = (ListView) select.findViewById(R.id.contact_listview);
        shadowOf(list).populateItems();
        // The manual input entry sits in the list header; tapping it starts the manual input page
        // for a result, which Robolectric records instead of launching.
        list.findViewById(R.id.head_manual_input).performClick();
        ShadowActivity.IntentForResult manual = shadowOf(select).getNextStartedActivityForResult();
        assertNotNull(manual);
        // The test builds the input page from the recorded intent itself, types and confirms
        // there, and then hands the page's result code and intent back to the selector with
        // receiveResult.
        ACT_ManualInputSingleSelect input = Robolectric.buildActivity(ACT_ManualInputSingleSelect.class, manual.intent).setup().get();
        ((EditText) input.findViewById(R.id.edt_input)).setText("13900000055");
        input.findViewById(R.id.base_titlebar_right).performClick();
        assertTrue(input.isFinishing());
        shadowOf(select).receiveResult(manual.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals(2, results.size());
        // A typed number comes back as a String under the same key that carried a Phone before;
        // the flag's default of false makes the check require an explicit true.
        assertEquals("13900000055", results.get(1).getStringExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT"));
        assertTrue(results.get(1).getBooleanExtra("com.huawei.rcs.modules.contacts.IS_MANUAL_INPUT_RESULT", false));

        // The multi selector's manual input page: a typed number is ticked and handed back.
        final List<Intent> numbers = new ArrayList<Intent>();
        EventDispatcher.getInstance().register(ACT_AddCallMemberMultiSelect.class, new FrameItemFactory() {
            @Override
            public void handle(Activity activity, Intent intent) {
                numbers.add(intent);
            }
        });
        // The multi selector is started with an empty argument bundle, so it opens with no numbers
        // already chosen.
        Intent multi = new Intent("com.huawei.rcs.modules.contacts.ACTION_ADD_CALL_MEMBER_MULTI");
        multi.putExtra("com.huawei.rcs.modules.contacts.EXTRA_ADD_CALL_MEMBER_MULTI", new Bundle());
        ACT_AddCallMemberMultiSelect multiSelect = start(multi);
        list = (ListView) multiSelect.findViewById(R.id.contact_listview);
        shadowOf(list).populateItems();
        list.findViewById(R.id.head_manual_input).performClick();
        manual = shadowOf(multiSelect).getNextStartedActivityForResult();
        ACT_ManualInputMultiSelect multiInput = Robolectric.buildActivity(ACT_ManualInputMultiSelect.class, manual.intent).setup().get();
        ((EditText) multiInput.findViewById(R.id.edt_input)).setText("13900000056");
        // Tapping the main item on the input page ticks the typed number and closes that page with
        // a result, which is fed back to the selector the same way.
        multiInput.findViewById(R.id.layout_item_main).performClick();
        shadowOf(multiSelect).receiveResult(manual.intent, shadowOf(multiInput).getResultCode(), shadowOf(multiInput).getResultIntent());
        // Confirming on the title bar dispatches exactly one intent whose number list includes the
        // typed number.
        multiSelect.findViewById(R.id.base_titlebar_right).performClick();
        assertEquals(1, numbers.size());
        assertTrue(numbers.get(0).getStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS").contains("13900000056"));
    }

    @Test
    public void createConversationPicksPhoneBookUsers() throws Exception {
        signIn();
        addPhoneContact(21, "Gil", "13900000088", false);
        ContactApi.onCapabilityReceived("13900000088", true);
        // Phone-info changes reach the contact lists after 10 s.
        idleFor(11000);
        // The mobile list is checked for both null and empty, since either means the contacts have
        // not reached it yet.
        waitFor(() -> ContactsManager.getInstance().getMobileList() != null
                && !ContactsManager.getInstance().getMobileList().isEmpty());
        EventDispatcher.getInstance().register(ACT_CreateConversation.class, new FrameItemFactory() {
            @Override
            public void handle(Activity activity, Intent intent) {
                results.add(intent);
            }
        });

        // What MassMessageHelper.pickContactsMassLimit(activity, 1, 2) sends: RCS users of the
        // phone book, at most 40.
        Bundle args = new Bundle();
        // Type 2 and a limit of 40 mirror the arguments named in the comment above.
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", 2);
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 40);
        Intent intent = new Intent("com.huawei.rcs.modules.contacts.ACTION_CREATE_CONVERSATION");
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_CREATE_CONVERSATION", args);
        ACT_CreateConversation select = start(intent);
        idle();
        ListView list = (ListView) select.findViewById(R.id.contact_listview);
        shadowOf(list).populateItems();
        int header = list.getHeaderViewsCount();
        assertEquals("13900000088", ((Phone) list.getItemAtPosition(header)).getNumber());
        assertTrue(texts(list.getChildAt(header)).contains("Gil"));

        // Tapping the row ticks Gil, and the title bar button confirms; idle runs between the
        // steps so each click is handled before the next.
        list.performItemClick(list.getChildAt(header), header, header);
        idle();
        select.findViewById(R.id.base_titlebar_right).performClick();
        idle();
        assertEquals(1, results.size());
        // The picked contacts arrive as one serializable list, here holding just Gil's
        // ContactsItemInfo.
        List<?> picked = (List<?>) results.get(0).getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        assertEquals(1, picked.size());
        assertEquals("13900000088", ((ContactsItemInfo) picked.get(0)).getNumber());
    }

    /** The intent ContactPageJumper.openMultiCallSelector sends. */
    private static Intent selectorIntent() {
        // A new bundle is built on each call, so the two starts in the first test never share
        // arguments; the numbers already in the call start as an empty list.
        Bundle args = new Bundle();
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", -602);
        args.putStringArrayList("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS", new ArrayList<String>());
        Intent intent = new Intent("com.huawei.rcs.modules.contacts.ACTION_ADD_CALL_MEMBER_SINGLE");
        intent.putExtra("com.huawei.rcs.modules.contacts.EXTRA_ADD_CALL_MEMBER_SINGLE", args);
        return intent;
    }
}
