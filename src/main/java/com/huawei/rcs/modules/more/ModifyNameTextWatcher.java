/*
 * Keeps the name editor's controls in step with its text after each change. Only onTextChanged
 * does work; the other two callbacks are empty.
 */
package com.huawei.rcs.modules.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

/**
 * A {@code ModifyNameTextWatcher} instance is used to listen for any text
 * change happens in {@link ACT_MoreModifyName}.
 */
class ModifyNameTextWatcher implements TextWatcher {
    ModifyNameTextWatcher(ACT_MoreModifyName activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tests the field's own text rather than s. An empty name disables the title bar's right
        // action and hides the clear button. INVISIBLE keeps the button's space in the layout.
        if (activity.nameEdit.getText().toString().length() == 0) {
            activity.titleBar.setRightEnable(false);
            activity.clearButton.setVisibility(View.INVISIBLE);
        } else {
            activity.titleBar.setRightEnable(true);
            activity.clearButton.setVisibility(View.VISIBLE);
        }
        // measureText gives the text's width in pixels, and the cast truncates it; for example,
        // 320.7 becomes 320, which against a 300-pixel field selects right alignment. Right
        // alignment keeps the end of a long name in view while typing.
        if ((int) activity.nameEdit.getPaint().measureText(
                activity.nameEdit.getText().toString()) > activity.nameEdit
                .getWidth()) {
            activity.nameEdit.setGravity(Gravity.RIGHT
                    | Gravity.CENTER_VERTICAL);
        } else {
            activity.nameEdit
                    .setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    final ACT_MoreModifyName activity;
}
