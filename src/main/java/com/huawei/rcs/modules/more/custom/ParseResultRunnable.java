/*
 * Handles the platform response. It dismisses the loading tip, reads the result and code fields,
 * whose key names come from resources, and starts GiftUrlTask with code as its nonce when result
 * is "0".
 */
package com.huawei.rcs.modules.more.custom;

import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析对接平台返回的数据并准备请求礼品网站
 */
class ParseResultRunnable implements Runnable {

	private final String response;

	final FRA_MoreGift gift;

	ParseResultRunnable(FRA_MoreGift gift, String response) {
		this.gift = gift;
		this.response = response;
	}

	@Override
	public void run() {
		// 取消Loading
		gift.tipsController.dismiss();

		try {
			JSONObject obj = new JSONObject(response);
			String result = obj
					.getString(gift.getString(R.string.custom_scdx_wap_url_common_key_result));
			String code = obj
					.getString(gift.getString(R.string.custom_scdx_wap_url_common_key_code));
			if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(code)) {
				if (result.equals("0")) {
					new GiftUrlTask(gift, code).execute();
				}
			}
		} catch (JSONException e) {
			LogApi.e("HTTP", "JSONException " + e.getMessage());
		}
	}

}
