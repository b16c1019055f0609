/*
 * Contact picker activity for a remote call from a bound TV. The fragment is
 * FRA_AssistContactSelect, its arguments come from the intent bundle, and onDataChanged turns a
 * pick into a remote-call request from the TV number to the chosen number.
 */
package com.huawei.rcs.modules.assist;

import android.os.Bundle;

import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.ACT_ContactsSelectBase;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.io.Serializable;

public class ACT_AssistContactSelect extends ACT_ContactsSelectBase
{

    protected Bundle createArguments()
    {
        // The key, trailing space included, must match the one FRA_AssistMain.startRemoteCall
        // writes, or getBundleExtra returns null.
        return getIntent().getBundleExtra("com.huawei.rcs.modules.contacts.EXTRA_TV ");
    }

    /**
     * Accepts either a ContactsItemInfo or a Phone and sends its number. Nothing is requested when
     * the TV extra is missing, not a ContactsItemInfo, or has an empty number, or when the pick is
     * of another type.
     */
    protected void onDataChanged(Object number)
    {
        Serializable serializable = getIntent().getSerializableExtra("key_remote_operate_tv_contact");
        String tvNumber = "";
        if(serializable instanceof ContactsItemInfo)
            tvNumber = ((ContactsItemInfo)serializable).getNumber();
        if(!tvNumber.isEmpty())
        {
            if(number instanceof ContactsItemInfo)
                AssistModule.getInstance().getAssistHelper().requestRemoteCall(tvNumber, ((ContactsItemInfo)number).getNumber());
            else
            if(number instanceof Phone)
                AssistModule.getInstance().getAssistHelper().requestRemoteCall(tvNumber, ((Phone)number).getNumber());
        }
    }

    protected XSFragment createFragment()
    {
        return new FRA_AssistContactSelect();
    }

    protected String getFragmentTag()
    {
        return "com.huawei.rcs.modules.contacts.CONTACT_SINGLE_SELECT";
    }

    public ACT_AssistContactSelect()
    {
    }

    public void dispatchEvent(String first, String second) {

    }
}
