/*
 * Title bar handler for ACT_AssistBindingManager. The left button closes the screen, the right
 * button opens a bind menu popup, and title clicks are ignored.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.assist.widget.BindMenuWindow;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class BindingManagerTitleListener implements TitleBarClickListener {

    final ACT_AssistBindingManager manager;

    BindingManagerTitleListener (ACT_AssistBindingManager actAssistBindingmanager) {
        manager = actAssistBindingmanager;
    }

    @Override
    public void onLeftClick(View backView) {
        manager.finish();

    }

    @Override
    public void onRightClick(View addBindView) {
        View view = manager.findViewById(R.id.binding_manager_content_layout);
        // A new popup is built on each right click, anchored to the content layout, unlike
        // FRA_AssistMain, which caches its bindMenu.
        new BindMenuWindow(manager).show(view);
    }

    @Override
    public void onTitleClick(View titleView) {
    }

}
