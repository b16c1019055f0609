/*
 * Group picker that lets the user choose one group conversation. A row tap looks the conversation
 * up through the adapter by position and publishes it in a SELECT_GROUP_FINISH intent through the
 * shared ContactSelectionNotifier. The left title button finishes the activity, and quitSelection
 * and the right button do nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.contacts.adapter.ADA_GroupBase;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;

public class FRA_GroupSingleSelect extends FRA_GroupSelectBase {
    @Override
    protected ADA_GroupBase createAdapter() {
        return new ADA_GroupBase(this.context, this.portraitLoader);
    }

    @Override
    protected void quitSelection() {
    }

    @Override
    protected void configureListChoiceMode() {
        // Single-choice mode, so at most one row shows as checked.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position,
                            long id) {
        // The raw click position goes straight to getConversation, with no header offset
        // subtracted.
        notifySelectedGroup(this.adapter.getConversation(position));
    }

    private void notifySelectedGroup(GroupConversation group) {
        Intent intent = new Intent();
        intent.setAction("com.huawei.rcs.modules.contacts.SELECT_GROUP_FINISH");
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_GROUP", group);
        ContactSelectionNotifier.getInstance().notifyObservers(intent);
    }

    @Override
    public void onLeftClick(View v) {
        getActivity().finish();
    }

    @Override
    public void onRightClick(View v) {
    }
}
