/*
 * Starts a chat with the RCS users among a multi-party call log's numbers. With none it shows an
 * alert, and with one it opens a one-to-one chat. With several it asks for a group name before a
 * group chat is created.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class MultiCallLogChatClickListener
  implements View.OnClickListener
{
  final ACT_MultiCallLog callLogActivity;

  MultiCallLogChatClickListener(ACT_MultiCallLog paramACT_MultiCallLog)
  {
    this.callLogActivity = paramACT_MultiCallLog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // With no RCS users, only an alert is shown and no chat starts.
    if (this.callLogActivity.rcsUserNumbers.size() == 0)
    {
      XSPAlertDialog dialog = new XSPAlertDialog(this.callLogActivity);
      dialog.showSingleButtonDialog(this.callLogActivity.getString(R.string.str_multicalllog_no_rcsuser), this.callLogActivity.getString(R.string.str_status_exception_dialog_button_name_002));
      return;
    }
    // The flag is CONTAIN_YES only when every number is an RCS user. For example, 3 of 3 gives
    // CONTAIN_YES, while 2 of 3 gives CONTAIN_NO.
    this.callLogActivity.containFlag = this.callLogActivity.rcsUserNumbers.size() == this.callLogActivity.allNumbers.size() ? "CONTAIN_YES" : "CONTAIN_NO";
    if (this.callLogActivity.rcsUserNumbers.size() == 1)
    {
      ACT_MessagingChat.startChat(this.callLogActivity, "" + this.callLogActivity.rcsUserNumbers.get(0), this.callLogActivity.containFlag);
      return;
    }
    // The last two arguments each get their own GroupChatNameConfirmListener. Each builds the
    // group from the RCS numbers and uses the typed name only when the clicked view is an
    // EditText.
    new XSPAlertDialog(this.callLogActivity).showEditDialog(this.callLogActivity.getString(R.string.str_messaging_page_title_input_group_name_001_003), null, this.callLogActivity.getString(R.string.str_btu_skip), new GroupChatNameConfirmListener(this.callLogActivity, this.callLogActivity.allNumbers, this.callLogActivity), new GroupChatNameConfirmListener(this.callLogActivity, this.callLogActivity.allNumbers, this.callLogActivity));
  }
}
