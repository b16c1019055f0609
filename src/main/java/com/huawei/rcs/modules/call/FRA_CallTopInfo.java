/*
 * Top bar of a call screen. It shows a title, either the peer's name or a multi-call label, plus a
 * call timer or a status text: whenever code here shows one of those two, it hides the other. The
 * session shown is chosen by setFocusCall, from an explicit holder, from the hosting activity or
 * session manager, or from the sorted session list. Title and status text that arrive before the
 * views exist are kept in pending fields and applied later. Participant or call-list changes play
 * a fade on the animation background unless three-party mode is open. A delayed runnable posted on
 * the handler is cancelled in onDestroyView.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.meeting.MeetingEventBaseInfo;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.call.XSWCallStatusTextView;
import com.huawei.xs.widget.call.XSWCallTimeTextView;
import com.huawei.xs.widget.call.frame.XSCallFragment;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FRA_CallTopInfo extends XSCallFragment
{
	XSWCallStatusTextView statusText;
	
	/**
	 * Session whose timer, status and name this bar displays. Status 1 and 2 handling reads it
	 * without a null check.
	 */
	private CallSessionInfo focusCall;
	/* 联系人图片按钮 */
	private ImageButton contactListButton;
	ImageView animationBackground;
	private OnClickListener contactListListener;
	private final Handler handler = new Handler();
	/**
	 * Values received before initViews, applied by updateTitle or setFocusCall. pendingDelay, in
	 * milliseconds, delays the runnable that setFocusCall posts.
	 */
	private String pendingStatus;
	private String pendingTitle;
	private int pendingDelay;
	private Animation fadeAnimation;
	
	XSWCallTimeTextView timeText;
	private TextView nameText;
	/**
	 * Orders the session list before setFocusCall picks a session from it.
	 */
	private static final Comparator sessionOrder = new SessionIdAscComparator();

	/**
	 * Wraps the session in a new holder, points both text views at it, switches to the timer and
	 * reveals the contact list button.
	 */
	private void setFocusedSession(final CallSession paramSession) {
		focusCall = new CallSessionInfo(paramSession);
		timeText.setFocusSession(paramSession);
		statusText.setFocusSession(paramSession);
		timeText.setVisibility(View.VISIBLE);
		statusText.setVisibility(View.GONE);
		this.updateButtonVisibility();
	}

	/**
	 * An empty pending title falls back to the multi-call label. A pending status replaces the
	 * timer.
	 */
	private void updateTitle() {
		 if(TextUtils.isEmpty(pendingTitle)){
         	 nameText.setText(R.string.str_multi_call);
         }else{
         	nameText.setText(pendingTitle);
         }
   		 if(!TextUtils.isEmpty(pendingStatus)){
   			 statusText.setText(pendingStatus);
   			 statusText.setVisibility(View.VISIBLE);
   			 timeText.setVisibility(View.GONE);
   		 }
		
	}

	/**
	 * INVISIBLE rather than GONE keeps the animation background's layout space.
	 */
	private void updateButtonVisibility(){
		if(contactListButton!=null){
			 contactListButton.setVisibility(View.VISIBLE);
	    	}
	    	if(animationBackground!=null){
	    	 animationBackground.setVisibility(View.INVISIBLE);
	    	}
	}

	/**
	 * The animation is loaded once and reused, and its listener is attached only at load time.
	 */
	private void startFadeAnimation() {
		if (!UTIL_Customize.is3PTYOpen()) {
			if(fadeAnimation==null){
				 fadeAnimation = AnimationUtils.loadAnimation(getActivity(),
					     R.anim.multi_call_alpha_scale);
					 
					 fadeAnimation.setAnimationListener(new TopInfoAnimationListener(this));
			}
			animationBackground.startAnimation(fadeAnimation);
		}
	}
	
	@Override
	protected void bindListeners(){
		if(null != contactListListener){
			contactListButton.setOnClickListener(contactListListener);
		}
	}
	
    /**
     * Before initViews the listener is stored for bindListeners; afterwards it goes straight onto
     * the button.
     */
    public void setContactListClickListener(OnClickListener listener){
    	if(null  == contactListButton){
    		contactListListener = listener;
    	}
    	else{
    		contactListButton.setOnClickListener(listener);
    	}
    }


	@Override
	protected void initViews(View paramView, Bundle paramBundle) {
    	// 初始化联系人名称的控件
    	nameText = (TextView) paramView.findViewById(R.id.tv_contact_name);
    	// 初始化呼叫状态文本的控件
    	statusText = (XSWCallStatusTextView) paramView
    			.findViewById(R.id.tv_call_status);
    	// 初始化呼叫时长文本的控件
    	timeText = (XSWCallTimeTextView) paramView
    			.findViewById(R.id.tv_call_time);
    	// 初始化联系人列表按钮的控件
    	contactListButton = (ImageButton) paramView
    			.findViewById(R.id.imgbtn_contact_list_enter);

    	animationBackground = (ImageView) paramView
    			.findViewById(R.id.img_animation_bg);
    }
    
    @Override
    protected void onCallStatusChanged(CallSession session, int newState, int oldState)
    {
        LogApi.d( "Call_Flow", "FRA_CallTopInfo::onCallStatusChanged\t  Call in Coming - newStatus:" + newState
                + "  oldStatus:" + oldState);
        
        switch (newState)
        {
            // Status 0 swaps to the status text only when the event belongs to the focused
            // session.
            case 0:
            	if(focusCall!=null&&focusCall.getSessionId()==session.getSessionId()){
	            	timeText.setVisibility(View.GONE);
	            	statusText.setVisibility(View.VISIBLE);
            	}
                break;
            case 4:
                // In audio mode 2 the bar keeps its focus, refocusing only when coming from status
                // 5, and shows the timer. It skips setFocusedSession.
                if(2==CallAppModule.getInstance().getAudioMode())
                {
                	if(oldState==5){
                		this.setFocusCall(new CallSessionInfo(session));
            		}
            		timeText.setVisibility(View.VISIBLE);
            		statusText.setVisibility(View.GONE);
            		break;
                }
                
                setFocusedSession(session);
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onParticipantChanged(ConfParticipant par, int changeType){
        // The fade runs before the parent handles the change.
        startFadeAnimation();
        super.onParticipantChanged(par, changeType);
    }
    
    @Override
    protected void onMeetingEvent(MeetingEventBaseInfo info){
        super.onMeetingEvent(info);
        // A failed meeting command puts the timer back in place of the status text.
        if(info.getCmdResult() != 0)
        {
            	timeText.setVisibility(View.VISIBLE);
            	statusText.setVisibility(View.GONE);
        }
    }

	 /**
	  * Returns early if the call is idle. A non-null holder is used as given. Otherwise the
	  * session list is sorted; with zero or one session the activity's call service is used,
	  * falling back to CallSessionManager, and the timer is shown. With two or more sessions, the
	  * one at index 1 after sorting is chosen. Conference calls are titled with the multi-call
	  * label; others use the local contact name for the peer number, falling back to the display
	  * name.
	  */
	 protected void setFocusCall(CallSessionInfo callHolder){
			
			if (CallMeetingHelper.isCallIdle(getActivity())){
	   
	        	LogApi.d("XSCallFragment", "initDatas isCallIdle() finish");
	            return ;
	        }
	        // 通过传入参数设置会话
	    	if (null != callHolder) {
	    		focusCall = callHolder;
	    	} else {
	    		// 1.获取所有通话会话
	    		List<CallSession> callSessionList = CallApi
	    				.getCallSessionList();
	    		// 2.对会话进行排序
	    		Collections.sort(callSessionList, sessionOrder);
	    		
	    		// 3.选取当前呼叫
	    		if (callSessionList.size() <= 1) {
	    			FragmentActivity activity = getActivity();
	    			if (activity instanceof ACT_CallBase) {
	    				focusCall = ((ACT_CallBase) activity).getCallService();
	    			}
	    			/* 尝试从CallServiceManager中获取会话 */
	    			if (focusCall == null) {
	    				focusCall = CallSessionManager.getCurrentHolder();
	    			}
	    			timeText.setVisibility(View.VISIBLE);
	    		} else {
	    			focusCall = new CallSessionInfo(callSessionList.get(1));
	    		}
	    	}
	    	// 将会话设置会各控件
	    	timeText.setFocusSession(focusCall.getCallSession());
	    	statusText.setFocusSession(focusCall.getCallSession());
	    	if (focusCall.getCallSession().isConf()) {
	    		nameText.setText(R.string.str_multi_call);
	    	} else {
	    		String localName = null;
	    		ContactsItemInfo contactInfo = DBContacts.queryByNumber(focusCall
	    				.getPeerNumber());
	    		if (contactInfo != null) {
	    			localName = contactInfo.getName();
	    		}
 
				if (TextUtils.isEmpty(localName)) {
					localName = focusCall.getDisplayName();
				}
				nameText.setText(localName);
				
	    	}
	    	
	    	// A pending status overrides the timer that was just bound.
	    	if(!TextUtils.isEmpty(pendingStatus)){
	    			statusText.setText(pendingStatus);
	    			statusText.setVisibility(View.VISIBLE);
	    			timeText.setVisibility(View.GONE);
	    		}

			
			// Zero means no delay was requested, so 1000 ms is used.
			if(pendingDelay==0){
	    	   pendingDelay = 1000;
	        }
			CallSession focusSession =focusCall.getCallSession();
			
			
	    	// The delayed show runnable is posted only for status 4 or 5, and only inside
	    	// ACT_CallAudioCall.
	    	if(focusSession!=null&&(4==focusSession.getStatus()||5==focusSession.getStatus())){
					
				if(getActivity() instanceof ACT_CallAudioCall){
	                handler.postDelayed(new TopInfoShowRunnable(this), pendingDelay);
				}
			}
	    }
	    
	    /**
	     * Uses the default 1000 ms delay.
	     */
	    public void showStatusText(final String statusText)
	    {
	    	showStatusTextWithDelay(statusText, 1000);
	    }
	    
	    /**
	     * The delay is stored even when the view exists, so a later setFocusCall uses it. Before
	     * initViews the text is kept in pendingStatus.
	     */
	    public void showStatusTextWithDelay(final String statusText, int delay)
	    {
	    	pendingDelay = delay;
	    	if(this.statusText==null){
	    		this.pendingStatus = statusText;
	    	}else{
	    		this.statusText.setText(statusText);
	    		this.statusText.setVisibility(View.VISIBLE);
	    		this.timeText.setVisibility(View.GONE);
	    	}
	    }
	    
	    @Override
	    protected void onCallListChanged(List callList){
	    	startFadeAnimation();
	        super.onCallListChanged(callList);
	    }

		@Override
		protected int getLayoutId() {
			return R.layout.call_fragment_001_top_frame;
		}

		@Override
		public void onDestroyView() {
			// Drops the delayed show runnable so it cannot run after the views are gone.
			handler.removeCallbacksAndMessages(null);
			super.onDestroyView();
		}

	    @Override
	    protected void onCallStatusUpdated(CallSession session, int newStatus, int oldStatus)
	    {
	        super.onCallStatusUpdated(session, newStatus, oldStatus);
	        
	        switch (newStatus)
	        {
	            // Status 1 refreshes the focused holder from the session and brings back the
	            // timer. Outside three-party mode it also reveals the contact list button.
	            case 1:
	            	if (!UTIL_Customize.is3PTYOpen()) {
	            	    updateButtonVisibility();
	            	}
	        		focusCall.update( session);
	            	timeText.setVisibility(View.VISIBLE);
	            	statusText.setVisibility(View.GONE);
	                break;
	                
	            // Status 2 shows the timer and refreshes the name: the local contact name for the
	            // peer number first, then the display name.
	            case 2:
	            	timeText.setVisibility(View.VISIBLE);
	            	statusText.setVisibility(View.GONE);
	                String contactName = null;
	        		
	        		ContactsItemInfo contactInfo = DBContacts.queryByNumber(focusCall
	        				.getPeerNumber());
	        		if (contactInfo != null) {
	        			contactName = contactInfo.getName();
	        		}
	        		if (TextUtils.isEmpty(contactName)) {
	        			contactName = focusCall.getDisplayName();
	        		}

	        		nameText.setText(contactName);
	                break;
	                
	            case 0:
	            	timeText.setVisibility(View.VISIBLE);
	            	statusText.setVisibility(View.GONE);
	                break;
	        }
	    }
	    
		public void updateFocusCall(CallSessionInfo holder) {
			setFocusCall(holder);

		}
		/**
		 * Before initViews the title is kept for updateTitle to apply.
		 */
		public void setTitleText(String title) {
			if(nameText!=null){
				nameText.setText(title);
			}else{
				this.pendingTitle = title;
			}
		}
		/**
		 * Returns null before initViews.
		 */
		public TextView getTitleView()
		{
			return nameText;
		}
	    @Override
	    protected void onCallStateChanged(CallSession session, int state1, int state2){
	        super.onCallStateChanged(session, state1, state2);
	        	timeText.setVisibility(View.VISIBLE);
            	statusText.setVisibility(View.GONE);
	        
	    }
	    
	    protected int getMultiCallDuration(){
	        return timeText.getMultiCallDuration();
	    }
	    
	    /**
	     * Audio mode 2 selects the focus session automatically. Other modes only apply the pending
	     * title and status.
	     */
	    @Override
	    protected void initDatas() {
			if (2 != CallAppModule.getInstance().getAudioMode()){
	    		updateTitle();
	    	}
	    		else{
	    		this.setFocusCall(null);
	    	}
		}
}
