package com.huawei.xs.component.base.widegt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Cancel (or skip) button of the edit dialog: closes it and hands the clicked button, not the
 * EditText, to the caller's listener, so the entered text is not taken.
 */
class EditCancelClickListener implements View.OnClickListener {

    final XSPAlertDialog owner;

    private final Dialog dialog;

    private final View.OnClickListener listener;

    private final EditText editText;

    EditCancelClickListener(XSPAlertDialog owner, Dialog dialog, View.OnClickListener listener, EditText editText) {
        this.owner = owner;
        this.dialog = dialog;
        this.listener = listener;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
