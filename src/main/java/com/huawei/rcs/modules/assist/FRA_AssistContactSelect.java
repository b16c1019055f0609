/*
 * Single-select contact list used to pick the number a bound TV should call. Each pick passes a
 * 10-second gate, then network and IMS checks. Only then is it published through
 * ContactSelectionNotifier, with a tip shown on the tips bar. The list is a cached, sorted copy of
 * the data manager's contacts, and the letter index is built from that cache. initData creates the
 * tips controller and the remote-call observer; initListeners registers the observer, switches the
 * TV state through the contacts bind helper and attaches the callback; onDestroy reverses the
 * registration and the switch.
 */
package com.huawei.rcs.modules.assist;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.assist.biz.RemoteCallCallback;
import com.huawei.rcs.modules.assist.biz.RemoteCallObserver;
import com.huawei.rcs.modules.contacts.FRA_ContactsSingleSelect;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FRA_AssistContactSelect extends FRA_ContactsSingleSelect
{
    /**
     * Shared by all instances. It orders the cached list once, in copyContactList.
     */
    private static final Comparator sortComparator = new ContactsItemComparator();
    /**
     * Sorted cache, null until the first copyContactList call.
     */
    private ArrayList contacts;
    /**
     * Milliseconds of the last accepted pick; 0 lets the next pick through at once.
     */
    private long lastCallTime;
    private RemoteCallObserver remoteCallObserver;
    XSWTipsBarController tipsBarController;
    final String tag = getClass().getName();
    private final RemoteCallCallback remoteCallListener = new ContactSelectCallback(this);

    // Allows at most one remote call request every 10 seconds
    private boolean checkCallInterval()
    {
        boolean b = true;
        long curTime = System.currentTimeMillis();
        // Strictly greater than 10000: a last pick at 1000 ms and a new one at 9000 ms gives 8000,
        // so it is refused and lastCallTime stays 1000. At 11001 ms the gap is 10001, so it passes
        // and 11001 becomes the new last time.
        if(curTime - lastCallTime > 10000L)
        {
            lastCallTime = curTime;
            b = true;
        } else
        {
            b = false;
        }
        return b;
    }

    protected void initListeners()
    {
        super.initListeners();
        // remoteCallObserver is created in initData, which must run before this. It is paired
        // with deleteObserver and restoreTvSwitch in onDestroy.
        AssistModule.getInstance().getRemoteCallHelper().addObserver(remoteCallObserver);
        AssistModule.getInstance().getContactsBindHelper().changeTvSwitch();
        remoteCallObserver.setCallback(remoteCallListener);
    }

    protected void onPhoneSelected(Phone phone)
    {
        if(!checkCallInterval())
        {
            LogApi.i(tag, (new StringBuilder()).append("Less than 10s from the last, disable item click ").toString());
            return;
        }
        // A pick rejected below for network or server state resets lastCallTime, so it does not
        // block the next pick for 10 seconds.
        int networkType = getNetworkStatus();
        if(networkType == 4)
        {
            // Error tips stay up for 1000 ms; the outgoing-call tip below uses 3000 ms.
            tipsBarController.setDisplayDuration(1000L);
            showNoInternetTips();
            lastCallTime = 0L;
            LogApi.e("TV_Assist", "startRemoteCall exception, no internet access.");
        } else
        if(!LoginApi.isImsConnected())
        {
            tipsBarController.setDisplayDuration(1000L);
            showImsNotConnectedTips();
            lastCallTime = 0L;
            LogApi.e("TV_Assist", "startRemoteCall exception, cannot connect to server .");
        } else
        {
            LogApi.i(tag, (new StringBuilder()).append("select remote call number = ").append(phone.getNumber()).toString());
            // The pick is only published to the notifier's observers; this method does not start a
            // call itself.
            ContactSelectionNotifier.getInstance().notifyObservers(phone);
            tipsBarController.setDisplayDuration(3000L);
            tipsBarController.showTipsBar(R.drawable.common_tips_complete, R.string.str_tv_assist_remote_call_outgoing_tips, R.color.darkgray, 0, R.color.darkgray, true, new Object[] {
                Integer.valueOf(0)
            });
        }
    }

    /**
     * Same gate, checks and tips as onPhoneSelected, for a whole contact entry. A change to the
     * checks in one should be made in the other as well.
     */
    protected void onContactSelected(ContactsItemInfo itemInfo)
    {
        if(!checkCallInterval())
        {
            LogApi.i(tag, (new StringBuilder()).append("Less than 10s from the last, disable item click ").toString());
            return;
        }
        int networkType = getNetworkStatus();
        if(networkType == 4)
        {
            tipsBarController.setDisplayDuration(1000L);
            showNoInternetTips();
            lastCallTime = 0L;
            LogApi.e("TV_Assist", "startRemoteCall exception, no internet access.");
        } else
        if(!LoginApi.isImsConnected())
        {
            tipsBarController.setDisplayDuration(1000L);
            showImsNotConnectedTips();
            lastCallTime = 0L;
            LogApi.e("TV_Assist", "startRemoteCall exception, cannot connect to server .");
        } else
        {
            LogApi.i(tag, (new StringBuilder()).append("select remote call number = ").append(itemInfo.getNumber()).toString());
            ContactSelectionNotifier.getInstance().notifyObservers(itemInfo);
            tipsBarController.setDisplayDuration(3000L);
            tipsBarController.showTipsBar(R.drawable.common_tips_complete, R.string.str_tv_assist_remote_call_outgoing_tips, R.color.darkgray, 0, R.color.darkgray, true, new Object[] {
                Integer.valueOf(0)
            });
        }
    }

    /**
     * The list the picker shows. Builds and sorts the list only on the first call. Later calls
     * return a shallow copy, so callers cannot reorder or resize the cache. Contacts added to the
     * data manager afterwards are not picked up.
     */
    protected List copyContactList()
    {
        if(contacts == null)
        {
            contacts = new ArrayList();
            List contactList = ContactsDataManager.getInstance().getContactList();
            // If the data manager returns null, an empty list is cached, and later calls keep
            // returning an empty list.
            if(contactList != null)
                contacts.addAll(contactList);
            Collections.sort(contacts, sortComparator);
        }
        return (List)contacts.clone();
    }

    /**
     * Reads contacts, so copyContactList must have run first. Each position is shifted by
     * headerCount: a letter at position 3 with headerCount 1 maps to row 4.
     */
    protected HashMap buildLetterIndex()
    {
        Map indexes = ContactsDataManager.getInstance().buildIndex(contacts);
        HashMap hashMap = new HashMap();
        if(indexes != null)
        {
            for(Iterator iterator = indexes.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                hashMap.put((String)entry.getKey(), Integer.valueOf(headerCount + ((Integer)entry.getValue()).intValue()));
            }

        }
        return (HashMap)hashMap.clone();
    }

    protected void updateLetterIndex()
    {
        // letterPositions and letterIndex belong to the base class. The letters are the map's
        // keys, sorted in natural String order, so "A" comes before "B" and uppercase before
        // lowercase.
        letterPositions = buildLetterIndex();
        ArrayList letters = new ArrayList();
        for(Iterator iterator = letterPositions.keySet().iterator(); iterator.hasNext(); letters.add((String)iterator.next()));
        Collections.sort(letters);
        letterIndex.setLetters(letters);
        letterIndex.setIconCategory(0);
    }

    protected void initData()
    {
        super.initData();
        tipsBarController = new XSWTipsBarController(tipsBar);
        StringBuffer titlePrifix = new StringBuffer();
        String title = getString(R.string.str_tv_assist_remote_call);
        String tvName = "";
        // Reads the same TV extra from the host activity's intent that ACT_AssistContactSelect
        // uses. A missing extra leaves the title ending in "()".
        Serializable serializable = getActivity().getIntent().getSerializableExtra("key_remote_operate_tv_contact");
        if(serializable instanceof ContactsItemInfo)
            tvName = ((ContactsItemInfo)serializable).getName();
        StringBuffer stringBuffer = titlePrifix.append(title).append("(").append(tvName).append(")");
        titleBar.setTitle(stringBuffer.toString());
        titleBar.setLeftIcon(R.drawable.common_title_back_selector);
        // Must exist before initListeners registers it and sets its callback.
        remoteCallObserver = new RemoteCallObserver();
    }

    protected void initExtraViews()
    {
    }

    /**
     * Empty override, so quitSelection has no effect on this fragment.
     */
    protected void quitSelection()
    {
    }

    public void onDestroy()
    {
        super.onDestroy();
        // Reverses both calls made in initListeners: the observer registration and the TV switch
        // change.
        AssistModule.getInstance().getRemoteCallHelper().deleteObserver(remoteCallObserver);
        AssistModule.getInstance().getContactsBindHelper().restoreTvSwitch();
        tipsBarController.setDisplayDuration(1000L);
    }

    public void onLeftClick(View view)
    {
        // Finishes the host activity, closing the whole picker, not just this fragment.
        super.onLeftClick(view);
        getActivity().finish();
    }

    public FRA_AssistContactSelect()
    {
    }
}
