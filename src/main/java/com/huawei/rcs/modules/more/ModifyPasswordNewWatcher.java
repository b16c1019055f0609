/*
 * Mirrors the new-password field into the activity on every edit, toggles that field's clear
 * button, and sets the submit button from validateInputs over the three cached passwords.
 */
package com.huawei.rcs.modules.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * A {@code ModifyPasswordNewWatcher} instance is used to listen for any text
 * change happens for new password in {@link ACT_MoreModifyPassword}.
 */
class ModifyPasswordNewWatcher implements TextWatcher {
    ModifyPasswordNewWatcher(ACT_MoreModifyPassword activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stored before the check below, because validateInputs is passed the activity's cached
        // strings, not this Editable.
        activity.newPassword = activity.newPasswordEdit.getText().toString();
        activity.newClearButton
                .setVisibility(TextUtils.isEmpty(activity.newPassword) ? View.GONE
                        : View.VISIBLE);
        // The button follows validateInputs' result after every edit. An edit can therefore
        // disable submit again as well as enable it.
        activity.submitButton.setEnabled(activity.validateInputs(
                activity.oldPassword, activity.newPassword,
                activity.confirmPassword));
    }

    final ACT_MoreModifyPassword activity;
}
