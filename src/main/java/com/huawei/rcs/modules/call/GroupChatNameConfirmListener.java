package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;

import java.util.ArrayList;

/**
 * Creates a group from the activity's RCS user numbers and then opens that group's chat.
 */
class GroupChatNameConfirmListener
  implements View.OnClickListener
{
  final ACT_MultiCallLog callLogActivity;

  public GroupChatNameConfirmListener(ACT_MultiCallLog paramACT_MultiCallLog, ArrayList paramArrayList, Activity paramActivity)
  {
    this.callLogActivity = paramACT_MultiCallLog;
  }
  
  @Override
  public void onClick(View paramView)
  {
    String groupName = null;
    String[] numbers;
    // The name is read only when the clicked view is an EditText. Otherwise groupName stays null
    // and createGroup gets no name.
    if ((paramView != null) && ((paramView instanceof EditText))) {
      groupName = ((EditText)paramView).getText().toString();
    }
    // Only RCS users become members, not every number in the call log entry.
    numbers = this.callLogActivity.rcsUserNumbers.toArray(new String[this.callLogActivity.rcsUserNumbers.size()]);
    String[] groupInfo = MessageUtil.createGroup(this.callLogActivity, numbers, groupName);
    // An empty result means no group was made and nothing opens. Otherwise element 0 is the group
    // id looked up below.
    if (groupInfo.length > 0)
    {
      GroupConversation conversation = GroupConversation.getConversationByGroupId(groupInfo[0]);
      ACT_MessagingGroupChat.launch(this.callLogActivity, conversation, this.callLogActivity.containFlag);
    }
  }
}
