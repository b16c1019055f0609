/*
 * Lists the members of the group conversation from the intent, one row each, showing the contact
 * display name when a contact with one is found and the member string otherwise. The names list
 * backs both the adapter and the tap handler, so a row position picks the same text that is
 * returned. A tap returns RESULT_OK with that text and closes the screen. With no conversation the
 * list is empty, and leaving by Back sets no result.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.GroupConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Member picker of the @mention in a group chat ("PARAM_CONVERSATION"): a tap returns the member's
 * name (or number) as EXTRA_MEMBER_NAME.
 */
public class ACT_ChatGroupChatMembersList extends Activity {

    static final String EXTRA_MEMBER_NAME = "member_name";

    private final List<String> names = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupConversation conversation = (GroupConversation) getIntent().getSerializableExtra("PARAM_CONVERSATION");
        if (conversation != null) {
            // Each member must be a String, because it is cast for the contact lookup and for the
            // fallback text.
            for (Object member : conversation.getMembers()) {
                Phone phone = ContactApi.getPhone((String) member);
                names.add(phone != null && phone.getDisplayname() != null ? phone.getDisplayname() : (String) member);
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // Whenever a contact matched, the caller gets the display name rather than the
                // number.
                result.putExtra(EXTRA_MEMBER_NAME, names.get(position));
                setResult(RESULT_OK, result);
                finish();
            }
        });
        setContentView(list);
    }
}
