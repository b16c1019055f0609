/*
 * Screen that lists the bound TV contacts and lets the user unbind them. initDatas copies the
 * module's bound contacts into bindings and hands that list to the adapter, and refreshList later
 * pushes the list to the adapter again, closing the screen once it is empty. bindEvents wires the
 * title bar, the quick-action list and an observer on the module's bind helper. onDestroy removes
 * that observer. The listener objects are built with this activity, and the package-private fields
 * give classes in this package access to its list, tips controller, dialog and resumed flag.
 */
package com.huawei.rcs.modules.assist;

import android.content.res.Resources;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.modules.messaging.adapter_chatlist.XSWBindTvListAdapter;
import com.huawei.rcs.modules.messaging.widget.XSWBindTvList;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.IntCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class ACT_AssistBindingManager extends ACT_Base
{
    private XSWBindTvListAdapter bindTvListAdapter;
    private XSWBindTvList bindTvList;
    private XSPTitlebarView titleBar;
    private XSWTipsBarView tipsBar;
    /**
     * Working list shown by the adapter, filled once in initDatas; refreshList hands it to the
     * adapter again after it changes.
     */
    List bindings;
    XSWTipsBarController tipsBarController;
    XSPAlertDialog unbindDialog;
    /**
     * True between onResume and onPause, so code in this package can tell whether the screen is in
     * front.
     */
    boolean resumed = false;
    private final Observer bindObserver = new AssistBindingObserver(this);
    private final IntCallback quickActionListener = new BindingManagerQuickListener(this);
    private final android.view.View.OnClickListener cancelClickListener = new BindingManagerClickListener(this);
    private final TitleBarClickListener titleBarListener = new BindingManagerTitleListener(this);

    public ACT_AssistBindingManager()
    {
    }

    /**
     * Callers must update bindings first. Any open quick action is collapsed. With zero bindings
     * the adapter is invalidated and the activity finishes, so an empty list is never shown.
     */
    final void refreshList()
    {
        bindTvListAdapter.setData(bindings);
        bindTvList.resetQuickAction();
        if(bindings.size() > 0)
            bindTvListAdapter.notifyDataSetChanged();
        else
        {
            // Nothing left to manage
            bindTvListAdapter.notifyDataSetInvalidated();
            finish();
        }
    }

    /**
     * One dialog is created lazily and reused across calls. Cancel is the first button; confirm
     * gets a new UnbindClickListener carrying the number to unbind.
     */
    public void showUnbindDialog(String number)
    {
        if(unbindDialog == null)
            unbindDialog = new XSPAlertDialog(mContext);
        Resources res = mContext.getResources();
        String title = res.getString(R.string.str_base_title_tips);
        String message = res.getString(R.string.str_bind_families_unbind_note);
        String button2 = res.getString(R.string.str_base_action_confirm);
        String button1 = res.getString(R.string.str_base_action_cancel);
        unbindDialog.showTwoButtonDialog(title, message, button1, cancelClickListener, button2, new UnbindClickListener(this, number), true);
    }

    protected void bindEvents()
    {
        titleBar.setOnTitleBarClickEvent(titleBarListener);
        bindTvList.setOnQuickActionClickListenor(quickActionListener);
        AssistModule.getInstance().getBindHelper().addObserver(bindObserver);
    }

    /**
     * Uses bindTvList and tipsBar, so it depends on initViews having set them. The bound contacts
     * go into a new ArrayList, so adding or removing entries here leaves the module's own list
     * object unchanged.
     */
    protected void initDatas()
    {
        tipsBarController = new XSWTipsBarController(tipsBar);
        bindings = new ArrayList();
        bindings.addAll(AssistModule.getInstance().getBoundContacts());
        bindTvListAdapter = new XSWBindTvListAdapter(this, bindings);
        bindTvList.setAdapter(bindTvListAdapter);
    }

    protected void initViews()
    {
        setContentView(R.layout.assist_binding_manager);
        titleBar = (XSPTitlebarView)findViewById(R.id.binding_manager_titlebar);
        // The right button adds a binding (BindingManagerTitleListener.onRightClick).
        titleBar.setRightIcon(R.drawable.common_title_create_selector);
        tipsBar = (XSWTipsBarView)findViewById(R.id.binding_manager_tipsbar);
        bindTvList = (XSWBindTvList)findViewById(R.id.binding_manager_tvlist);
    }

    protected void onDestroy()
    {
        // Undoes the registration made in bindEvents, so the bind helper stops notifying a
        // destroyed activity.
        AssistModule.getInstance().getBindHelper().deleteObserver(bindObserver);
        super.onDestroy();
    }

    protected void onPause()
    {
        super.onPause();
        resumed = false;
    }

    protected void onResume()
    {
        super.onResume();
        resumed = true;
    }

}
