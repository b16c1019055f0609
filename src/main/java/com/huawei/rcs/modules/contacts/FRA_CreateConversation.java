/*
 * Multi-select picker for starting a conversation. Its header shows up to three entries, group,
 * broadcast and IP message, each according to ContactsManager's group state or a device-management
 * config value. Tapping an entry sends an action string through dispatchAction. The done button
 * publishes the current selection wrapped in an Intent through ContactSelectionNotifier, and
 * cancel finishes the activity.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneMultiSelect;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.rcs.modules.contacts.widget.XSWEntranceItem;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.contacts.service.ContactsManager;

public class FRA_CreateConversation extends FRA_ContactsMultiSelect {
    private XSWEntranceItem broadcastItem;
    private XSWEntranceItem groupChooseItem;
    private XSWEntranceItem ipMessageItem;

    private void initItems() {
        groupChooseItem = (XSWEntranceItem) headerView.findViewById(R.id.head_group_choose);
        groupChooseItem.setName(context.getString(R.string.str_choose_group));
        broadcastItem = (XSWEntranceItem) headerView.findViewById(R.id.head_broadcast_message);
        broadcastItem.setName(context.getString(R.string.str_messaging_mass_message_chat_title));
        broadcastItem.setLeftSignIcon(R.drawable.contact_group_message);
        ipMessageItem = (XSWEntranceItem) headerView.findViewById(R.id.head_ip_message);
    }

    /**
     * Broadcast is offered only when the config value is exactly "1"; a null or any other value
     * gives false.
     */
    private boolean hasBroadcastAbility() {
        String ability = SysApi.getDMConfig("./HuaweiExt/IM/Supportmass");
        LogApi.d("FRA_StartConversation", "hasBraodcastMessageAbility()-->ability==" + ability);
        return "1".equals(ability);
    }

    /**
     * IP messaging needs the SMS-over-IP indication to be "1" and the SMS mode type not to be "9".
     */
    private boolean supportsSmsOverIp() {
        boolean supports = false;
        if (("1".equals(SysApi.getDMConfig("./3GPP_IMS/RCS/SMS_Over_IP_Networks_Indication")))
                && !("9".equals(SysApi.getDMConfig("./HuaweiExt/SMS/ModeType")))) {
            supports = true;
        }
        return supports;
    }

    private void updateItemVisibility() {
        boolean hasGroup = ContactsManager.getInstance().isGroupExisted();
        boolean supportsBroadcast = hasBroadcastAbility();
        boolean supportsIp = supportsSmsOverIp();

        int groupVisibility = hasGroup ? View.VISIBLE : View.GONE;
        int broadcastVisibility = supportsBroadcast ? View.VISIBLE : View.GONE;
        int ipVisibility = supportsIp ? View.VISIBLE : View.GONE;
        groupChooseItem.setVisibility(groupVisibility);
        // A divider shows only when an entry follows it: with a group, no broadcast and IP
        // messaging, the group divider is visible and the broadcast item and its divider are
        // hidden.
        groupChooseItem.setDividerVisibilty((hasGroup && (supportsBroadcast || supportsIp)) ? View.VISIBLE : View.GONE);
        broadcastItem.setVisibility(broadcastVisibility);
        broadcastItem.setDividerVisibilty(supportsBroadcast && supportsIp ? View.VISIBLE : View.GONE);
        ipMessageItem.setVisibility(ipVisibility);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The header items come from setupHeaderItems, so that must have run before this.
        groupChooseItem.setOnClickListener(this);
        broadcastItem.setOnClickListener(this);
        ipMessageItem.setOnClickListener(this);
    }

    @Override
    protected void setupTitlebar(XSPTitlebarView titleBar) {
        titleBar.setTitle(getString(R.string.str_contact_page_title_select_start_conversation));
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        titleBar.setRightIcon(R.drawable.common_title_done_selector);
        // The done button starts disabled.
        titleBar.setRightEnable(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setupHeaderItems() {
        // The items are looked up before their visibility is set.
        initItems();
        updateItemVisibility();
    }

    @Override
    protected ADA_PhoneBase createAdapter() {
        return new ADA_PhoneMultiSelect(context, portraitLoader, headerCount);
    }

    /**
     * Header taps are forwarded as action strings through dispatchAction. Other views get only
     * super.onClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every view; only the three header ids send an action.
        switch (v.getId()) {
            case R.id.head_broadcast_message:
                dispatchAction("com.huawei.rcs.modules.contacts.BROADCAST_SMS");
                break;
            case R.id.head_group_choose:
                dispatchAction("com.huawei.rcs.modules.contacts.SELECT_GROUP");
                break;
            case R.id.head_ip_message:
                dispatchAction("com.huawei.rcs.modules.contacts.IP_SMS");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent();
        // The extra uses the same key loadArguments reads previously selected contacts from; the
        // Intent is handed to observers, not started.
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", getSelectedItems());
        ContactSelectionNotifier.getInstance().notifyObservers(intent);
    }
}
