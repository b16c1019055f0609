/*
 * Base list adapter that renders a mix of group and contact rows with check marks. For each
 * position, getView asks the subclass for the item's ItemType. It reuses the recycled row when its
 * tagged holder fits that type. Otherwise it inflates the matching layout and builds a new holder,
 * storing it as the view's tag. It then dispatches to the subclass bind method for that type,
 * passing the checked state the subclass reads from the parent. Subclasses supply the items list
 * and the type, check and bind logic.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactUiUtil;
import com.huawei.rcs.modules.contacts.biz.GroupPortraitBinder;
import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.List;

public abstract class ADA_VariousDataBase extends BaseAdapter {

	/**
	 * Type of the most recently inflated row, consulted only when deciding reuse for types that
	 * have no holder check.
	 */
	private ItemType currentType = ItemType.OTHER;
	/**
	 * Raw list filled by subclasses; null is treated as an empty list.
	 */
	protected List items;
	protected Context context;
	protected XSContactPortraitLoader portraitLoader;
	protected GroupPortraitBinder portraitHelper;
	
    public ADA_VariousDataBase(Context context, XSContactPortraitLoader loader) {
    	this.context = context;
    	this.portraitLoader = loader;
		// Built after the loader is stored, because the binder is given that field.
		portraitHelper = new GroupPortraitBinder(context, portraitLoader);
    }
    
    private View inflateItemView(ItemType type) {
    	View view = null;
		// CONTACT and STRANGER share one layout; OTHER inflates nothing, yet currentType is still
		// updated below.
		switch (type) {
			case GROUP :
				view = LayoutInflater.from(context).inflate(R.layout.contact_group_with_divider_letter_listview_item, null);
				break;
			case CONTACT :
			case STRANGER:
				view = LayoutInflater.from(context).inflate(R.layout.contact_select_manager_listview_item, null);
				break;
			default :
				break;
		}
		currentType = type;
		return view;
	}

	/**
	 * The holder is stored as the view's tag so later getView calls can recover it from a recycled
	 * row; OTHER gets no holder.
	 */
	private DataBaseHolder createItemHolder(View view, ItemType type) {
		DataBaseHolder holder = null;
		switch (type) {
			case GROUP :
				holder = createGroupHolder(view);
				view.setTag(holder);
				break;
			case CONTACT :
			case STRANGER:
				holder = createContactHolder(view);
				view.setTag(holder);
				break;
			default:
				break;
		}
		return holder;
	}
	
	private void bindItem(DataBaseHolder holder, Object item, ItemType type, int position, boolean checked) {
		// STRANGER rows use the contact holder but bind through bindContactExtra; the instanceof
		// guards skip binding when the holder does not match the type.
		switch (type) {
			case GROUP :
				if(holder instanceof GroupHolder)
					bindGroupItem((GroupHolder)holder, item, position, checked);
				break;
			case CONTACT :
				if(holder instanceof ContactHolder)
					bindContactItem((ContactHolder)holder, item, position, checked);
				break;
			case STRANGER :
				if(holder instanceof ContactHolder)
					bindContactExtra((ContactHolder)holder, item, position, checked);
                break;
			default :
				break;
		}
	}

	private GroupHolder createGroupHolder(View multiSelectItem) {
		GroupHolder holder = new GroupHolder(this);
		holder.dividerLetter = (TextView) multiSelectItem.findViewById(R.id.group_divider_letter);
		holder.shortDivider = (ImageView) multiSelectItem.findViewById(R.id.group_short_divider);
		holder.lastDivider = (ImageView) multiSelectItem.findViewById(R.id.group_last_divider_line);
		holder.checkBox = (CheckedTextView) multiSelectItem.findViewById(R.id.group_checked_mark);
        // Made visible regardless of the layout's default, so each new group holder shows its
        // check mark.
        holder.checkBox.setVisibility(View.VISIBLE);
		holder.topic = (TextView) multiSelectItem.findViewById(R.id.topic_group);
		holder.portrait = (XSWGroupContactPortraitImageView) multiSelectItem.findViewById(R.id.portrait_group);
		ContactUiUtil.setPortraitLinearLayout(context, holder.portrait);
		return holder;
	}
	
	/**
	 * A row is rebuilt when there is no view to reuse or its holder does not suit the item's
	 * type.
	 */
	private boolean needsNewView(View convertView, ItemType type) {
		if (convertView == null) {
			return true;
		}
		Object tag = convertView.getTag();
		// For example, a GROUP item handed a row tagged with a ContactHolder gets true, so a group
		// row is inflated instead.
		switch (type) {
			case GROUP :
				return !(tag instanceof GroupHolder);
			case CONTACT :
			case STRANGER :
				return !(tag instanceof ContactHolder);
			default :
				// Types without a holder check are reused only when the last inflated type
				// matches.
				return type != currentType;
		}
	}

	/**
	 * Protected so subclasses can adjust the row before delegating here; it also sets the check
	 * mark drawable and forces it visible.
	 */
	protected ContactHolder createContactHolder(View contactView) {
		ContactHolder holder = new ContactHolder(this);
		holder.dividerLetter = (TextView) contactView.findViewById(R.id.txt_divider_letter);
		holder.shortDivider = (ImageView) contactView.findViewById(R.id.contact_short_divider);
		holder.lastDivider = (ImageView) contactView.findViewById(R.id.select_last_divider_line);
		holder.checkBox = (CheckedTextView) contactView.findViewById(R.id.ctv_contact_item);
		holder.checkBox.setCheckMarkDrawable(R.drawable.common_contact_selector);
		holder.checkBox.setVisibility(View.VISIBLE);
		holder.topic = (TextView) contactView.findViewById(R.id.txt_name);
		holder.name = (TextView) contactView.findViewById(R.id.txt_info);
		holder.portrait = (ImageView) contactView.findViewById(R.id.portrait);
		ContactUiUtil.setPortraitLayout(context, holder.portrait);
		return holder;
	}

	protected abstract ItemType getItemType(Object item);
	protected abstract boolean isItemChecked2(ViewGroup parent, int position);
	protected abstract void bindGroupItem(GroupHolder holder, Object item, int position, boolean checked);
	protected abstract void bindContactItem(ContactHolder holder, Object item, int position, boolean checked);
	protected abstract void bindContactExtra(ContactHolder holder, Object item, int position, boolean checked);
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Negative or too-large positions and a null list give null rather than an exception.
		return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the position, not the item's identity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);
		ItemType type = getItemType(item);
		final DataBaseHolder holder;
		
		if (needsNewView(convertView, type)) {
			convertView = inflateItemView(type);
			holder = createItemHolder(convertView, type);
		} else {
			holder = (DataBaseHolder) convertView.getTag();
		}
		
		// The checked state is read from the subclass at bind time, so a reused row is refreshed
		// to the current selection.
		bindItem(holder, item, type, position, isItemChecked2(parent, position));
		
		return convertView;
	}
	
}
