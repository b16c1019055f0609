/*
 * Static helpers that build an intent for a call log entry, contact or stranger card and start it
 * from the given context. All but startStrangerDetail target ACT_CallLogDetail explicitly;
 * startStrangerDetail uses an implicit action string instead. The extras differ by entry point: a
 * numeric or string number, an optional name, a contact object, a source marker and an optional
 * chat body. No intent gets a new-task flag, so the context must be able to start activities on
 * its own.
 */
package com.huawei.rcs.modules.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.rcs.message.VcardMessage;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

public class CallDetailNavigator {

    /*跳转到号码（long）*/
    public static void startCallLogDetail(Context context, long peerNumberLong) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, ACT_CallLogDetail.class);
        // Only the long form of the number is sent; the string extra stays absent.
        mIntent.putExtra("peer_num_long", peerNumberLong);
        context.startActivity(mIntent);
    }
    
    public static void startCallLogDetailForChat(Context context, long peerNumberLong, String smsBody){
        Intent mIntent = new Intent();
        mIntent.setClass(context, ACT_CallLogDetail.class);
        mIntent.putExtra("peer_num_long", peerNumberLong);
        // Source marker 2 for this chat variant; startContactDetail sends 1, and the other helpers
        // send none.
        mIntent.putExtra("contact_from", 2);
        mIntent.putExtra("IM_Enter_SingleChat", smsBody);
        context.startActivity(mIntent);
    }
    
    /*到达陌生人名片界面*/
    public static void startStrangerDetail(Context context, VcardMessage vcardMsg) {
    	// Implicit intent resolved by its action, so the target is whichever component declares
    	// that action.
    	Intent mIntent = new Intent("com.huawei.rcs.modules.call.ACTION_ACT_STRANGER_DETAIL_WITHOUT_CALL_LOG");
    	mIntent.putExtra("intent_vcard_name", vcardMsg.getName());
    	mIntent.putExtra("peer_num_string", vcardMsg.getNumber());
    	context.startActivity(mIntent);
    	}
    
    /*跳转到联系人*/
    public static void startContactDetail(Context context, ContactsItemInfo cInfo, String smsBody){
        Intent mIntent = new Intent();
        mIntent.setClass(context, ACT_CallLogDetail.class);
        mIntent.putExtra("contact_from", 1);
        Bundle bund =  new Bundle();
        // The contact travels as a Serializable in a bundle, and its name and both number forms
        // are also copied as separate extras.
        bund.putSerializable("contact", cInfo);
        mIntent.putExtras(bund);
        mIntent.putExtra("intent_vcard_name", cInfo.getName());
        mIntent.putExtra("peer_num_string", cInfo.getNumber());
        mIntent.putExtra("peer_num_long", cInfo.getNumberLong());
        mIntent.putExtra("IM_Enter_SingleChat", smsBody);
        context.startActivity(mIntent);
    }
    
    /*跳转到号码（String）*/
    public static void startCallLogDetailByNumber(Context context, String numberStr) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, ACT_CallLogDetail.class);
        mIntent.putExtra("peer_num_string", numberStr);
        context.startActivity(mIntent);
    }
    
    /*跳转到号码（String）*/
    public static void startCallLogDetailByNumberForChat(Context context, String numberStr, String smsBody) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, ACT_CallLogDetail.class);
        mIntent.putExtra("peer_num_string", numberStr);
        // Same as startCallLogDetailByNumber plus the chat body extra.
        mIntent.putExtra("IM_Enter_SingleChat", smsBody);
        context.startActivity(mIntent);
    }
    
    /*跳转到号码，带姓名（String）*/
    public static void startCallLogDetailWithName(Context context, String numberStr, String nameStr) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, ACT_CallLogDetail.class);
        mIntent.putExtra("peer_num_string", numberStr);
        mIntent.putExtra("intent_vcard_name", nameStr);
        context.startActivity(mIntent);
    }

}
