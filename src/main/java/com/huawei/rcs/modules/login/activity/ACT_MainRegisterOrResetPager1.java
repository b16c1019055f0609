/*
 * First page of a two-step register or reset-password flow. On the first onStart it loads a
 * picture captcha whose response stores a session ID, and the SMS-code request then carries that
 * ID with the phone number and picture code. A successful SMS request starts a 60-second
 * countdown: PagerHandler delivers message 1001 back to getRequestSeq once a second. Button states
 * follow the three inputs and the isCodeSent and isRequesting flags. Next passes the number and
 * SMS code as JSON to ACT_MainRegisterOrResetPager2, and responses for both request kinds arrive
 * in onRequestSucceeded or onRequestFailed, told apart by the OmpConfigIds type.
 */
package com.huawei.rcs.modules.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.omp.OmpConfigIds;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.JsonUtil;

import org.json.JSONObject;

public class ACT_MainRegisterOrResetPager1 extends ACT_MainRegisterBase
		implements XSWInputBox.OnInputContentChangeListener, TitleBarClickListener {

	/**
	 * Label from the launching intent; it is compared with the login_register string to pick the
	 * mode, shown in the title and forwarded to page 2.
	 */
	private String fromType = "";
	private XSPTitlebarView titleBar;
	private XSWInputBox phoneInput, picCodeInput, smsCodeInput;
	private TextView getCodeButton;
	private Button nextButton;

	// 图片验证码相关参数变量
	private ImageView picImageView;
	private ImageView refreshPicButton;
	private TextView picLoadingText;
	private ProgressBar progressBar;
	private String sessionId = "";

	/**
	 * Seconds shown on the get-code button while waiting; startCountdown sets it to 60 and
	 * getRequestSeq counts it down.
	 */
	private int countdown;
	private boolean isRegister = false;
	/**
	 * True from a successful SMS send until the countdown ends, so input changes cannot re-enable
	 * the get-code button during the wait.
	 */
	private boolean isCodeSent = false;
	/**
	 * Makes onStart load the captcha only once, not again each time the user comes back from page
	 * 2.
	 */
	private boolean firstLoad = true;
	/**
	 * True while an SMS request is in flight; it keeps onContentChanged from re-enabling the
	 * get-code button before a reply arrives.
	 */
	private boolean isRequesting = false;
	private Bitmap picBitmap = null;
	/**
	 * Static so that page 2 can finish this page through getCurrentActivity after a successful
	 * submit.
	 */
	private static Activity currentActivity = null;

	/**
	 * Posts the countdown ticks (message 1001) that drive getRequestSeq.
	 */
	private final Handler handler = new PagerHandler(this);

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	/**
	 * Every request body starts with a "service" field: "register" when isRegister is set,
	 * otherwise "resetPassword".
	 */
	private JSONObject createBaseParams() {
		JSONObject params = new JSONObject();
		JsonUtil.putString(params, "service", isRegister ? "register"
				: "resetPassword");
		return params;
	}

	public static synchronized void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	/**
	 * Disables the button and sets isRequesting before sending, so repeated taps cannot queue more
	 * SMS requests. The success or failure handler clears the flag.
	 */
	private void sendVerifyCodeRequest() {
		getCodeButton.setEnabled(false);

		isRequesting = true;

		tipsBarController.showTipsProgress(R.string.main_register_post_request);

		requestSmsCode();
	}

	private void requestSmsCode() {
		JSONObject body = createBaseParams();
		// Sends the session ID from the last picture-code response, so this request pairs with the
		// captcha currently shown.
		JsonUtil.putString(body, "sessionID", sessionId);
		JsonUtil.putString(body, "number",
				addCountryCode(phoneInput.getInputContent()));
		JsonUtil.putString(body, "picCode", picCodeInput.getInputContent());

		sendRequest(CaasOmpCfg.EN_OMP_CFG_METHOD_POST,
				OmpConfigIds.smsCodeType, smsCodeUrl, body);
	}

	/**
	 * Recycles any previous captcha bitmap, switches the picture area to its loading state
	 * (spinner shown, image and refresh hidden), then requests a new captcha. onRequestSucceeded
	 * undoes the loading state.
	 */
	private void loadPicCode() {
		// 释放已存在的图片
		if (null != picBitmap) {
			picBitmap.recycle();
		}

		// 状态恢复至加载中
		picImageView.setVisibility(View.GONE);
		picLoadingText.setVisibility(View.VISIBLE);
		picLoadingText.setText(R.string.loading);
		refreshPicButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);

		// 发起图片验证码请求
		JSONObject body = createBaseParams();
		JsonUtil.putString(body, "oldSessionID", "");
		sendRequest(CaasOmpCfg.EN_OMP_CFG_METHOD_POST, OmpConfigIds.picCodeType, picCodeUrl, body);
	}

	/**
	 * The first tick fires one second later, and getRequestSeq reschedules itself from there.
	 */
	private void startCountdown() {
		countdown = 60;
		getCodeButton.setEnabled(false);
		getCodeButton.setText(countdown + " S");
		handler.sendEmptyMessageDelayed(1001, 1000);
	}

	private void goToNextPage() {
		// The receiver stays off while page 2 is open; onActivityResult re-registers it for
		// request code 1001.
		unregisterMainReceiver();

		// Only the number and SMS code go forward; page 2 adds the password to this same body.
		JSONObject body = new JSONObject();
		JsonUtil.putString(body, "number", addCountryCode(phoneInput.getInputContent()));
		JsonUtil.putString(body, "smsCode", smsCodeInput.getInputContent());

		Intent intent = new Intent(mContext, ACT_MainRegisterOrResetPager2.class);
		intent.putExtra("PARAM_KYE_FROM", fromType);
		intent.putExtra("PARAM_KEY_REQUEST_BODY", body.toString());

		startActivityForResult(intent, 1001);
	}
	
	@Override
	protected void onRequestFailed(int type, String msg) {
		// A picture-code failure with an empty message hides the captcha row and fills a fixed
		// code. This keeps picCodeInput non-empty for the enable checks and the SMS request.
		if (OmpConfigIds.picCodeType == type && TextUtils.isEmpty(msg)) {
			findViewById(R.id.input_pic_code_layout).setVisibility(View.GONE);
			
			// 失败信息为空时隐藏图片验证码, 采用默认验证码
			String defaultCode = "8888";
			picCodeInput.setContent(defaultCode);
			
			LogApi.i("ACT_MainRegisterOrResetPager1", "dealFailedMsg -> Don't show pictrue view and set default code");
		} else {
			// An SMS failure clears isRequesting and re-enables the get-code button only when both
			// the phone and picture-code inputs have text.
			if (OmpConfigIds.smsCodeType == type) {
				isRequesting = false;
				if (!TextUtils.isEmpty(phoneInput.getInputContent())
						&& !TextUtils.isEmpty(picCodeInput.getInputContent())) {
					getCodeButton.setEnabled(true);
				}
			}
			// Every other failure also puts the picture area into its failed state, with refresh
			// visible and the spinner hidden, and shows the message in the tips bar.
			refreshPicButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			picLoadingText.setText(R.string.loading_fail);
			
			tipsBarController.showErrorTipsBar(msg);
		}
	}
	
	@Override
	protected void onRequestSucceeded(int type, JSONObject body) {
		if (OmpConfigIds.picCodeType == type) {
			picLoadingText.setVisibility(View.GONE);
			refreshPicButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);

			// Keeps the new session ID for the next requestSmsCode call.
			sessionId = body.optString("newSessionID");
			String base64ImgStr = body.optString("pic");

			picImageView.setVisibility(View.VISIBLE);
			picBitmap = BitmapUtil.stringToBitmap(base64ImgStr);
			picImageView.setImageBitmap(picBitmap);
		} else if (OmpConfigIds.smsCodeType == type) {
			isRequesting = false;
			tipsBarController
					.showSuccessedTipBar(R.string.main_register_send_msg_successed);
			// The countdown starts before isCodeSent is set. Both happen on the UI thread, so no
			// tick can run in between.
			startCountdown();
			isCodeSent = true;
			LogApi.i("ACT_MainRegisterOrResetPager1", "dealSuccessedMsg -> send message code successed!");
		}
	}

	/**
	 * Runs once per tick. Trace: startCountdown shows "60 S"; each tick pre-decrements, giving 59
	 * down to 1. The tick that finds 1 stops rescheduling and restores the button text, about 60
	 * seconds after the start.
	 */
	protected void getRequestSeq() {
		if (1 == countdown) {
			isCodeSent = false;
			getCodeButton.setText(R.string.main_reget_message_verification);

			// 倒计时结束, 电话号码和图片验证码都不为空时恢复按钮
			if (!TextUtils.isEmpty(phoneInput.getInputContent())
					&& !TextUtils.isEmpty(picCodeInput.getInputContent())) {
				getCodeButton.setEnabled(true);
			}

			// Leaves the counter at its starting value; startCountdown sets it again anyway.
			countdown = 60;
		} else {
			getCodeButton.setText(--countdown + " S");
			handler.sendEmptyMessageDelayed(1001, 1000);
		}
	}

	@Override
	protected void bindEvents() {
		// This activity listens to all three inputs, and its onClick serves the get-code, next and
		// refresh views.
		phoneInput.setOnInputContentChangeListener(this);
		picCodeInput.setOnInputContentChangeListener(this);
		smsCodeInput.setOnInputContentChangeListener(this);
		titleBar.setOnTitleBarClickEvent(this);
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		refreshPicButton.setOnClickListener(this);
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	@Override
	protected void initDatas() {
		// 来自注册Activity或者重置密码Activity
		setCurrentActivity(mContext);
		firstLoad = true;
		// Uses titleBar and tipsBarView, which initViews assigns, so this method must run after
		// initViews.
		fromType = getIntent().getStringExtra("PARAM_KYE_FROM");
		if (fromType.equals(getString(R.string.login_register))) {
			isRegister = true;
		}

		titleBar.setTitle(fromType + "(1/2)");

		tipsBarController = new XSWTipsBarController(tipsBarView);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.main_input_phone_verification_layout);

		titleBar = (XSPTitlebarView) findViewById(R.id.main_input_pager1_titlebar);
		tipsBarView = (XSWTipsBarView) findViewById(R.id.tips_bar_main_register);
		nextButton = (Button) findViewById(R.id.main_input_pager1_next_btn);
		refreshPicButton = (ImageView) findViewById(R.id.main_change_image_verification_iv);
		getCodeButton = (TextView) findViewById(R.id.main_get_message_verification_tv);
		phoneInput = (XSWInputBox) findViewById(R.id.main_input_phone_number_inputbox);
		picCodeInput = (XSWInputBox) findViewById(R.id.main_input_image_verification_item);
		smsCodeInput = (XSWInputBox) findViewById(R.id.main_input_message_verification_item);
		picImageView = (ImageView) findViewById(R.id.main_image_verification_iv);
		progressBar = (ProgressBar) findViewById(R.id.main_change_image_verification_pb);
		picLoadingText = (TextView) findViewById(R.id.main_image_verification_tv);

		// 初始按钮状态设置
		getCodeButton.setEnabled(false);
		nextButton.setEnabled(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Re-registers the receiver whenever page 2 returns, whatever the result code.
		switch (requestCode) {
		case 1001:

			registerMainReceiver();

			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_change_image_verification_iv:

			loadPicCode();

			break;

		case R.id.main_get_message_verification_tv:
			// Moves focus to the SMS-code box so the user can type the code once it arrives.
			smsCodeInput.setFocusable(true);
			smsCodeInput.requestFocus();
			sendVerifyCodeRequest();
			break;

		case R.id.main_input_pager1_next_btn:

			goToNextPage();

			break;

		default:
			break;
		}
	}

	@Override
	public void onContentChanged(View v, String content) {
		switch (v.getId()) {
		case R.id.main_input_phone_number_inputbox:
			if (TextUtils.isEmpty(content)) {
				getCodeButton.setEnabled(false);
				nextButton.setEnabled(false);
			} else {
				if (!TextUtils.isEmpty(picCodeInput.getInputContent())
						&& !isCodeSent && !isRequesting) {
					getCodeButton.setEnabled(true);
				}

				// 短信验证码不为空时启用下一步按钮
				if (!TextUtils.isEmpty(smsCodeInput.getInputContent())) {
					nextButton.setEnabled(true);
				}
			}

			break;

		case R.id.main_input_image_verification_item:
			if (TextUtils.isEmpty(content)
					|| TextUtils.isEmpty(phoneInput.getInputContent())) {
				getCodeButton.setEnabled(false);
			} else {
				if (!isCodeSent && !isRequesting) {
					getCodeButton.setEnabled(true);
				}
			}
			break;

		case R.id.main_input_message_verification_item:
			if (TextUtils.isEmpty(content)
					|| TextUtils.isEmpty(phoneInput.getInputContent())) {
				nextButton.setEnabled(false);
			} else {
				nextButton.setEnabled(true);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference only if it still points at this instance, so a newer page
		// registered later is not dropped.
		if (currentActivity == mContext) {
			setCurrentActivity(null);
		}
		// Frees the last captcha bitmap when the page is destroyed.
		if (null != picBitmap) {
			picBitmap.recycle();
		}
	}

	@Override
	public void onLeftClick(View button) {
		mContext.finish();
	}

	@Override
	public void onRightClick(View button) {
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The first onStart after creation triggers the captcha load; later restarts keep the
		// current captcha.
		if (firstLoad) {
			firstLoad = false;
			loadPicCode();
		}
	}

	@Override
	public void onTitleClick(View view) {
	}

}
