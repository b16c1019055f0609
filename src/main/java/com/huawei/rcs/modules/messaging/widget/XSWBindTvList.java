package com.huawei.rcs.modules.messaging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.service.IntCallback;

/**
 * List of bound TVs (or friends) whose rows have a quick action button (the view with the quick
 * action id, R.id.chat_list_delete_btn unless set): a long press on a row shows it, a tap on it
 * reports the row's position to the quick action listener.
 */
public class XSWBindTvList extends ListView {

    private int quickActionItemId = R.id.chat_list_delete_btn;

    private IntCallback quickActionListener;

    private View shownQuickAction;

    public XSWBindTvList(Context context) {
        super(context);
        init();
    }

    public XSWBindTvList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View row, final int position, long id) {
                resetQuickAction();
                View action = row.findViewById(quickActionItemId);
                if (action == null) {
                    return false;
                }
                action.setVisibility(View.VISIBLE);
                action.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetQuickAction();
                        if (quickActionListener != null) {
                            quickActionListener.onValue(position);
                        }
                    }
                });
                shownQuickAction = action;
                return true;
            }
        });
    }

    public void setQuickActionItemId(int id) {
        this.quickActionItemId = id;
    }

    public void setOnQuickActionClickListenor(IntCallback listener) {
        this.quickActionListener = listener;
    }

    /** Hides a shown quick action button. */
    public void resetQuickAction() {
        if (shownQuickAction != null) {
            shownQuickAction.setVisibility(View.GONE);
            shownQuickAction = null;
        }
    }

    /** Redraws the rows from the adapter's data, quick actions hidden. */
    public void refreshList() {
        resetQuickAction();
        invalidateViews();
    }
}
