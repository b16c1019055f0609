/*
 * Bottom control bar for an outgoing multi-party video call, with mute, hang-up, speaker and
 * add-member buttons. Mute and add listeners may be supplied before or after the views are found.
 * Before, they are held in fields and attached in bindListeners; after, they go straight onto the
 * button. initDatas disables mute and add, and call status 4 enables them again. Button images can
 * be swapped for rotated bitmaps to follow device orientation. Pending message 0 on timeoutHandler
 * is cleared when the call reaches status 0 or a meeting command succeeds.
 */
package com.huawei.rcs.modules.call;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.meeting.MeetingEventBaseInfo;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.call.XSWSwitchSpeakerImageButton;
import com.huawei.xs.widget.call.frame.XSCallFragment;

public class FRA_CallOutgoingMultiVideoCallMenu extends XSCallFragment
{
    XSEventListener xsEventListener = null;
    
    /* 控制按钮控件 */
    private LinearLayout bottomFrame ;
    
    /* 静音按钮 */
    private ImageButton muteButton;
    

    /* 挂断按钮 */
    ImageButton endCallButton;

    /**
     * Marked selected when the session becomes ready while the audio mode is 0.
     */
    private XSWSwitchSpeakerImageButton speakerButton;
    
    private ImageButton addCallButton;
    
    /**
     * Hold listeners given before initViews found the buttons, until bindListeners attaches them.
     */
    private OnClickListener muteClickListener;
    private OnClickListener addClickListener;
    
    /* 挂断按钮监听 */
    private final OnClickListener endCallClickListener = new TermButtonClickListener(this);
    
    /**
     * Message 0 on this handler is removed when the status is 0 or a meeting command returns
     * result 0.
     */
    Handler timeoutHandler = new TermTimeoutHandler(this);
    
    /**
     * Decodes the drawable anew on each call, then rotates it by angle degrees through BitmapUtil.
     */
    private Bitmap decodeRotatedBitmap(int res, int angle){
        return BitmapUtil.rotateBitmap(BitmapFactory.decodeResource(context.getResources(), res),angle);
    }
    
    /**
     * Mute and add get a listener only when both the stored listener and the button exist. The
     * hang-up button gets its listener unconditionally.
     */
    @Override
    protected void bindListeners()
    {
        if( null != addClickListener && null != addCallButton)
            addCallButton.setOnClickListener(addClickListener);
        
        if( null != muteButton && null != muteClickListener)
            muteButton.setOnClickListener(muteClickListener);
        
        endCallButton.setOnClickListener(endCallClickListener);
        
    }
    
    

    /**
     * Flag 0 restores the plain drawables; any other flag sets copies rotated 180 degrees. Nothing
     * changes if any button is still null, for example before initViews.
     */
    public void updateButtonImages(int flag)
    {
        if( muteButton == null || endCallButton == null || addCallButton == null || speakerButton == null)
        {
            return;
        }
        
        if(flag==0)
        {
            muteButton.setImageResource(R.drawable.call_contrl_mute);
            endCallButton.setImageResource(R.drawable.video_call_contrl_end);
            speakerButton.setImageResource(R.drawable.call_contrl_speaker);
            addCallButton.setImageResource(R.drawable.call_contrl_add);
        }	
        else
        {
            muteButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_mute,180));
            endCallButton.setImageBitmap(decodeRotatedBitmap(R.drawable.video_call_contrl_end,180));
            speakerButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_speaker,180));
            addCallButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_add,180));
        }
    }
    
    /**
     * Before the button exists the listener is stored for bindListeners. Afterwards it is attached
     * at once, and the stored field is left as it was.
     */
    public void setAddClickListener(OnClickListener listener){
    	
    	if(null == addCallButton){
    		addClickListener = listener;
    	}
    	else{
    		addCallButton.setOnClickListener(listener);
    	}
    }

    /**
     * Makes the bottom frame visible and looks up the four buttons that the other methods
     * null-check.
     */
    @Override
    protected void initViews(View paramView, Bundle paramBundle)
    {
    	// 获取控制按钮控件
    	bottomFrame = (LinearLayout)paramView.findViewById(R.id.ll_video_call_outgoing_bottom_frame);
    	bottomFrame.setVisibility(View.VISIBLE);
    	muteButton = (ImageButton)paramView.findViewById(R.id.ibtn_multi_video_mute);
    	endCallButton = (ImageButton)paramView.findViewById(R.id.ibtn_multi_video_end);
    	speakerButton = (XSWSwitchSpeakerImageButton)paramView.findViewById(R.id.ibtn_multi_video_speaker);
    	addCallButton = (ImageButton)paramView.findViewById(R.id.ibtn_multi_video_add);
    	
    }
    
    @Override
    protected void onCallSessionReady(CallSession session)
    {
        super.onCallSessionReady(session);
        
        // Audio mode 0 starts with the speaker button selected.
        if(CallAppModule.getInstance().getAudioMode() == 0)
        {
            speakerButton.setSelected(true);
        }
    }

    @Override
    protected void onCallStatusChanged(CallSession session, int newState, int oldState)
    {
        LogApi.d("Call_Flow", "FRA_CallOutgoingMultiVideoCallMenu::onCallStatusChanged\t  Call in Coming - newStatus:" + newState
                + "  oldStatus:" + oldState);
        
        switch (newState)
        {
            // Status 0 cancels any pending timeout message 0.
            case 0:
                if(timeoutHandler.hasMessages(0)){
                    timeoutHandler.removeMessages(0);
                }
                break;
            // Status 4 re-enables the mute and add buttons that initDatas disabled. No label goes
            // with them, hence the null.
            case 4:
                CallMeetingHelper.enableButtons(muteButton, null);
                CallMeetingHelper.enableButtons( addCallButton,  null);
                break;
        }
    }
    
    @Override
    protected void onMeetingEvent(MeetingEventBaseInfo info){
        super.onMeetingEvent(info);
        // A nonzero command result re-enables hang-up. Result 0 instead cancels the pending
        // timeout.
        if(info.getCmdResult()!=0){
            CallMeetingHelper.enableButtons(endCallButton,null);
        }else{
            if(timeoutHandler.hasMessages(0)){
                timeoutHandler.removeMessages(0);
            }
        }
    }
    
    public void setXsEventListener(XSEventListener listener)
    {
        xsEventListener = listener;
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.call_fragment_004_bottom_frame_outgoing_multi_video;
    }
    
    /**
     * ROTATION_90 rotates the images by 90 degrees. Every other rotation value, such as ROTATION_0
     * or ROTATION_270, rotates them by -90. Nothing happens if any button is still null.
     */
    public void rotateButtonImages(int rotation){
        if( muteButton == null || endCallButton == null || addCallButton == null || speakerButton == null)
        {
            return;
        }
        if(rotation ==Surface.ROTATION_90) 
        {
            muteButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_mute, 90));
            endCallButton.setImageBitmap(decodeRotatedBitmap(R.drawable.video_call_contrl_end, 90));
            speakerButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_speaker, 90));
            addCallButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_add, 90));
        }
        else
        {
            muteButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_mute, -90));
            endCallButton.setImageBitmap(decodeRotatedBitmap(R.drawable.video_call_contrl_end, -90));
            speakerButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_speaker, -90));
            addCallButton.setImageBitmap(decodeRotatedBitmap(R.drawable.call_contrl_add, -90));
        }
    }

    /**
     * Same store-or-attach rule as setAddClickListener, applied to the mute button.
     */
    public void setMuteClickListener(OnClickListener listener){
    	
    	if(null == muteButton){
    		muteClickListener = listener;
    	}
    	else{
    		muteButton.setOnClickListener(listener);
    	}
    }
    


    /**
     * Mute and add stay disabled until call status 4 enables them.
     */
    @Override
    protected void initDatas()
    {
        muteButton.setEnabled(false);
        addCallButton.setEnabled(false);
    }
}
