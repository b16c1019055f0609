package com.huawei.rcs.modules.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.TestSupport;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.ACT_VcardMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 43: "send vCards to a TV" picks a bound TV, then contacts; the cards go to the TV as a
 * control message through the messaging stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SendVcardTest {

    private static final String USER = "13800000001";
    private static final String TV = "13900000009";

    @Test
    public void pickedContactsAreSentToTheBoundTv() {
        MoreTestSupport.signIn(USER, "Test1234");
        RuntimeEnvironment.getApplication().getSharedPreferences("com.huawei.rcs.common.BIND_NAME", Context.MODE_PRIVATE).edit()
                .putString(USER, TV).commit();
        ACT_MoreSendVcard page = Robolectric.buildActivity(ACT_MoreSendVcard.class).setup().get();
        MessagingPeer.reset();

        // Tapping the bound TV opens the contact picker.
        page.bindTvList.performItemClick(null, 0, 0);
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals("com.huawei.rcs.modules.contacts.ACTION_SELECT_VCARD", pick.getAction());
        ActivityController<ACT_VcardMultiSelect> picker = Robolectric.buildActivity(ACT_VcardMultiSelect.class, pick).setup();

        // The picker's Done publishes the chosen contacts on the selection bus.
        ContactsItemInfo bob = new ContactsItemInfo();
        bob.setName("Bob");
        bob.setPhoneNumber("13700000005");
        bob.setNumber("13700000005");
        ArrayList<ContactsItemInfo> chosen = new ArrayList<ContactsItemInfo>();
        chosen.add(bob);
        Intent done = new Intent();
        done.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", chosen);
        ContactSelectionNotifier.getInstance().notifyObservers(done);
        TestSupport.idle();

        // Closed before asserting: the selection bus is process-wide.
        picker.pause().stop().destroy();
        List<Message> sent = MessagingPeer.getSentMessages();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getPeer().getNumber().endsWith(TV));
        String body = sent.get(0).getBody();
        assertTrue(body, body.contains("<CmdType>1</CmdType>") && body.contains("<Param2>13700000005</Param2>"));
    }
}
