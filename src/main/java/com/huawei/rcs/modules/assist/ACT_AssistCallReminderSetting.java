/*
 * Settings screen for the call reminder of one TV contact passed in the intent. initDatas first
 * runs updateTitle, which fills the title and the formatted contact number. That number is the key
 * into the REMIND_SWITCHER preference store, which sets the switch's starting state. bindEvents
 * attaches the title-bar and switch listeners, both built with this activity; the package-private
 * contactNumber is visible to them.
 */
package com.huawei.rcs.modules.assist;

import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWSwicherInfoItem;
import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.io.Serializable;

public class ACT_AssistCallReminderSetting extends ACT_Base
{
	private XSPTitlebarView titleBar;
    private XSWSwicherInfoItem switcherItem;
    private final TitleBarClickListener titleBarListener = new CallReminderSettingTitleListener(this);
    private final XSWSwitcherButton.OnSwitcherStatusChaged switcherListener = new CallReminderSwitcherListener(this);
    final String tag = getClass().getName();
    /**
     * Formatted number of the TV contact, or an empty string when the extra is missing; set by
     * updateTitle, so that must run before the preference lookup.
     */
    String contactNumber;
    
    /**
     * Any extra that is not a ContactsItemInfo leaves both name and number empty, so the title
     * ends in "()". With a contact named Den it reads as the reminder title followed by "(Den)".
     */
    private void updateTitle()
    {
        Intent intent = getIntent();
        String selectedName = "";
        contactNumber = "";
        Serializable serializableExtra = intent.getSerializableExtra("key_call_remind_tv_contact");
        if(serializableExtra instanceof ContactsItemInfo)
        {
            // Normalized with formatNumber so the preference key uses the formatted form of the
            // number.
            contactNumber = DBContactsUtil.formatNumber(((ContactsItemInfo)serializableExtra).getNumber());
            selectedName = ((ContactsItemInfo)serializableExtra).getName();
        }
        StringBuffer stringBuffer = (new StringBuffer()).append(getString(R.string.str_tv_assist_call_reminder)).append("(").append(selectedName).append(")");
        titleBar.setTitle(stringBuffer.toString());
    }

    protected void bindEvents()
    {
        titleBar.setOnTitleBarClickEvent(titleBarListener);
        switcherItem.getSwitchButton().setOnSwitcherStatusChaged(switcherListener);
    }

    protected void initDatas()
    {
        updateTitle();
        // Reminder is enabled by default for each TV number
        PreferenceStore preferenceStore = PreferenceStore.getInstance(this, "com.huawei.rcs.modules.assist.REMIND_SWITCHER");
        boolean switcherStatus = preferenceStore.getBoolean(contactNumber, true);
        switcherItem.getSwitchButton().setSwitcherStatus(switcherStatus);
    }

    protected void initViews()
    {
        setContentView(R.layout.assist_call_reminder);
        titleBar = (XSPTitlebarView)findViewById(R.id.assist_call_reminder_titlebar);
        switcherItem = (XSWSwicherInfoItem)findViewById(R.id.assist_call_reminder_switcheritem);
    }

	public ACT_AssistCallReminderSetting()
    {
	
    }

}
