/*
 * Stateless helpers shared by the contact selectors: match highlighting, tip-bar errors, sorting,
 * finishing a picker with its selection, portrait layout, and conversion of a Phone into a
 * ContactsItemInfo row. All three finish helpers return RESULT_OK with the selection under the
 * same SELECTED_ACCOUNTS extra, so callers read one key whichever helper closed the screen.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.Collections;

public class ContactUtils {
    public static SpannableString getHighlightText(Context context, String target, int start, int end) {
        SpannableString ss = new SpannableString(target);
        // end is clamped to the text length but start is not; for example, "Alice" with range 1..9
        // colors "lice" (1..5).
        if (end > target.length()) {
            end = target.length();
        }
        // A negative end leaves the text unstyled.
        if (end >= 0) {
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rcs_content_color)),
                    start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static void showErrorTips(XSWTipsBarView tipsBarView, String message) {
        tipsBarView.setLeftIconResource(R.drawable.common_tips_error_icon);
        tipsBarView.setMessage(message, R.color.rcs_red, "", 0);
        tipsBarView.excuteDefalutAnimation(true);
        tipsBarView.showTipsBarDelay(2000);
    }

    public static void sortList(ArrayList nameList) {
        // A null list is ignored; otherwise it is sorted in place by PhoneSortkeyComparator.
        if (nameList != null) {
            Collections.sort(nameList, new PhoneSortkeyComparator());
        }
    }

    public static void finishWithSelected(Activity activity, ArrayList result) {
        Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", result);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    public static void finishWithSelectedFrom(Activity activity, ArrayList selected, int fromWhere) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", selected);
        // fromWhere is echoed back in the result alongside the selection.
        intent.putExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", fromWhere);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void finishWithGroupTopic(View editText, Activity activity, ArrayList selected) {
        // The keyboard is hidden before finishing, even when the view is not an EditText.
        KeyboardUtil.hideKeyboard(editText);

        Intent intent = new Intent();
        intent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", selected);
        // The topic extra is added only when the view is an EditText; for a null or other view
        // only the selection is returned.
        if (editText != null && editText instanceof EditText) {
            intent.putExtra("com.huawei.rcs.modules.contacts.GROUP_TOPIC", ((EditText) editText).getText().toString());
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void setRelativePortraitParams(Context context, View contactPortrait) {
        Resources resources = context.getResources();
        // getDimension returns pixels as a float, and the int cast truncates them.
        int portraitSize = (int) resources.getDimension(R.dimen.portrait_size);
        RelativeLayout.LayoutParams portraitParams = new RelativeLayout.LayoutParams(portraitSize, portraitSize);
        // Square portrait with only a left margin.
        portraitParams.setMargins((int) resources.getDimension(R.dimen.portrait_marginleft), 0, 0, 0);
        contactPortrait.setLayoutParams(portraitParams);
    }

    public static void showLimitTips(Context context, XSWTipsBarView tipsBarView, int limitedNum) {
        // limitedNum fills the single argument of the limit message.
        showErrorTips(tipsBarView, context.getResources().getString(R.string.str_contact_selected_limited, new Object[] { Integer.valueOf(limitedNum) }));
    }

	public static void setLinearPortraitParams(Context context, View contactPortrait) {
        Resources resources = context.getResources();
        int portraitSize = (int) resources.getDimension(R.dimen.portrait_size);
        LinearLayout.LayoutParams portraitParams = new LinearLayout.LayoutParams(portraitSize, portraitSize);
        int widthMargin = (int) resources.getDimension(R.dimen.portrait_marginleft);
        int heightMargin = (int) resources.getDimension(R.dimen.portrait_margintop);

        // Top and bottom margins both use portrait_margintop, and the right margin is zero.
        portraitParams.setMargins(widthMargin, heightMargin, 0, heightMargin);
        contactPortrait.setLayoutParams(portraitParams);
    }

    /**
     * A phone-book number as a contact row: the phone's id is the contact id (the key the
     * multi-selectors keep their selection under), its display name the name and its number the
     * number.
     */
    public static ContactsItemInfo fromPhone(Phone phone) {
        ContactsItemInfo info = new ContactsItemInfo();
        info.setContactId(phone.getId());
        info.setName(phone.getDisplayname());
        // Both the name and the phone-number field receive the display name; the phone's number is
        // stored through setNumbers.
        info.setPhoneNumber(phone.getDisplayname());
        info.setNumbers(phone.getNumber());
        return info;
    }
}
