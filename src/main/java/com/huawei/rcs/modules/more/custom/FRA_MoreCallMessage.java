/*
 * Shows missed calls as formatted message items and supports a multi-select edit mode for deleting
 * them. loadMissedCalls reads the calls from MessageDeleter and turns each into a CallMessageItem
 * whose content is styled text built from a template. The list adapter reads the missedCalls field
 * directly, so every reload shows on the next notify. initData needs the views found in
 * initViews2. enterEdit and cancelEdit toggle the adapter's edit mode and selection, and
 * postDeleteEvent tells the activity's listener whether the list is now empty.
 */
package com.huawei.rcs.modules.more.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;
import com.huawei.rcs.modules.more.custom.database.CallMessageItem;
import com.huawei.rcs.modules.more.custom.database.MissedCall;
import com.huawei.rcs.modules.more.custom.format.TimeFormatUtils;
import com.huawei.rcs.modules.more.custom.widget.MoreMessageCallWindow;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.service.ContactCache;

import java.util.ArrayList;
import java.util.List;

public class FRA_MoreCallMessage extends XSFragment {
    /**
     * Built items, one per missed call, in MessageDeleter's order. The same list object is cleared
     * and refilled on reload rather than replaced.
     */
    List missedCalls;
    XSPCallMessageListAdapter adapter;
    private ListView listView;
    //多选模式下底部按钮布局
    LinearLayout buttonLayout;
    //删除按钮
    Button deleteButton;
    private LinearLayout emptyView;
    int pendingIndex = -1;

    //弹出窗口
    XSPDiaLogPopupWindow popupWindow;
    MoreMessageCallWindow callWindow;

    //剪贴板
    ClipboardManager clipboard;
    private XSEventListener eventListener;
    private String template = null;
    
    RelativeLayout.LayoutParams layoutParams = null;
    final View.OnClickListener selectAllListener = new CallMessageCopyListener(this);
    final View.OnClickListener deleteListener = new CallMessageDeleteListener(this);

    private void loadMissedCalls(Context context) {
        // The template comes from device-management config. Both it and the built-in fallback use
        // the [#caller#] and [#datetime#] placeholders.
        template = SysApi.getDMConfig("./HuaweiExt/Common/MissedCallMessageTemplate");
        if (TextUtils.isEmpty(template)) {
            template = "\u5c0a\u656c\u7684\u7528\u6237\uff1a[#caller#]\u66fe\u4e8e[#datetime#]\u7ed9\u60a8\u6253\u6765\u7535\u8bdd\u3002";
        }
        LogApi.d("FRA_MoreCallMessage", "---->MSG:" + template);
        List missCallList = MessageDeleter.getInstance(context).getMissedCalls();
        // The list is cleared before the empty check, so when there are no calls it ends up empty
        // instead of keeping stale items.
        if (missedCalls == null) {
            missedCalls = new ArrayList();
        } else {
            missedCalls.clear();
        }

        if (missCallList == null || missCallList.size() <= 0) {
            return;
        }

        LogApi.d("FRA_MoreCallMessage", "---->missCallList:" + missCallList.size());
        for (int i = 0; i < missCallList.size(); i++) {
            String msg = template;

            // The caller text starts with an HTML line break inside a colored font. With a contact
            // name it reads "(name)number", so name N and number 100 give "(N)100". Otherwise it
            // is just the number.
            String name = ContactCache.getInstance().getName(((MissedCall) missCallList.get(i)).getNumber());
            if (!TextUtils.isEmpty(name)) {
                name = "<br><font color='#7970cd'>(" + name + ")" + ((MissedCall) missCallList.get(i)).getNumber() + "</font>";
            } else {
                name = "<br><font color='#7970cd'>" + ((MissedCall) missCallList.get(i)).getNumber() + "</font>";
            }
            String date = TimeFormatUtils.formatMessageTime(((MissedCall) missCallList.get(i)).getTime());
            msg = msg.replace("[#caller#]", name);
            // Spaces are removed from the formatted time, so "12:30 PM" would become "12:30PM".
            date = date.replaceAll(" ", "");
            msg = msg.replace("[#datetime#]", date);
            CallMessageItem callMessageItem = new CallMessageItem();
            callMessageItem.setId(((MissedCall) missCallList.get(i)).getId());
            callMessageItem.setNumber(((MissedCall) missCallList.get(i)).getNumber());
            callMessageItem.setTime(((MissedCall) missCallList.get(i)).getTime());
            callMessageItem.setStatus(((MissedCall) missCallList.get(i)).getStatus());
            callMessageItem.setCount(((MissedCall) missCallList.get(i)).getCount());
            // Html.fromHtml turns the filled template into styled text, so the line break and font
            // color render in the row.
            callMessageItem.setContent(Html.fromHtml(msg));
            missedCalls.add(callMessageItem);
        }
        LogApi.d("FRA_MoreCallMessage", "---->missCallDetailList:" + missedCalls.size());
    }

    /**
     * When no items remain, this shows the empty view and sets EVENT_ITEM_MESSAGE_NULL to true;
     * otherwise it hides the view and sets false. eventListener must already be set, and the
     * activity sets it right after creating this fragment.
     */
    final void postDeleteEvent() {
        Intent intent = new Intent("EVENT_ITEM_CALL_MESSAGE_DELETE");
        if (missedCalls == null || missedCalls.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            intent.putExtra("EVENT_ITEM_MESSAGE_NULL", true);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
            intent.putExtra("EVENT_ITEM_MESSAGE_NULL", false);
        }
        eventListener.onXSEvent(intent);
    }

    @Override
    protected void initListeners() {
        deleteButton.setOnClickListener(new CallMessageBatchDeleteListener(this));
    }

    @Override
    protected void initViews2(View view, Bundle savedInstanceState) {
        listView = (ListView) view.findViewById(R.id.call_list_message);
        buttonLayout = (LinearLayout) view.findViewById(R.id.more_call_message_button_layout);
        emptyView = (LinearLayout) view.findViewById(R.id.more_message_null_miss_call);
        deleteButton = (Button) view.findViewById(R.id.more_message_delete_button);
    }

    public void setEventListener(XSEventListener listener) {
        LogApi.d("FRA_MoreCallMessage", "----->设置事件");
        this.eventListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.more_frament_miss_call_message;
    }

    /**
     * Requires the adapter created in initData. The buttons are hidden and the delete event is
     * posted even when edit mode was already off.
     */
    public void cancelEdit() {
        if (adapter.editMode) {
            adapter.selectedItems.clear();
            // 编辑模式中变浏览模式
            adapter.editMode = false;
            adapter.notifyDataSetChanged();
        }
        buttonLayout.setVisibility(View.GONE);
        postDeleteEvent();
    }

    /**
     * 重新加载未接来电列表
     */
    public void refreshList() {
        // When the list is empty the adapter is invalidated instead of just notified of a change.
        loadMissedCalls(context);
        if (adapter == null) {
            adapter = new XSPCallMessageListAdapter(this);
        }
        // 刷新列表
        if (missedCalls.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

    @Override
    protected void initData() {
        callWindow = new MoreMessageCallWindow(getActivity());

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        loadMissedCalls(context);
        // initData only ever shows the empty view. postDeleteEvent is what hides it once items
        // exist.
        if (missedCalls == null || missedCalls.size() == 0) {
            // 暂无未接电话
            LogApi.d("FRA_MoreCallMessage", "not miss call");
            emptyView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new XSPCallMessageListAdapter(this);
        }
        listView.setAdapter(adapter);
        // 剪贴板
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 进入编辑模式
     */
    public void enterEdit() {
        // With no items or no adapter yet, this does nothing, so edit mode cannot start on an
        // empty list. The selection starts empty each time.
        if (missedCalls != null && missedCalls.size() > 0 && adapter != null) {
            adapter.selectedItems.clear();
            adapter.editMode = true;
            // 刷新列表
            adapter.notifyDataSetChanged();
            // 底部按钮区域可见
            buttonLayout.setVisibility(View.VISIBLE);
            deleteButton.setTextColor(getResources().getColor(R.color.rcs_message_delete));
        }
    }
}
