/*
 * An Android activity that shows one peer's call-log detail: a header with name and portrait, a
 * ViewPager with an info page and a recent-calls page, and a title-bar right button whose action
 * depends on the page and on whether the number is a saved contact. initDatas reads the intent
 * extras, resolves the contact by number, and calls reloadData, which settles contactStatus, fills
 * the header and builds a new pager adapter. reloadData needs the views found by initViews, and
 * bindEvents needs pagerAdapter and contactUtil from initDatas, so these must run in that order.
 * The listener fields are each built with a reference to this activity, which is why several
 * methods are package-visible. onActivityResult handles returns from the contact editor and other
 * started screens; most results end by reopening the page by contact id.
 */
package com.huawei.rcs.modules.call;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.common.widget.XSWScrollView;
import com.huawei.rcs.common.widget.XSWScrollView.OnScrollListener;
import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.adapter.RefreshCallback;
import com.huawei.rcs.modules.call.adapter.InfoRecentPagerAdapter;
import com.huawei.rcs.modules.contacts.biz.DBContactListener;
import com.huawei.rcs.modules.contacts.biz.DBContactObserver;
import com.huawei.rcs.modules.contacts.biz.DBContactUtil;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactLocalEdit;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.DatabaseUtil;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：联系人详情界面
 */

@SuppressLint("NewApi")
public class ACT_CallLogDetail extends ACT_Base {
    /**
     * Stays -1 when the intent has no "contact_from" extra; the value 2 makes setHeaderImage try
     * the ContactCache bitmap first and makes updateDisplayState show only the plain detail title
     * for saved contacts.
     */
    int contactFrom = -1;
    // 联系人 数据
    Contact contact;
    // 联系人 对应的本地数据
    private ContactsItemInfo contactInfo;
    // 联系人的状态，是否已是名片箱联系人
    private int contactStatus = -1;
    // 传入的号码
    String peerNumber = null;
    // 传入的联系人id
    private long peerContactId = -1;
    /**
     * Comes from the intent or the edit result; setDisplayInfo fills it from contactInfo when it
     * is blank and a peer number is known, and a non-empty value replaces the name shown in the
     * header.
     */
    private String vcardName;

    /**
     * The fully qualified class name, used as the tag for error logs.
     */
    private final String logTag = getClass().getName();

    // 状态位
    int pendingState = 0;

    /**
     * The anchor for popupWindow, which opens at its bottom centre.
     */
    protected RelativeLayout callLogBar;
    /**
     * A new window is built on each showPopupMenu call; dismissPopup closes the current one, if
     * any.
     */
    protected XSPDownUpPopupWindow popupWindow;

    // 标题
    XSPTitlebarView titleBar;

    private RelativeLayout personLayout;
    RelativeLayout firstShowLayout;
    // 联系人头像
    private ImageView headerImage;

    // 联系人名称
    private TextView contactName;

    // 联系人tab-info
    private ImageView contactInfoTab;

    // 联系人tab-recent
    private ImageView contactRecentTab;

    // tab下标识1
    private ImageView infoSelected;

    // tab下标识2
    private ImageView recentSelected;

    // 滚动behavior
    XSWScrollView scrollView;

    // 提示框
    XSPAlertDialog alertDialog;

    // 拨视频按钮
    private ImageView videoButton;

    // 详情-最近通话记录布局
    LinearLayout infoRecentLayout;

    LinearLayout scrollRecentLayout;

    // Tab2 线下标识，即 子标识，即 tab2选中时 对应的最近通话页面的标识
    private ImageView headRecentSelected;

    // tab1 下标识，即 子标识，即 tab1选中时 对应的详情页面的标识
    private ImageView headInfoSelected;

    // 联系人 tab1
    private ImageView headContactInfo;

    // 联系人 tab2
    private ImageView headContactRecent;

    // 详情-最近通话记录
    ViewPager infoRecentPager;

    // message tip bar
    private XSWTipsBarView tipsBarView;

    // 控制器
    XSWTipsBarController tipsBarController;

    /**
     * Replaced on every reloadData call; clearRecentLogs, showRecentTab, onResume and bindEvents
     * all use whichever instance is current.
     */
    InfoRecentPagerAdapter pagerAdapter;

    // contact database util
    DBContactUtil contactUtil;

    // 联系人头像 加载器
    private XSContactPortraitLoader portraitLoader;

    /**
     * 滚动事件监听
     */
    private final OnScrollListener scrollListener = new CallLogScrollListener(this);

    /**
     * 视频通话监听
     */
    private final View.OnClickListener videoClickListener = new CallLogCreateVideoListener(this);

    // "新建联系人"按钮监听
    protected View.OnClickListener createContactListener = new CallLogDetailAddContactListener(this);

    // 联系人变化监听
    private final ContentObserver contactObserver = new CallLogDetailObserver(this , new Handler()); 

    // 联系人操作按钮监听
    protected View.OnClickListener actionClickListener = new CallLogDetailContactClickListener(this);

    // 联系人清空通话记录的按钮监听 即 删除
    protected View.OnClickListener clearConfirmListener = new CallLogDetailClearClickListener(this);

    /**
     * The cancel button of the dialog that showClearDialog builds.
     */
    private final View.OnClickListener alertCancelListener = new CallLogDetailToggleClickListener(this);

    /**
     * The delete button of the same clear-history dialog.
     */
    private final View.OnClickListener alertDeleteListener = new CallLogDetailDeleteClickListener(this);

    // 关闭菜单键
    protected View.OnClickListener cancelListener = new CallLogDetailBackListener(this);

    /**
     * Bound to both the body tab row and its header copy, so either one switches to the
     * recent-calls page.
     */
    private final View.OnClickListener recentClickListener = new CallLogTabSecondListener(this);

    /**
     * Bound to both info tab views, like recentClickListener.
     */
    private final View.OnClickListener infoClickListener = new CallLogTabFirstListener(this);

    /**
     * Set on infoRecentPager in bindEvents to follow page swipes.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new CallLogPageChangeListener(this);

    /**
     * Registered with contactUtil in bindEvents.
     */
    private final DBContactListener contactDbListener = new ContactDeleteCallback(this);

    /**
     * Registered with contactUtil in bindEvents, next to contactDbListener.
     */
    private final DBContactObserver contactDbObserver = new ContactInsertCallback(this);

    /**
     * Receives title-bar clicks, including the right button whose icon the display-state methods
     * set.
     */
    private final TitleBarClickListener titleBarListener = new CallLogTitleBarListener(this);

    /**
     * Attached to each new adapter in reloadData and again in bindEvents.
     */
    private final RefreshCallback recentItemListener = new CallLogParticipantsCallback(this);

    // 显示联系人头像
    private void setHeaderImage(long id, int pic) {
        // The decoded default resource is kept only when the cache misses and contactInfo is null;
        // otherwise the cached or loaded portrait replaces it.
        Bitmap face = BitmapFactory.decodeResource(getResources(), pic);

        // 先从缓存中读取
        Bitmap cache = null;
        // Only contacts opened with contactFrom 2 use the cache, keyed by the contact id as a
        // decimal string, so id 42 looks up "42"; contact is non-null here because setDisplayInfo
        // calls this only when it is set.
        if (contactFrom == 2) {
            cache = ContactCache.getInstance().getBitmap(Long.toString(contact.getId()));
        }

        // A cache hit wins over the portrait loader.
        if (cache == null) {
            if (contactInfo != null) {
                face = portraitLoader.getPortrait(contactInfo);
            }
        } else {
            face = cache;
        }

        headerImage.setImageBitmap(face);
    }

    // 上报按钮点击统计
    void logContactOperation(String operation) {
        // Audio and video calls are also counted under "Contact_Detail_Operation"; every
        // operation, those two included, is then counted under "ContactDetail_Button".
        if ("Call_CreateAudio".equals(operation)) {
            AnalysisReporter.reportClickCount2(mContext, "Contact_Detail_Operation", "CreateAudio");
        } else if ("Call_CreateVideo".equals(operation)) {
            AnalysisReporter.reportClickCount2(mContext, "Contact_Detail_Operation", "CreateVideo");
        }

        AnalysisReporter.reportClickCount1(mContext, operation, "ContactDetail_Button");
    }

    /**
     * Operation 1 gives a "clear call log" plus cancel menu with a warning colour; any other
     * value, such as the 3 that onRightButtonClick passes, gives a "create contact" plus cancel
     * menu.
     */
    private void showPopupMenu(int operation) {
        popupWindow = null;

        switch (operation) {
            case 1: // for clearing call log button
                popupWindow = new XSPDownUpPopupWindow(mContext, 0,
                        new int[] { R.string.str_clear_contact_calllog, R.string.str_cancel },
                        new int[] { R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector },
                        new int[] { R.color.common_button_warning_selector, R.color.rcs_white }, new View.OnClickListener[] {
                                clearConfirmListener, cancelListener }, null);
                break;
            default:
                popupWindow = new XSPDownUpPopupWindow(mContext, 0,
                        new int[] { R.string.str_messaging_action_create_contact, R.string.str_cancel },
                        new int[] { R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector },
                        new int[] { R.color.rcs_dark_gray, R.color.rcs_white }, new View.OnClickListener[] { createContactListener,
                                cancelListener }, null);
                break;
        }

        // Anchored at the bottom centre of callLogBar with no offset.
        popupWindow.showAtLocation(callLogBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置contact && contactid
     */
    private void loadContact(String number) {
        // A blank number leaves contact, peerContactId and contactStatus as they were.
        if (!DBContactsUtil.isBlank(number)) {
            contact = ContactApi.getContact(number);
            if (contact != null) {
                // The id from the intent is overwritten only when a contact is found for the
                // number.
                peerContactId = contact.getId();
            }

            // get contact info

            ContactsItemInfo contactResult = DBContacts.lookForContact(number);

            // A hit sets contactStatus to 1; a miss does not set it to 0, so it keeps its earlier
            // value, usually -1, and updateDisplayState then resolves it by id.
            if (contactResult != null) {
                contactStatus = 1;
                // A contactInfo that is already set, from the intent or an edit result, takes
                // precedence over this lookup.
                if (contactInfo == null) {
                    contactInfo = contactResult;
                }

            }
        }
    }

    /**
     * 号码是否保存为联系人
     */
    final boolean isNumberSaved(String number) {
        // Only spaces are removed before the lookup, so "12 34" is checked as "1234"; the result
        // is true when ContactCache holds a non-blank name for it.
        boolean flag = false;

        if (!DBContactsUtil.isBlank(number)) {
            // 移除号码中的空格
            number = number.replace(" ", "");

            // 查询该号码是否已经保存为联系人
            String name = ContactCache.getInstance().getName(number);
            if (!DBContactsUtil.isBlank(name)) {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * 设置联系人状态 名片箱，没有名片箱
     */
    private void refreshContactStatus() {
        // When no contact exists for the id, contactStatus stays -1, and updateDisplayState then
        // takes the new-contact branch because the status is not 1.
        contact = ContactApi.getContact(peerContactId);
        if (contact == null) {
            return;
        }

        List<Phone> phoneList = contact.getPhones();
        if (phoneList != null && !phoneList.isEmpty()) {
            // The first non-blank phone with no match sets the status to 0 and stops, so the
            // status is 1 only if every non-blank phone matches; an empty list or all-blank
            // numbers leave it at -1.
            for (Phone phone : phoneList) {
                String number = phone.getNumber();
                if (!DBContactsUtil.isBlank(number)) {
                    ContactsItemInfo resContact = DBContacts.lookForContact(number);

                    // 设置联系人状态
                    if (resContact == null) {
                        contactStatus = 0;
                        return;
                    }

                    contactStatus = 1;
                }
            }
        }
    }

    /**
     * 编辑联系人
     */
    private void editContact() {
        LogApi.i("----->>ContactModify:", "Contact Edit Request");

        ArrayList<ContentValues> vcard = new ArrayList<>();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The portrait currently shown in the header is taken as the photo to pass on.
        Bitmap bitmap = ((BitmapDrawable) headerImage.getDrawable()).getBitmap();
        if (null != bitmap) {
            // Stored as a PNG at quality 100, under the photo MIME type, in a ContentValues entry.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] photo = baos.toByteArray();

            ContentValues params = new ContentValues();
            params.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            params.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photo);
            vcard.add(params);
        }
        LogApi.i("----->>ContactModify:", "Jump To LocalContact Edit Page");
        Intent intent = new Intent(this, ACT_ContactLocalEdit.class);

        // These extras and the "contact" bundle entry are what the editor receives; the editor
        // screen reads them.
        intent.putExtra("finishActivityOnSaveCompleted", true);

        intent.putExtra("to_contact", true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contactInfo);

        intent.putExtras(bundle);
        // Request code 3 is handled in onActivityResult, where result 1001 closes this page and
        // RESULT_OK reloads it with the edited contact.
        startActivityForResult(intent, 3);

        AnalysisReporter.reportClickCount2(mContext, "Contact_Detail_Operation", "EditContact");
    }

    // 最近通话记录界面的控件初始化
    private void findRecentViews() {
        infoRecentLayout = (LinearLayout) findViewById(R.id.info_recent_layout);
        scrollRecentLayout = (LinearLayout) findViewById(R.id.scroll_recent_layout);

        headContactInfo = (ImageView) findViewById(R.id.head_contact_info);
        headContactRecent = (ImageView) findViewById(R.id.head_contact_recent);

        headRecentSelected = (ImageView) findViewById(R.id.head_recent_selected);
        headInfoSelected = (ImageView) findViewById(R.id.head_info_selected);
    }

    private void findInfoViews() {
        headerImage = (ImageView) findViewById(R.id.dial_contact_header);// 头像
        contactName = (TextView) findViewById(R.id.contact_name); // 姓名

        contactInfoTab = (ImageView) findViewById(R.id.contact_info);
        contactRecentTab = (ImageView) findViewById(R.id.contact_recent);

        infoSelected = (ImageView) findViewById(R.id.info_selected);
        recentSelected = (ImageView) findViewById(R.id.recent_selected);
    }

    /**
     * 更新显示状态
     */
    private void updateDisplayState() {

        // The status is resolved by id only when loadContact did not already set it.
        if (contactStatus == -1) {
            refreshContactStatus();
        }

        // Saved contacts get the "more" icon, or a bare title with a hidden right button when
        // contactFrom is 2; unsaved or unresolved contacts get the create icon and the first-run
        // tip.
        if (contactStatus == 1) {
            if (contactFrom != 2) {
                showExistingContact();
            } else {
                showDetailTitle();
            }
        } else {
            // 设置呼叫记录界面的显示
            showNewContact();
        }
    }

    // 重新加载各视图组件的数据
    final void reloadData() {
        // 详情右上角按钮
        updateDisplayState();

        // 设置信息-联系人头像等
        setDisplayInfo();

        // The adapter gets the current contact, number, id and contactInfo, so this must run after
        // loadContact and updateDisplayState have refreshed them.
        pagerAdapter = new InfoRecentPagerAdapter(this, scrollView, contact, peerNumber, peerContactId, contactInfo);
        pagerAdapter.setListener(recentItemListener);
        infoRecentPager.setAdapter(pagerAdapter);
    }

    // 清空通话记录
    final void clearRecentLogs() {
        // Clears the list that getCallLogs returns; the right button is then disabled because
        // there is nothing left to delete.
        if (pagerAdapter.getCallLogs() != null) {
            pagerAdapter.getCallLogs().clear();
        }

        titleBar.setRightEnable(false);
    }

    // 设置通话记录详情里各种数据的显示，包括头像，姓名等
    private void setDisplayInfo() {
        // The default portrait resource is chosen from peerContactId and is used when no contact
        // or portrait is found.
        int pic = DefaultPortraitProvider.getPortraitResId(peerContactId);

        if (contact == null) {
            contactName.setText(R.string.str_contact_type_unknown_name_002_001);
            headerImage.setImageResource(pic);
        } else {
            String name = contact.getDisplayName();
            if (TextUtils.isEmpty(name)) {
                contactName.setText(R.string.str_contact_type_unknown_name_002_001);
            } else {
                contactName.setText(name);
            }
            LogApi.d("ACT_CallLogDetail", "setDisplayInfo()-->signature==" + contact.getNote());
            // 头像设置
            setHeaderImage(contact.getId(), pic);
        }

        // The name shown is chosen in this order: vcardName, then contactInfo's display name when
        // a peer number is known, then the contact's display name, then the unknown-name string.
        if (DBContactsUtil.isBlank(vcardName) && !DBContactsUtil.isBlank(peerNumber) && contactInfo != null) {
            vcardName = contactInfo.getDisplayName();
        }

        if (!TextUtils.isEmpty(vcardName)) {
            contactName.setText(vcardName);
        }

    }

    /**
     * 显示详情 已是联系人
     */
    private void showExistingContact() {
        // Called when the number is already saved: the right button shows the "more" icon, and
        // onRightButtonClick then opens the editor.
        contactStatus = 1;

        setTitleIcon(R.drawable.common_title_more_selector);

        // The result goes into a local that shadows the field, so contactInfo is unchanged; a miss
        // is only logged.
        ContactsItemInfo contactInfo = DBContacts.lookForContact(peerNumber);
        if (contactInfo == null) {
            LogApi.e(logTag, "the info is null , check the number ");
        }
    }

    private void showNewContact() {
        firstShowLayout.setVisibility(View.VISIBLE);
        contactStatus = 0;
        setTitleIcon(R.drawable.common_title_create_selector);
        // The "isSoupon" flag in "fristrun" defaults to true, so the tip shows until onDestroy
        // writes false.
        SharedPreferences firstPreferences = this.getSharedPreferences("fristrun", Context.MODE_PRIVATE);
        Boolean is_show = firstPreferences.getBoolean("isSoupon", true);

        if (is_show) {// 首次安装显示提示框
            firstShowLayout.setVisibility(View.VISIBLE);
        } else {
            firstShowLayout.setVisibility(View.GONE);
        }

        // A tap on the tip goes to this listener, which receives the activity.
        firstShowLayout.setOnClickListener(new CallLogTipDismissListener (this));
    }

    /**
     * Marks the contact as saved and disables and hides the right button.
     */
    final void showDetailTitle() {
        contactStatus = 1;
        titleBar.setTitle(getResources().getString(R.string.str_base_title_details));
        titleBar.setRightEnable(false);
        titleBar.setRightInvisible();
    }

    /**
     * The dialog is built once and reused on later calls.
     */
    final void showClearDialog() {
        if (alertDialog == null) {
            alertDialog = new XSPAlertDialog(this);
        }

        alertDialog.showTwoButtonDialog(getString(R.string.str_clear_contact_calllog),
                getString(R.string.str_clear_contact_calllog_desc), getString(R.string.str_base_action_cancel),
                alertCancelListener, getString(R.string.str_base_action_delete), alertDeleteListener, true);
    }

    // 显示info页
    final void showInfoTab() {
        // Both tab rows, in the body and in the header, are kept in the same selection state.
        contactInfoTab.setSelected(true);
        contactRecentTab.setSelected(false);

        infoSelected.setVisibility(View.VISIBLE);
        recentSelected.setVisibility(View.INVISIBLE);

        headContactInfo.setSelected(true);
        headContactRecent.setSelected(false);

        headInfoSelected.setVisibility(View.VISIBLE);
        headRecentSelected.setVisibility(View.INVISIBLE);

        // The right button is restored for the contact status, since showRecentTab replaced it
        // with the delete icon.
        updateDisplayState();
    }

    // 显示最近拨打记录
    final void showRecentTab() {
        contactRecentTab.setSelected(true);
        contactInfoTab.setSelected(false);

        infoSelected.setVisibility(View.INVISIBLE);
        recentSelected.setVisibility(View.VISIBLE);

        headContactRecent.setSelected(true);
        headContactInfo.setSelected(false);

        headRecentSelected.setVisibility(View.VISIBLE);
        headInfoSelected.setVisibility(View.INVISIBLE);

        // 设置清空通话记录按钮
        titleBar.setRightIcon(R.drawable.common_delete_call_log_selector);
        // The delete icon is enabled only when the adapter's list is non-null and non-empty.
        titleBar.setRightEnable(pagerAdapter.getCallLogs() != null && !pagerAdapter.getCallLogs().isEmpty());

        AnalysisReporter.reportClickCount2(mContext, "Contact_Detail_Operation", "RecentCallLog");
    }

    /**
     * Safe to call when no menu has been built yet, because of the null check.
     */
    protected void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sets the detail title, the given icon, and re-enables the right button, which
     * showDetailTitle or clearRecentLogs may have disabled.
     */
    protected void setTitleIcon(int rightIcon) {
        titleBar.setTitle(getResources().getString(R.string.str_base_title_details));

        titleBar.setRightIcon(rightIcon);
        titleBar.setRightEnable(true);
    }

    /**
     * Called from onResume, so the call list is reloaded each time the page comes back into view.
     */
    protected void refreshRecentList() {
        pagerAdapter.refreshCallLogs();
    }

    /**
     * The info tab starts selected here; pagerAdapter and contactUtil must already exist, so
     * initDatas has to run before this.
     */
    @Override
    protected void bindEvents() {
        contactInfoTab.setSelected(true);
        headContactInfo.setSelected(true);
        headInfoSelected.setVisibility(View.VISIBLE);

        titleBar.setOnTitleBarClickEvent(titleBarListener);

        scrollView.setOnScrollChangedListener(scrollListener);

        headerImage.setOnClickListener(new CallLogDetailOperationClickListener(this, "Head_Image"));
        personLayout.setOnClickListener(new CallLogDetailOperationClickListener(this, "BackgroundImage"));

        videoButton.setOnClickListener(videoClickListener);

        // 添加联系人详情页上下tab页切换监听
        contactInfoTab.setOnClickListener(infoClickListener);
        contactRecentTab.setOnClickListener(recentClickListener);

        headContactInfo.setOnClickListener(infoClickListener);
        headContactRecent.setOnClickListener(recentClickListener);

        infoRecentPager.setOnPageChangeListener(pageChangeListener);

        // Listens for changes under the contacts URI, descendants included (the true flag); the
        // observer is unregistered in onDestroy.
        pagerAdapter.setListener(recentItemListener);

        // 监听 联系人 是否发生变化
        mContext.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);

        // contactUtil was created at the end of initDatas.
        contactUtil.registerListener(contactDbListener);

        contactUtil.registerObserver(contactDbObserver);

    }

    protected void initTipsBar() {
        tipsBarView = (XSWTipsBarView) findViewById(R.id.contact_detail_tips_bar);

        tipsBarController = new XSWTipsBarController(tipsBarView);
    }

    protected void onRightButtonClick() {
        // Page 1 is the recent-calls page, where the button offers to clear the history; on page 0
        // a saved contact opens the editor, and any other status opens the create-contact menu.
        if (infoRecentPager.getCurrentItem() == 1) {
            // 清除通话记录
            showPopupMenu(1);
        } else {
            if (contactStatus == 1) { // 添加跳转到编辑联系人详情页
                editContact();
            } else {
                // 添加新建联系人
                showPopupMenu(3);
            }
        }

    }

    /**
     * Missing extras default to -1 for the source and the id, and to null for the objects and
     * strings.
     */
    @Override
    protected void initDatas() {
        Intent oIntent = getIntent();
        contactFrom = oIntent.getIntExtra("contact_from", -1);
        contactInfo = (ContactsItemInfo) oIntent.getSerializableExtra("contact");
        peerNumber = oIntent.getStringExtra("peer_num_string");
        vcardName = oIntent.getStringExtra("intent_vcard_name");
        peerContactId = oIntent.getLongExtra("peer_num_long", -1);
        // 初始化联系人头像 加载器
        portraitLoader = new XSContactPortraitLoader(mContext);
        // loadContact has to come before reloadData so that contact, peerContactId and
        // contactStatus are ready for the display and the adapter.
        loadContact(peerNumber);
        reloadData();
        // Created after reloadData; bindEvents registers listeners on it.
        contactUtil = new DBContactUtil(this);
    }

    // 初始化activity对应页面元素
    @SuppressLint("InflateParams")
    @Override
    protected void initViews() {
        // Only finds views; their contents are filled later by reloadData.
        setContentView(R.layout.call_activity_002_calllog_detail);
        callLogBar = (RelativeLayout) findViewById(R.id.calllogbar);
        // 标题
        titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);
        firstShowLayout = (RelativeLayout) findViewById(R.id.first_show_lay);
        initTipsBar();

        scrollView = (XSWScrollView) findViewById(R.id.contact_detail);
        videoButton = (ImageView) findViewById(R.id.contact_detail_video);

        findRecentViews();

        // 详情
        personLayout = (RelativeLayout) findViewById(R.id.personLayout);

        infoRecentPager = (ViewPager) findViewById(R.id.info_recent_pager);

        findInfoViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 编辑联系人返回
        if (requestCode == 3) {
            // Result 1001 from the editor closes this page, and other non-OK results just reset
            // pendingState; an OK result reloads in place without the restart below.
            if (1001 == resultCode) {
                mContext.finish();
            } else if (Activity.RESULT_OK != resultCode) {
                pendingState = 0;
            } else {
                ContactsItemInfo resultInfo = (ContactsItemInfo) data.getSerializableExtra("contact");
                if (resultInfo == null) {
                    LogApi.i("----->>ContactModify:", "Contact Edit Failed : info == null");
                } else {
                    contactInfo = resultInfo;
                    peerNumber = data.getStringExtra("peer_num_string");
                    vcardName = data.getStringExtra("intent_vcard_name");
                    // The contact is resolved again from the edited info's phone number before the
                    // views are rebuilt.
                    loadContact(contactInfo.getPhoneNumber());
                    reloadData();
                    LogApi.i("----->>ContactModify:", "Contact Edit Completed");
                }
            }
            return;
        }

        // Request 5 shows a toast and then falls through to the restart at the end.
        if (requestCode == 5) {
            Toast.makeText(this, getResources().getString(R.string.visit_without_binging_social), Toast.LENGTH_SHORT).show();
        }

        // Request 4 closes the page without reopening it.
        if (requestCode == 4) {
            finish();
            return;
        } else if (1 == requestCode || 2 == requestCode) {
            if (Activity.RESULT_OK != resultCode) {
                pendingState = 0;
                return;
            }

            if (data == null)
            {
                LogApi.e("HRCS", "ACT_ContactDetail onActivityResult data is null, request code: 1 mContactID: " + peerContactId);
                return;
            }

            String sCID = data.getDataString();
            if (sCID == null) {
                return;
            }

            // The contact id is the last path segment of the returned data URI, so
            // ".../contacts/57" gives 57.
            int lIndex = sCID.lastIndexOf("/");
            String mSubString = sCID.substring(lIndex + 1, sCID.length());
            long mContactID = Long.parseLong(mSubString);
            // For request 1 only, the header portrait is copied to the contact when its first
            // phone row has no photo (photo_id 0 or less).
            if (1 == requestCode) {
                BitmapDrawable bd = (BitmapDrawable) headerImage.getDrawable();
                Bitmap bitmap = bd.getBitmap();
                if (null != bitmap && mContactID > 0) {
                    Cursor cur = null;
                    try {
                        // Reads raw_contact_id and photo_id from the contact's phone rows, and
                        // only the first row is used.
                        cur = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                new String[] { "raw_contact_id", "photo_id" },
                                "contact_id=?", new String[] { Long.toString(mContactID) }, null);
                        if (null != cur && cur.moveToFirst()) {
                            long photoID = cur.getLong(cur.getColumnIndex("photo_id"));
                            if (0 >= photoID) {
                                long rawContactId = cur.getLong(cur.getColumnIndex("raw_contact_id"));
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] bytes = baos.toByteArray();
                                ContentValues values = new ContentValues();
                                values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, bytes);
                                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                                // Inserts a photo data row for that raw contact, holding the PNG
                                // bytes.
                                this.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                            }
                        }
                    } catch (SecurityException e) {
                        // A permission failure is only logged, and the flow goes on to the
                        // restart.
                        LogApi.e(logTag, "onActivityResult -> " + e.getMessage());
                    } finally {
                        // The cursor is closed in every case, including when the query returned
                        // null.
                        DatabaseUtil.closeQuietly(cur);
                    }
                }
            }
        }

        // Every result except requests 3 and 4 and the early returns of requests 1 and 2 ends
        // here. The page closes and reopens by peerContactId, which rebuilds it from fresh contact
        // data. Request 4 returns after its own finish().
        finish();
        CallDetailNavigator.startCallLogDetail(this, peerContactId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in bindEvents.
        if (contactObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(contactObserver);
        }
        // The first destroy writes false, so the first-run tip appears only until this page has
        // been closed once.
        SharedPreferences firstPreferences = this.getSharedPreferences("fristrun", Context.MODE_PRIVATE);
        Boolean is_show = firstPreferences.getBoolean("isSoupon", true);
        if (is_show) {
            firstShowLayout.setVisibility(View.GONE);
            SharedPreferences.Editor editor = this.getSharedPreferences("fristrun", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isSoupon", false);
            editor.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalysisReporter.reportPageSwitchTime(this);
        // Reloads the call logs each time the page comes back into view.
        refreshRecentList();
    }

}
