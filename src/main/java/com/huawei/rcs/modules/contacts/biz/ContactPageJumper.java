/*
 * Static launchers that pack selector options into a Bundle and open the matching contact-picker
 * screen through ContactActivityLauncher. Several of them pass the requested list type through
 * resolveDataType, which can force type 1 from device-management config. openContactSelector and
 * openMultiCallSelector pass -602 unchanged, and openGroupConversationSelector sets no type at
 * all. Existing member numbers are converted to URIs by toUriList before they go out as
 * ORIGINAL_MEMBERS.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.contacts.ContactActivityLauncher;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContactPageJumper {
    public static int resolveDataType(int originalType) {
        // When the imCapNonRCS config value is exactly "1", every caller gets type 1 whatever it
        // asked for; any other value, including a missing one, lets the requested type through.
        // For example, resolveDataType(-602) gives 1 with config "1" and -602 with "0".
        boolean sTagEnabled = "1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"));
        if (sTagEnabled) {
            return 1;
        }
        return originalType;
    }

    public static void openContactSelector(Activity activity) {
        Bundle bundle = new Bundle();
        // -602 is sent without resolveDataType, so the config override never applies to this
        // selector.
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", -602);
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 9);
        // The limit follows the mass-message maximum instead of a fixed count.
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", MassMessageHelper.getMassMessageMaxSize());

        ContactActivityLauncher.startBroadcastSms(activity, bundle);
    }

    public static void openContactSelectorForResult(Activity activity, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(-602));
        // Fixed limit of five selections.
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 5);
        ContactActivityLauncher.startAddCallMemberMulti(activity, bundle, requestCode);
    }

    public static void openMultiSelector(Activity activity, int jumperType, int limitNum) {
        Bundle bundle = new Bundle();

        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(jumperType));
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", limitNum);
        ContactActivityLauncher.startShare(activity, bundle);
    }

    public static void openAddGroupMembers(Activity activity, int requestCode, int fromWhere, int maxNumber,
            List originalMemberList) {
        // A null member list aborts without opening anything; only a debug log records it.
        if (originalMemberList == null) {
            LogApi.d("ContactsPageJump", "The method addGroupMembers last params is null");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(2));
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", fromWhere);
        bundle.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", maxNumber);
        bundle.putSerializable("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS",
                toUriList(originalMemberList));
        ContactActivityLauncher.startAddGroupMember(activity, bundle, requestCode);
    }

    public static void openMembersSelector(Activity activity, int requestCode, int maxNumber, List originalMemberList) {
        Bundle args = new Bundle();
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(-602));
        // There is no null check here; toUriList turns a null list into an empty one.
        args.putSerializable("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS",
                toUriList(originalMemberList));
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", maxNumber);
        ContactActivityLauncher.startAddCallMemberMulti(activity, args, requestCode);
    }

    private static ArrayList toUriList(List originalMemberList) {
        ArrayList uriList = new ArrayList();
        // Null or empty input yields an empty, non-null list.
        if (originalMemberList != null && 0 < originalMemberList.size()) {
            Iterator iterator = originalMemberList.iterator();
            while (iterator.hasNext()) {
                // Every element has to be a String; any other type throws ClassCastException.
                String number = (String) iterator.next();
                // The enabled check runs for each element and chooses between a contacts-database
                // URI and a phone-only URI.
                if (ContactsDataManager.getInstance().isEnabled()) {
                    uriList.add(DBContactsUtil.getUri(number));
                } else {
                    uriList.add(PhoneUtils.getOnlyUri(number));
                }
            }
        }
        return uriList;
    }
    
    
    public static void openSelectWithTitle(Activity activity, int requestCode, int maxNumber, List originalMemberList, String title,int fromWhere) {
        Bundle args = new Bundle();
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(1));
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", maxNumber);
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", fromWhere);
        args.putSerializable("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS",
        toUriList(originalMemberList));
        // The title travels as EXTRA_TITLE_NAME; openSelectWithLimit passes an empty string.
        args.putString("com.huawei.rcs.modules.contacts.EXTRA_TITLE_NAME", title);
        ContactActivityLauncher.startSelectVcard(activity, args, requestCode);
    }

    public static void openSelectWithLimit(Activity activity, int requestCode, int maxNumber, List originalMemberList,int fromWhere) {
        // Opens the same screen as openSelectWithTitle with an empty title.
        openSelectWithTitle(activity, requestCode, maxNumber, originalMemberList, "",fromWhere);
    }

    public static void openGroupConversationSelector(Activity activity, int requestCode, Conversation conversation) {
        Bundle args = new Bundle();
        // No data type is set; the screen gets only the limit of five and the serialized
        // conversation.
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 5);
        args.putSerializable("com.huawei.rcs.modules.contacts.GROUP_CONVERSATION", conversation);

        ContactActivityLauncher.startGroupCall(activity, args, requestCode);
    }

    public static void openMultiCallSelector(Activity activity, int requestCode, ArrayList optimalNumbers) {
        Bundle args = new Bundle();
        // -602 bypasses resolveDataType; the given numbers travel as a string list under
        // MULTI_CALL_NUMBERS.
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", -602);
        args.putStringArrayList("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS", optimalNumbers);
        ContactActivityLauncher.startAddCallMemberSingle(activity, args, requestCode);
    }

    public static void openFavouritesSelector(Fragment fragment, int requestCode,int maxNumber, List originalFavourites) {
        // Same null guard as openAddGroupMembers, but this launch goes through a Fragment.
        if (originalFavourites == null) {
            LogApi.d("ContactsPageJump", "The method addFavourites last params is null");
            return;
        }
        Bundle args = new Bundle();
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_DATAS_TYPE", resolveDataType(1));
        args.putInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", maxNumber);
        args.putSerializable("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS", toUriList(originalFavourites));

        ContactActivityLauncher.startAddFavourite(fragment, args, requestCode);
    }
}
