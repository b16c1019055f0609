/*
 * Lets a ListView sit inside an XSWScrollView and decides, touch by touch, whether the outer
 * scroll view may intercept the gesture. On a press and on each move, it checks whether the outer
 * view is at its top, at its bottom or locked, and calls requestDisallowInterceptTouchEvent
 * accordingly. Release and cancel hand control back, and the scroll listener callbacks do nothing.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.huawei.rcs.common.widget.XSWScrollView;

public class XSPScrollInnerListView extends ListView implements
		AbsListView.OnScrollListener {
	private final XSWScrollView scrollView;
	private float lastTouchY;

	public XSPScrollInnerListView(Context context, XSWScrollView scrollView) {
		super(context);
		this.scrollView = scrollView;
	}

	/**
	 * Compares the scroll offset with the child height minus the viewport height: a 1200 child in
	 * an 800 view gives 400, so a scrollY of 400 counts as the bottom. A child shorter than the
	 * view gives a negative difference, so it always reports the bottom.
	 */
	private boolean isScrolledToBottom() {
		View view = scrollView.getChildAt(0);
		int diff = view.getHeight() - scrollView.getHeight();
		int actualHeight = scrollView.getScrollY();
		return actualHeight >= diff;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (scrollView.getScrollY() == 0 || isScrolledToBottom() || scrollView.isLocked()) {
				scrollView.requestDisallowInterceptTouchEvent(true);
				Log.d("--->scroll", "action down requestDisallowInterceptTouchEvent true");

			}
			// Set only on a press, so each move's delta is measured from the press point, not from
			// the previous move.
			lastTouchY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Release and cancel clear the request, so the outer view can intercept the next
			// gesture.
			scrollView.requestDisallowInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_MOVE:
			Log.d("--->scroll", "isScollArrivedBottom=" + isScrolledToBottom()
					+ " contact_detail.isLocked()="
					+ scrollView.isLocked() + " ev.getY()-lastY="
					+ (ev.getY() - lastTouchY));

			// A positive delta means the finger moves down. The list keeps the touch at the bottom
			// when moving up, at the top when moving down, or when locked and moving up. Otherwise
			// the outer view may intercept.
			if ((isScrolledToBottom() && ev.getY() - lastTouchY < 0)
					|| (scrollView.getScrollY() == 0 && ev.getY() - lastTouchY > 0)
					|| (scrollView.isLocked() && ev.getY() - lastTouchY < 0)) {
				scrollView.requestDisallowInterceptTouchEvent(true);
				Log
						.d("--->scroll",
								"action move requestDisallowInterceptTouchEvent true ");

			} else {
				scrollView.requestDisallowInterceptTouchEvent(false);
				Log
						.d("--->scroll",
								"action move requestDisallowInterceptTouchEvent false ");
			}

			break;

		case MotionEvent.ACTION_CANCEL:
			scrollView.requestDisallowInterceptTouchEvent(false);
			break;
		}
		// The list still handles every event itself; only the parent's interception changes.
		return super.onTouchEvent(ev);
	}
}
