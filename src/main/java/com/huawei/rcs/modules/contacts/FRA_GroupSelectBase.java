/*
 * Base screen for choosing group conversations. It finds the title bar and list, lets subclasses
 * pick the choice mode and adapter, loads the messaging groups into the adapter, and then calls
 * onItemsLoaded with the fragment arguments. Avatars for the visible rows load on one background
 * thread: first on the first scroll callback that reports visible rows, and after that whenever
 * scrolling stops. While the list scrolls, the loader is shut down. Each loaded avatar schedules
 * at most one pending list refresh through the handler, and title-bar actions go to the selection
 * listener tagged with this fragment's tag.
 */
package com.huawei.rcs.modules.contacts;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.adapter.ADA_GroupBase;
import com.huawei.rcs.modules.contacts.biz.ContactResolveListener;
import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;
import com.huawei.xs.widget.contacts.service.PortraitCallback;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 选择群会话基类 所有的选择群类型的FRA都要继承这个FRA
 */
public abstract class FRA_GroupSelectBase extends XSFragment implements Handler.Callback, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, TitleBarClickListener, PortraitCallback {

    protected static final int MESSAGE_REFRESH_LIST_VIEW = 1; /*刷新消息*/

    /**
     * Kept from the latest onScroll so that scroll-idle loading knows which rows are in view.
     */
    private int visibleItemCount; /*当前屏幕见看到的Item数*/
    private int firstVisibleItem; /*当前屏幕第一个可见的Item下标*/
    private boolean initialLoadPending = true; /*是否是初始化加载  此变量的作用是 如果initialLoadPending = true 应该是第一次加载Item的头像 而不是因为滚动才去加载Item的头像*/
    private ExecutorService executor; /*下载头像的线程池*/
    private Handler handler; /*异步加载头像成功后通知UI线程刷新LIST VIEW*/

    protected XSPTitlebarView titlebar; /*标题栏*/
    protected ListView listView; /*列表*/
    protected ADA_GroupBase adapter; /*适配器*/
    protected XSContactPortraitLoader portraitLoader; /*异步加载头像的辅助类*/
    protected ContactResolveListener selectionListener; /*选择触发的回调*/

    @Override
    protected int getLayoutId() {
        return R.layout.contact_select_universal_activity;
    }

    protected abstract ADA_GroupBase createAdapter();

    @Override
    protected void initData() {
        // Must be set before showItems, since subclass createAdapter implementations pass it to
        // their adapter.
        portraitLoader = new XSContactPortraitLoader(context);

        List conversations = ContactsDataManager.getInstance().getMessagingGroups();
        showItems(conversations);
    }

    @Override
    protected void initListeners() {
        titlebar.setOnTitleBarClickEvent(this);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);

        portraitLoader.setCallback(this);
        // The handler is bound to the creating thread's looper and routes messages to
        // handleMessage; onPortraitLoaded depends on it existing.
        handler = new Handler(this);
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onPortraitLoaded(long contactId, Bitmap img) {

        // Skips the send when a refresh is already queued, so ten portraits arriving within 500 ms
        // produce a single notify.
        if (!handler.hasMessages(MESSAGE_REFRESH_LIST_VIEW)) {

            handler.sendEmptyMessageDelayed(MESSAGE_REFRESH_LIST_VIEW, 500);//延迟500ms发消息，防止异步加载头像每成功一个就刷新一次
        }
    }

    protected void onItemsLoaded(Bundle arguments, List results) {
    }

    @Override
    protected void initViews2(View view, Bundle savedInstanceState) {
        titlebar = (XSPTitlebarView) view.findViewById(R.id.universal_title_layout);
        listView = (ListView) view.findViewById(R.id.universal_listview);
        configureListChoiceMode();
    }

    protected void setSelectionListener(ContactResolveListener listener) {

        this.selectionListener = listener;
    }

    protected void dispatchAction(String action) {
        if (selectionListener != null) {
            // The fragment tag tells the listener which screen sent the action; with no listener
            // set, the action is dropped.
            String source = getTag();
            selectionListener.dispatchEvent(source, action);
        }
    }

    protected abstract void quitSelection();

    protected abstract void configureListChoiceMode();

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case MESSAGE_REFRESH_LIST_VIEW:
            adapter.notifyDataSetChanged(); //刷新LIST VIEW
            break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing
        // here.
        return false;
    }

    private void loadPortraitsInBackground(int firstVisibleItem, int visibleItemCount) {
        if (executor == null) {
            // Created lazily; its one thread runs load tasks one at a time, in the order they were
            // submitted.
            executor = Executors.newSingleThreadExecutor(); //新建单线程的线程池
        }
        executor.execute(new GroupMemberLoader(this, firstVisibleItem, visibleItemCount)); //异步下载头像
    }

    private void showItems(List conversations) {
        if (adapter == null) {
            adapter = createAdapter();
            listView.setAdapter(adapter);
        }

        adapter.setConversations(conversations);
        // onItemsLoaded runs after the adapter has the data but before the notify, so subclasses
        // can check rows against the same list.
        onItemsLoaded(getArguments(), conversations);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null) {
            executor.shutdown(); //关掉线程池
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;

        // The flag limits this to the first callback with visible rows; later loads come only when
        // scrolling goes idle.
        if (initialLoadPending && visibleItemCount > 0) {
            initialLoadPending = false;
            loadPortraitsInBackground(this.firstVisibleItem, this.visibleItemCount); //异步下载头像
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            loadPortraitsInBackground(this.firstVisibleItem, this.visibleItemCount); //异步下载头像
        } else {
            // Stops portrait loading while the list moves; going idle restarts it for the rows
            // then in view.
            portraitLoader.shutdown();
        }
    }
}
