/*
 * Watches incoming messages for a stop notice from the peer currently being looked after. A
 * message is acted on only if it and its peer exist, the peer number matches the call helper's
 * peer, and the body parses into a notification with a non-empty status. Status "0" with event
 * code "104" marks the service stopped, stops the remote monitor, terminates any call session, and
 * shows the stop reason given by Param6.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.contacts.biz.ServiceNotification;
import com.huawei.rcs.modules.contacts.biz.ServiceNotificationParser;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.ArrayList;

class CallLookAfterMessageReceiver extends BroadcastReceiver {

	final ACT_CallLookAfter lookAfter;

	CallLookAfterMessageReceiver(ACT_CallLookAfter $lookAfter) {
		lookAfter = $lookAfter;
	}

	@Override
	public void onReceive(Context $context, Intent $intent) {
		Message $msg = (Message) $intent.getSerializableExtra("message");
		if ($msg == null) {
			return;
		}
		PeerInfo $peerInfo = $msg.getPeer();
		if ($peerInfo == null) {
			return;
		}
		String $peerNumber = $peerInfo.getNumber();
		// 只处理来自当前看护对端的消息
		if (lookAfter.callHelper != null
				&& DBContactsUtil.isSameNumber($peerNumber, lookAfter.callHelper.getPeerNumber())) {
			String $body = $msg.getBody();
			if (TextUtils.isEmpty($body)) {
				return;
			}
			// Param6 is named to the parser so that it can be read back with getParam below.
			ArrayList<String> $temp = new ArrayList<String>();
			$temp.add("Param6");
			ServiceNotification $servicePackage = ServiceNotificationParser.parse($body, $temp);
			if ($servicePackage == null) {
				return;
			}
			if (TextUtils.isEmpty($servicePackage.getStatus())) {
				return;
			}
			if ("0".equals($servicePackage.getStatus()) && "104".equals($servicePackage.getEventCode())) {
				lookAfter.serviceStopped = true;
				lookAfter.remoteMonitor.stop();
				CallSession $session = lookAfter.callHelper.getCallSession();
				if ($session != null) {
					$session.terminate();
				}
				String $type = $servicePackage.getParam("Param6");
				// Param6 values 603 to 606 each pick their own prompt. Any other value shows none,
				// but the monitor and call are already stopped by then.
				if ("603".equals($type)) {
					lookAfter.showStopReason603();
				} else if ("604".equals($type)) {
					lookAfter.showStopReason604();
				} else if ("605".equals($type)) {
					lookAfter.showStopReason605();
				} else if ("606".equals($type)) {
					lookAfter.showStopReason606();
				}
			}
		}
	}
}
