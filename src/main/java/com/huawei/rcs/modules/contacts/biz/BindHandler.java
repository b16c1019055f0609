package com.huawei.rcs.modules.contacts.biz;

import android.os.Handler;
import android.os.Message;

class BindHandler extends Handler {

    final TvBindHelper helper;
    
    BindHandler(TvBindHelper helper) {
        this.helper = helper;
    }
    
    @Override
    public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// unbind TV
			if (msg.obj instanceof String) {
				String num = (String) msg.obj;
				helper.requestUnbind(num);
			}
			break;
		case 2:
			// cancel
			helper.cancelBind();
			break;
		case 3:
			// confirm
			helper.confirmBind();
			break;
		case -1:
            // bind request timed out, reset the bind state
			helper.markExist();
			break;
		}
	}
}
