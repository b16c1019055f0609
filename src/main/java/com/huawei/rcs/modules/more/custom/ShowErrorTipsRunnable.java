/*
 * Shows the gift fragment's load-failure tip bar, with the same arguments as EncryptNonceRunnable,
 * GiftUrlTask and GiftWebViewClient.
 */
package com.huawei.rcs.modules.more.custom;

import com.huawei.jialeshi.R;

/**
 *     提示获取数据失败的任务
 */
class ShowErrorTipsRunnable implements Runnable {

	final FRA_MoreGift gift;

	ShowErrorTipsRunnable(FRA_MoreGift gift) {
		this.gift = gift;
	}

	@Override
	public void run() {
		// 提示加载错误
		gift.tipsController.showTipsBar(R.drawable.common_tips_error_icon,
				R.string.loading_fail, R.color.rcs_red, 0, 0, true,
				new Object[] { 0 });
	}

}
