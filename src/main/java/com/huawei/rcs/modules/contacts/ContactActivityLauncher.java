/*
 * Static helpers that start contacts-module screens by action string rather than by class. Each
 * helper builds its intent through buildActionIntent, which sets the action, the single-top flag
 * and the caller's bundle under an extra key paired with that action. Helpers that take a request
 * code start the screen for a result, and the others start it without one. startBroadcastSms and
 * startBroadcastSmsForResult use the same action and extra and differ only in whether a result
 * comes back.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class ContactActivityLauncher {

    /**
     * If no activity resolves the action, startActivity throws ActivityNotFoundException; nothing
     * in these helpers catches it.
     */
    public static void startBroadcastSms(Activity ac, Bundle smsParas) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_BROADCAST_SMS",
                "com.huawei.rcs.modules.contacts.EXTRA_BROADCAST_SMS", smsParas);

        ac.startActivity(intent);
    }

    public static void startAddCallMemberMulti(Activity ac, Bundle groupInfo, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_ADD_CALL_MEMBER_MULTI",
                "com.huawei.rcs.modules.contacts.EXTRA_ADD_CALL_MEMBER_MULTI", groupInfo);

        ac.startActivityForResult(intent, requestCode);
    }

    /**
     * Started from a support Fragment, so the result and its request code come back to that
     * fragment's onActivityResult rather than to the activity's.
     */
    public static void startAddFavourite(Fragment ac, Bundle info, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_ADD_FAVOURITE",
                "com.huawei.rcs.modules.contacts.EXTRA_ADD_FAVOURITE", info);

        ac.startActivityForResult(intent, requestCode);
    }

    public static void startGroupSingle(Activity ac, Bundle groupInfo) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_GROUP_SINGLE",
                "com.huawei.rcs.modules.contacts.EXTRA_GROUP_SINGLE", groupInfo);
        
        ac.startActivity(intent);
    }

    public static void startAddCallMemberSingle(Activity ac, Bundle groupInfo, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_ADD_CALL_MEMBER_SINGLE",
                "com.huawei.rcs.modules.contacts.EXTRA_ADD_CALL_MEMBER_SINGLE", groupInfo);

        ac.startActivityForResult(intent, requestCode);
    }

    public static void startShare(Activity ac, Bundle shareInfo) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_SHARE",
                "com.huawei.rcs.modules.contacts.EXTRA_SHARE", shareInfo);

        ac.startActivity(intent);
    }

    public static void startAddGroupMember(Activity ac, Bundle groupInfo, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_ADD_GROUP_MEMBER",
                                   "com.huawei.rcs.modules.contacts.EXTRA_ADD_GROUP_MEMBER", groupInfo);

        ac.startActivityForResult(intent, requestCode);
    }
    
    /**
     * Same action and extra key as startBroadcastSms, so the same screen opens; the only
     * difference is that its result is returned under requestCode.
     */
    public static void startBroadcastSmsForResult(Activity ac, Bundle smsParas, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_BROADCAST_SMS",
                "com.huawei.rcs.modules.contacts.EXTRA_BROADCAST_SMS", smsParas);

        ac.startActivityForResult(intent, requestCode);
    }
    
    public static void startCreateConversation(Activity ac, Bundle shareInfo, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_CREATE_CONVERSATION",
                "com.huawei.rcs.modules.contacts.EXTRA_CREATE_CONVERSATION", shareInfo);

        ac.startActivityForResult(intent, requestCode);
    }
    
    public static void startForward(Activity ac, Bundle forwardInfo, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_FORWARD",
                "com.huawei.rcs.modules.contacts.EXTRA_FORWARD", forwardInfo);

        ac.startActivityForResult(intent, requestCode);
    }
    
    public static void startGroupCall(Activity ac, Bundle groupCallInfo, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_GROUP_CALL",
                "com.huawei.rcs.modules.contacts.EXTRA_GROUP_CALL", groupCallInfo);

        ac.startActivityForResult(intent, requestCode);
    }
    
    public static void startSelectVcard(Activity ac, Bundle info, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_SELECT_VCARD",
                "com.huawei.rcs.modules.contacts.EXTRA_SELECT_VCARD", info);

        ac.startActivityForResult(intent, requestCode);
    }
    
    public static void startVCard(Activity ac, Bundle info, int requestCode) {
        Intent intent = buildActionIntent("com.huawei.rcs.modules.contacts.ACTION_V_CARD",
                "com.huawei.rcs.modules.contacts.EXTRA_V_CARD", info);

        ac.startActivityForResult(intent, requestCode);
    }
    
    /**
     * The extra key that the receiving screen must read the bundle from is passed in with each
     * action; a null bundle is stored as a null extra.
     */
    private static Intent buildActionIntent(String action, String extra, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        // setFlags replaces any existing flags; with FLAG_ACTIVITY_SINGLE_TOP, a target already at
        // the top of the task receives onNewIntent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(extra, bundle);
        return intent;
    }
}
