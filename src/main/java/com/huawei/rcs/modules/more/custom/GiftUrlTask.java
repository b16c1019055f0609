/*
 * Builds the gift-site URL on a background thread and loads it on the main thread. buildUrl fills
 * a SysJointInfo with random parameters, the last user name and its password, the configured key,
 * fix and app id, and the nonce given by the caller. It encrypts these with
 * SysApi.EncryptJointData and splices the IV and the encrypted parameter into a URL template.
 * showResult loads the URL in the fragment's WebView, or shows the failure tip if the URL is
 * empty.
 */
package com.huawei.rcs.modules.more.custom;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.ACT_WebResgisterAndForget;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysJointInfo;

/**
 * 生成请求礼品网站的URL
 */
class GiftUrlTask extends AsyncTask<Void, Void, String> {

	private String nonce = "";

	final FRA_MoreGift gift;

	public GiftUrlTask(FRA_MoreGift gift, String nonce) {
		this.gift = gift;
		this.nonce = nonce;
	}

	@Override
	protected String doInBackground(Void... params) {
		return buildUrl(params);
	}
	
	protected String buildUrl(Void... params) {
		String baseUrl = "";
		SysJointInfo mSysJointInfo = new  SysJointInfo();
		// Each CreatRandAesIv call is separate, so Param_A, Param_B, Param_C and AesIv come from
		// four calls; the three params keep only the first four characters.
		mSysJointInfo.Param_A = SysApi.CreatRandAesIv().substring(0, 4);
		mSysJointInfo.Param_B = SysApi.CreatRandAesIv().substring(0, 4);
		mSysJointInfo.Param_C = SysApi.CreatRandAesIv().substring(0, 4);
		mSysJointInfo.AesKey = gift.getString(R.string.custom_scdx_wap_url_gift_enc_key); 
		mSysJointInfo.AesIv = SysApi.CreatRandAesIv();
		mSysJointInfo.Phone = LoginApi.getLastUserName(); 
		mSysJointInfo.Passwd = LoginApi.getUserInfo(mSysJointInfo.Phone).password;
		mSysJointInfo.PasswdLen = ACT_WebResgisterAndForget.formatTwoDigits(mSysJointInfo.Passwd.length());
		mSysJointInfo.Fix = gift.getString(R.string.custom_scdx_wap_url_gift_fix);
		mSysJointInfo.AppID = gift.getString(R.string.custom_scdx_wap_url_gift_appid); 
		mSysJointInfo.Nonce = nonce;
		
		mSysJointInfo.Param_SRC = "";
		//短信验证码
		mSysJointInfo.SmsCode = "";
		//邀请码
		mSysJointInfo.InviteCode = "";
		mSysJointInfo.InviteCodeLen = ACT_WebResgisterAndForget.formatTwoDigits(0);

		//加密url参数
		String param = SysApi.EncryptJointData(2, mSysJointInfo);

		LogApi.i("END_TAG", "END 2 C param = " + param);
		
		// An empty encrypted parameter returns the empty baseUrl, which showResult treats as a
		// failure.
		if (TextUtils.isEmpty(param)) {
			LogApi.i("END_TAG", "END 2 C param is empty, return!");
			return baseUrl;
		}
		
		baseUrl = new StringBuilder().append(gift.scheme).append(gift.ipPort)
				.append(gift.getString(R.string.custom_scdx_wap_url_gift)).toString();
		String parA = gift.getString(R.string.custom_scdx_wap_url_common_value_rad);
		String parB = gift.getString(R.string.custom_scdx_wap_url_common_value_param);
		// Replaces every occurrence of the two placeholder strings from resources with the IV and
		// the encrypted parameter. If the template lacks a placeholder, that value is not
		// inserted.
		return baseUrl.replace(parA, mSysJointInfo.AesIv).replace(parB, param);
	}
	
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	
	protected void showResult(String result) {
		if (!TextUtils.isEmpty(result)) {
			// 取消Loading
			gift.tipsController.dismiss();
			// 加载网页
			gift.webView.loadUrl(result);
		} else {
			gift.tipsController
					.showTipsBar(R.drawable.common_tips_error_icon,
							R.string.loading_fail, R.color.rcs_red, 0, 0,
							true, new Object[] { 0 });
		}
	}

}
