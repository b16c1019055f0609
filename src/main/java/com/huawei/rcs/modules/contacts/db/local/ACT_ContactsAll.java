/*
 * Hosts the full contact list: onCreate loads the layout and places FRA_ContactsAll_Contacts in
 * its container. The other lifecycle and ACT_Base overrides only call super or do nothing.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;

public class ACT_ContactsAll extends ACT_Base {

	private FRA_ContactsAll_Contacts mFRA_ContactsAll_Contacts;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_new_friend);
		FragmentManager fragmentManager = getSupportFragmentManager();
		// On re-creation the fragment manager has already restored the fragment, so it is only
		// looked up; adding it again would stack a second copy.
		if (savedInstanceState != null) {
			mFRA_ContactsAll_Contacts = (FRA_ContactsAll_Contacts) fragmentManager.findFragmentById(R.id.layoutContactAll);
			return;
		}
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		mFRA_ContactsAll_Contacts = new FRA_ContactsAll_Contacts();
		fragmentTransaction.add(R.id.layoutContactAll, mFRA_ContactsAll_Contacts);
		// commitAllowingStateLoss commits even if the state has already been saved, accepting that
		// this add may be lost then.
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
    protected void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		
		super.onStop();
	}

	@Override
	protected void onPause() {
		
		super.onPause();
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initDatas() {

	}
	@Override
    protected void onStart() {

        super.onStart();
    }
	@Override
	protected void bindEvents() {
		
	}
	 @Override
	 protected void onResume() {
		
		super.onResume();
	}

	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
     }
}
