/*
 * Preloads portraits for a range of group conversations by looking up each member's phone and
 * passing it to the owner's portrait loader.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.rcs.contact.ContactApi;

import java.util.List;

class GroupMemberLoader implements Runnable {
    final FRA_GroupSelectBase owner;
    private final int startIndex;
    private final int count;

    public GroupMemberLoader(FRA_GroupSelectBase owner, int startIndex, int count) {
        this.owner = owner;
        this.startIndex = startIndex;
        this.count = count;
    }

    @Override
    public void run() {
        loadMembers(this.startIndex, this.count);
    }

    private void loadMembers(int startIndex, int count) {
        // The range is half-open: start 4 and count 3 covers conversations 4, 5 and 6, and a count
        // of zero does nothing.
        for (int i = startIndex; i < startIndex + count; i++) {
            for (String number : (List<String>) owner.adapter.getConversation(i).getMembers()) {
                owner.portraitLoader.getPortrait(ContactApi.getPhone(number));
            }
        }
    }
}
