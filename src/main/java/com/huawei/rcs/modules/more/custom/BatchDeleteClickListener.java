/*
 * Deletes the selected rows of the system-message fragment when the batch delete button is
 * clicked. It removes them from the fragment's list, deletes their ids in one call, then clears
 * the selection, leaves edit mode, hides the bottom bar and refreshes the view.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.database.MessageRecord;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *     批量删除事件监听
 */
class BatchDeleteClickListener implements View.OnClickListener {

	final FRA_MoreSystemMessage message;

	BatchDeleteClickListener(FRA_MoreSystemMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (message.adapter.selectedPositions.size() > 0) {
			if (message.adapter.editMode) {
				int count = message.adapter.selectedPositions.size();
				if (count > 0) {
					// 按索引升序排列
					Collections.sort(message.adapter.selectedPositions);
					List<Long> ids = new ArrayList<Long>();
					// Positions are walked from the largest down, so each removal leaves the
					// smaller indices pointing at the same records. For example, selected [3, 0,
					// 5] sorts to [0, 3, 5], and rows 5, 3 and 0 are removed and their ids
					// collected in that order.
					for (int i = count - 1; i >= 0; i--) {
						int index = ((Integer) message.adapter.selectedPositions.get(i))
								.intValue();
						LogApi.d("FRA_MoreSystemMessage", "---->delete:"
								+ index);
						ids.add(((MessageRecord) message.messages.get(index)).getId());
						LogApi.d("FRA_MoreSystemMessage",
								"---->ids:"
										+ ((MessageRecord) message.messages.get(index))
												.getId());
						message.messages.remove(index);
					}

					MessageDeleter.getInstance(message.context).delete(ids);
				}
			}

			// 清空选择列表
			message.adapter.selectedPositions.clear();
			// 退出编辑模式
			message.adapter.editMode = false;
			// 更新界面
			message.refreshEmptyState();
			message.adapter.notifyDataSetChanged();
			// 底部条消失
			message.buttonLayout.setVisibility(View.GONE);
		}
	}

}
