/*
 * Lists the participants of a multi-party call as rows with a name, a portrait and a status icon.
 * The adapter keeps its own list: updateParticipant replaces entries by phone number, and
 * addParticipants appends to it; both call notifyDataSetChanged. ADA_Base builds rows through
 * getLayoutId, initHolder and initItemViewDatas. The last of these resolves contact details from
 * the shared ContactCache and picks the icon, the click behaviour or the calling animation from
 * the participant status.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.common.ADA_Base;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * ADA_MultiCallContact is a class to manage the contact information adapter
 * in a multi-party conference
 * 
 */
public class ADA_MultiCallContact extends ADA_Base {
	
	/////////////////////////////////////////////////
	//the current context
	/////////////////////////////////////////////////
	private final Context context;

	@Override
	protected Context getContext() {
		return this.context;
	}
	
	////////////////////////////////////////////////////////////////
	//contact resource service
	////////////////////////////////////////////////////////////////
	ContactCache contactService = ContactCache.getInstance();
	//participant information
	private List participants;
	
	////////////////////////////////////////////////////////////////
	//handler to refresh the UI in runnable
	////////////////////////////////////////////////////////////////	
	Handler handler = new Handler();
	
	////////////////////////////////////////////////////////////////
	//participant event listener
	////////////////////////////////////////////////////////////////	
	XSEventListener listener;
	
	//////////////////////////////////////////////////////////////////
	//main constructor of ADA_MultiCallContact
	//////////////////////////////////////////////////////////////////
	public ADA_MultiCallContact(Context context, List participants) {
		this.context = context;
		// The incoming list is copied into a new ArrayList, so later changes by the caller do not
		// reach the rows, and a null argument yields an empty list rather than a null one.
		this.participants = new ArrayList();
		if (participants != null) {
			this.participants.addAll(participants);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//get the participant in target index with the participant list size verification
	////////////////////////////////////////////////////////////////////////////////////////
	public ConfParticipant getParticipant(int index) {
		// Out-of-range indexes return null instead of throwing; initItemViewDatas relies on this
		// to skip such rows.
		if (participants != null && index >= 0 && index < participants.size())
			return (ConfParticipant)participants.get(index);
		else
			return null;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//update the participant if the participant phone number exists in participant list
	////////////////////////////////////////////////////////////////////////////////////////
	public void updateParticipant(ConfParticipant participant) {
		if (participant == null || participants == null)
			return;
		
		// Entries match on the peer number. Only the first match is replaced, and a participant
		// whose number is not listed is dropped without a refresh.
		String newNumber = participant.getPeerInfo().getNumber();
		for (int i = 0; i < participants.size(); i++) {
			String oldNumber = ((ConfParticipant)participants.get(i)).getPeerInfo().getNumber();
			if (newNumber.equals(oldNumber)) {
				participants.set(i, participant);
				notifyDataSetChanged();
				return;
			}
		}
	}
	
	//set the listener to deal with event for participant status change
	public void setListener(XSEventListener listener) {
		this.listener = listener;
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////
	//add the participant list to the participant list, then refresh the participant list
	//////////////////////////////////////////////////////////////////////////////////////////////
	public void addParticipants(List newParticipants) {
		// Null or empty input returns without calling notifyDataSetChanged; duplicates are not
		// filtered and are appended as they come.
		if (participants == null || newParticipants == null || newParticipants.isEmpty())
			return;
		
		this.participants.addAll(newParticipants);
		notifyDataSetChanged();
	}

	//get the participant count of the participant list
	@Override
	public int getCount() {
		return participants == null ? 0 : participants.size();
	}

	//get the participant information from the participant list in target position
	@Override
	public Object getItem(int position) {
		return getParticipant(position);
	}

	//the position is used as the item id
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.call_item_001_multi_call_contact_list_item;
	}

	@Override
	protected HolderViewBase initHolder(View convertView) {
		MultiCallViewHolder holder = new MultiCallViewHolder(this);
		holder.portraitView = (ImageView)convertView.findViewById(R.id.img_portrait);
		holder.nameText = (TextView)convertView.findViewById(R.id.txt_info);
		holder.statusIcon = (ImageView)convertView.findViewById(R.id.img_right_icon);
		// The calling animation runs in the status icon.
		holder.loadingIcon = holder.statusIcon;
		
		return holder;
	}

	@Override
	protected void initItemViewDatas(int position, View convertView,
			ViewGroup parent, HolderViewBase holder) {
		ConfParticipant participant = getParticipant(position);
		// Skips rows whose position has no participant or whose holder is not a
		// MultiCallViewHolder, leaving the recycled view as it was.
		if (participant == null || !(holder instanceof MultiCallViewHolder))
			return;
		
		MultiCallViewHolder contactHolder = (MultiCallViewHolder)holder;
		String phoneNumber = participant.getPeerInfo().getNumber();
		// Name and alias both come from ContactCache keyed by phone number; the portrait bitmap is
		// fetched only when an alias exists, keyed by that alias.
		String title = contactService.getName(phoneNumber);
		String xsID = contactService.getAlias(phoneNumber);
		
		Bitmap portrait = null;
		if (!TextUtils.isEmpty(xsID))
			portrait = contactService.getBitmap(xsID);

		contactHolder.nameText.setText(title == null ? phoneNumber : title);
		// When no cached portrait exists, the default portrait is chosen from a number parsed as a
		// long: the phone number when there is no alias, otherwise the alias.
		if (TextUtils.isEmpty(xsID))
			contactHolder.portraitView.setImageBitmap(portrait == null ? DefaultPortraitProvider.getDefaultPortrait(Long.parseLong(phoneNumber)) : portrait);
		else
			contactHolder.portraitView.setImageBitmap(portrait == null ? DefaultPortraitProvider.getDefaultPortrait(Long.parseLong(xsID)) : portrait);
		
		// Clears any listener left on a recycled row, so only rows with status 5 or 0 below end up
		// clickable.
		convertView.setOnClickListener(null);
		// Status 4 shows the connecting icon, 5 the failure icon and 0 the hang-up icon. Statuses
		// 5 and 0 also bind a click listener for the number, and any other value starts the
		// calling animation.
		switch (participant.getStatus()) {
		case 4:
			contactHolder.statusIcon.setImageResource(R.drawable.call_connecting_2x);
			break;
		case 5:
			contactHolder.statusIcon.setImageResource(R.drawable.call_calling_failure);
			bindClickListener(convertView, phoneNumber, contactHolder);
			break;
		case 0:
			contactHolder.statusIcon.setImageResource(R.drawable.call_hang_up_2x);
			bindClickListener(convertView, phoneNumber, contactHolder);
			break;
		default:
			showCallingAnimation(contactHolder);
			break;
		}

	}
	
	/////////////////////////////////////////////////////////////////////////////
	//bind the view with onClick listener
	/////////////////////////////////////////////////////////////////////////////
	private void bindClickListener(View view, String phoneNumber, MultiCallViewHolder holder) {
		View.OnClickListener listener = new ContactRightImgClickListener(this, phoneNumber, holder);
		view.setOnClickListener(listener);
	}
	
	/////////////////////////////////////////////////////////////////////////////
	//show the animation and refresh the view using handler
	/////////////////////////////////////////////////////////////////////////////
	void showCallingAnimation(MultiCallViewHolder holder) {
		// Sets the animation drawable on the status icon, then posts a ContactAnimationTask
		// holding this adapter and the holder. The Handler was created with the adapter, so the
		// task runs later on that thread's message loop rather than inside the row binding.
		holder.statusIcon.setImageResource(R.drawable.multi_call_participant_call_animation);
		Runnable animationRunnable = new ContactAnimationTask(this, holder);
		handler.post(animationRunnable);
	}
	
}
