/*
 * Look-after screen that shows one remote video stream full-frame over a contact header image.
 * initDatas closes the activity if the call is idle. Otherwise it resolves the session from the
 * hosting activity or the session manager, drops the local preview, places a newly created remote
 * video view in the frame and opens the video window. onStart and onStop show and hide that
 * window, except for session id 255, and onStop also hides the frame. Every status change reloads
 * the header avatar from the focused holder.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.rcs.modules.call.widget.XSPSingleVideo;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;

public class FRA_CallVideoLookAfter extends XSCallFragment
{
    XSEventListener xsEventListener;
    
    private FrameLayout contentLayout ;            /* 视频界面 */    
        
    /* XSW视频界面布局 */
    private XSPSingleVideo videoFrame;
    
    /* 视频帧头像 UI*/
    private ImageView headerImage; 

    private CallSessionInfo focusCall;
    /* Call会话 */
    private CallSession callSession;
    
    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private final String logTag = getClass().getName();
    
    @Override
    protected void bindListeners()
    {
    	// Touches anywhere on the content layout go to LookAfterTouchListener.
    	contentLayout.setOnTouchListener(new LookAfterTouchListener(this));
    }
    
    @Override
    protected void initViews(View paramView, Bundle paramBundle)
    {
        
        contentLayout = (FrameLayout)paramView.findViewById(R.id.call_fragment_content_layout); 
        
    	// 初始化视频显示控件
    	videoFrame = (XSPSingleVideo)paramView.findViewById(R.id.video_frame_container);
    	// The video frame starts hidden.
    	videoFrame.setVisibility(View.GONE);
    	
    	headerImage = (ImageView)paramView.findViewById(R.id.iv_contact_header);
    }

    @Override
    protected void onCallStatusChanged(CallSession session, int newState, int oldState)
    {
        LogApi.d("Call_Flow", "FRA_CallLookAfter::onCallStatusChanged\t  Call in Coming - newStatus:" + newState
                + "  oldStatus:" + oldState);
        // Relies on initDatas having set focusCall, and reloads the avatar on every status change.
        headerImage.setImageBitmap(focusCall.loadAvatar(context));
    }
    
    public void setXsEventListener(XSEventListener listener)
    {
        xsEventListener = listener;
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.call_fragment_lookafter;
    }
    
    
    @Override
    protected void initDatas()
    {
    	LogApi.d(logTag, "FRA_CallLookAfter initDatas()");
    	
        if (CallMeetingHelper.isCallIdle(getActivity()))
        {
        	LogApi.e(logTag, "initDatas BIZ_Call.isCallIdle(getActivity()");
            getActivity().finish();
            return;
        }
        
        /*
         * 从Activity得到会话
         */
        FragmentActivity activity = getActivity();
        if(activity instanceof ACT_CallBase){
        	focusCall = ((ACT_CallBase)activity).getCallService();
        }
        /* 尝试从CallServiceManager中获取会话 */
        if(focusCall==null){
            // Fallback when the activity is not an ACT_CallBase or supplies no holder.
            focusCall = CallSessionManager.getCurrentHolder();
        }
        callSession = focusCall.getCallSession();

        /*
         * 得到会话成功后，显示视频界面
         */
        if(callSession!=null)
        {
            // The local preview surface is removed before the remote view is created, so the
            // screen carries only the remote stream.
            CallApi.deleteLocalPreviewSurface();
            
            /* 获取视频界面 */
            SurfaceView surfaceView = CallApi.createRemoteVideoView(context.getApplicationContext());
            videoFrame.setVideoFrame(surfaceView);              
            
            callSession.showVideoWindow();
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        if ( callSession != null )
        {
        	if(255L != callSession.getSessionId())
        		callSession.showVideoWindow();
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
        	// The frame is hidden on stop even for session 255, whose window is left as is.
        	videoFrame.hideVideo();
        }
    }
}
