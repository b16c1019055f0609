/*
 * Runs when the user confirms unbinding a family member. It takes the number at the stored
 * position, sends an unbind message to that number's conversation and clears the per-user bound TV
 * number. It then updates the activity's lists, removes the number from the per-user bind list in
 * preferences and closes the dialog. The position is fixed when UnbindDialogListener creates this
 * listener, so it must still index the same row when the button is pressed.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.biz.ContactTextSender;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

/**
 * 解绑确定按钮的监听器
 */
class UnbindConfirmClickListener implements View.OnClickListener {
		
	final ACT_MoreSendVcard vcardActivity;
	
	/**
	 * Index into bindAdapter's data list, captured when the dialog was shown.
	 */
	private final int position;
	
	public UnbindConfirmClickListener(ACT_MoreSendVcard activity, int position) {
		this.vcardActivity = activity;
		this.position = position;
	}
    @Override
    public void onClick(View arg0) {
        // 解绑时，取出该联系人的号码
        vcardActivity.bindName = DBContactsUtil.formatNumber(((ContactsItemInfo) vcardActivity.bindAdapter.getDataList().get(position)).getNumber());
        // 发送解绑消息
        ContactTextSender.getInstance().setConversation(
                MessageConversation.getConversationByNumber(vcardActivity.bindName));
        ContactTextSender.getInstance().sendUnbindMessage();
        
        // The current user is looked up by the last user name; its username keys both preference
        // entries written here.
        UserInfo currentUser = LoginApi.getUserInfo(LoginApi.getLastUserName());
        // 更新保存字符串保存家人的字段
        PreferenceStore.getInstance(vcardActivity.mContext, "com.huawei.rcs.common.APP_RCS").putString(
        		"binded_tv_number" + currentUser.username, "");
        
        // This view choice is made before the row is removed from the adapter below.
        if (vcardActivity.hasBoundConversation()) {
        	vcardActivity.showBoundList();
        } else {
        	vcardActivity.refreshEmptyView();
        }
        //更新家人列表
        vcardActivity.bindAdapter.getDataList().remove(position);
        vcardActivity.bindTvList.refreshList();
        vcardActivity.bindAdapter.notifyDataSetChanged();
        
        // 删除该家庭成员的当前和家庭成员的绑定关系
        PreferenceStore.getInstance(vcardActivity.mContext, "com.huawei.rcs.common.BIND_NAME").putString(currentUser.username,
        		DBContactsUtil.removeFromList(vcardActivity.bindName, PreferenceStore.getInstance(vcardActivity.mContext,
        				"com.huawei.rcs.common.BIND_NAME").getString(currentUser.username, "")));
        vcardActivity.confirmDialog.dismiss();
    }
}
