/*
 * Hosts FRA_ContactsNewFriend in a window with no title, gives it the fragmentListener callback
 * and can turn off all touch input through touchEnabled. The ACT_Base setup methods are empty
 * because the fragment does the work.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.xs.widget.base.frame.XSEventListener;

/**
 * 创建新联系人类
 */
public class ACT_ContactsNewFriend extends ACT_Base {

	private FRA_ContactsNewFriend newFriendFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Puts the window in the phone window type and sets FLAG_ALT_FOCUSABLE_IM, which changes
		// how the window works with the input method; both happen before setContentView.
		getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		setContentView(R.layout.contact_new_friend);
		FragmentManager fragmentManager = getSupportFragmentManager();
		// A fragment restored on re-creation is reused and given the listener again, since the
		// listener is not restored with it.
		newFriendFragment = (FRA_ContactsNewFriend) fragmentManager.findFragmentById(R.id.layoutContactAll);
		if (newFriendFragment != null) {
			newFriendFragment.setFrame(fragmentListener);
			return;
		}
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		newFriendFragment = new FRA_ContactsNewFriend();
		newFriendFragment.setFrame(fragmentListener);
		fragmentTransaction.add(R.id.layoutContactAll, newFriendFragment);
		fragmentTransaction.commitAllowingStateLoss();
	}
	/**
	 * Field initialisers run when the object is built, before onCreate, so this listener is
	 * already set when onCreate hands it to the fragment.
	 */
	private final XSEventListener fragmentListener = new NewFriendEventListener(this);
	boolean touchEnabled = true;
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// When touchEnabled is false, every touch is consumed here and never reaches the views.
		if(touchEnabled) {
			return super.dispatchTouchEvent(ev);
		} else {
			return true;
		}
	}
	@Override
	protected void initViews() {
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void bindEvents() {
	}
}
