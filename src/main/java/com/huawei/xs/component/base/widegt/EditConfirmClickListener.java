package com.huawei.xs.component.base.widegt;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Confirm button of the edit dialog: closes it and hands the EditText (holding the entered
 * text) to the caller's listener as the clicked view.
 */
class EditConfirmClickListener implements View.OnClickListener {

    final XSPAlertDialog owner;

    private final EditText editText;

    private final Dialog dialog;

    private final View.OnClickListener listener;

    EditConfirmClickListener(XSPAlertDialog owner, EditText editText, Dialog dialog, View.OnClickListener listener) {
        this.owner = owner;
        this.editText = editText;
        this.dialog = dialog;
        this.listener = listener;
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
            listener.onClick(editText);
        }
    }
}
