/*
 * Sets the layout and title of the peripheral-parameters settings page; no events are bound, so
 * the page only shows what its layout and title bar provide.
 */
package com.huawei.rcs.modules.more;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * 外围参数设置
 */
public class ACT_MorePluginSetting extends ACT_Base {

	public static final String TAG = ACT_MorePluginSetting.class.getSimpleName();

	private XSPTitlebarView titleBar;

	@Override
	protected void initViews() {
		setContentView(R.layout.more_activity_005_base_001_common_003_plugin_setting);
		titleBar = (XSPTitlebarView) findViewById(R.id.more_plugin_set_titleLayout);
	}

	@Override
	protected void initDatas() {
		titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_003_plugin));
	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
