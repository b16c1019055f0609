/*
 * Title bar handler for the message activity: left finishes it, the title does nothing, and right
 * toggles the pending flag between entering and cancelling edit on the current tab's fragment.
 * Entering locks the three tabs and switches the label to cancel. Cancelling calls the fragment's
 * cancelEdit; the system fragment's version sends the event that restores the label and tabs.
 */
package com.huawei.rcs.modules.more.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class MoreMessageTitleListener implements TitleBarClickListener {

	final ACT_MoreMessage owner;
	
	MoreMessageTitleListener( ACT_MoreMessage act )
	{
		this.owner = act;
	}
	
	@Override
	public void onLeftClick(View view) {
		this.owner.finish();

	}

	@Override
	public void onTitleClick(View view) {
	}

	@Override
	public void onRightClick(View view)
	{
		// pending becomes true even when editing cannot start (not editable, or tab 2), so the
		// next press takes the cancel branch.
		if (!this.owner.pending)
		{
			LogApi.d("ACT_MoreMessage", "----->点击了编辑");
			this.owner.pending = true;
			
			if ( owner.editable && this.owner.currentTab != 2 )
			{
				// lock the tabs while editing
				for (int i = 0; i < 3; i++)
				{
					((TextView) this.owner.textViews.get(i)).setClickable( false  );
					((ImageView) this.owner.imageViews.get(i)).setClickable( false  );
				}
				
			
				// The current tab maps to its fragment through the fragments list; a fragment that
				// matches neither one gets only the tab lock.
				if ( this.owner.fragments.get(  this.owner.currentTab  ) == this.owner.callFragment )
				{
					this.owner.callFragment.enterEdit();
					this.owner.titleBar.setRightLabel(this.owner.getString( R.string.upgrade_cancel ));
				}
				else if (this.owner.fragments.get(  this.owner.currentTab  ) == this.owner.systemFragment )
				{
					this.owner.systemFragment.enterEditMode();
					this.owner.titleBar.setRightLabel( this.owner.getString( R.string.upgrade_cancel) );
				}
				
			}
		}
		else
		{
			LogApi.d("ACT_MoreMessage", "----->点击了取消");
			this.owner.pending = false;
			 if (this.owner.fragments.get(this.owner.currentTab) == this.owner.callFragment)
			 {
				 LogApi.d("ACT_MoreMessage", "----->点击了mfragment1");
				 this.owner.callFragment.cancelEdit();
			 }
			 else if (this.owner.fragments.get(this.owner.currentTab) == this.owner.systemFragment)
			 {
				 LogApi.d("ACT_MoreMessage", "----->点击了mfragment2");
				 this.owner.systemFragment.cancelEdit();
			 }
			 
		}

	}

}
