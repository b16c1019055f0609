package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.widget.call.manager.CallSessionManager;

/**
 * Tells the user that the camera cannot be used. Opened with IS_NEED_CHANGE_AUDIO, closing it
 * goes on with the current call as a voice call.
 */
public class ACT_ShowNoCameraPermission extends ACT_Base {

    private boolean needChangeAudio;

    @Override
    protected void initViews() {
        setContentView(R.layout.call_activity_no_camera_permission);
    }

    @Override
    protected void initDatas() {
        needChangeAudio = getIntent().getBooleanExtra("IS_NEED_CHANGE_AUDIO", false);
    }

    @Override
    protected void bindEvents() {
        findViewById(R.id.btn_no_camera_permission_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needChangeAudio) {
                    CallSession session = CallSessionManager.getCurrentSession();
                    if (session != null && session.getType() == 1) {
                        session.removeVideo();
                    }
                }
                finish();
            }
        });
    }
}
