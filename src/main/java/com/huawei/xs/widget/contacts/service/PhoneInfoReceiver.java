/*
 * Handles the PHONEINFO_CHANGED local broadcast. Each broadcast carrying a Phone increments the
 * listener's counter and replaces any pending message 3 with one holding the newest phone, so
 * earlier phones in a batch are not delivered.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.huawei.rcs.contact.Phone;

/**
 * 电话信息变化广播的接收者类。<br>
 * 接收其它类发出的个人信息变化通知。<br>
 */
class PhoneInfoReceiver extends BroadcastReceiver
{
    final XSContactChangeListener listener;
    
    PhoneInfoReceiver(XSContactChangeListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Phone phone = (Phone) intent.getSerializableExtra("phone");
        // Broadcasts without a Phone extra are ignored.
        if (phone != null)
        {
            XSContactChangeListener changeListener = this.listener;
            changeListener.changeCount += 1;
            if (this.listener.handler.hasMessages(3)) {
                this.listener.handler.removeMessages(3);
            }
            Message message = this.listener.handler.obtainMessage();
            message.what = 3;
            message.obj = phone;
            // Normally delays 10 s to batch updates. Once more than 20 broadcasts arrive before
            // ChangeHandler resets the counter, it sends at once; for example, the 21st broadcast
            // is delivered immediately.
            if (this.listener.changeCount > 20) {
                this.listener.handler.sendMessage(message);
            } else {
                this.listener.handler.sendMessageDelayed(message, 10000L);
            }
        }
    }
}
