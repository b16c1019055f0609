/*
 * Confirms an unbind from the binding manager's dialog. It closes the dialog and removes the
 * number, with the TV notified.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

class UnbindClickListener implements View.OnClickListener {

    /**
     * Number to unbind, fixed at construction.
     */
    private final String tvNumber;
    final ACT_AssistBindingManager manager;

    public UnbindClickListener(ACT_AssistBindingManager actAssistBindingmanager, String number) {
        manager = actAssistBindingmanager;
        tvNumber = number;
    }
    @Override
    public void onClick(View v) {
        manager.unbindDialog.dismiss();
        // Passing true sends an unbind message to the TV before the local unbind request.
        AssistModule.getInstance().removeSelectedNumber(tvNumber, true);
    }

}
