/*
 * Routes messages posted to this handler back to its TvSendContactHelper: a message whose what is
 * -1 calls owner.onVCardTimeout(), and every other code is dropped.
 */
package com.huawei.rcs.modules.assist.biz;

import android.os.Handler;
import android.os.Message;

/**
 * @ClassName: AssistMessageHandler
 * @Description:
 * 
 *               辅助类消息处理， 根据不同的消息类型，处理成相应的业务逻辑
 */

class AssistMessageHandler extends Handler {

    final TvSendContactHelper owner;

    AssistMessageHandler(TvSendContactHelper owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case -1:
            owner.onVCardTimeout();
            break;

        default:
            break;
        }
    };
}
