/*
 * Encrypts the last logged-in user name with AES-128-CBC, using the key and IV held by
 * FRA_MoreGift, and passes the result to fetchGift. If UTF-8 encoding fails, it shows the
 * load-failure tip bar instead.
 */
package com.huawei.rcs.modules.more.custom;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.system.SysApi;

import java.io.UnsupportedEncodingException;

/**
 * 获取对接平台需要传递的参数，并请求对接平台
 */
class EncryptNonceRunnable implements Runnable {

	final FRA_MoreGift gift;

	EncryptNonceRunnable(FRA_MoreGift gift) {
		this.gift = gift;
	}

	@Override
	public void run() {
		String u = "";
		try {
			// 加密phone
			u = SysApi.aes128cbcEncryptData(LoginApi.getLastUserName().getBytes("UTF-8")
					, gift.nonceKey, gift.nonceIv);
			LogApi.i("END_TAG", "END 2 E u = " + u);
			
			// fetchGift is called only when encryption returns without an exception.
			gift.fetchGift(u);
		} catch (UnsupportedEncodingException e) {
			LogApi.e(gift.className,
					"startNonceRequestThread UnsupportedEncodingException "
							+ e.getMessage());
			gift.tipsController.showTipsBar(R.drawable.common_tips_error_icon,
					R.string.loading_fail, R.color.rcs_red, 0, 0, true,
					new Object[] { 0 });
		}
	}

}
