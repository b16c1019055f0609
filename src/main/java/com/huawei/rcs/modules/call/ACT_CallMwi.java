package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.modules.call.biz.MwiManager;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * Voicemail (MWI) screen: how many new and urgent messages wait in the mailbox; a tap on the
 * mailbox calls it. The counts follow the MWI notices while the screen is open.
 */
public class ACT_CallMwi extends ACT_Base {

    RelativeLayout mwiLayout;

    TextView newMsgCountView;

    TextView urgentMsgCountView;

    private XSPTitlebarView titleBar;

    private final BroadcastReceiver mwiReceiver = new CallMwiReceiver(this);

    @Override
    protected void initViews() {
        setContentView(R.layout.call_activity_03_mwi_detail);
        titleBar = (XSPTitlebarView) findViewById(R.id.mwi_title_bar);
        mwiLayout = (RelativeLayout) findViewById(R.id.mwi_layout);
        newMsgCountView = (TextView) findViewById(R.id.mwi_new_msg_count);
        urgentMsgCountView = (TextView) findViewById(R.id.mwi_urgent_msg_count);
    }

    @Override
    protected void initDatas() {
        titleBar.setTitle(getString(R.string.str_call_mwi_title));
        // The counts last stored by the MWI receiver are shown until the next notice.
        int newCount = MwiManager.getNewMsgCount();
        int urgentCount = MwiManager.getNewEmergentMsgCount();
        newMsgCountView.setText("" + newCount);
        urgentMsgCountView.setText("" + urgentCount);
        mwiLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindEvents() {
        titleBar.setOnTitleBarClickEvent(new CallMwiTitleBarListener(this));
        mwiLayout.setOnClickListener(new CallMwiClickListener(this));
        LocalBroadcastManager.getInstance(this).registerReceiver(mwiReceiver,
                new IntentFilter("event_sys_mwi_recv_msg"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mwiReceiver);
        super.onDestroy();
    }
}
