/*
 * Deletes the call history behind the detail screen. It dismisses the confirmation dialog, reports
 * the click, clears the screen's recent list, removes stored records by number, and refreshes the
 * list adapter if one exists. With a single peer number it removes that number in more than one
 * form. Without one it removes every number the pager adapter holds.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/*
 * 类    名：CallLogDetailDeleteClickListener
 * 功能描述： 通信详情删除按钮监听器
 */
class CallLogDetailDeleteClickListener implements View.OnClickListener {
	final ACT_CallLogDetail detail;
	/**
	 * 构造函数
	 * @param $detail 通话详情
	 */
	CallLogDetailDeleteClickListener(ACT_CallLogDetail $detail) {
		detail = $detail;
	}
	/**
	 * 点击回调
	 * @param $v 当前点击的视图
	 */
	@Override
	public void onClick(View $v) {
		//提示对话框取消
		detail.alertDialog.dismiss();
		//统计点击
		AnalysisReporter.reportClickCount2(detail.mContext, "Contact_Detail_Operation", "DeleteCallLog");
		//删除联系人通信记录
		detail.clearRecentLogs();
		//是否存在要删除的联系人号码
		if (detail.peerNumber != null) {
			//通过联系人号码删除通信记录
			if (detail.peerNumber.contains("+")) {
				String $number = detail.pagerAdapter.normalizeNumber(detail.peerNumber);
				CallLogApi.removeAllByNumber($number);
			} else {
				// A number without a plus is also removed in +86-prefixed form, so "123" clears
				// both "+86123" and, below, "123".
				CallLogApi.removeAllByNumber("+86" + detail.peerNumber);
			}
			CallLogApi.removeAllByNumber(detail.peerNumber);
		} else {
			//获取所有要删除的联系人号码
			String[] $numbers = detail.pagerAdapter.getNumbers();
			//删除所有联系人号码对应的通信记录
			for (String number : $numbers) {
				CallLogApi.removeAllByNumber(number);
			}
		}
		//是否具有列表适配器
		if (detail.pagerAdapter.getCallLogAdapter() != null) {
			//通知适配器更新操作
			detail.pagerAdapter.getCallLogAdapter().notifyDataSetChanged();
		}
	}
}
