/*
 * Watches incoming messages while the vcard sending screen is open and uses them to drop a TV
 * binding. A message is acted on only if it is present, has type 1, has a peer, and has a
 * non-empty body. That body must parse to command type "0" and status "1". The formatted Param3
 * number is then removed from the current user's stored bound list, and the matching row is
 * removed from the activity's bound list.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.contacts.biz.ParsedResult;
import com.huawei.rcs.modules.contacts.biz.ResultParser;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A <code>VcardMessageReceiver</code> instance is used to listen for new
 * messages for current conversation in {@link ACT_MoreSendVcard}.
 */
class VcardMessageReceiver extends BroadcastReceiver {
    VcardMessageReceiver(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields null, and the method returns after logging.
        Message message = (Message) intent.getSerializableExtra("message");
        if (message == null) {
            LogApi.d("ACT_MoreSendVcard", "ACT_Chat messageReceiver message is null");
            return;
        }
        LogApi.d("ACT_MoreSendVcard", "ACT_Chat messageReceiver " + "onReceive()");
        // Messages of any other type are ignored without logging.
        if (message.getType() != 1) {
            return;
        }
        if (message.getPeer() == null) {
            LogApi.d("ACT_MoreSendVcard", "ACT_Chat messageReceiver peerInfo is null");
            return;
        }

        final String body = message.getBody();
        if (!TextUtils.isEmpty(body)) {
            // Asks ResultParser to extract Param3 along with the command type and status, so that
            // getParam can return it below.
            List<String> parsers = new ArrayList<String>();
            parsers.add("Param3");
            ParsedResult parsed = ResultParser.parse(body, parsers);
            if (parsed != null) {
                if (!TextUtils.isEmpty(parsed.getCmdType())) {
                    // Only command type "0" continues. The status must then be non-empty; "100"
                    // and "101" are skipped explicitly, and of the rest only "1" leads anywhere,
                    // so a status of "2", for example, does nothing.
                    if ("0".equals(parsed.getCmdType())) {
                        if (!TextUtils.isEmpty(parsed.getStatus())) {
                            if (!"100".equals(parsed.getStatus())) {
                                if (!"101".equals(parsed.getStatus())) {
                                    String status = parsed.getStatus();
                                    if ("1".equals(status)) {
                                        String tvNumber = parsed.getParam("Param3");
                                        // The formatted value is used both for the lookup in the
                                        // stored list and for the comparison with each adapter
                                        // entry.
                                        tvNumber = NumberUtil
                                                .formatNumber(tvNumber);
                                        if (!TextUtils.isEmpty(tvNumber)) {
                                            // The stored bound list and the bound TV number are
                                            // both keyed by this user's username.
                                            UserInfo userInfo = LoginApi
                                                    .getUserInfo(LoginApi
                                                            .getLastUserName());
                                            String listString = PreferenceStore.getInstance(
                                                    activity.mContext, "com.huawei.rcs.common.BIND_NAME").getString(
                                                    userInfo.username, "");

                                            // contains is a substring test on the stored string,
                                            // so it matches wherever tvNumber appears in it.
                                            if (listString.contains(tvNumber)) {
                                                // Clears the user's bound TV number by storing an
                                                // empty string under binded_tv_number plus the
                                                // username.
                                                PreferenceStore.getInstance(activity.mContext,"com.huawei.rcs.common.APP_RCS").putString("binded_tv_number"
                                                                + userInfo.username, "");

                                                // Writes back whatever NumberUtil.removeFromList
                                                // returns for this number and the old list.
                                                PreferenceStore.getInstance(
                                                        activity.mContext,
                                                        "com.huawei.rcs.common.BIND_NAME")
                                                        .putString(userInfo.username,
                                                                NumberUtil
                                                                        .removeFromList(tvNumber,
                                                                                listString));
                                            }

                                            // The adapter is searched even when the number was not
                                            // in the stored list.
                                            List<ContactsItemInfo> removeContent = activity.bindAdapter
                                                    .getDataList();
                                            int removeDismissCount = -1;
                                            // The loop does not stop at a match, so the index kept
                                            // comes from the last matching entry.
                                            for (ContactsItemInfo info : removeContent) {
                                                if (info.getNumber().equals(tvNumber)) {
                                                    removeDismissCount = removeContent
                                                            .indexOf(info);
                                                }
                                            }
                                            // Called even when nothing matched, in which case the
                                            // index passed is -1.
                                            activity.removeBoundItem(removeDismissCount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    final ACT_MoreSendVcard activity;
}
