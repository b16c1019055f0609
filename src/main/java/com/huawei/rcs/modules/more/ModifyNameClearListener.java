package com.huawei.rcs.modules.more;

import android.view.View;

/**
 * A {@code ModifyNameClearListener} instance is used to listen clicks on the
 * Clear button in {@link ACT_MoreModifyName}.
 */
class ModifyNameClearListener implements View.OnClickListener {
    ModifyNameClearListener(ACT_MoreModifyName activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting empty text counts as a text change, so any TextWatcher on the field runs.
        activity.nameEdit.setText("");
    }

    final ACT_MoreModifyName activity;
}
