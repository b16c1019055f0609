/*
 * Manual input screen for picking one contact. It finishes from the title bar's done button or
 * from the keyboard's Done action. The done button is enabled only while the text is non-empty.
 * Before finishing, it refuses a number that is already in the call, and shows a tip instead.
 */
package com.huawei.rcs.modules.contacts;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.rcs.system.SysApi.PhoneUtils;

import java.util.ArrayList;

public class ACT_ManualInputSingleSelect extends ACT_ManualInputBase implements OnEditorActionListener {

    /**
     * Numbers already in the call, in international format. May be null, and then no number counts
     * as in the call.
     */
    private ArrayList multiCallNumbers;

    private XSWTipsBarView tipsBar;

    @Override
    protected void bindEvents() {
        super.bindEvents();
        inputEdit.setOnEditorActionListener(this);
    }

    @Override
    protected void initDatas() {
        multiCallNumbers = getIntent().getStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS");
    }

    @Override
    protected void initViews() {
        super.initViews();
        tipsBar = (XSWTipsBarView) findViewById(R.id.manual_input_tips);
        titleBar.setRightIcon(R.drawable.common_title_done_selector);
        // The done button starts disabled because the input is empty; updateInputState enables it
        // once text appears.
        titleBar.setRightEnable(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            finishWithResult("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT");
        }
        // Returning false lets the keyboard's default Done handling run as well.
        return false;
    }

    @Override
    public void onRightClick(View rightBtnView) {
        finishWithResult("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT");
    }

    @Override
    protected void updateInputState(CharSequence text, boolean isEmpty) {
        super.updateInputState(text, isEmpty);
        titleBar.setRightEnable(!isEmpty);
    }

    @Override
    protected void updateMatchedView(String rs, boolean matched) {
        super.updateMatchedView(rs, matched);
        // This overrides the base class's updateInputState, which shows the row and divider for
        // any non-empty text. Because updateMatchedView runs after that inside updateInputState,
        // here they are shown only for a matched contact.
        itemMainLayout.setVisibility(matched ? View.VISIBLE : View.GONE);
        dividerLine.setVisibility(matched ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断联系人是否在通话中
     * 
     * @return 是否在通话中
     */
    private boolean isInCall() {
        // Uses the number of the last looked-up contact when there is one, even if it failed the
        // match test; otherwise it uses the raw text.
        String number = matchedContact != null ? matchedContact.getNumber() : inputEdit.getEditableText().toString();
        // The number is formatted to international form before the lookup, so a local and an
        // international spelling of the same number compare equal.
        return multiCallNumbers != null ? multiCallNumbers.contains(PhoneUtils
                .formatNumberToInternational(number)) : false;
    }

    @Override
    protected void finishWithResult(String key) {
        // 选择的联系人已经在会议中，提示
        if (isInCall()) {
            // The screen stays open with an error tip, and no result is set.
            ContactUtils.showErrorTips(tipsBar, getString(R.string.str_allready_in_the_call));
        } else {
            super.finishWithResult(key);
        }
    }
}
