/*
 * Starts a call to the number of the tapped row in the multi-party call log screen, reporting the
 * click first. The row position indexes phoneList directly, so that list must line up with the
 * adapter's rows.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/*
 * 类    名：CallLogMultiItemClickListener
 * 功能描述： 多方通话列表详情监听器
 */
class CallLogMultiItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 构造函数
	 * @param $log　当前界面对象
	 */
	CallLogMultiItemClickListener(ACT_MultiCallLog $log) {
		multiCallLog = $log;
	}
	
	/**
	 * 当前对象
	 */
	final ACT_MultiCallLog multiCallLog;
	
	@Override
	public void onItemClick(AdapterView $arg0, View $view, int $position,
			long $arg3) {
		String $enterprisePhone = ((Phone) multiCallLog.phoneList.get($position))
				.getNumber();
		// A row whose phone has no number is ignored: no report is sent and no call is made.
		if (null != $enterprisePhone) {
			AnalysisReporter.reportClickCount1(multiCallLog, "SuperDial_Copy_Paste", "SuperSearch");
			CallLauncher.launchCall(multiCallLog, new CallEntity($enterprisePhone, 101));
		}
	}

}
