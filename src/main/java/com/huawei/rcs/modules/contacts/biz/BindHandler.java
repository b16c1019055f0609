/*
 * Dispatches bind messages on the main looper for exactly one owner. Each constructor sets either
 * helper or bindHelper and leaves the other null, and handleMessage routes by which one is set.
 * For TvBindHelper, message 1 unbinds the String number in obj, 2 cancels, 3 confirms, and -1, the
 * delayed timeout, resets the state through markExist.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.os.Handler;
import android.os.Message;

class BindHandler extends Handler {

    final TvBindHelper helper;

    final BindHelper bindHelper;
    
    BindHandler(TvBindHelper helper) {
        // Binding to the main looper makes every branch run on the UI thread, even when messages
        // are posted from a background task.
        super(android.os.Looper.getMainLooper());
        this.helper = helper;
        this.bindHelper = null;
    }

    BindHandler(BindHelper bindHelper) {
        super(android.os.Looper.getMainLooper());
        this.helper = null;
        this.bindHelper = bindHelper;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // The BindHelper path is checked first, so a handler built for it never touches the null
        // helper.
        if (bindHelper != null) {
            handleBindHelperMessage(msg);
            return;
        }
		// Codes other than 1, 2, 3 and -1 fall through and are ignored.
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

    /**
     * The BindHelper flow: 1 stores the bound number, 2 cancels the timeout, 3 confirms the bind
     * and -1 is the timeout.
     */
    private void handleBindHelperMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (msg.obj instanceof String) {
                bindHelper.saveBindNumber((String) msg.obj);
            }
            break;
        case 2:
            bindHelper.cancelTimeout();
            break;
        case 3:
            bindHelper.handleBindSuccess();
            break;
        case -1:
            bindHelper.onTimeout();
            break;
        default:
            break;
        }
    }
}
