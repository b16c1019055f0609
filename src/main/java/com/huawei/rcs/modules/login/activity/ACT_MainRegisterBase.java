/*
 * Base for screens that talk to the server through CaasOmp. sendRequest writes the method, URL and
 * JSON body into the static CaasOmpCfg settings, then sends a message tagged with the request type
 * and a sequence number. Results come back as local broadcasts to an RCV_MainRegister receiver,
 * which has this activity as its event listener; it is registered in onCreate and removed in
 * onDestroy. onXSEvent reads resultcode from the broadcast body and calls onRequestSucceeded for
 * 0, otherwise onRequestFailed with a tip chosen by getErrorMessage. Subclasses must create
 * tipsBarController before calling sendRequest.
 */
package com.huawei.rcs.modules.login.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmp;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.omp.OmpConfigIds;
import com.huawei.rcs.modules.login.receiver.RCV_MainRegister;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.JsonUtil;

import org.json.JSONObject;

public abstract class ACT_MainRegisterBase extends ACT_Base implements
		View.OnClickListener, XSEventListener {

	private static final String getUrlSuffix() {
		return "?version=v1.0&app_key=CaaS_VideoCall_APP_KEY";
	}

	protected static final String picCodeUrl = "/rest/videocall/picCode"
			+ getUrlSuffix();
	protected static final String smsCodeUrl = "/rest/videocall/smsCode"
			+ getUrlSuffix();
	protected static final String appUserUrl = "/rest/provision/videocall/appUser"
			+ getUrlSuffix();
	protected static final String resetPwdUrl = "/rest/provision/videocall/resetPwd"
			+ getUrlSuffix();
	protected static final String changePwdUrl = "/rest/provision/videocall/changePwd"
			+ getUrlSuffix() + "&access_token=[#tokenid#]";

	public static final String appUserUrlWithToken = "/rest/provision/videocall/appUser"
			+ getUrlSuffix() + "&access_token=[#tokenid#]";

	private static int requestSeq = 0;

	/**
	 * channelCode 6 or 255 decides the text before code is consulted. Otherwise, listed codes map
	 * to fixed tips; codes 1 to 3 and a few others map to a failure tip for the request type, and
	 * 7 or 1021009 give null. Unlisted codes go by their thousands: 1010005 / 1000 is 1010, giving
	 * the authentication tip, while -1 gives 0 and the server-error tip.
	 */
	private String getErrorMessage(int requestType, int code, int channelCode) {
		String errTips = null;

		switch (channelCode) {
		case 6:
			errTips = getString(R.string.main_register_server_time_out);
			break;
		case 255:
			errTips = getString(R.string.str_call_conn_exception_008_001);
			break;
		default:
			switch (code) {
			case 1:
			case 2:
			case 3:
			case 1021014:
			case 1029001:
			case 1030001:
				if (OmpConfigIds.picCodeType == requestType) {
					errTips = getString(R.string.main_register_pic_code_get_failed);
				} else if (OmpConfigIds.smsCodeType == requestType) {
					errTips = getString(R.string.main_register_msg_code_get_failed);
				} else if (OmpConfigIds.regAppUser == requestType) {
					errTips = getString(R.string.main_register_register_failed);
				} else if (OmpConfigIds.resetPassword == requestType) {
					errTips = getString(R.string.main_register_reset_failed);
				} else if (OmpConfigIds.modifyPassword == requestType) {
					errTips = getString(R.string.main_register_change_failed);
				} else if (OmpConfigIds.cancelAppUser == requestType) {
					errTips = getString(R.string.main_register_deregister_failed);
				} else {
					// unknown request type
					errTips = getString(R.string.main_register_pic_code_input_error);
				}
				break;
			case 7:
			case 1021009:
				errTips = null;
				break;
			case 1021010:
			case 1021011:
			case 1021012:
				errTips = getString(R.string.main_register_pic_code_input_error);
				break;
			case 1021013:
				errTips = getString(R.string.main_register_phone_input_error);
				break;
			case 1021017:
				errTips = getString(R.string.main_register_phone_has_register);
				break;
			case 1021018:
				errTips = getString(R.string.main_register_phone_not_register);
				break;
			case 1021020:
				errTips = getString(R.string.main_register_msg_code_input_error);
				break;
			case 1031001:
				errTips = getString(R.string.main_register_phone_illegal);
				break;
			default:
				if (1010 == code / 1000 || 1016 == code / 1000) {
					errTips = getString(R.string.main_register_authentication_failed);
				} else {
					errTips = getString(R.string.main_register_server_error);
				}
				break;
			}
			break;
		}

		return errTips;
	}

	/**
	 * Sets the counter to one past the value passed; sendRequest passes the current value, so the
	 * first request uses 1 and the next uses 2.
	 */
	private synchronized static void advanceRequestSeq(int i) {
		requestSeq = i + 1;
	}

	private static int getRequestSeq() {
		return requestSeq;
	}

	// sendRequest
	public void sendRequest(int method, int requestType, String url,
			JSONObject postBoxJson) {

		// Only shows a no-network tip; execution continues, and the request is still configured
		// and sent.
		if (!SysApi.NetUtils.isNetworkAvailable(mContext)) {
			tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
					R.string.login_no_network, R.color.rcs_red,
					R.string.login_failed_msg_detail, R.color.rcs_red, true, 0);
		}

		LogApi.i("ACT_MainRegisterBase", "sendRequest -> requestMethod = "
				+ method + "requestType = " + requestType + ", requestUrl = "
				+ url);

		// Settings are written before sendSelfOpenMsg, and postBoxJson must be non-null because
		// its text is stored. Nothing is returned here; the outcome is handled in onXSEvent.
		CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_METHOD_TYPE, method);
		CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_URL, url);
		CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_BODY, postBoxJson.toString());

		CaasOmp caasOmp = new CaasOmp();
		advanceRequestSeq(getRequestSeq());
		caasOmp.sendSelfOpenMsg(requestType, getRequestSeq());
		caasOmp.close();
	}

	// connect omp server pattern
	protected abstract void onRequestSucceeded(int requestType,
			JSONObject bodyMsg);

	protected abstract void onRequestFailed(int requestType, String failedTitle);

	// tool method

	protected String addCountryCode(String number) {
		// Prepends "+86" only when it is missing, so "12345" becomes "+8612345" while "+8612345"
		// stays unchanged; a null number throws.
		if (!number.startsWith("+86")) {
			number = "+86" + number;
		}
		return number;
	}

	// main receiver
	private RCV_MainRegister mainReceiver;
	protected XSWTipsBarView tipsBarView;
	public XSWTipsBarController tipsBarController;

	protected void registerMainReceiver() {
		LogApi.i("ACT_MainRegisterBase", "register main broadcast receiver");
		LocalBroadcastManager.getInstance(mContext).registerReceiver(
				mainReceiver,
				new IntentFilter(
						"com.huawei.rcs.caasomp.CaasOmp.BROADCAST_OMP_SELFOPEN_MSG"));
	}

	protected void unregisterMainReceiver() {
		LogApi.i("ACT_MainRegisterBase", "unregister main broadcast receiver");
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(
				mainReceiver);
	}

	// inherit base activity's method
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver gets this activity as its listener before it is registered.
		mainReceiver = new RCV_MainRegister();
		mainReceiver.setEventListener(this);
		registerMainReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterMainReceiver();
	}

	@Override
	public void onXSEvent(Intent intent) {
		// Missing extras default to -1, which matches neither channelCode 6 nor 255.
		int requestType = intent.getIntExtra("business_type", -1);
		int channelCode = intent.getIntExtra("result_code", -1);

		LogApi.i("ACT_MainRegisterBase", "onXSEvent -> type = " + requestType);

		JSONObject body = null;
		int code = -1;
		String bodyMsg = intent.getStringExtra("message_body");

		// If the body yields no object, code stays -1 and the event counts as a failure; an object
		// without resultcode gives 0 through optInt and counts as a success.
		body = JsonUtil.parseObject(bodyMsg);
		if (null != body) {
			code = body.optInt("resultcode");
		}
		LogApi.i("ACT_MainRegisterBase", "onXSEvent -> resultcode = " + code
				+ ", body msg = " + bodyMsg);

		switch (code) {
		case 0:
			LogApi.i("ACT_MainRegisterBase", "onXSEvent -> deal successed");
			onRequestSucceeded(requestType, body);
			break;
		default:
			LogApi.i("ACT_MainRegisterBase", "onXSEvent -> deal failed");
			onRequestFailed(requestType, getErrorMessage(requestType, code,
					channelCode));
			break;
		}
	}
}
