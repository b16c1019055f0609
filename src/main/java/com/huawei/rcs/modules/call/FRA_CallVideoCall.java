/*
 * Content fragment that shows call video through an XSPShowVideo widget. The session comes from
 * onCallSessionReady when the audio mode is 0, or from initDatas when the mode is 2. initDatas
 * finds it via the hosting activity or the session manager, and for an idle call it finishes the
 * activity instead. showVideo adds the video views and opens the session's video window. onStop
 * hides the window and marks a resume as pending, and onStart shows it again and resumes the
 * widget. Session id 255 is excluded from window show and hide.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.rcs.modules.call.widget.XSPShowVideo;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;

public class FRA_CallVideoCall extends XSCallFragment
{
    XSEventListener xsEventListener = null;
    
    RelativeLayout backgroundLayout ;
    
    CallSession callSession = null;        /* Call会话 */
        
    /* XSW视频界面布局 */
    private XSPShowVideo videoView;
    

    /**
     * Set in onStop and consumed by the next onStart.
     */
    private boolean resumePending = false;
    
    /**
     * Does nothing until a session has been chosen.
     */
    private void showVideo()
    {
        if ( null == callSession )
        {
            return;
        }
       
        videoView.addVideoViews();
        callSession.showVideoWindow();
    }
    
    
    @Override
    protected void bindListeners()
    {
        videoView.setXSEventNty(xsEventListener); 
        // Touches on the video area go to VideoCallTouchListener.
        videoView.setOnTouchListener(new VideoCallTouchListener(this));
    }

    
    
    
    @Override
    protected void initViews(View paramView, Bundle paramBundle)
    {
        
    	// 初始化视频显示控件
    	videoView = (XSPShowVideo)paramView.findViewById(R.id.call_video_frame);
    
    	backgroundLayout = (RelativeLayout)paramView.findViewById(R.id.video_call_background);
    	
    }
    
    
    @Override
    protected void onCallSessionReady(CallSession session)
    {
        super.onCallSessionReady(session);
        
        // Only the first ready session in audio mode 0 is taken; later calls find callSession set
        // and are ignored.
        if ( CallAppModule.getInstance().getAudioMode() == 0
                && callSession == null )
        {
            callSession = session;
            showVideo();
        }
    }
    
    @Override
    protected void onCallStatusChanged(CallSession session, int newState, int oldState)
    {
        LogApi.d( "Call_Flow", "FRA_CallVideoCall::onCallStatusChanged\t  Call in Coming - newStatus:" + newState
                + "  oldStatus:" + oldState);
        
    }
    
    public void setXsEventListener(XSEventListener listener)
    {
        xsEventListener = listener;
    }
    
    public void setVideoEnabled(boolean enabled){
    	// Passes the flag to the widget's visibility handling.
    	videoView.applyVisibilityState(enabled);
    }
    
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.call_fragment_003_content_frame_video_outgoing;
    }
    
    @Override
    protected void onCallSessionBound(CallSession session)
    {
        super.onCallSessionBound(session);
        
        // A new Handler per bind posts VideoHideRunnable after 1500 ms. It is not cancelled in
        // this class.
        Handler handler = new Handler();
        handler.postDelayed(new VideoHideRunnable(this), 1500);
    }
    
    public XSPShowVideo getVideoView(){
    	return videoView;
    }
    
    /**
     * Pairs with stopVideo: this hides the switch layout and enters background mode, and stopVideo
     * reverses both.
     */
    public void releaseVideo(){
    	videoView.hideSwitchLayout();
    	videoView.enterBackgroundMode();
    }
    
    @Override
    protected void initDatas()
    {
    	LogApi.d("FRA_CallVideoCall", "FRA_CallVideoCall initDatas()");
    	
        // With an idle call there is nothing to show, so the activity is closed.
        if (CallMeetingHelper.isCallIdle(getActivity()))
        {
        	LogApi.e("FRA_CallVideoCall", "initDatas BIZ_Call.isCallIdle(getActivity()");
            getActivity().finish();
            return;
        }
        
        // Other modes return here and rely on onCallSessionReady to supply the session.
        if ( CallAppModule.getInstance().getAudioMode() != 2 )
        {
        	LogApi.d("FRA_CallVideoCall", "initDatas multi-party video calling ");
            return;
        }
        
        CallSessionInfo currentCallservice;
        FragmentActivity activity = getActivity();
        if(activity instanceof ACT_CallBase){
        	currentCallservice = ((ACT_CallBase)activity).getCallService();
        }
        else{
        	currentCallservice = null;
        }
        
        // Falls back to the session manager's current holder when the activity supplies none.
        if(currentCallservice==null){
            currentCallservice = CallSessionManager.getCurrentHolder();
        }
        callSession = currentCallservice.getCallSession();
        
        showVideo();
    }
    
    public void stopVideo(){
    	videoView.showSwitchLayout();
        videoView.exitBackgroundMode();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        
        // Video views are removed only if a session was ever set, matching when showVideo added
        // them.
        if ( callSession != null )
        {
        	videoView.removeVideoViews();
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        if ( callSession != null )
        {
        	// Session id 255 is excluded from window show and hide, both here and in onStop.
        	if(255L != callSession.getSessionId())
        		callSession.showVideoWindow();
        	
        	if(resumePending==true && videoView!=null){
        		videoView.onVideoResume();
        		resumePending = false;
        	}
        }
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        
        if ( callSession != null )
        {
        	if(255L != callSession.getSessionId())
        		callSession.hideVideoWindow();
        	// Marked even for session 255, so the widget still resumes on the next onStart.
        	resumePending = true;
        }
    }
}
