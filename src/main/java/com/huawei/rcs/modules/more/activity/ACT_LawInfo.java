/*
 * Shows the legal information screen with two rows, service terms and privacy policy, each opening
 * ACT_MoreTermService. bindEvents uses the fields that initViews fills, so initViews must run
 * before it.
 */
package com.huawei.rcs.modules.more.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.modules.more.ACT_MoreTermService;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * Encapsulate law information page
 * -->Service terms, privacy policy
 */
public class ACT_LawInfo extends ACT_Base implements View.OnClickListener, TitleBarClickListener {
    private XSPTitlebarView titleBar;
    private RelativeLayout serviceLayout;
    private RelativeLayout privacyLayout;

    @Override
    protected void initViews() {
        setContentView(R.layout.more_law_info_layout);
        titleBar = (XSPTitlebarView)this.findViewById(R.id.more_about_law_info_titleLayout);
        serviceLayout = (RelativeLayout)this.findViewById(R.id.more_law_info_service_layout);
        privacyLayout = (RelativeLayout)this.findViewById(R.id.more_law_info_privacy_layout);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void bindEvents() {
        serviceLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        titleBar.setOnTitleBarClickEvent(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows open the same screen. Only the privacy row adds a KEY_PARAM_TYPE extra, so the
        // service row starts it with no extra.
        Intent intent = new Intent(mContext, ACT_MoreTermService.class);
        switch (v.getId())
        {
            case R.id.more_law_info_privacy_layout:
                intent.putExtra("KEY_PARAM_TYPE", getString(R.string.str_more_base_settings_privacy_policy));
                break;

            default:
            	break;
        }
        startActivity(intent);
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button closes this screen; title and right clicks do nothing.
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
