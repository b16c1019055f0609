/*
 * Shows one screen for a local contact in two modes, chosen by the "to_contact" extra. In add
 * mode, editable input boxes go with a done button. In edit mode, read-only rows stand in for
 * them, and the results of their editors come back through onActivityResult with request codes
 * 1000 and 1001. saveNewContact and saveEditedContact validate the input, check for duplicate
 * numbers and start AddContactTask or UpdateContactTask on contactUtil; the listeners registered
 * in bindEvents receive the results. Photo choosing, cropping and saving are also routed through
 * onActivityResult by request code. pendingCount, modified and editable are shared with the
 * companion listener classes, and lockEditing blocks touches below the title bar until
 * unlockEditing runs.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.common.widget.XSWInputBox.OnInputContentChangeListener;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.ContactListener;
import com.huawei.rcs.modules.contacts.biz.AddContactTask;
import com.huawei.rcs.modules.contacts.biz.BindListener;
import com.huawei.rcs.modules.contacts.biz.DBContactUtil;
import com.huawei.rcs.modules.contacts.biz.DeleteCallback;
import com.huawei.rcs.modules.contacts.biz.UpdateContactTask;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.contacts.db.NumberUtil;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.KeyboardUtil;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;
import com.huawei.xs.widget.messaging.picture.PictureHelper;

import java.io.File;
import java.util.Objects;

/**
 * 编辑本地联系人类
 */
public class ACT_ContactLocalEdit extends ACT_Base {
	/**
	 * Log tag made from this class's name; onActivityResult uses it when logging a picked photo
	 * uri.
	 */
	final String logTag = this.getClass().getName();
	/**
	 * 表头布局
	 */
	protected XSPTitlebarView titleBar;
	protected XSWTipsBarView tipsBar;
	private LinearLayout editLayout;
	private LinearLayout addLayout;
	/**
	 * Contact passed in the "contact" extra; it is null when none was given.
	 */
	ContactsItemInfo contact;
	DBContactUtil contactUtil;
	/**
	 * Optional number from the "PhoneNumber" extra, used to prefill the number box.
	 */
	String phoneNumber = "";
	/**
	 * 头像
	 */
	private ImageView photoView;
	/** 新选取的头像 */
	private Bitmap newPortrait = null;
	/**
	 * 提示控制类
	 */
	public XSWTipsBarController tipsBarController = new LocalEditTipsController(this);
	/**
	 * 删除按钮布局
	 */
	protected LinearLayout deleteLayout;
	
	/**
	 * True when an existing contact is being edited; false selects add mode.
	 */
	boolean toContact = false;
	/** 头像加载工具类 */
	protected XSContactPortraitLoader portraitLoader;
	/**
	 * When false, dispatchTouchEvent swallows touches below the title bar; lockEditing and
	 * unlockEditing set it.
	 */
	private boolean editable = true;
	/**
	 * 保存时用于检测是否有更新的变量
	 */
	private int pendingCount = 0;
	/**
	 * Set when a name or number editor returns a value; setResultIfChanged reads it to decide
	 * whether to send a result back.
	 */
	private boolean contactChanged = false;
	/**
	 * Set by markModified; clearModified resets it, and saveNewContact calls clearModified when it
	 * rejects input.
	 */
	boolean modified = false;
    private TextView deleteText;
    private PictureHelper mediaPicker;
    /**
     * 表头按钮点击监听器
     */
    TitleBarClickListener titleBarListener = new ContactLocalEditClickListener(this);
    /**
     * 删除按钮点击监听器
     */
    private final View.OnClickListener deleteClickListener = new LocalContactEditSyncClick(this);
    /** 联系人修改界面中各项点击事件 */
    private final View.OnClickListener editItemClickListener = new LocalContactEditFieldClick(this);
    /**
     * 头像画布
     */
    private Bitmap portraitBitmap;
    /**
     * 头像更新广播接收
     */
    private final BroadcastReceiver updateReceiver = new LocalContactEditMyInfoReceiver(this);
	@Override
	protected void initViews() {
		setContentView(R.layout.contact_local_edit_info);
		mediaPicker = PictureHelper.create(this);
		titleBar = (XSPTitlebarView) findViewById(R.id.my_info_titleLayout);
		titleBar.setRightIcon(R.drawable.common_title_done_selector);
		photoView = (ImageView) findViewById(R.id.more_profile_photo);
		editLayout = (LinearLayout) findViewById(R.id.edit_contact_layout);
		addLayout = (LinearLayout) findViewById(R.id.add_contact_layout);
		deleteLayout = (LinearLayout) findViewById(R.id.delete_contact_item_layout);
        deleteText = (TextView) findViewById(R.id.contact_edit_delete_tv);
        nameInput = (XSWInputBox) findViewById(R.id.contact_add_name);
		numberInput = (XSWInputBox) findViewById(R.id.contact_add_number);
		// The number box uses the phone keyboard layout.
		numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
		nameItem = (XSPInfoItemView) findViewById(R.id.contact_name_infoitem);
		numberItem = (XSPInfoItemView) findViewById(R.id.contact_number_infoitem);
		tipsBar = (XSWTipsBarView) findViewById(R.id.more_tips_bar);
	}
	@Override
	protected void initDatas() {
		portraitLoader = new XSContactPortraitLoader(mContext);
		toContact = getIntent().getBooleanExtra("to_contact", false);
		contact = (ContactsItemInfo)getIntent().getSerializableExtra("contact");
		phoneNumber = getIntent().getStringExtra("PhoneNumber");
		// The prefill from "PhoneNumber" applies only when that extra is not blank, and a contact
		// given in the intent later overwrites it.
		if(!DBContactsUtil.isBlank(phoneNumber)){
			numberInput.setContent(phoneNumber);
		}
		if(toContact){
			titleBar.setTitle(getString(R.string.str_contact_title_edit_contacts));
			// switchMode reads contact to fill the rows, so contact has to be loaded first, as it
			// is just above.
			switchMode(false);
		}else{
			titleBar.setTitle(getString(R.string.str_contact_title_add_friends));
			// In add mode the done button starts disabled.
			titleBar.setRightEnable(false);
			switchMode(true);
		}
		if(null != contact){
			nameInput.setContent(contact.getName());
			numberInput.setContent(contact.getNumber());
			// A saved photo is looked up as a PNG named after the number; for number "123" the
			// path is the photo directory followed by "123.png". Without that file, the portrait
			// loader supplies the image.
			File localContactPhoto = new File(DBContactsUtil.getPhotoDirectory() + contact.getNumber() + ".png");
			if(localContactPhoto.exists()){
				photoView.setImageBitmap(BitmapFactory.decodeFile(localContactPhoto.getAbsolutePath(),null));
			}else{
				Bitmap myPortrait = portraitLoader.getPortrait(contact);
				photoView.setImageBitmap(myPortrait);
			}
		}
		// The tips controller was built with its field; it is bound to tipsBar only here, after
		// initViews has found that view.
		tipsBarController.init(tipsBar);
		contactUtil = new DBContactUtil(mContext);
	}
	@Override
	protected void bindEvents() {
		// Input change listeners are attached only in add mode, since edit mode hides the boxes
		// behind the rows.
		if(!toContact){
			nameInput.setOnInputContentChangeListener(inputChangeListener);
			numberInput.setOnInputContentChangeListener(inputChangeListener);
		}
		titleBar.setOnTitleBarClickEvent(titleBarListener);
		deleteText.setOnClickListener(deleteClickListener);
		// Listens locally for the update-my-info result action; onDestroy removes this receiver.
		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));
		nameItem.setOnClickListener(editItemClickListener);
		numberItem.setOnClickListener(editItemClickListener);
		// The add, update and delete listeners are all registered on the same DBContactUtil that
		// runs the tasks below.
		contactUtil.registerListener(localAddListener);
		contactUtil.registerListener(updateListener);
		contactUtil.registerListener(deleteListener);
	}
	 /**
	  * Handles the crop result: it masks the returned "data" bitmap, keeps it in newPortrait and
	  * shows it.
	  */
	 private void loadPhotoFromIntent(Intent intent) {
	        Bundle extras = intent.getExtras();
	        if (extras != null) {
	        	newPortrait = BitmapUtil.applyDefaultMask((Bitmap) extras.getParcelable("data"));
	        	photoView.setImageBitmap(newPortrait);
	        }
	}
    /**
     * Shows a masked portrait; when masking yields null, a default portrait is shown.
     */
    void setPhoto(Bitmap photo) {
    	portraitBitmap = BitmapUtil.applyDefaultMask(photo);
    	if (null == portraitBitmap) {
    		portraitBitmap = DefaultPortraitProvider.getDefaultPortrait(2L);
    	}
    	photoView.setImageBitmap(portraitBitmap);
    }
    
	  /**
     * 保存头像信息
     */
    private void saveHeadImage(Intent data) {
        // Reads the bitmap from the "data" extra; when there is none, nothing is reported, saved
        // or shown.
        Bitmap bitmap = data.getParcelableExtra("data");
        if (bitmap != null) {
            // 上报设置头像的统计
            AnalysisReporter.reportClickCount2(this, "More_Profile", "SetHeadImage");
            bitmap = BitmapUtil.applyDefaultMask(bitmap);
            // Stores the masked bitmap in the user's own info through ContactApi, then shows it.
            ContactApi.getMyInfo().updateItem(this, 5L, bitmap);
            setPhoto(bitmap);
        }
    }
	/**
	 * 关闭界面的方法
	 */
	private void closeActivity() {
		finish();
	}
	/**
	 * 保存新添加的联系人
	 */
	final void saveNewContact() {
		// On blank input it shows an error tip, clears modified, lowers pendingCount and unlocks
		// editing so the done button works again.
		if(DBContactsUtil.isBlank(nameInput.getInputContent()) || DBContactsUtil.isBlank(numberInput.getInputContent())){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_contact_not_null, R.color.rcs_red, 0, R.color.rcs_red, true, 0);
			clearModified();
			adjustPendingCount(false);
			unlockEditing();
			return;
		}
		ContactsItemInfo tempContact;
		// The number is normalised first; a form with "+" is also run through
		// NumberUtil.formatNumber before the lookup, so a contact stored under that form is found.
		String tempNumber = SysApi.PhoneUtils.phoneNumFomat(numberInput.getInputContent());
		if(tempNumber.contains("+")){
			tempContact = DBContacts.lookForContact(NumberUtil.formatNumber(tempNumber));
		}else{
			tempContact = DBContacts.lookForContact(tempNumber);
		}
		// A match only counts as a duplicate when it has a non-blank number; the failure path then
		// undoes the same state as a blank input does.
		if(tempContact != null && !DBContactsUtil.isBlank(tempContact.getNumber())){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_contact_phone_existed, R.color.rcs_red, 0, R.color.rcs_red, true, 0);
			clearModified();
			adjustPendingCount(false);
			unlockEditing();
			return;
		}
		// A fresh item is built so that the add task gets only the typed name and the normalised
		// number.
		ContactsItemInfo info = new ContactsItemInfo();
		info.setName(nameInput.getInputContent());
		// The name is also the contact's name column (phoneNumber), which the caches read.
		info.setPhoneNumber(nameInput.getInputContent());
		info.setNumber(SysApi.PhoneUtils.phoneNumFomat(numberInput.getInputContent()));
		new AddContactTask(Objects.requireNonNull(contactUtil), info).execute();
	}
	/**
	 * Puts a result only when an editor changed a field. Otherwise no result is set, so the caller
	 * gets Android's default cancelled result.
	 */
	final void setResultIfChanged() {
		if(contactChanged){
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("contact", contact);
			intent.putExtras(bundle);
			// Besides the serialized contact, the number and name go as separate extras for
			// callers that read them directly.
			intent.putExtra("peer_num_string", contact.getNumber());
			intent.putExtra("intent_vcard_name", contact.getName());
			setResult(Activity.RESULT_OK, intent);
		}
	}
	/**
	 * Edit-mode save; it mirrors the add flow but updates the existing contact in place.
	 */
	final void saveEditedContact() {
		String number = contact.getNumber();
		String newNumber = numberInput.getInputContent();
		if(DBContactsUtil.isBlank(nameInput.getInputContent()) || DBContactsUtil.isBlank(numberInput.getInputContent())){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_contact_not_null, R.color.rcs_red, 0, R.color.rcs_red, true, 0);
			adjustPendingCount(false);
			return;
		}
		DBContacts dbContacts = new DBContacts(mContext);
		// phompNumber is the contact's number before this save, normalised and, when it holds a
		// "+", formatted by NumberUtil; UpdateContactTask receives it together with the edited
		// contact.
		String contactNumber = SysApi.PhoneUtils.phoneNumFomat(number);
		String phompNumber = contactNumber;
		if(phompNumber.contains("+")){
			phompNumber = NumberUtil.formatNumber(phompNumber);
		}
		// The duplicate lookup runs only when the typed number differs from the stored one as raw
		// strings; the same text skips it, and a changed number fails if hasContactPhone finds it.
		if(!number.equals(newNumber) && dbContacts.hasContactPhone(newNumber)){
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_contact_existed, R.color.rcs_red, 0, R.color.rcs_red, true, 0);
			adjustPendingCount(false);
			return;
		}
		// Name is written to both the name and the phoneNumber fields, as in saveNewContact, and
		// the number is stored in phoneNumFomat form.
		contact.setName(nameInput.getInputContent());
		contact.setPhoneNumber(nameInput.getInputContent());
		contact.setNumber(SysApi.PhoneUtils.phoneNumFomat(newNumber));
		new UpdateContactTask(Objects.requireNonNull(contactUtil), contact, phompNumber).execute();
	}
	/** 输入框 */
	public XSWInputBox nameInput;
	public XSWInputBox numberInput;
	/** 信息获取条目 */
	public XSPInfoItemView nameItem;
    public XSPInfoItemView numberItem;
    public void clearModified() {
        modified = false;
    }
    /** 联系人输入监听事件 */
    private final OnInputContentChangeListener inputChangeListener = new ContactLocalEditInputListener(this);
    /** 添加联系人监听 */
    private final ContactListener localAddListener = new ContactLocalEditSaveListener(this);
    /** 删除联系人 */
    private final DeleteCallback deleteListener = new LocalContactEditDeleteCallback(this);
    /** 调用系统裁剪程序 */
    public void cropImage(Uri uri) {
        if (null == uri)
            Log.i("tag", "The uri is not exist.");
        // Asks a system crop activity for a square 1:1 crop scaled to 320 by 320 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        // With return-data the cropped bitmap comes back in the "data" extra, which request code 9
        // hands to loadPhotoFromIntent.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 9);
    }
	protected void switchMode(boolean isAddMode) {
    	if (!isAddMode) {
    		// Edit mode keeps the keyboard hidden, hides the done button and shows the read-only
    		// rows, filled from contact when it is present.
    		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    		titleBar.setRightVisibility(View.GONE);
    		editLayout.setVisibility(View.VISIBLE);
    		addLayout.setVisibility(View.GONE);
    		if (contact != null) {
    			nameItem.setNoteTxt(getString(R.string.str_contact_local_add_name_title));
    			nameItem.setContentTxt(contact.getName());
    			numberItem.setNoteTxt(getString(R.string.str_contact_local_add_number_title));
    			numberItem.setContentTxt(contact.getNumber());
    		}
        } else {
        	// Add mode shows the keyboard on the name box, shows the done button and swaps in the
        	// input boxes.
        	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        	titleBar.setRightVisibility(View.VISIBLE);
        	nameInput.showSoftKeyBoard();
        	editLayout.setVisibility(View.GONE);
    		addLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 调整待处理的保存计数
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
    /**
     * Hides the keyboard, disables the done button and, through editable, blocks touches on the
     * content area.
     */
    public void lockEditing() {
        KeyboardUtil.hideKeyboard(this);
        editable = false;
        titleBar.setRightEnable(false);
    }
    public void markModified() {
        modified = true;
    }
    /**
     * Reverses lockEditing's editable flag and done button; the keyboard stays hidden.
     */
    public void unlockEditing() {
        editable = true;
        titleBar.setRightEnable(true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result other than RESULT_OK is ignored, so cancelling a picker or an editor
        // changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Code 7 crops the uri that comes back in the result.
                case 7:
                    cropImage(data.getData());
                    break;
                case 8:
                    // Code 8 crops the file faceImage.jpg, taken from external storage when it is
                    // mounted and from the app's data directory otherwise.
                    cropImage(Uri.fromFile(FileUtil.isExternalStorageMounted(mContext) ? new File(Environment.getExternalStorageDirectory(), "faceImage.jpg")
                            : new File("data/data/" + mContext.getPackageName(), "faceImage.jpg")));
                    break;
                case 0:
                    // Code 0 asks the picker to crop the captured photo and answer with code 1.
                    mediaPicker.cropCapturedPhoto(1);
                    break;
                // Codes 1 and 3 carry the cropped picker bitmap, which is saved as the head image.
                case 1:
                case 3:
                    saveHeadImage(data);
                    break;
                case 2:
                    Uri uri = data.getData();
                    // Code 2 passes the picked uri to the picker's crop, which answers with code
                    // 3.
                    mediaPicker.cropPhoto(uri, 3);
                    LogApi.i(logTag, "uri = " + uri.toString());
                    break;
                case 9:
                    if (data != null) {
                        loadPhotoFromIntent(data);
                    }
                    break;
                // Codes 1000 and 1001 update the row, the hidden input box and contact together,
                // so a later save sends the new value, and they set contactChanged for
                // setResultIfChanged.
                case 1000:
                	// 编辑名字返回
        			if (data != null) {
        				String nameString = data.getStringExtra("edit_contact_info");
        				nameItem.setContentTxt(nameString);
        				nameInput.setContent(nameString);
        				contact.setName(nameString);
        				contactChanged = true;
        			} 
                	break;
                case 1001:
                	// 编辑号码返回
	        		if (data != null) {
	        			String numberString = data.getStringExtra("edit_contact_info");
	        			numberItem.setContentTxt(numberString);
	        			numberInput.setContent(numberString);
	        			contact.setNumber(numberString);
	        			contactChanged = true;
	        		} 
	        		break;
                default:
                    break;
            }
        }
    }
    /** 更新联系人监听 */
    private final BindListener updateListener = new ContactLocalEditSaveResultListener(this);
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!editable) {
            int[] location = new int[2];
            titleBar.getLocationOnScreen(location);
            // While editing is locked, a touch whose raw Y lies below the title bar's bottom edge
            // is consumed. With the bar at y=50 and height 100, touches below 150 are dropped and
            // the bar stays usable.
            if (ev.getRawY() > location[1] + titleBar.getHeight()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets the result when a field changed, then finishes; returning true stops the
        // default back handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResultIfChanged();
            closeActivity();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
	@Override
    protected void onDestroy() {
        // Removes the receiver registered in bindEvents so the broadcast manager no longer holds
        // this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        // Hides the keyboard of the focused view whenever the screen leaves the foreground.
        KeyboardUtil.hideKeyboard(getCurrentFocus());
        super.onPause();
    }
}
