/*
 * Three-party variant of the outgoing call menu. It reuses the parent's view and data setup and
 * keeps currentSession in step with each status update.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;

public class FRA_CallOutgoingThreePTYCallMenu extends FRA_CallOutgoingCallMenu
{

    @Override
    protected void initViews(View view, Bundle bundle)
    {
    	super.initViews(view, bundle);
    }
    
    @Override
    protected void onCallStatusUpdated(CallSession session, int newStatus, int oldStatus)
    {
        super.onCallStatusUpdated(session, newStatus, oldStatus);
        
        // Runs after the parent's handling, so currentSession reflects the latest session data.
        currentSession.update(session);
    }
    
    @Override
    protected void initDatas()
    {
        super.initDatas();
    }

    /**
     * Disables the conference button together with its label.
     */
    public void nextCounter(){
    	CallMeetingHelper.disableButtons(conferenceButton,conferenceLabel);
    }
}
