/*
 * Extends the local contact edit screen to bind a family member's name and number, with two modes
 * taken from the key_mode extra. Mode 1 (the default) is manual input. Mode 2 switches the form
 * the other way, uses the TV-box title and enables the title bar's right button on resume. bindTv
 * checks, in order: empty fields, a number already bound, and the five-family limit, and only then
 * asks the presenter to bind. Each rejection unlocks editing and lowers the pending count. The
 * assist observer is added in bindEvents and removed in onDestroy. closeActivity stores the name
 * under a key built from the number.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.assist.AssistModule;
import com.huawei.rcs.modules.contacts.biz.TvBindHelper;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactLocalEdit;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.widget.base.util.PreferenceStore;

import java.util.List;
import java.util.Observer;

public class ACT_LookAfterFamilyInfo extends ACT_ContactLocalEdit {

    /**
     * Defaults to 1 and is replaced in bindEvents by any positive key_mode value.
     */
    protected int mode = 1;

    private TvBindHelper presenter;

    private final TitleBarClickListener titleBarListener2 = new LookAfterTitleListener(this);

    private final Observer assistObserver = new FamilyBindObserver(this);

    /**
     * Only the empty-input, limit-reached and already-bound paths call unlockEditing and
     * adjustPendingCount(false) here. bindedFamilies must not be null.
     */
    final void bindTv(List bindedFamilies, final String name,
            final String number) {
        // Logs the name and number before any check.
        LogApi.i("TV_Assist", "ACT_LookAfterFamilyInfo startBindTv, name=" + name + ", number=" + number);

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                    R.string.str_contact_not_null, R.color.rcs_red, 0,
                    R.color.rcs_red, true, 0);
            unlockEditing();
            adjustPendingCount(false);
            return;
        }

        // The already-bound check comes before the limit check, so a bound number always gets the
        // already-bound tip, even when the limit is reached.
        if (!AssistModule.getInstance().isBindingNumber(number)) {
            // At most five families can be bound.
            if (bindedFamilies.size() < 5) {
                // Example: with 4 families bound the request is sent. With 5, the limit tip is
                // shown instead. On this path the method leaves the editing lock and pending count
                // unchanged.
                presenter.requestBind(name, number);
            } else {
                tipsBarController
                        .showTipsBar(
                                R.drawable.common_tips_error_icon,
                                R.string.str_tv_assist_binding_reach_the_limit,
                                R.color.rcs_red, 0, R.color.rcs_red, true, 0);
                unlockEditing();
                adjustPendingCount(false);
            }
        } else {
            LogApi.i("TV_Assist", "ACT_LookAfterFamilyInfo startBindTv, number has bound already");

            tipsBarController.showTipsBar(R.drawable.common_tips_error_icon,
                    R.string.str_bind_families_has_bound, R.color.rcs_red, 0,
                    R.color.rcs_red, true, 0);

            unlockEditing();
            adjustPendingCount(false);
        }
    }

    /**
     * Locks the editing while a bind request runs and unlocks it when the request ends.
     */
    final void setBindingState(boolean binding) {
        if (binding) {
            lockEditing();
        } else {
            unlockEditing();
        }
    }

    /**
     * The bind request is no longer pending, so the next save may start one.
     */
    final void hideProgress() {
        adjustPendingCount(false);
    }

    /**
     * Lets the contact lists reload the bound family.
     */
    final void refreshFamilyInfo() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("intent.action.QUERY_CONTACTS"));
    }

    final void closeActivity() {
        // Reads the counter with a default of 1 and stores it plus one, so the first call writes
        // 2.
        int count = PreferenceStore.getInstance(this,
                "com.huawei.rcs.common.APP_RCS")
                .getInt("look_after_defname_count_record", 1);

        PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS")
                .putInt("look_after_defname_count_record", ++count);

        // The key ends with the trimmed number, so each number keeps its own name. Binding the
        // same number again overwrites the name.
        String numberRecord = numberItem.getContentTxtView().getText()
                .toString().trim();

        String nameRecord = nameItem.getContentTxtView().getText().toString()
                .trim();

        PreferenceStore.getInstance(
                this,
                "com.huawei.rcs.common.APP_RCS")
                .putString("look_after_fimily_name_record" + numberRecord,
                        nameRecord);

        LogApi.i("TV_Assist", "ACT_LookAfterFamilyInfo recordScanResult, name=" + nameRecord + ", number=" + numberRecord);
    }

    private final View.OnClickListener clickListener = new FamilyInfoClickListener(this);

    @Override
    protected void bindEvents() {
        super.bindEvents();

        Intent intent = this.getIntent();
        // A missing key or a value of zero or less falls back to mode 1.
        if (intent != null) {
            if (intent.getExtras() != null) {
                mode = intent.getExtras().getInt("key_mode");
                mode = mode > 0 ? mode : 1;
            }
        }

        // Mode 2 turns off the switch and mode 1 turns it on. Any other positive value changes
        // neither but still gets the TV-box title.
        if (mode == 2) {
            switchMode(false);
        }

        if (mode == 1) {
            switchMode(true);
            titleBar.setTitle(getResources().getString(
                    R.string.str_bind_families_manual_input));
        } else {
            titleBar.setTitle(getResources().getString(
                            R.string.str_tv_assist_bind_TV_box));
        }

        titleBar.setOnTitleBarClickEvent(titleBarListener2);

        nameItem.setOnClickListener(clickListener);

        numberItem.setOnClickListener(clickListener);
        // The number row cannot be clicked and its right button is hidden, so its content stays as
        // set.
        numberItem.setClickable(false);
        numberItem.setRightImgBtnInvisible();

        // The presenter is kept because bindTv and onDestroy both use it.
        presenter = AssistModule.getInstance().getContactsBindHelper();
        // Paired with deleteObserver in onDestroy.
        AssistModule.getInstance().getBindHelper().addObserver(assistObserver);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Hides the delete row inherited from the edit screen.
        deleteLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK with a non-empty name and request code 10003 updates the name row.
        if (resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("result_new_name");

            if (!TextUtils.isEmpty(name)) {
                switch (requestCode) {
                case 10003:
                    nameItem.setContentTxt(name);
                    break;
                default:
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the observer and clears presenter messages before super.onDestroy, so no bind
        // callback reaches a destroyed screen.
        AssistModule.getInstance().getBindHelper()
                .deleteObserver(assistObserver);
        presenter.clearMessages();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The right button is shown in every mode, but this method enables it only in mode 2.
        titleBar.setRightVisibility(View.VISIBLE);
        if (mode == 2) {
            titleBar.setRightEnable(true);
        }
    }
}
