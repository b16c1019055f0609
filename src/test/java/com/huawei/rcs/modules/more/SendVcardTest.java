package com.huawei.rcs.modules.more;

import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.tick;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.ACT_VcardMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * "send vCards to a TV" picks a bound TV, then contacts in the vCard picker; the cards go
 * to the TV as a control message through the messaging stand-in, and once sent the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SendVcardTest {

    private static final String USER = "13800000001";
    private static final String TV = "13900000009";
    private static final String BOB = "13700000005";

    @Test
    public void pickedContactsAreSentToTheBoundTv() throws Exception {
        MoreTestSupport.signIn(USER, "Test1234");
        // Pickers that earlier tests left open in this process would hear the selection too.
        ContactSelectionNotifier.getInstance().deleteObservers();
        addPhoneContact(43, "Bob", BOB, false);
        TestSupport.idleFor(2000);
        waitFor(() -> ContactsManager.getInstance().getPhoneList() != null
                && !ContactsManager.getInstance().getPhoneList().isEmpty());
        RuntimeEnvironment.getApplication().getSharedPreferences("com.huawei.rcs.common.BIND_NAME", Context.MODE_PRIVATE).edit()
                .putString(USER, TV).commit();
        ACT_MoreSendVcard page = Robolectric.buildActivity(ACT_MoreSendVcard.class).setup().get();
        assertTrue(FeedbackTest.shows(page.findViewById(R.id.select_tv_device), page.getString(R.string.str_contact_page_title_select_tv)));
        MessagingPeer.reset();

        // Tapping the bound TV opens the contact picker; Bob is ticked there, then Done.
        page.bindTvList.performItemClick(null, 0, 0);
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.contacts.ACTION_SELECT_VCARD", pick.getAction());
        ActivityController<ACT_VcardMultiSelect> picker = Robolectric.buildActivity(ACT_VcardMultiSelect.class, pick).setup();
        tick((ListView) picker.get().findViewById(R.id.contact_listview), BOB);
        picker.get().findViewById(R.id.base_titlebar_right).performClick();
        TestSupport.idle();

        List<Message> sent = MessagingPeer.getSentMessages();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getPeer().getNumber().endsWith(TV));
        String body = sent.get(0).getBody();
        assertTrue(body, body.contains("<CmdType>1</CmdType>") && body.contains("<Param2>" + BOB + "</Param2>"));

        // Once the message is sent the picker shows it and closes after 2 s.
        assertFalse(picker.get().isFinishing());
        TestSupport.idleFor(2000);
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();
    }
}
