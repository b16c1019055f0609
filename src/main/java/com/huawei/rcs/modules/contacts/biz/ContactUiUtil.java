/*
 * Static helpers for contact picking screens. They colour part of a text, return selected accounts
 * to the caller as an activity result, size portrait views, show an error tip bar and sort a list
 * by sortkey. The three finish methods all put the list under the SELECTED_ACCOUNTS key, set
 * RESULT_OK and finish the activity.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.xs.widget.base.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.Collections;

public class ContactUiUtil {
    /**
     * end is clamped to the text length; start is passed through unchanged, so it must lie in
     * 0..end. Example: "Alice", start 1, end 9 → end 5, colouring "lice".
     */
    public static SpannableString highlightText(final Context context, final String text, int start, int end) {
        SpannableString result = new SpannableString(text);
        if (end > text.length()) {
            end = text.length();
        }
        // A negative end leaves the text without any span.
        if (end >= 0) {
            result.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rcs_content_color)), start,
                    end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public static void finishWithAccounts(Activity activity, ArrayList accountIds) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", accountIds);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Same as finishWithAccounts, plus the caller's from value under the SELECT_FROME_WHERE key.
     */
    public static void finishWithAccountsFrom(Activity activity, ArrayList accountIds, int from) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", accountIds);
        intent.putExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", from);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void setPortraitLayout(final Context context, View contact_portrait) {
        Resources resources = context.getResources();
        // getDimension returns a float, and the cast drops its fraction.
        int portraitSize = (int) resources.getDimension(R.dimen.portrait_size);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(portraitSize, portraitSize);
        params.setMargins(((int) resources.getDimension(R.dimen.portrait_marginleft)), 0, 0, 0);
        contact_portrait.setLayoutParams(params);
    }

    public static void showSelectionLimitTip(final Context context, XSWTipsBarView tipbarView, int selectLimit) {
        final String tipText = context.getResources().getString(R.string.str_contact_selected_limited, selectLimit);
        showErrorTip(tipbarView, tipText);
    }

    public static void finishWithGroupTopic(View editText, Activity activity, ArrayList selectedRcsNumberList) {
        // Focus is cleared before the activity finishes and before the topic text is read.
        KeyboardUtil.clearFocus(editText);
        Intent intent = new Intent();
        intent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", selectedRcsNumberList);
        // The topic is added only when the view is an EditText; for any other view or null, just
        // the accounts are returned.
        if (null != editText && (editText instanceof EditText)) {
            intent.putExtra("com.huawei.rcs.modules.contacts.GROUP_TOPIC", ((EditText) editText).getText().toString());
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void showErrorTip(XSWTipsBarView tipBar, String errorMsg) {
        tipBar.setLeftIconResource(R.drawable.common_tips_error_icon);
        tipBar.setMessage(errorMsg, R.color.rcs_red, "", 0);
        tipBar.excuteDefalutAnimation(true);
        tipBar.showTipsBarDelay(2000);
    }

    /**
     * Sorts in place; a null list is ignored. Every element must be a Phone, because the
     * comparator casts each one.
     */
    public static void sortContacts(ArrayList mGroupInfo) {
        if (mGroupInfo != null) {
            Collections.sort(mGroupInfo, new PhoneSortkeyComparator());
        }
    }

    public static void setPortraitLinearLayout(final Context context, View contact_portrait) {
        Resources resources = context.getResources();
        int portraitSize = (int) resources.getDimension(R.dimen.portrait_size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(portraitSize, portraitSize);
        int marginLeft = (int) resources.getDimension(R.dimen.portrait_marginleft);
        int marginTop = (int) resources.getDimension(R.dimen.portrait_margintop);
        // Top and bottom margins both use portrait_margintop; the right margin is zero.
        params.setMargins(marginLeft, marginTop, 0, marginTop);
        contact_portrait.setLayoutParams(params);
    }
}
