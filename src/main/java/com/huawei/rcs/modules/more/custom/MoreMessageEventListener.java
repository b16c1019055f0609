/*
 * Handles the fragments' delete event for the activity. It resets the title bar to the edit label
 * and clears the pending flag. It sets editable and the right button from the event's empty-list
 * flag, and makes the three tab texts and icons clickable again after editing locked them.
 */
package com.huawei.rcs.modules.more.custom;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.XSEventListener;

class MoreMessageEventListener implements XSEventListener {
	final ACT_MoreMessage owner ;
	
	MoreMessageEventListener(ACT_MoreMessage act)
	{
		this.owner =  act;
	}
	@Override
	public void onXSEvent(Intent event) {
		 String action = event.getAction();
         if ("EVENT_ITEM_CALL_MESSAGE_DELETE".equals(action))
         {
             this.owner.titleBar.setRightLabel( this.owner.getString(R.string.str_more_base_settings_006_edit) );
             this.owner.pending = false;
             
             // A missing flag reads as false, so the list counts as non-empty and editing stays
             // enabled.
             Boolean nullMessages = event.getBooleanExtra("EVENT_ITEM_MESSAGE_NULL", false);
             if( nullMessages.booleanValue() )
             {
            	 this.owner.editable = false;
            	 this.owner.titleBar.setRightEnable(false);          	
             }
             else
             {
            	 this.owner.editable = true; 
            	 this.owner.titleBar.setRightEnable(true);    
             }
             
             // These are the same three tab views that the title listener locks when editing
             // starts.
             for(int i =0; i<3; i++)
             {
            	 ((TextView) this.owner.textViews.get(i)).setClickable(true);
            	 ((ImageView) this.owner.imageViews.get(i)).setClickable(true);
             }
         }
	}

}
