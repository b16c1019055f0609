/*
 * Shows static text with a title, choosing between terms-of-service and privacy-notice content by
 * the "KEY_PARAM_TYPE" string extra. With the extra empty or missing, the terms title and text are
 * used; with any non-empty value, that value becomes the title over the privacy text. initViews
 * binds the views that initDatas fills, and closePage lets the title bar listener end the page.
 */
package com.huawei.rcs.modules.more;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * 隐私权限条款Activity
 */
public class ACT_MoreTermService extends ACT_Base {

    private TextView contentText;

    private XSPTitlebarView titleBar;

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new TermServiceTitleListener(this));
    }

    @Override
    protected void initDatas() {

        // Any non-empty value is shown verbatim as the title, so callers pass the display text and
        // not a code.
        String titleStr = getIntent().getStringExtra("KEY_PARAM_TYPE");

        if (TextUtils.isEmpty(titleStr)) {
            //显示服务条款页面
            titleStr = getString(R.string.str_more_base_settings_002_contact_005_service);
            contentText.setText(R.string.str_more_base_settings_002_contact_016_terms_service_content);
        } else {
            //显示隐私须知
            contentText.setText(R.string.users_should_know_privacy);
        }
        titleBar.setTitle(titleStr);
    }
    
    /**
     * Package-visible so TermServiceTitleListener can close the page.
     */
    final void closePage() {
        finish();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.more_activity_005_base_002_contack_001_term_service);
        contentText = (TextView) findViewById(R.id.more_term_service_display);
        titleBar = (XSPTitlebarView) findViewById(R.id.more_term_service_titleLayout);
    }

}
