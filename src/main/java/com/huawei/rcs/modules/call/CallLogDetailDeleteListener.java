/*
 * Click handler that deletes call-log entries from the detail screen. It closes the popup menu,
 * records a tracking event and prepares the activity. It then removes entries through CallLogApi,
 * either for the single phone number or for each number the phone helper returns, and refreshes
 * the helper's adapter last.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.xs.widget.base.util.ActivityTracker;

class CallLogDetailDeleteListener implements View.OnClickListener {
    private final ACT_CallLogDetail detailActivity;

    CallLogDetailDeleteListener(ACT_CallLogDetail detail) {
        this.detailActivity = detail;
    }

    @Override
    public void onClick(View view) {
        this.detailActivity.popupMenu.dismiss();
        ActivityTracker.trackEvent(this.detailActivity.mContext, "Contact_Detail_Operation", "DeleteCallLog");
        this.detailActivity.prepareDelete();
        String[] numbers;
        int length;
        if (this.detailActivity.phoneNumber != null) {
            // Numbers with a plus sign are normalized before removal. A number without one is also
            // removed with a +86 prefix, so "123" removes "+86123" first.
            if (this.detailActivity.phoneNumber.contains("+")) {
                CallLogApi.removeAllByNumber(this.detailActivity.phoneHelper.normalizeNumber(this.detailActivity.phoneNumber));
            } else {
                CallLogApi.removeAllByNumber("+86" + this.detailActivity.phoneNumber);
            }
            // The bare number is removed in both branches, so entries stored exactly as typed go
            // too.
            CallLogApi.removeAllByNumber(this.detailActivity.phoneNumber);
        } else {
            // With no single number, each number from getNumbers is removed; an empty array
            // removes nothing.
            numbers = this.detailActivity.phoneHelper.getNumbers();
            length = numbers.length;
            int index = 0;
            while (index < length) {
                CallLogApi.removeAllByNumber(numbers[index]);
                index++;
            }
        }
        // The adapter may be absent, so it is notified only when present.
        if (this.detailActivity.phoneHelper.getAdapter() != null) {
            this.detailActivity.phoneHelper.getAdapter().notifyDataSetChanged();
        }
    }
}
