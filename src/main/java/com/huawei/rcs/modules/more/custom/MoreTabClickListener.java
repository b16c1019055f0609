/*
 * Click handler for one of three tabs in the message activity. It moves the pager and currentTab
 * to its index and recolors every tab's text and icon so only the chosen tab looks pressed. For
 * tabs 0 and 1 it reloads that fragment, clears its unread mark and updates editing from the list
 * size. Tab 2 turns editing off and blanks the right label.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.database.CstMsgUnreadManager;

public class MoreTabClickListener implements View.OnClickListener {

	/**
	 * Fixed at construction; it selects which case below runs.
	 */
	private int tabIndex = 0;
	final ACT_MoreMessage owner;
	public MoreTabClickListener(ACT_MoreMessage act,final int index)
	{
		this.owner = act;
		this.tabIndex = index;
	}
	@Override
	public void onClick(View view)
	{
		
		this.owner.viewPager.setCurrentItem(this.tabIndex);
		this.owner.currentTab = this.tabIndex;
		// An index outside 0 to 2 still moves the pager and currentTab but changes no styling.
		switch (this.tabIndex)
		{
		case 0:
			LogApi.d("ACT_MoreMessage", "--->clear missed call unread mark"  );
			if( this.owner.callFragment != null)
		    		this.owner.callFragment.refreshList();
			
			this.owner.tab1Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv_press));
			this.owner.tab1Image.setBackgroundResource(R.drawable.more_missed_call_press);
			this.owner.tab2Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv));
			// Here tab 1's icon is left to updateSystemUnreadMark instead of being set to a fixed
			// drawable as in case 1.
			this.owner.updateSystemUnreadMark();
			this.owner.tab3Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv));
			this.owner.tab3Image.setBackgroundResource(R.drawable.more_gift);
			CstMsgUnreadManager.getInstance(this.owner.getApplicationContext()).clearMissedMark();
			// result is true only when the missed-call list is null or empty. With 4 items,
			// setEditEnabled receives false.
			boolean result = false;
			if( this.owner.missedCalls == null ||
					this.owner.missedCalls.size() == 0 )
				result = true;
			this.owner.setEditEnabled(result);
			break;
		case 1:
			LogApi.d("ACT_MoreMessage", "--->clear system unread mark");
			if( this.owner.systemFragment != null)
				this.owner.systemFragment.refreshList();
			
            this.owner.tab1Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv));
            this.owner.tab1Image.setBackgroundResource(R.drawable.more_missed_call);
            this.owner.tab2Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv_press));
            this.owner.tab2Image.setBackgroundResource(R.drawable.more_system_press);   
            this.owner.tab3Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv));
            this.owner.tab3Image.setBackgroundResource(R.drawable.more_gift); 
            CstMsgUnreadManager.getInstance(this.owner.getApplicationContext()).clearSystemMark();
            boolean result1 = false;
			if( this.owner.systemMessages == null ||
					this.owner.systemMessages.size() == 0 )
				result1 = true;
			this.owner.setEditEnabled(result1);
			break;
		case 2:
			this.owner.tab1Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv));
			this.owner.tab1Image.setBackgroundResource(R.drawable.more_missed_call);
			this.owner.tab2Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv));
			this.owner.updateSystemUnreadMark();
			this.owner.tab3Text.setTextColor(this.owner.getResources().getColor(R.color.rcs_message_viewpager_tv_press));
			this.owner.tab3Image.setBackgroundResource(R.drawable.more_gift_press);
			// Editing is switched off directly rather than through setEditEnabled, and the right
			// label is cleared.
			this.owner.editable = false;
			this.owner.titleBar.setRightEnable(false);
			this.owner.titleBar.setRightLabel("");
			break;
		}
	}

}
