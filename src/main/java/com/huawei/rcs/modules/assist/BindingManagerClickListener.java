/*
 * Dismisses the binding manager's unbind dialog when clicked, and does nothing if no dialog has
 * been created.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

class BindingManagerClickListener implements View.OnClickListener {

    final ACT_AssistBindingManager manager;

    BindingManagerClickListener (ACT_AssistBindingManager actAssistBindingmanager) {
        manager = actAssistBindingmanager;
    }
    @Override
    public void onClick(View view) {
        if (manager.unbindDialog != null) {
            manager.unbindDialog.dismiss();
        }

    }

}
