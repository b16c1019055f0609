/*
 * Base for contact-selection activities. Every contact or group selection fragment it adds gets
 * this activity as its selection listener. Back presses go to the quitSelection of the topmost
 * fragment.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;

import com.huawei.rcs.modules.contacts.biz.ContactResolveListener;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.Observer;

/**
 * @Description: the base class of pages related to contacts selection
 * 
 */
public abstract class ACT_ContactsSelectBase extends ACT_SelectBase implements
        ContactResolveListener, Observer {
    /** {@inheritDoc} */
    @Override
    protected void addFragment(XSFragment fragment, String fragmentTag,
            Bundle args) {
        super.addFragment(fragment, fragmentTag, args);
        // Fragments of any other type are added without a listener.
        if (fragment instanceof FRA_ContactsSelectBase)
            ((FRA_ContactsSelectBase) fragment).setSelectionListener(this);
        else if (fragment instanceof FRA_GroupSelectBase)
            ((FRA_GroupSelectBase) fragment).setSelectionListener(this);
    }

    /**
     * @Description: handles back button of device, or the back arrow button in
     *               title bar
     */
    @Override
    protected void handleBack() {
        // The last tag in fragmentTags counts as the page on top. If that fragment is neither
        // selection type, back does nothing here.
        XSFragment currentFragment = findFragment((String) fragmentTags
                .get(fragmentTags.size() - 1));
        if (currentFragment instanceof FRA_ContactsSelectBase) {
            ((FRA_ContactsSelectBase) currentFragment)
                    .quitSelection();
        } else if (currentFragment instanceof FRA_GroupSelectBase) {
            ((FRA_GroupSelectBase) currentFragment).quitSelection();
        }
    }
}
