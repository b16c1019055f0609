/*
 * Shows a list of Recommend entries, each row with a photo, a display name and a note, plus three
 * clickable icons. The constructor's list backs every count and lookup. initHolder finds a row's
 * views once and keeps them in a FriendViewHolder. initItemViewDatas then fills that holder from
 * the Recommend at the given position and attaches photo, add-friend and notify-point click
 * listeners. Rows can send integer events through the XSEventListener given to setFrame, which
 * must be set first or the events are dropped.
 */
package com.huawei.rcs.modules.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ADA_Base;
import com.huawei.rcs.contact.Recommend;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class ADA_MoreFriendsAdapt extends ADA_Base {
	final String TAG = ADA_MoreFriendsAdapt.class.getName();
	protected Context context;
	/**
	 * The constructor replaces this empty list. Elements must be Recommend objects, because
	 * getRecommend and initItemViewDatas cast them.
	 */
	protected List items = new ArrayList<Recommend>();
	protected XSEventListener frame;
	
	ADA_MoreFriendsAdapt(Context contextIn, List itemsIn) {
		context = contextIn;
		items = itemsIn;
	}
	
	public Recommend getRecommend(int position) {
		// Throws for a position outside the list or for an element that is not a Recommend.
		return ( Recommend )items.get( position );
	}
	
    public void setFrame(XSEventListener frame) {
        this.frame = frame;
    }
    
    /**
     * Does nothing until setFrame has supplied a listener. Otherwise the event code goes in the
     * "event_name" extra of an Intent whose action is intentfilter.
     */
    protected void sendXSEvent(String intentfilter, int event) {
        if (frame != null) {
            Intent intent1 = new Intent(intentfilter);
            intent1.putExtra("event_name", event);
            frame.onXSEvent(intent1);
        }
    }
    
	@Override
	protected Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are asked for.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecommend( position );
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	protected int getLayoutId() {
		
		return R.layout.more_friends_item;
	}
	
	@Override
	protected HolderViewBase initHolder(View view) {
		FriendViewHolder holder = new FriendViewHolder(this);
		
		holder.photoView = ( (ImageView) view.findViewById( R.id.more_friend_photo ) );//头像
		
		holder.nameView = ( (TextView) view.findViewById( R.id.more_friend_name ) );//名字
		
		holder.topicView = ( (TextView) view.findViewById( R.id.more_friend_topic ) );//公众号话题
		
		holder.addFriendView = ( (ImageView) view.findViewById( R.id.more_add_friend ) );//加号按钮
		
		holder.notifyPointView = ( (ImageView) view.findViewById( R.id.more_notnty_point ) );
		
		return holder;
	}
	
	@Override
	protected void initItemViewDatas(int position, View convertView, ViewGroup parent, HolderViewBase viewHolder) {
		// Holders of any other type are left unchanged.
		if (!( viewHolder instanceof FriendViewHolder ) ) {
			return;
		}
		
		FriendViewHolder holder = ( (FriendViewHolder) viewHolder );
		
		final Recommend recommend = ( (Recommend) items.get( position ) );
		
		//设置头像
		Bitmap photo = recommend.getPhoto();
		
		// With no photo, the view's image is cleared so a reused row does not keep its last image.
		if (photo != null) {
			Bitmap p = BitmapUtil.applyDefaultMask( photo );
			
			holder.photoView.setImageBitmap(p);
		} else {
			holder.photoView.setImageDrawable(null);
		}
		
		//设置名字
		String displayname = recommend.getDisplayname();
		holder.nameView.setText(displayname);
		
		//设置话题
		String note = recommend.getNote();
		holder.topicView.setText(note);
		
		// Each listener gets this adapter and the row's position. A reused row's listeners
		// therefore point at the item it now shows, not the one it showed before.
		holder.photoView.setOnClickListener( new PhotoClickListener(this, position) );
		
		holder.addFriendView.setOnClickListener( new AddFriendClickListener(this, position) );
		
		holder.notifyPointView.setOnClickListener( new NotifyClickListener(this,position) );
		
	}
	
}
