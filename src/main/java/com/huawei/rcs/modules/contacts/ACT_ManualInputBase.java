/*
 * Holds the shared logic for screens where a number is typed by hand. The text watcher passes each
 * change to updateInputState, which looks up a contact with exactly that number and shows its name
 * and portrait. finishWithResult sends back either the matched contact or the raw text under a key
 * chosen by the subclass. Subclasses extend initViews, bindEvents and updateMatchedView, and may
 * intercept finishWithResult.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.contacts.db.DBContacts;

public abstract class ACT_ManualInputBase extends ACT_Base implements TitleBarClickListener {

    protected XSPTitlebarView titleBar;

    protected LinearLayout itemMainLayout;

    private LinearLayout matchedLayout;

    private TextView matchedNameText;

    private ImageButton clearButton;

    protected EditText inputEdit;

    protected ContactsItemInfo matchedContact;

    /**
     * Holds the result for the last non-empty text; clearing the input does not reset it.
     */
    private boolean matched = false;

    private ImageView portrait;
    
    protected ImageView dividerLine;

    @Override
    protected void bindEvents() {
        // This wiring uses views assigned in initViews, so initViews must run first.
        titleBar.setOnTitleBarClickEvent(this);
        // 为输入框添加文本变化通知
        inputEdit.addTextChangedListener(textWatcher);

        clearButton.setOnClickListener(new ClearInputListener(this));
    }

    @Override
    protected void initDatas() {
        // nothing to do
    }

    @Override
    protected void initViews() {
        this.setContentView(R.layout.contact_activity_001_manual_input_num);
        titleBar = (XSPTitlebarView) findViewById(R.id.manual_input_titlebar);
        itemMainLayout = (LinearLayout) findViewById(R.id.layout_item_main);
        matchedLayout = (LinearLayout) findViewById(R.id.layout_matched_rs);
        inputEdit = (EditText) findViewById(R.id.edt_input);
        clearButton = (ImageButton) findViewById(R.id.imgbtn_input_clear);
        matchedNameText = (TextView) findViewById(R.id.txt_matched_name);
        portrait = (ImageView) findViewById(R.id.portrait);
        dividerLine = (ImageView) findViewById(R.id.divide_line);
    }

    @Override
    public void onLeftClick(View leftBtnView) {
        finish();
    }

    @Override
    public void onTitleClick(View titleView) {
        // nothing to do
    }

    /**
     * 通知文本内容已变化
     * 
     * @param text 输入框文本内容
     * @param isEmpty 是否为空
     */
    protected void updateInputState(CharSequence text, boolean isEmpty) {
        // On empty text, the clear button hides but keeps its space (INVISIBLE), while the item
        // row and divider collapse (GONE). No lookup runs for empty text.
        clearButton.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        itemMainLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        dividerLine.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            // The lookup runs on every change of non-empty text.
            matched = matchContact(text.toString());
            updateMatchedView(text.toString(), matched);
        }
    }

    /**
     * 更新匹配联系人界面展示
     * 
     * @param rs 结果
     * @param matched 是否已匹配成功
     */
    protected void updateMatchedView(String rs, boolean matched) {
        // When there is no match, only the matched layout is hidden; the name and portrait keep
        // their old values until the next match.
        matchedLayout.setVisibility(matched ? View.VISIBLE : View.GONE);
        if (matched) {
            matchedNameText.setText(matchedContact.getDisplayName());
            //添加头像
            portrait.setImageBitmap(DefaultPortraitProvider.getDefaultPortrait(matchedContact.getContactId()));
        } 

    }

    /**
     * 匹配联系人
     * 
     * @param rs 结果
     * @return true-匹配成功
     */
    protected boolean matchContact(String rs) {
        // matchedContact keeps the lookup result even when it fails the id test. A contact with an
        // id of 0 or below counts as unmatched.
        matchedContact = DBContacts.lookForContact(rs);
        return matchedContact != null && matchedContact.getContactId() > 0;
    }

    /**
     * 返回结果
     * 
     * @param key 返回的key
     */
    protected void finishWithResult(String key) {
        // For a match, the whole contact goes out as a serializable extra. Otherwise the typed
        // text goes out as a String under the same key, so the receiver must check which type it
        // got.
        Intent intent = new Intent();
        // 未匹配成功时取输入文本
        if (matched) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(key, matchedContact);
            intent.putExtras(bundle);
        } else {
            intent.putExtra(key, inputEdit.getEditableText().toString());
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 输入变化监听器
     */
    private final TextWatcher textWatcher = new ManualInputTextWatcher(this);

}
