/*
 * Shows the common settings menu, with rows leading to call, chat and plugin settings; each row
 * opens its screen through its own click listener. The call and chat rows can be hidden by
 * customization properties read once in initDatas.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * 通用设置：通话设置、聊天设置和插件设置的入口
 */
public class ACT_MoreCommonSetting extends ACT_Base {

	private XSPTitlebarView titleBar;

	private XSPInfoItemView callItem;

	private XSPInfoItemView chatItem;

	private XSPInfoItemView pluginItem;

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_base_001_common);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_common_set_titleLayout);
		callItem = (XSPInfoItemView) findViewById(R.id.more_common_call_setting);
		chatItem = (XSPInfoItemView) findViewById(R.id.more_common_chat_setting);
		pluginItem = (XSPInfoItemView) findViewById(R.id.more_common_plugin_setting);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_001_common));
		// The rows follow the same switches as the settings hub.
		if ("0".equals(UTIL_Customize.getProperty("show_call_setting"))) {
			callItem.setVisibility(View.GONE);
		}
		if ("0".equals(UTIL_Customize.getProperty("show_chat_setting"))) {
			chatItem.setVisibility(View.GONE);
		}
	}

	@Override
	protected void bindEvents() {
		titleBar.setOnTitleBarClickEvent(new CommonSettingTitleListener(this));
		callItem.setOnClickListener(new CommonSettingCallClickListener(this));
		chatItem.setOnClickListener(new CommonSettingChatClickListener(this));
		// The plugin row has no visibility switch and is always shown.
		pluginItem.setOnClickListener(new CommonSettingPluginClickListener(this));
	}
}
