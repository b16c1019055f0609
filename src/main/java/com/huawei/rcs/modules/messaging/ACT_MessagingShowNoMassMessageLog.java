package com.huawei.rcs.modules.messaging;

import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * Shown for the mass message entry while no mass message was sent yet: a button to pick the
 * recipients of a first one.
 */
public class ACT_MessagingShowNoMassMessageLog extends ACT_Base {

    private XSPTitlebarView titleBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, ACT_MessagingShowNoMassMessageLog.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.messaging_activity_006_no_mass_message_log);
        titleBar = (XSPTitlebarView) findViewById(R.id.no_mass_log_title_bar);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new NoMassLogTitleBarListener(this));
        findViewById(R.id.no_mass_log_contacts_button).setOnClickListener(new NoMassLogContactsClickListener(this));
    }
}
