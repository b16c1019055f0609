/*
 * Static helpers that start contact pickers for mass and ordinary messaging, and that open the
 * mass message log. Each picker builds a Bundle holding the data type converted by
 * ContactPageJumper.resolveDataType, and sometimes a selection limit. It then hands the Bundle to
 * a ContactActivityLauncher entry point, passing fromType as the request type.
 */
package com.huawei.rcs.modules.messaging.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.contacts.ContactActivityLauncher;
import com.huawei.rcs.modules.contacts.biz.ContactPageJumper;
import com.huawei.rcs.modules.messaging.ACT_MassMessageChat;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowMassMessageLog;
import com.huawei.rcs.system.SysApi;

import java.util.ArrayList;

public class MassMessageHelper {
	
	/**
	 * Reads the member limit from device management config, and the limit is 40 when no value is
	 * set. A non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
	 * caught here.
	 */
	public static int getMassMessageMaxSize() {
		String mmsMaxSize = SysApi.getDMConfig("./IM/RCS/Ext/RCS/MassMsgMemberMaxSize");
		if (null != mmsMaxSize) {
			return Integer.parseInt(mmsMaxSize);
		} else {
			return 40;
		}
	}

	/**
	 * Caps the selection at 6 contacts, whatever the configured mass limit is.
	 */
	public static void pickContacts(Activity activity, int fromType, int dataType) {
		Bundle bundle = new Bundle();
		bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE",
				ContactPageJumper.resolveDataType(dataType));
		bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 6);

		ContactActivityLauncher.startForward(activity, bundle, fromType);
	}

	/**
	 * Mass-message, select contacts.
	 * 
	 * @param activity
	 *            the calling activity
	 * @param fromType
	 *            the request type, return by activity
	 * @param dataType
	 *            data type to select
	 * @param selectedNumberList
	 *            Array list of selected contacts
	 */
	public static void pickContactsSelected(Activity activity, int fromType, int dataType,
			ArrayList<String> selectedNumberList) {
		Bundle bundle = new Bundle();
		bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE",
				ContactPageJumper.resolveDataType(dataType));
		bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE",
				10);
		// The limit here comes from config, and the earlier selections are passed along with it so
		// the picker receives them.
		bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM",
				getMassMessageMaxSize());
		bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
				selectedNumberList);

		ContactActivityLauncher.startBroadcastSmsForResult(activity, bundle, fromType);
	}

	/**
	 * Context must be an ACT_MassMessageChat, because it is cast and finished after the log screen
	 * starts. A custom conversation is then inserted with the flag CUSTOM_CONVERSATION_FLAG.
	 */
	public static void openMassMessageLog(Context context) {
		Intent broadcastLogIntent = new Intent(context, ACT_MessagingShowMassMessageLog.class);
		broadcastLogIntent.putExtra("com.huawei.rcs.modules.messaging.EXTRA_SEND_BROADCAST_MESSAGE",
				true);
		context.startActivity(broadcastLogIntent);
		((ACT_MassMessageChat) context).finish();
		MessagingApi.insertCustomConversation("CUSTOM_CONVERSATION_FLAG",
				null);
	}

	/**
	 * Sets no limit key, so the picker runs with whatever default it has.
	 */
	public static void pickContactsNoLimit(Activity activity, int fromType, int dataType) {
		Bundle bundle = new Bundle();
		bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE",
				ContactPageJumper.resolveDataType(dataType));
		ContactActivityLauncher.startVCard(activity, bundle, fromType);
	}
	/**
	 * Uses a fixed limit of 40, the same as getMassMessageMaxSize's default, but ignores any
	 * configured value.
	 */
	public static void pickContactsMassLimit(Activity activity, int fromType, int dataType) {
		Bundle bundle = new Bundle();
		bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE",
				ContactPageJumper.resolveDataType(dataType));
		bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM",
				40);
        ContactActivityLauncher.startCreateConversation(activity, bundle, fromType);
    }
}
