/*
 * Keeps its own copy of the favourite numbers and shows it through an inner adapter that builds a
 * new cell for each favourite, then one trailing add cell. The deleting flag and the delete
 * listener are read only when a cell is built, so setData and setDeleting call
 * notifyDataSetChanged to rebuild the grid with the current state. A listener set after the cells
 * exist reaches them only at the next rebuild. An ACTION_UP that lands outside every cell goes to
 * the blank-position listener instead of the grid's normal touch handling.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.messaging.service.XSNameAndHeadImageSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of favourite numbers followed by an "add" cell. In deleting mode each favourite shows its
 * delete mark, whose click goes to the delete listener with the number as the view tag. A touch
 * on the grid outside every cell goes to the blank-position listener.
 */
public class XSDragGridView extends GridView {

    /** Told when the grid is touched where there is no cell. */
    public interface OnTouchBlankPositionListener {
        boolean onTouchBlankPosition();
    }

    /**
     * A separate list, so adding to or removing from the caller's list after setData does not
     * change the grid.
     */
    private final List data = new ArrayList();
    private boolean deleting;
    private View.OnClickListener deleteClickListener;
    private OnTouchBlankPositionListener blankListener;
    private final FavouritesGridAdapter gridAdapter = new FavouritesGridAdapter();

    public XSDragGridView(Context context) {
        this(context, null);
    }

    public XSDragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(gridAdapter);
    }

    public void setData(List numbers) {
        data.clear();
        // A null list leaves the data empty, so only the add cell is shown.
        if (numbers != null) {
            data.addAll(numbers);
        }
        gridAdapter.notifyDataSetChanged();
    }

    public void setDeleting(boolean deleting) {
        this.deleting = deleting;
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Only cells built after this call get the listener; set it before setData or setDeleting, or
     * trigger a rebuild afterwards.
     */
    public void setOnDeleteClickListener(View.OnClickListener listener) {
        this.deleteClickListener = listener;
    }

    public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
        this.blankListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the up event is intercepted, so down and move on a blank area still reach the grid.
        // Example: 3 numbers plus the add cell fill one row of 4 columns, so a tap below that row
        // gives INVALID_POSITION.
        if (blankListener != null && ev.getAction() == MotionEvent.ACTION_UP
                && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            // The listener's return value becomes the touch result, and GridView never sees this
            // up event.
            return blankListener.onTouchBlankPosition();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * One cell per favourite number, then the add cell.
     */
    private class FavouritesGridAdapter extends BaseAdapter {

        private XSNameAndHeadImageSetter nameSetter;

        @Override
        public int getCount() {
            // One more than the numbers, for the add cell; with no numbers the grid still holds
            // that single cell.
            return data.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The add cell's position has no item, so it returns null.
            return position < data.size() ? data.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The add cell always sits at the last position, data.size().
            if (position == data.size()) {
                XSAddFavouritesButton add = new XSAddFavouritesButton(getContext());
                add.setName(getContext().getString(R.string.str_add_favourites));
                return add;
            }
            // Created lazily on the first favourite cell and then reused for the rest of the
            // adapter's life.
            if (nameSetter == null) {
                nameSetter = new XSNameAndHeadImageSetter(getContext());
            }
            // String.valueOf accepts any element type; a null element becomes the text "null".
            String number = String.valueOf(data.get(position));
            // convertView is ignored, so every rebuild makes fresh cells and reapplies the current
            // deleting flag and listener.
            XSFavouriteButton button = new XSFavouriteButton(getContext());
            button.setTag(number);
            // The number goes in both tags, so the delete listener can read it from the clicked
            // view.
            button.setDeleteTag(number);
            button.setOnDeleteClickListener(deleteClickListener);
            button.setDeteting(deleting);
            nameSetter.setContactName(button.getTextView(), number);
            nameSetter.setUserPhoto(button.getImageView(), number);
            return button;
        }
    }
}
