/*
 * Lets the user change one field of an existing contact, either its name or its number, picked by
 * intent extras. initDatas reads the contact and the mode, titles the screen and fills the single
 * input box. bindEvents attaches the title bar, input and save-result listeners, which live in
 * companion classes. saveContact checks the edited value, refuses a new number that another
 * contact already has, and starts an UpdateContactTask on contactUtil, whose outcome reaches
 * contactListener. pendingCount and dirty are shared with those helpers, and every early return in
 * saveContact lowers pendingCount.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.modules.contacts.biz.DBContactUtil;
import com.huawei.rcs.modules.contacts.biz.UpdateContactTask;
import com.huawei.rcs.modules.contacts.biz.BindListener;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.contacts.db.NumberUtil;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.Objects;

/**
 * 编辑联系人信息类
 */
public class ACT_ContactInfoEdit extends ACT_Base{
	/**
	 * 表头布局
	 */
	protected XSPTitlebarView titleBar;
	/**
	 * 输入框布局
	 */
	public XSWInputBox inputBox;
	/**
	 * 提示框布局
	 */
	protected XSWTipsBarView tipsBar;
	/**
	 * Mode key; it keeps "type_name_edit" when neither mode extra is true.
	 */
	private String editType = "type_name_edit";
	private ContactsItemInfo contactInfo;
	private DBContactUtil contactUtil;
	/**
	 * 保存时用于检测当前处理状态的变量
	 */
	private int pendingCount = 0;
	/**
	 * Set by markDirty; clearDirty resets it, and saveContact calls clearDirty when a field is
	 * blank.
	 */
	boolean dirty = false;
    /**
     * Text put into the box on open; it stays empty when the intent carries no "edit_contact_info"
     * bundle.
     */
    String initialText = "";
    /**
     * 输入框提示控制类
     */
    public XSWTipsBarController tipsBarController;
	/**
	 * 表头点击监听器
	 */
    private final TitleBarClickListener titleBarListener = new ContactInfoEditTitleListener(this);
    /**
     * 更新联系人结果处理监听
     */
    private final BindListener contactListener = new ContactSaveListener(this);
	public ACT_ContactInfoEdit(){
		// The controller is built with this activity before any view exists, and it is only bound
		// to tipsBar later, in initDatas.
		tipsBarController = new ContactEditTipsBar(this);
	}
	@Override
	protected void initViews() {
		setContentView(R.layout.contact_info_edit);
		titleBar = (XSPTitlebarView) findViewById(R.id.contact_info_edit_titlebar);
		tipsBar = (XSWTipsBarView) findViewById(R.id.contact_edit_tipsbar);
		inputBox = (XSWInputBox) findViewById(R.id.contact_edit_inputbox);
		// Focusing the box and asking the input method to show its keyboard lets the user type at
		// once.
		inputBox.requestFocus();
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(inputBox, 0);
	}
	@Override
	protected void initDatas() {
		titleBar.setRightIcon(R.drawable.common_title_done_selector);
		titleBar.setRightEnable(false);
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("edit_contact_info");
		if(null != bundle){
			contactInfo = bundle.getParcelable("edit_contact_info");
			// The two mode checks run one after the other, so if both extras are true the number
			// branch wins, leaving number mode with the number as the initial text.
			if(intent.getBooleanExtra("type_name_edit", false)){
        		editType = "type_name_edit";
        		titleBar.setTitle(getString(R.string.str_contact_local_add_name_title));
        		inputBox.setInputType(InputType.TYPE_CLASS_TEXT);
        		initialText = contactInfo.getName();
        	}
			if(intent.getBooleanExtra("type_number_edit", false)){
        		editType = "type_number_edit";
        		titleBar.setTitle(getString(R.string.str_contact_local_add_number_title));
        		inputBox.setInputType(InputType.TYPE_CLASS_PHONE);
        		initialText = contactInfo.getNumber();
        	}
			inputBox.setContent(initialText);
		}
		// Binds the constructor's controller to the view found in initViews, so this must run
		// after initViews.
		tipsBarController.init(tipsBar);
		contactUtil = new DBContactUtil(this);	
	}
	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(titleBarListener);
		inputBox.setOnInputContentChangeListener(new ContactInfoEditInputListener(this));
		contactUtil.registerListener(contactListener);
	}
	/**
	 * 保存联系人
	*/
	final void saveContact() {
		// Starts from the stored values so that only the field being edited is replaced; in name
		// mode, for example, the number stays the contact's own.
		String name = contactInfo.getName();
		String number = contactInfo.getNumber();
		if("type_name_edit".equals(editType)){
			name = inputBox.getInputContent();
		}
		if("type_number_edit".equals(editType)){
			number = inputBox.getInputContent();
		}
		// On a blank name or number it shows an error tip, clears dirty and lowers pendingCount,
		// then returns without saving.
		if(DBContactsUtil.isBlank(name) || DBContactsUtil.isBlank(number)){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_contact_not_null, R.color.rcs_red, 0, R.color.rcs_red, true, 0);
			clearDirty();
			adjustPendingCount(false);
			return;
		}
		DBContacts dbContacts = new DBContacts(mContext);
		// phompNumber is the contact's number from before this edit, passed through phoneNumFomat
		// and, when it holds a "+", through NumberUtil.formatNumber; it goes to UpdateContactTask
		// together with the edited contact.
		String contactNumber = SysApi.PhoneUtils.phoneNumFomat(contactInfo.getNumber());
		String phompNumber = contactNumber;
		if(phompNumber.contains("+")){
			phompNumber = NumberUtil.formatNumber(phompNumber);
		}
		// The duplicate lookup runs only when the typed number differs from the stored one as raw
		// strings: stored "123" and typed "123" skip it, while typed "456" fails if
		// hasContactPhone finds it. In name mode number equals the stored value, so the lookup is
		// skipped.
		if(!contactInfo.getNumber().equals(number) && dbContacts.hasContactPhone(number)){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_contact_existed, R.color.rcs_red, 0, R.color.rcs_red, true, 0);
			adjustPendingCount(false);
			return;
		}
		// The contact object is changed in place before the task runs, and its number is stored in
		// phoneNumFomat form.
		contactInfo.setName(name);
		contactInfo.setNumber(SysApi.PhoneUtils.phoneNumFomat(number));
		new UpdateContactTask(Objects.requireNonNull(contactUtil), contactInfo, phompNumber).execute();
	}
	/**
	 * Clamped count of saves in progress. Increment adds one; decrement subtracts one but never
	 * goes below zero. At 0 a decrement returns 0, and after two increments a decrement returns 1.
	 * It is synchronized so that callers on other threads see one consistent count.
	 */
	public synchronized int adjustPendingCount(boolean increment) {
        if (increment) {
            pendingCount++;
        } else {
            pendingCount--;
            if (pendingCount < 0) {
                pendingCount = 0;
            }
        }
        return pendingCount;
    }
    protected void clearDirty() {
        dirty = false;
    }

    public void markDirty() {
        dirty = true;
    }
}
