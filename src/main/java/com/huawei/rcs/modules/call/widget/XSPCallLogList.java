/*
 * A LinearLayout that inflates a call-log list, fills it through runnables posted to the main
 * thread, and after each load shows either the list or an empty-notice layout. Attaching to a
 * window registers a contacts observer and starts a load, and detaching unregisters it, so the two
 * calls pair up. A long press opens a bottom popup whose delete entry goes to
 * CallLogDeleteClickListener with the pressed position. clearCallLogs removes each listed number's
 * entries through CallLogApi before posting a clear of the adapter.
 */
package com.huawei.rcs.modules.call.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.modules.call.adapter.XSPCallLogListAdapter;
import com.huawei.xs.widget.base.XSWLeftSlidingActionListView;
import com.huawei.xs.widget.base.frame.XSEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Call log of the keypad tab: one row per number with its last call, loaded from the call log
 * (CallLogApi). Row clicks, quick-call buttons, deletes and the end of each load are reported to
 * the listener set with setEventNty.
 */
public class XSPCallLogList extends LinearLayout {

    final String tag = "XSPCallLogList";

    final Context context;

    /**
     * Main-looper handler, so loads, clears and the contact observer's callbacks run on the UI
     * thread whatever thread calls reload.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    XSWLeftSlidingActionListView listView;

    /** The same list view; the delete handler resets it by this name. */
    XSWLeftSlidingActionListView callLogView;

    /**
     * Starts empty rather than null, so getListCount is 0 before the first load; its null check
     * covers a later null assignment.
     */
    List callLogs = new ArrayList();

    XSPCallLogListAdapter adapter;

    final XSEventListener itemEventListener = new CallLogItemEventListener(this);

    XSEventListener eventListener;

    /**
     * True between onAttachedToWindow and onDetachedFromWindow, and set before the first reload on
     * attach.
     */
    boolean attachedToWindow;

    XSPDownUpPopupWindow optionMenu;

    /**
     * Given the main handler, so change callbacks arrive on the UI thread.
     */
    private final ContactContentObserver contactObserver = new ContactContentObserver(this, handler);

    public XSPCallLogList(Context context) {
        this(context, null);
    }

    public XSPCallLogList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.call_xsp_001_calllog_list, this, true);
        listView = (XSWLeftSlidingActionListView) findViewById(R.id.calllog_record_list);
        callLogView = listView;
        listView.setOnItemClickListener(new CallLogItemClickListener(this));
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the item click listener does not also
                // fire for the same touch.
                showOptionMenu(position);
                return true;
            }
        });
    }

    /** Offers to delete the pressed row's log. */
    private void showOptionMenu(final int position) {
        // The popup needs an Activity; with any other context, a long press shows nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        optionMenu = new XSPDownUpPopupWindow((Activity) context, 0,
                new int[] {R.string.str_base_action_delete, R.string.str_base_action_cancel},
                new int[] {R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector},
                new int[] {R.color.common_button_warning_selector, R.color.rcs_white},
                new View.OnClickListener[] {new CallLogDeleteClickListener(this, position),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            optionMenu.dismiss();
                        }
                    }}, null);
        optionMenu.showAtLocation(this, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    public void setEventNty(XSEventListener listener) {
        eventListener = listener;
    }

    /** Loads the call log again. */
    public void reload() {
        handler.post(new LoadCallLogRunnable(this, 0));
    }

    /** Removes every number's log from the call log, then empties the list. */
    public void clearCallLogs() {
        // Iterates a copy so callLogs may change while numbers are removed; three listed numbers
        // mean three removeAllByNumber calls.
        for (Object log : new ArrayList(callLogs)) {
            CallLogApi.removeAllByNumber(((ContactCallLog) log).getPeerInfo().getNumber());
        }
        // With no adapter yet, only the stored logs are removed and no clear is posted.
        if (adapter != null) {
            handler.post(new ClearCallLogRunnable(this));
        }
    }

    public int getListCount() {
        return callLogs == null ? 0 : callLogs.size();
    }

    /** Shows the empty-log notice when there is nothing to list. */
    void onCallLogLoaded() {
        // Example: a load with 0 rows shows the notice and hides the list; 5 rows do the reverse.
        boolean empty = getListCount() == 0;
        findViewById(R.id.calllog_empty_layout).setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
        // Watches the whole contacts tree (descendants included), so an edit to any contact
        // reaches the observer.
        context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true,
                contactObserver);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        attachedToWindow = false;
        context.getContentResolver().unregisterContentObserver(contactObserver);
        super.onDetachedFromWindow();
    }
}
