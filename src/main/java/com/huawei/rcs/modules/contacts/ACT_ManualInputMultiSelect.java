/*
 * Adds a check mark to the manual input screen for picking several numbers. Numbers already chosen
 * arrive in the intent, and typing one of them disables the row. Tapping the row goes to
 * MultiSelectClickListener. toggleContact flips the check and returns the result.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.huawei.jialeshi.R;

import java.util.ArrayList;

public class ACT_ManualInputMultiSelect extends ACT_ManualInputBase {

    /**
     * This list may be null when the intent carries no list; updateEnabledState then treats every
     * number as not yet chosen.
     */
    private ArrayList selectedContacts;

    private CheckedTextView markCheck;

    private TextView inputShowText;

    @Override
    protected void bindEvents() {
        super.bindEvents();
        itemMainLayout.setOnClickListener(new MultiSelectClickListener(this));
    }

    @Override
    protected void initDatas() {
        selectedContacts = getIntent().getStringArrayListExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
    }

    @Override
    protected void initViews() {
        super.initViews();
        markCheck = (CheckedTextView) findViewById(R.id.checkTxt_mark);
        markCheck.setVisibility(View.VISIBLE);
        inputShowText = (TextView) findViewById(R.id.txt_input_show);
    }

    @Override
    protected void updateMatchedView(String rs, boolean matched) {
        super.updateMatchedView(rs, matched);
        // For a match, the base class shows the contact's name. Without one, the raw text is shown
        // here instead.
        inputShowText.setVisibility(matched ? View.GONE : View.VISIBLE);
        if (!matched) {
            inputShowText.setText(rs);
        }
        updateEnabledState(rs);
    }

    @Override
    public void onRightClick(View rightBtnView) {
        // Nothing to do
    }

    /**
     * 更新Enable状态，已选过的号码不可再选
     */
    private void updateEnabledState(String rs) {
        // The check is exact string equality. For example, with "123" already chosen, typing "123"
        // disables both the check and the row, while "1234" stays enabled.
        boolean isEnabled = selectedContacts != null && selectedContacts.contains(rs);
        markCheck.setEnabled(!isEnabled);
        itemMainLayout.setEnabled(!isEnabled);
    }

    /**
     * 选择或取消此联系人
     */
    final void toggleContact() {
        // The check is toggled just before finishing, so the screen closes at once; the result is
        // the base class's matched-contact or raw-text extra under MANUAL_INPUT_CONTACT.
        markCheck.toggle();
        // 返回结果
        finishWithResult("com.huawei.rcs.modules.contacts.MANUAL_INPUT_CONTACT");
    }

}
