/*
 * Takes the result of a multi-contact picker, closes the picker and sends the content being shared
 * to each chosen contact and group. One task per recipient is queued on a single-thread executor,
 * and each task reads the share type, text and URIs from the begin activity. The main screen is
 * then launched at once, without waiting for any send to finish.
 */
package com.huawei.rcs.modules.main;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ContactSelectionHandler implements FrameItemFactory
{
    /**
     * Holds the share state; the send tasks reach it through this field.
     */
    final ACT_MainBegin beginActivity;

    ContactSelectionHandler(ACT_MainBegin begin)
    {
        beginActivity = begin;
    }

    @Override
    public void handle(Activity activity, Intent data)
    {
        activity.finish();
        @SuppressWarnings("unchecked")
        ArrayList<ContactsItemInfo> selectResult = (ArrayList<ContactsItemInfo>) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        @SuppressWarnings("unchecked")
        ArrayList<Conversation> groupResult = (ArrayList<Conversation>) data
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        // When both lists are null or empty nothing is sent and the main screen is not launched,
        // though the picker has already been finished.
        if ((selectResult != null && !selectResult.isEmpty()) || (groupResult != null && !groupResult.isEmpty()))
        {
            // A new single-thread executor is created on each call, so its tasks run in queue
            // order. For example, two contacts and one group give three tasks that run one after
            // another.
            ExecutorService threadPool = Executors.newSingleThreadExecutor();

            MessageConversation messageConversation = null;
            if (selectResult != null)
            {
                for (int i = 0; i < selectResult.size(); i++)
                {
                    messageConversation = MessageConversation.getConversationByNumber(selectResult.get(i).getNumber());
                    if (null == messageConversation)
                    {
                        // 当查看到的会话为空，进行下一次循环，不处理本条数据
                        continue;
                    }
                    threadPool.execute(new MessageConversationSendTask(this, messageConversation));
                }
            }
            if (groupResult != null)
            {
                Conversation groupConversation = null;
                for (int j = 0; j < groupResult.size(); j++)
                {
                    groupConversation = groupResult.get(j);
                    if (null == groupConversation)
                    {
                        continue;
                    }
                    threadPool.execute(new ConversationSendTask(this, groupConversation));
                }
            }
            // shutdown lets the queued tasks finish but accepts no new ones, so the worker thread
            // ends after the last send.
            threadPool.shutdown();
            // 转发消息是异步执行的，不阻塞到RCS
            MainLauncher.launch(beginActivity);
        }
    }
}
