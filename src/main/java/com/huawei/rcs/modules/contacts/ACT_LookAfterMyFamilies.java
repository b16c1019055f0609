/*
 * Lists the numbers bound to the logged-in user, which are stored as one string per user name in
 * the BIND_NAME preference store. The screen shows either that list or an empty-state layout that
 * also anchors a four-item bind menu. initViews, initDatas and bindEvents build the views, adapter
 * and listeners; each onResume registers the bind controller and reloads the list from
 * preferences, and onPause unregisters it. A result for request 1024 either rebinds or unbinds the
 * row at selectedIndex. Unbinding sends a stop-control message, clears the stored TV number, drops
 * the number from the stored list and removes its row.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.biz.BindHelper;
import com.huawei.rcs.modules.contacts.biz.ConversationMessageSender;
import com.huawei.rcs.modules.messaging.adapter_chatlist.XSWBindTvListAdapter;
import com.huawei.rcs.modules.messaging.widget.XSWBindTvList;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.IntCallback;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.ContactUtils;
import com.huawei.xs.widget.contacts.db.DBContacts;

import java.util.ArrayList;
import java.util.List;

public class ACT_LookAfterMyFamilies extends ACT_Base {
    private XSPTitlebarView titleBar;
    XSPDownUpPopupWindow popupWindow;
    private XSWTipsBarView tipsBarView;
    XSWTipsBarController tipsBarController;
    private RelativeLayout noFamiliesLayout;
    private XSWBindTvList familiesList;
    XSWBindTvListAdapter familiesAdapter;
    private Button bindButton;
    XSPAlertDialog alertDialog;
    /**
     * Package-private row index read by rebindSelected and unbindSelected, which both do nothing
     * while it is below zero.
     */
    int selectedIndex;
    /**
     * Starts true; rebindSelected calls updateContact only when this is false, which it becomes
     * only after a call made while paused.
     */
    private boolean pendingRebind;
    /**
     * Mirrors the lifecycle: true after onResume, false after onPause, and true at construction.
     */
    private boolean resumed;
    private final TitleBarClickListener titleBarListener;
    private final View.OnClickListener bindClickListener;
    private final View.OnClickListener qrCodeClickListener;
    private final View.OnClickListener selectTvClickListener;
    private final View.OnClickListener manualInputClickListener;
    final View.OnClickListener cancelClickListener;
    private final IntCallback quickActionListener;
    private final AdapterView.OnItemClickListener itemClickListener;
    /**
     * Typed as BindHelper but built as BindStateListener; its observer spans bindEvents to
     * onDestroy, and its registration spans onResume to onPause.
     */
    private final BindHelper familyBindController;

    public ACT_LookAfterMyFamilies(){
        super();
        this.pendingRebind = true;
        this.resumed = true;
        this.titleBarListener = new FamiliesTitleListener(this);
        this.bindClickListener = new FamiliesBindClickListener(this);
        this.qrCodeClickListener = new QrCaptureMenuListener(this);
        this.selectTvClickListener = new TvSelectMenuListener(this);
        this.manualInputClickListener = new FamilyInfoMenuListener(this);
        this.cancelClickListener = new MenuDismissListener(this);
        this.quickActionListener = new UnbindConfirmListener(this);
        this.itemClickListener = new FamilyItemClickListener(this);
        this.familyBindController = new BindStateListener(this);
    }

    /**
     * Splits the user's stored string into rows in stored order; for example "A&B" gives two rows,
     * and a blank or missing value gives an empty list.
     */
    private List loadFamilies() {
        List families = new ArrayList();
        String userName = LoginApi.getUserInfo(LoginApi.getLastUserName()).username;
        String boundNumbers = PreferenceStore.getInstance(this.mContext, "com.huawei.rcs.common.BIND_NAME").getString(userName, "");
        if(ContactUtils.isBlank(boundNumbers)) {
            return families;
        }

        // bound numbers are kept as one '&'-separated string per user
        String[] numbers = boundNumbers.split("&");
        DBContacts dbContacts = new DBContacts(this.mContext);
        int index;
        for(index = 0; index < numbers.length; ++index) {
            // A number with no matching contact becomes a placeholder whose name, phone number and
            // numbers are all the raw number, so every stored number still shows as a row.
            ContactsItemInfo contact = DBContacts.lookForContact(numbers[index]);
            if(contact == null) {
                contact = new ContactsItemInfo();
                contact.setName(numbers[index]);
                contact.setPhoneNumber(numbers[index]);
                contact.setNumbers(numbers[index]);
                families.add(contact);
            }
            else {
                families.add(contact);
            }
        }

        return families;
    }

    /**
     * Does nothing without an adapter or with a negative position; otherwise it drops the row,
     * closes any open quick action, and switches to the empty state when no rows remain.
     */
    final void removeFamily(int position) {
        if(this.familiesAdapter != null && position > -1) {
            List families = this.familiesAdapter.getDataList();
            families.remove(position);
            this.familiesAdapter.setData(families);
            this.familiesList.resetQuickAction();
            if(this.familiesAdapter.getCount() > 0) {
                this.familiesAdapter.notifyDataSetChanged();
                this.showFamilyList();
            }
            else {
                this.familiesAdapter.notifyDataSetInvalidated();
                this.showEmptyState();
            }
        }
    }

    /**
     * The stop-control message goes to the conversation for this number first. The user's bound TV
     * number is then blanked, whichever number is passed, and the number is removed from the
     * stored list so refreshFamilies will not bring it back.
     */
    final void unbindFamily(int position, String number) {
        ConversationMessageSender.getInstance().setConversation(MessageConversation.getConversationByNumber(number));
        ConversationMessageSender.getInstance().sendStopControl(this.mContext);
        String userName = LoginApi.getUserInfo(LoginApi.getLastUserName()).username;
        PreferenceStore.getInstance(this.mContext, "com.huawei.rcs.common.APP_RCS").putString("binded_tv_number" + userName, "");
        PreferenceStore.getInstance(this.mContext, "com.huawei.rcs.common.BIND_NAME").putString(userName, ContactUtils.removeFromList(number, PreferenceStore.getInstance(this.mContext, "com.huawei.rcs.common.BIND_NAME").getString(userName, "")));
        this.removeFamily(position);
    }

    private void showEmptyState() {
        this.noFamiliesLayout.setVisibility(View.VISIBLE);
        this.familiesList.setVisibility(View.GONE);
    }

    /**
     * The four arrays are parallel: index i holds the text, background, text colour and listener
     * of menu item i. The last item is cancel, drawn gray with white text, so any new item needs
     * itemCount and all four arrays changed together.
     */
    private void createPopupWindow() {
        int itemCount = 4;
        int[] texts = new int[itemCount];
        texts[0] = R.string.str_bind_families_QR_code;
        texts[1] = R.string.str_contact_page_title_select_tv;
        texts[2] = R.string.str_bind_families_manual_input;
        texts[3] = R.string.str_cancel;
        int[] backgrounds = new int[itemCount];
        backgrounds[0] = R.drawable.common_button_white_selector;
        backgrounds[1] = R.drawable.common_button_white_selector;
        backgrounds[2] = R.drawable.common_button_white_selector;
        backgrounds[3] = R.drawable.common_button_gray_selector;
        int[] textColors = new int[itemCount];
        textColors[0] = R.color.rcs_dark_gray;
        textColors[1] = R.color.rcs_dark_gray;
        textColors[2] = R.color.rcs_dark_gray;
        textColors[3] = R.color.rcs_white;
        View.OnClickListener[] listeners = new View.OnClickListener[itemCount];
        listeners[0] = this.qrCodeClickListener;
        listeners[1] = this.selectTvClickListener;
        listeners[2] = this.manualInputClickListener;
        listeners[3] = this.cancelClickListener;
        this.popupWindow = new XSPDownUpPopupWindow(this, 0, texts, backgrounds, textColors, listeners, null);
    }

    /**
     * onActivityResult runs while paused, so a rebind request there only sets pendingRebind to
     * false. The next onResume reaches here through refreshFamilies with resumed true, calls
     * updateContact once for the selected row, and sets the flag back to true so later refreshes
     * skip it.
     */
    private void rebindSelected() {
        if(this.selectedIndex > -1) {
            if(this.resumed) {
                ContactsItemInfo contact = (ContactsItemInfo)this.familiesAdapter.getItem(this.selectedIndex);
                if((contact != null) && !this.pendingRebind) {
                    this.familyBindController.updateContact(contact.getPhoneNumber(), contact.getNumbers());
                }

                this.pendingRebind = true;
            }
            else {
                this.pendingRebind = false;
            }
        }
    }

    /**
     * Reloads from preferences on each call; the deferred rebind is attempted only when at least
     * one row exists.
     */
    final void refreshFamilies() {
        List families = this.loadFamilies();
        if(this.familiesAdapter != null) {
            this.familiesAdapter.setData(families);
            if(this.familiesAdapter.getCount() > 0) {
                this.familiesAdapter.notifyDataSetChanged();
                this.showFamilyList();
                this.rebindSelected();
            }
            else {
                this.familiesAdapter.notifyDataSetInvalidated();
                this.showEmptyState();
            }

            return;
        }

        this.showEmptyState();
    }

    /**
     * Unbinds only if the row at selectedIndex is still in the adapter's list, passing its numbers
     * value, which for a placeholder row is the stored number itself.
     */
    private void unbindSelected() {
        if((this.familiesAdapter != null) && (this.selectedIndex > -1)) {
            List families = this.familiesAdapter.getDataList();
            ContactsItemInfo contact = (ContactsItemInfo)this.familiesAdapter.getItem(this.selectedIndex);
            if((families != null) && families.contains(contact)) {
                this.unbindFamily(this.selectedIndex, contact.getNumbers());
            }
        }
    }

    final void showPopupWindow() {
        if((this.popupWindow != null) && (this.noFamiliesLayout != null)) {
            // noFamiliesLayout serves only as the anchor view, so it must exist.
            this.popupWindow.showAtLocation(this.noFamiliesLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showFamilyList() {
        this.noFamiliesLayout.setVisibility(View.GONE);
        this.familiesList.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindEvents() {
        this.titleBar.setOnTitleBarClickEvent(this.titleBarListener);
        this.bindButton.setOnClickListener(this.bindClickListener);
        this.familiesList.setOnQuickActionClickListenor(this.quickActionListener);
        this.familiesList.setOnItemClickListener(this.itemClickListener);
        // Paired with removeObserver in onDestroy.
        this.familyBindController.addObserver();
    }

    @Override
    protected void initDatas() {
        this.titleBar.setTitle(this.getResources().getString(R.string.contacts_all_003_my_family));
        // The list is built here from preferences and reloaded again by onResume.
        this.familiesAdapter = new XSWBindTvListAdapter(this, this.loadFamilies());
        this.familiesList.setAdapter(this.familiesAdapter);
        this.tipsBarController = new XSWTipsBarController(this.tipsBarView);
    }

    @Override
    protected void initViews() {
        this.setContentView(R.layout.contact_lookafter_my_member);
        this.titleBar = (XSPTitlebarView)this.findViewById(R.id.titlelayout);
        this.tipsBarView = (XSWTipsBarView)this.findViewById(R.id.family_tips_bar);
        this.noFamiliesLayout = (RelativeLayout)this.findViewById(R.id.no_families_bind_layout);
        this.familiesList = (XSWBindTvList)this.findViewById(R.id.my_families_list);
        this.bindButton = (Button)this.findViewById(R.id.bind_my_families_btn);
        // Built here because the menu listeners already exist from the constructor.
        this.createPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            // Request 1024's result action picks the path: rebind defers to the next resume, while
            // remove unbinds at once.
            switch(requestCode) {
                case 1024: {
                    String action = data.getAction();
                    if(action.equals("action_rebind_the_family")) {
                        this.rebindSelected();
                    }
                    else if(action.equals("action_remove_the_family")) {
                        this.unbindSelected();
                    }

                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        this.familyBindController.removeObserver();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.familyBindController.unregister();
        this.familyBindController.pause();
        // Cleared after the controller is paused, so any rebind requested from now on is deferred.
        this.resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.familyBindController.register(this);
        this.familyBindController.resume();
        // Set before refreshFamilies so that a rebind deferred while paused runs during this
        // refresh.
        this.resumed = true;
        this.familiesList.resetQuickAction();
        this.refreshFamilies();
    }
}
