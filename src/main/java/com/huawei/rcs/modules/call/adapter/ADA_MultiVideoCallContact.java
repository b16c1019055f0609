/*
 * Lists the participants of a multi-party video conference as rows with a name, a portrait and a
 * status icon. The participant list comes either from the constructor as a copy or from
 * setParticipants as given, and updateParticipant swaps entries by participant id. A second list
 * of ids, created on first use, is fed by addParticipantId(s) and trimmed by removeParticipantId.
 * It decides whether a state-0 participant shows the calling animation or a failure icon with a
 * click listener. Rows with role 1 are drawn from the user's own info instead of the contact
 * cache.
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
import com.huawei.rcs.common.ADA_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.Participant;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * ADA_MultiVideoCallContact is a class to manage the contact information adapter
 * in a multi-party video conference
 * 
 */
public class ADA_MultiVideoCallContact extends ADA_Base {
	
	/////////////////////////////////////////////////
	//the current context
	/////////////////////////////////////////////////
	private final Context context;

	//get the current context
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
	//participant ID list
	private List participantIds;
	
	////////////////////////////////////////////////////////////////
	//handler to refresh the UI in runnable
	////////////////////////////////////////////////////////////////	
	Handler handler = new Handler();
	
	//////////////////////////////////////////////////////////////////
	//main constructor of ADA_MultiVideoCallContact
	//////////////////////////////////////////////////////////////////
	public ADA_MultiVideoCallContact(Context context, List participants) {
		this.context = context;
		// The constructor copies the list and turns a null argument into an empty list.
		this.participants = new ArrayList();
		if (participants != null) {
			this.participants.addAll(participants);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//get the participant in target index with the participant list size verification
	////////////////////////////////////////////////////////////////////////////////////////
	public Participant getParticipant(int index) {
		// An out-of-range index gives null, so initItemViewDatas skips that row.
		if (participants != null && index >= 0 && index < participants.size())
			return (Participant)participants.get(index);
		else
			return null;
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//update the participant if the participant id exists in participant list
	////////////////////////////////////////////////////////////////////////////////////////
	public void updateParticipant(Participant participant) {
		if (participant == null || participants == null)
			return;
		
		// Matching uses getPartId. The first entry with an equal id is replaced and the view
		// refreshed; an unknown id leaves the list unchanged and triggers no refresh.
		long newId = participant.getPartId();
		for (int i = 0; i < participants.size(); i++) {
			long oldId = ((Participant)participants.get(i)).getPartId();
			if (newId == oldId) {
				participants.set(i, participant);
				//refresh the conference when find the fit participant
				notifyDataSetChanged();
				return;
			}
		}
	}
	
	public void addParticipantId(Long id) {
		// The id list is created on first use; until then containsParticipantId and
		// removeParticipantId treat it as empty.
		if (participantIds == null) {
			participantIds = new ArrayList();
		}
		// Duplicates are allowed, so an id added twice needs two removals before it stops counting
		// as present.
		participantIds.add(id);
	}
	
	public void addParticipantIds(List ids) {
		if (participantIds == null) {
			participantIds = new ArrayList();
		}
		participantIds.addAll(ids);
	}
	
	public void removeParticipantId(Long id) {
		if (participantIds == null || participantIds.isEmpty())
			return;
		
		// Only the first equal entry goes, removed by index. With ids [7, 3, 7], removing 7 leaves
		// [3, 7].
		int removePosition = -1;
		int length = participantIds.size();
		int i;
		for (i = 0; i < length; i++) {
			if (id.equals(participantIds.get(i))) {
				removePosition = i;
				break;
			}
		}
		if (removePosition != -1) {
			participantIds.remove(removePosition);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//bind the participant to the contact holder
	////////////////////////////////////////////////////////////////////////////////////////
	private void bindParticipant(View view, MultiVideoViewHolder contactHolder, Participant participant) {
		// Name and alias come from ContactCache keyed by the participant number; a portrait bitmap
		// is fetched only when an alias exists.
		String phoneNumber = participant.getNumber();
		String title = contactService.getName(phoneNumber);
		String xsID = contactService.getAlias(phoneNumber);
		
		Bitmap portrait = null;
		if (!TextUtils.isEmpty(xsID))
			portrait = contactService.getBitmap(xsID);

		contactHolder.nameText.setText(title == null ? phoneNumber : title);
		// Without an alias the default portrait for -1 is used; with an alias but no cached
		// bitmap, the default is picked from the alias parsed as a long.
		if (TextUtils.isEmpty(xsID))
			contactHolder.portraitView.setImageBitmap(portrait == null ? DefaultPortraitProvider.getDefaultPortrait(-1) : portrait);
		else
			contactHolder.portraitView.setImageBitmap(portrait == null ? DefaultPortraitProvider.getDefaultPortrait(Long.parseLong(xsID)) : portrait);
		
		// State 0 shows the calling animation when the id is in the id list, otherwise the failure
		// icon plus a click listener. State 1 shows the connecting icon and state 2 the animation;
		// other states leave the icon as the recycled row had it.
		switch (participant.getState()) {
			case 0:
				if (containsParticipantId(participant.getPartId())) {
					showCallingAnimation(contactHolder);
				}else {
					contactHolder.statusIcon.setImageResource(R.drawable.call_multi_video_calling_failure);
					bindClickListener(view, participant, contactHolder);
				}
				break;
			case 1:
				contactHolder.statusIcon.setImageResource(R.drawable.videocall_connecting);
				break;
			case 2:
				showCallingAnimation(contactHolder);
				break;
			default:
				break;
		}
		
	}
	
	/////////////////////////////////////////////////////////////////////////////
	//bind the view with onClick listener
	/////////////////////////////////////////////////////////////////////////////
	private void bindClickListener(View view, Participant participant, MultiVideoViewHolder holder) {
		// Only state-0 rows absent from the id list get this listener, built with this adapter,
		// the participant and the holder.
		View.OnClickListener listener = new MultiVideoParticipantClickListener(this, participant, holder);
		view.setOnClickListener(listener);
	}
	
	private boolean containsParticipantId(long id) {
		if (participantIds == null || participantIds.isEmpty())
			return false;
		Iterator iter = participantIds.iterator();
		while (iter.hasNext()) {
			// The cast unboxes each stored Long, so ids compare numerically rather than by
			// reference.
			if ((Long)iter.next() == id)
				return true;
		}
		return false;
	}
	
	/////////////////////////////////////////////////////////////////////////////
	//bind myself as a chairman
	/////////////////////////////////////////////////////////////////////////////
	private void bindChairman(MultiVideoViewHolder contactHolder) {
		// The chairman row ignores the participant and shows the signed-in user's photo, or the
		// default portrait for 0 when there is none.
		MyInfo myInfo = ContactApi.getMyInfo();
		
		Bitmap portrait = myInfo.getPhoto(this.context);
		if (portrait == null)
			portrait = DefaultPortraitProvider.getDefaultPortrait(0);
		contactHolder.portraitView.setImageBitmap(portrait == null ? DefaultPortraitProvider.getDefaultPortrait(0) : portrait);
		
		// The text shown is getItemString(1) of the user's presence; when that is empty,
		// LoginApi.getCurUserName is used instead.
		String title = myInfo.getMyPresence().getItemString(1);
		String nickName = title;
		if (TextUtils.isEmpty(nickName))
			nickName = LoginApi.getCurUserName();
		contactHolder.nameText.setText(nickName);
		
		contactHolder.statusIcon.setImageResource(R.drawable.call_video_many_people_chairman);
	}
	
	/////////////////////////////////////////////////////////////////////////////
	//show the animation and refresh the view using handler
	/////////////////////////////////////////////////////////////////////////////
	void showCallingAnimation(MultiVideoViewHolder holder) {
		// Sets the animation drawable, then posts a MultiVideoAnimationTask with this adapter and
		// the holder to the Handler made with the adapter, so the task runs later on that thread's
		// message loop.
		holder.statusIcon.setImageResource(R.drawable.multi_video_call_participant_call_animation);
		Runnable animationRunnable = new MultiVideoAnimationTask(this, holder);
		handler.post(animationRunnable);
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
		MultiVideoViewHolder holder = new MultiVideoViewHolder(this);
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
		Participant participant = getParticipant(position);
		if (participant == null || !(holder instanceof MultiVideoViewHolder))
			return;
		
		MultiVideoViewHolder contactHolder = (MultiVideoViewHolder)holder;
		// Clears any listener left on a recycled row; only bindParticipant may set a new one.
		convertView.setOnClickListener(null);
		//role 1 is shown as the chairman (myself)
		if (1 == participant.getRole())
			bindChairman(contactHolder);
		else
			bindParticipant(convertView, contactHolder, participant);
	}

	public void setParticipants(List participantList) {
		// Unlike the constructor, this keeps the given list itself rather than a copy, so the
		// caller's later changes appear in the rows; a null list gives a count of zero.
		this.participants = participantList;
		notifyDataSetChanged();
	}
	
}
