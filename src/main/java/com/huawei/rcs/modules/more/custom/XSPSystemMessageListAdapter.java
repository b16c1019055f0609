/*
 * List adapter for system messages that reads the fragment's messages list directly, so the row
 * count follows whatever list the fragment holds. getView inflates or reuses a row, fills in the
 * title, time and text content, then binds per-row listeners that capture the position. editMode
 * and selectedPositions are shared with the select listeners and the fragment, and they decide
 * checkbox visibility and state.
 */
package com.huawei.rcs.modules.more.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.database.ContentType;
import com.huawei.rcs.modules.more.custom.database.MessageRecord;
import com.huawei.rcs.modules.more.custom.format.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class XSPSystemMessageListAdapter extends
		BaseAdapter {
	final Context context;
	boolean editMode = false;
	/**
	 * Holds Integer row positions, not message ids; the fragment clears it when edit mode starts
	 * or ends.
	 */
	public List selectedPositions;
	final FRA_MoreSystemMessage fragment;

	
 public XSPSystemMessageListAdapter(FRA_MoreSystemMessage fra,  Context context)
 {
	 this.fragment = fra;
	 
     this.context = context;
     this.editMode = false;
     this.selectedPositions = new ArrayList();

 }
	
 @Override
 public int getCount()
 {
	 // A null list counts as zero rows.
	 int result = 0;

     if ( fragment.messages != null )
         result = fragment.messages.size();

     return result;
 }

 @Override
 public Object getItem(int position)
 {
     return fragment.messages.get(position);
 }

 @Override
 public long getItemId(int position)
 {
     // The row position itself serves as the id.
     return position;
 }
 
 
 @Override
 public View getView(int position, View convertView, ViewGroup parent)
 {
     View view = null;
     SystemMessageViewHolder viewHolder = null;

     ContentType type = ((MessageRecord) this.fragment.messages.get(position)).getContentType();
     // A record without a content type gets null back instead of a row.
     if ( type == null )
     {
     	return null;
     }
	
     // convertView is a recycled row whose tag already holds the holder set in the branch below.
     if (convertView == null )
     {
     	viewHolder = new SystemMessageViewHolder( this);
         // Inflating with a null parent means the layout root's own layout parameters are not
         // applied.
         view = LayoutInflater.from(this.context).inflate( R.layout.contact_item_010_system_message, null);
         viewHolder.iconView = ((ImageView) view.findViewById(R.id.more_system_message_image));
         viewHolder.timeView = ((TextView) view.findViewById(R.id.more_system_message_time));
         viewHolder.titleView = ((TextView) view.findViewById(R.id.more_system_message_title));
         viewHolder.checkBox = ((CheckBox) view.findViewById(R.id.more_system_message_rb));
         
         viewHolder.contentView = ((TextView)view.findViewById(
         		R.id.more_system_message_tv));
         view.setTag(viewHolder);
     }
     else
     {
         viewHolder = (SystemMessageViewHolder) convertView.getTag();
         view = convertView;
     }

     // Only the TEXT type, compared by its string form, shows the content line; every other type
     // hides it.
     if ( ! "TEXT".equals( type.toString() ) )
     {
     	 LogApi.d("FRA_MoreSystemMessage", "---->text  type"+type);
         viewHolder.contentView.setVisibility( View.GONE );
     }
     else
     {
     	 LogApi.d("FRA_MoreSystemMessage", "---->not TEXT type"+type);
         viewHolder.contentView.setVisibility( View.VISIBLE );
         viewHolder.contentView.setText(((MessageRecord) this.fragment.messages.get(position)).getContent() );
     }
     
 	    LogApi.d("FRA_MoreSystemMessage", "--->TIME:"+((MessageRecord) this.fragment.messages.get(position)).getTime() );
 	    viewHolder.timeView.setText(TimeFormatUtils.formatMessageTime(((MessageRecord) this.fragment.messages.get(position)).getTime()));
	 
 

      
     viewHolder.titleView.setText(((MessageRecord) this.fragment.messages.get(position)).getTitle());
     
     // Listeners are rebound on every call because a recycled row may still carry those of another
     // position.
     bindItemListeners(position, viewHolder, type);
     
     if( this.fragment.messages.size() == 0)
         view = null;
     
     return view;
 }

 /**
  * In edit mode the checkbox is shown, checked from selectedPositions and given a new check
  * listener; otherwise it is hidden. Title and content both get a LinkClickListener. On long
  * press, the title uses ItemLongClickListener and the content uses
  * SystemMessageLongClickListener, and an icon tap toggles the selection.
  */
 private void bindItemListeners (final int position,final SystemMessageViewHolder holder, final ContentType type) 
 {
     if (this.editMode)
     {
         holder.checkBox.setVisibility(View.VISIBLE);
         
         // The int position is boxed to Integer, so it matches the values stored in the list.
         if (this.selectedPositions.contains(position))
             holder.checkBox.setChecked(true);
         else
             holder.checkBox.setChecked(false);
         
         holder.checkBox.setOnClickListener(new SystemMessageCheckListener(this, position, holder));
     } 
     else
   	    holder.checkBox.setVisibility( View.GONE );

     holder.titleView.setOnClickListener(new LinkClickListener(this, position, type));
     holder.contentView.setOnClickListener(new LinkClickListener(this, position, type));
     
     holder.titleView.setOnLongClickListener(new ItemLongClickListener(this, position));
     holder.contentView.setOnLongClickListener(new SystemMessageLongClickListener(this,position));
     
     holder.iconView.setOnClickListener(new SystemMessageSelectListener(this, position,holder));
 }

	
	
	
}
