package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for lists of AdapterItem. Each item's type string picks both the view holder, through
 * the factory, and the binder, through the provider.
 */
public abstract class XSBaseAdapter extends BaseAdapter {
    protected List items = null;
    private TextView errorView = null;

    private final ItemViewBinderProvider binderProvider;
    public Context context;
    private final ItemViewHolderFactory viewHolderFactory;

    public XSBaseAdapter(Context context, List data,
            ItemViewHolderFactory viewHolderFactory, ItemViewBinderProvider binderProvider) {
        this.context = context;
        this.items = data;
        this.viewHolderFactory = viewHolderFactory;
        this.binderProvider = binderProvider;
        errorView = new TextView(context);
        errorView.setText("Unknown item type!");
    }

    public void removeItem(AdapterItem item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void setItems(List data) {
        items = data;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are plain positions, so an item's id changes after removeItem or setItems.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder vh = null;
        // Every element of items must be an AdapterItem, or this cast throws ClassCastException.
        String type = ((AdapterItem)(items.get(position))).getItemType();
        if (convertView == null) {
            vh = viewHolderFactory.createViewHolder(context, type);
        } else {
            vh = (ItemViewHolder)convertView.getTag();
            // a recycled error view carries no holder, so a new one is needed as well
            if (type == null || vh == null || !type.equals(vh.getKey())) {
                vh = viewHolderFactory.createViewHolder(context, type);
            }
        }

        // A null holder means the factory has no holder for this type. A new view with errorView's
        // text is returned, and since it has no tag it is never reused as a holder.
        if (vh == null) {
            TextView unknownView = new TextView(context);
            unknownView.setText(errorView.getText());
            return unknownView;
        }

        ItemViewBinder binder = binderProvider.getBinder(type);
        // With no binder, the holder's view is returned unbound and may still show a recycled
        // row's contents.
        if (binder != null) {
            binder.bindView(context, position,(AdapterItem)(items.get(position)), vh, this);
        }
        return vh.getView();
    }

}
