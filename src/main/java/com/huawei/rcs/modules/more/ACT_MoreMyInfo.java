/*
 * Shows the signed-in user's own profile: a masked head portrait, the account name and, under one
 * customization, a change-password row and a deregister button. The portrait comes first from a
 * JSON string in the launch bundle, then from the photo pick or crop results handled in
 * onActivityResult, and a new portrait is also written to the contact my-info record. A local
 * broadcast receiver is registered in bindEvents and released in onDestroy. A successful request
 * runs the logout sequence in getRequestSeq (stop push, log out, end contact sync, relaunch the
 * main screen), while a failed one shows its reason in the tips bar.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.login.activity.ACT_MainChangePwd;
import com.huawei.rcs.modules.login.activity.ACT_MainRegisterBase;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.rcs.modules.more.biz.MoreBizUtil;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.messaging.picture.PictureHelper;
import com.huawei.xs.widget.push.registration.PushManager;

import org.json.JSONObject;

/**
 * 帐户码
 */
public class ACT_MoreMyInfo extends ACT_MainRegisterBase {

	final String tag = getClass().getName();

	private XSPTitlebarView titleBar;

	TitleBarClickListener titleBarListener = new MyInfoTitleListener(this);

	private ImageView photoView;

	private TextView accountText;

	RelativeLayout passwordLayout;

	Button deregisterButton;

	private PictureHelper imagePicker;
	
	private Bitmap headBitmap;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_002_my_info);
		titleBar = (XSPTitlebarView) findViewById(R.id.my_info_titleLayout);
		tipsBarView = (XSWTipsBarView) findViewById(R.id.more_tips_bar);
		passwordLayout = (RelativeLayout) findViewById(R.id.more_profile_password_layout);
		photoView = (ImageView) findViewById(R.id.more_profile_photo);
		accountText = (TextView) findViewById(R.id.more_profile_account);
		deregisterButton = (Button) findViewById(R.id.more_deregister_account);
		
		// Both rows are made visible only when set_dm_mode is "1" and custom_version is "2" or
		// "0"; in every other case their visibility stays as the layout defines it.
		String customVersion = UTIL_Customize.getProperty("custom_version");
		if(TextUtils.equals("1", UTIL_Customize.getProperty("set_dm_mode"))
				&& (TextUtils.equals("2", customVersion) || TextUtils.equals("0", customVersion))){
			findViewById(R.id.more_deregister_account_layout).setVisibility(View.VISIBLE);
			passwordLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initDatas() {
		// tipsBarView is an inherited field assigned in initViews, so initViews must have run
		// first; onRequestFailed reports errors through this controller.
		tipsBarController = new XSWTipsBarController(tipsBarView);
		imagePicker = PictureHelper.create(this);

		Intent intent = getIntent();
		// The launching intent must carry this bundle, since it is dereferenced with no null check
		// before the photo JSON is read from it.
		Bundle bundle = intent.getBundleExtra("com.huawei.rcs.modules.more.EXTRA");
		String photoJson = bundle.getString("com.huawei.rcs.modules.more.USERS_PHOTO");
		showHeadImage(MoreBizUtil.decodeBitmap(photoJson));

		showAccountName();
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(titleBarListener);
		passwordLayout.setOnClickListener(this);
		deregisterButton.setOnClickListener(this);

		// The same receiver instance is passed to unregisterReceiver in onDestroy, which keeps
		// registration and removal paired.
		LocalBroadcastManager.getInstance(this).registerReceiver(userInfoReceiver, new IntentFilter("com.huawei.rcs.contact.UPDATE_MYINFO_RESULT"));
	}

	/**
	 * Field initializers run when the instance is constructed, so this receiver already exists
	 * when bindEvents registers it, even though it is declared below that method.
	 */
	private final BroadcastReceiver userInfoReceiver = new MyInfoChangedReceiver(this);

	private void showAccountName() {
		UserInfo userinfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
		String account = userinfo.username;
		// An empty or null username is shown unchanged. A "+86" prefix is stripped unless
		// set_dm_mode is exactly "0", so "+861234" displays as "1234"; a missing property also
		// differs from "0" and so strips the prefix.
		if(TextUtils.isEmpty(account)) {
			
		} else if(account.startsWith("+86")) {
			String dmOn = UTIL_Customize.getProperty("set_dm_mode");
			if(!TextUtils.equals("0", dmOn)) {//帐户码显示不带有国家码
				account = account.substring(3);				
			}
		}
		accountText.setText(account);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_profile_password_layout:
			// The password screen opens only when set_dm_mode is not "0"; with "0" the tap does
			// nothing.
			String dmOn = UTIL_Customize.getProperty("set_dm_mode");
			if(!TextUtils.equals("0", dmOn)) {
				Intent intent = new Intent(ACT_MoreMyInfo.this, ACT_MainChangePwd.class);
				startActivity(intent);
			}
			break;
		case R.id.more_deregister_account:
			showDeregisterDialog();
			break;
		default:
			break;	
		}
	}

	/**
	 * 更换头像成功设置头像
	 */
	private void setHeadImageFromIntent(Intent intent) {
		// The cropped image arrives as the "data" extra; when it is missing the portrait stays as
		// it was. Otherwise the masked bitmap is written to the my-info record through updateItem
		// and then displayed.
		Bitmap photoBitmap = (Bitmap) intent.getParcelableExtra("data");
		if(photoBitmap != null) {
			AnalysisReporter.reportClickCount2(this, "More_Profile", "SetHeadImage");
			Bitmap bit = BitmapUtil.applyDefaultMask(photoBitmap);
			ContactApi.getMyInfo().updateItem(this, 5L, bit);
			showHeadImage(bit);
		}
	}
	
	void showHeadImage(Bitmap photoBitmap) {
		// Masks whatever bitmap is passed in; when the masked result is null the default portrait
		// is used instead, and the chosen bitmap is kept in headBitmap.
		headBitmap = BitmapUtil.applyDefaultMask(photoBitmap);

		if(headBitmap == null) {
			headBitmap = DefaultPortraitProvider.getDefaultPortrait(2L);
		}
		photoView.setImageBitmap(headBitmap);
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(userInfoReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onRequestFailed(int seq, String reason) {
		// Re-enables the deregister button and the password row so the user can act again after
		// the error is shown.
		tipsBarController.showErrorTipsBar(reason);
		deregisterButton.setEnabled(true);
		passwordLayout.setEnabled(true);		
	}

	@Override
	protected void onRequestSucceeded(int i, JSONObject jsonObj) {
		// Any successful request, whatever its sequence number or payload, runs the logout
		// sequence.
		getRequestSeq();
	}

	private void getRequestSeq() {
		LogApi.i(tag, "finishOnLogouted");
		// Steps run in this order: stop offline push, log out, end contact sync, relaunch the main
		// screen, then copy the last log.
		PushManager.disablePushAsync();//反注册离线推送
		LoginApi.logout();
		ContactSyncApi.terminateSync(1);

		MainLauncher.relaunch(mContext);
		
		LogApi.copyLastLog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (Activity.RESULT_OK != resultCode)
			return;

		switch (requestCode) {
		// Request codes chain together: 0 (a captured photo) is sent on to cropping with code 1, 2
		// (a picked image URI) is cropped with code 3, and the crop results 1 and 3 both set the
		// head image.
		case 0:
			//开始裁剪照片
			imagePicker.cropCapturedPhoto(1);
			break;
		case 1:
		case 3:
			setHeadImageFromIntent(data);
			break;
		case 2:
			imagePicker.cropPhoto(data.getData(), 3);
			LogApi.i(tag, "uri = " + data.getData().toString());
			break;
		default:
			break;
		}
	}

	private void showDeregisterDialog() {
		// Confirming runs DeregisterConfirmListener and cancelling runs DialogCancelListener; both
		// are given this activity and the dialog.
		XSPAlertDialog dialog = new XSPAlertDialog(this);
		dialog.showTwoButtonDialog(getString(R.string.str_base_title_kindle_reminder),
				getString(R.string.str_more_my_info_destory_account_tips2),
				getString(R.string.logout), new DeregisterConfirmListener(this, dialog),
				getString(R.string.str_base_action_cancel), new DialogCancelListener(this, dialog),
				true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity directly and consumes the key; every other key goes to the
		// default handling.
		if(KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
