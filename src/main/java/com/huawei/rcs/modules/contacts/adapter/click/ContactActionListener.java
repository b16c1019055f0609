/*
 * Handles a click on a contact row by loading the contact's phones and passing either one number
 * or all of them, with an action code, to a SelectionCallback. The action fixed at construction
 * picks the route in onClick: plain dial, RCS call or chat. Each route reloads the phone list. It
 * then sends a single number through onNumberSelected or the whole list through onNumbersSelected.
 * With an empty list, nothing is sent.
 */
package com.huawei.rcs.modules.contacts.adapter.click;

import android.view.View;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.adapter.SelectionCallback;
import com.huawei.rcs.modules.contacts.adapter.SummaryViewHolder;
import com.huawei.rcs.modules.messaging.media.MessageUtil;

import java.util.Iterator;
import java.util.List;

public class ContactActionListener implements View.OnClickListener {
    
    private final ContactSummary contact;

    private final SummaryViewHolder selectionCallback;

    /**
     * Receives the chosen numbers; when null, every click does nothing.
     */
    private final SelectionCallback dialer;

    // 0: normal call, 1: RCS call, 2: chat
    private final int action;

    public ContactActionListener(final ContactSummary contact,
            final SummaryViewHolder view,
            final SelectionCallback callback,
            final int action) {
        super();
        this.contact = contact;
        this.selectionCallback = view;
        this.dialer = callback;
        this.action = action;
    }

    /**
     * Fetches the full contact by the summary's id through ContactApi on every click, so the
     * phones come from that lookup rather than from the summary.
     */
    private List loadPhones(ContactSummary contact2) {
        return ContactApi.getContact(contact2.getContactId()).getPhones();
    }

    private void dialContact(ContactSummary contact, SummaryViewHolder view) {
        final List allNums = loadPhones(contact);
        // Two or more phones go out together with action 0; exactly one goes out alone; zero
        // phones send nothing.
        if (allNums.size() > 1) {
            dialNumbers(allNums, 0);
        } else if (1 == allNums.size()) {
            dialNumber(((Phone) allNums.get(0)).getNumber(), 0);
        }
    }

    private void dialNumber(String number, int action) {
        // A null number is dropped here, but dialNumbers passes numbers through without this
        // check.
        if (dialer != null && null != number) {
            dialer.onNumberSelected(number, action);
        }
    }

    private void dialNumbers(List numbers, int action) {
        String[] toNumberArray = toNumberArray(numbers);
        if (dialer != null) {
            dialer.onNumbersSelected(toNumberArray, action);
        }
    }

    /**
     * Keeps list order, one entry per Phone: phones A, B give {A's number, B's number}.
     */
    private String[] toNumberArray(List<Phone> numbers) {
        String[] phoneNumberArray = new String[numbers.size()];
        int i = 0;
        for (Phone phone : numbers) {
            phoneNumberArray[i++] = phone.getNumber();
        }
        return phoneNumberArray;
    }

    /**
     * One phone, or exactly one RCS phone while RCS SMS and IM to non-RCS users are not both
     * enabled, sends that phone with action 2. Otherwise several phones go to the chooser,
     * and an empty list does nothing.
     */
    private void chatContact(ContactSummary contact, SummaryViewHolder view) {
        final List rcsUserPhones = loadPhones(contact);
        if (shouldChatDirectly(rcsUserPhones)) {
            dialNumber(directNumber(rcsUserPhones), 2);
        } else if (rcsUserPhones.size() > 1) {
            dialNumbers(rcsUserPhones, 2);
        }
    }

    private boolean shouldChatDirectly(List rcsUserPhones) {
        return 1 == rcsUserPhones.size()
                || (hasRcsUser(rcsUserPhones) && (!(MessageUtil.isRcsSmsEnabled() && MessageUtil.isImCapNonRcsEnabled())));
    }

    // The only phone, or with several phones the RCS one
    private String directNumber(List phones) {
        if (phones.size() > 1) {
            for (Object item : phones) {
                Phone phone = (Phone) item;
                if (phone.isRcsUser()) {
                    return phone.getNumber();
                }
            }
        }
        return ((Phone) phones.get(0)).getNumber();
    }

    /**
     * Unlike chat, the direct route here ignores the RCS SMS and IM settings. An empty list
     * matches neither branch.
     */
    private void callRcsContact(ContactSummary contact, SummaryViewHolder view) {
        final List rcsUserPhones = loadPhones(contact);
        if ((1 == rcsUserPhones.size()) || hasRcsUser(rcsUserPhones)) {
            dialNumber(directNumber(rcsUserPhones), 1);
        } else if (rcsUserPhones.size() > 1) {
            dialNumbers(rcsUserPhones, 1);
        }
    }

    // True only when exactly one of the phones belongs to an RCS user
    private boolean hasRcsUser(List phoneList) {
        int count = 0;
        String rcsNumber = "";
        // The count check runs after each phone, so the loop stops as soon as a second RCS phone
        // is seen.
        for (Iterator iterator = phoneList.iterator(); iterator.hasNext();) {
            Phone phone = (Phone) iterator.next();
            if (phone.isRcsUser()) {
                rcsNumber = phone.getNumber();
                count++;
            }
            if (count > 1) {
                return false;
            }
        }
        return !"".equals(rcsNumber);
    }

    @Override
    public void onClick(View v) {
        // Action values other than 0, 1 and 2 fall to default and are ignored.
        switch (action) {
            case 0:
                dialContact(contact, selectionCallback);
                break;
            case 1:
                callRcsContact(contact, selectionCallback);
                break;
            case 2:
                chatContact(contact, selectionCallback);
                break;
            default:
                break;
        }
    }
}
