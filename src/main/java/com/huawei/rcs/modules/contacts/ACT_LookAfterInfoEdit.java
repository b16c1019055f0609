/*
 * Reuses the contact-info edit screen for the look-after flow, with its own title-bar listener,
 * the add-name title, and the input box pre-filled from the launching intent's new name.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactInfoEdit;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;

public class ACT_LookAfterInfoEdit extends ACT_ContactInfoEdit {
    private final TitleBarClickListener titleBarListener;

    public ACT_LookAfterInfoEdit(){
        super();
        // Built here so the final field holds a listener that captures this activity.
        this.titleBarListener = new InfoEditActionListener(this);
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // Runs after the parent's binding, so this is the last title-bar listener set.
        this.titleBar.setOnTitleBarClickEvent(this.titleBarListener);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        String newName = this.getIntent().getStringExtra("result_new_name");
        // Without the extra, whatever content the parent set up is kept.
        if(newName != null) {
            this.inputBox.setContent(newName);
        }

        this.titleBar.setTitle(this.getString(R.string.str_contact_local_add_name_title));
    }
}
