/*
 * Gives the contacts screens one shared entry point to the data held by a single
 * ContactDataLoader, forwarding load requests and returning the loader's lists and indexes. The
 * loader is created with the manager, and its constructor registers change observers, so the first
 * getInstance call also starts reacting to change notices. Besides forwarding, the manager keeps
 * two search-box texts and a loaded flag, which only callers change. The returned lists and maps
 * are the loader's own objects; a reload assigns new ones, so a reference taken earlier keeps
 * showing the old data.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * 负责管理联系人，处理联系人之间的关系，可以获取联系人列表，可以获取通讯录中的分组列表，手机联系人列表，收藏夹列表，通讯录中的群成员列表。<br>
 */
public class ContactsManager
{
    private static ContactsManager instance;
    
    private String primaryText              = "";
    
    private String secondaryText            = "";
    
    /**
     * The loader never sets this; it stays false until a caller passes true to setLoaded.
     */
    private boolean loaded                  = false;
    
    private final ContactDataLoader contactLoader = new ContactDataLoader();
    
    /**
     * 构造函数
     */
    private ContactsManager()
    {
    }
    
    /**
     * 获取ContactsManager实例 <br>
     * 
     * @return ContactsManager实例
     */
    public static ContactsManager getInstance()
    {
        // Created lazily on the first call and reused afterwards.
        if (null == instance)
        {
            instance = new ContactsManager();
        }
        return instance;
    }
    
    /**
     * 通讯录主界面初始化信息
     * 
     * @param context android上下文
     */
    public void init(Context context)
    {
        // Must be called before loads that need a context, such as photo updates and DBContacts
        // reads.
        this.contactLoader.setContext(context);
    }
    
    /**
     * 设置主搜索框的显示文本
     * 
     * @param str 主搜索框的显示文本
     */
    public void setPrimaryText(String str)
    {
        this.primaryText = str;
    }
    
    /**
     * 设置联系人处理队列
     * 
     * @param pendingQueue 联系人处理队列
     */
    public void setPendingQueue(LinkedList pendingQueue)
    {
        // Replaces the loader's queue; getPendingQueue then returns this same object.
        this.contactLoader.setPendingQueue(pendingQueue);
    }
    
    /**
     * 设置等待中的联系人
     * 
     * @param pendingContacts 等待中的联系人
     */
    public void setPendingContacts(List pendingContacts)
    {
        // Takes effect on the next buildPendingIndex call.
        this.contactLoader.setPendingContacts(pendingContacts);
    }
    
    /**
     * 设置是否加载完毕
     * 
     * @param loaded 是否加载完毕
     */
    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }
    
    /**
     * 获取手机联系人列表
     * 
     * @return 手机联系人列表
     */
    public List getPhoneList()
    {
        return this.contactLoader.getPhoneList();
    }
    
    /**
     * 设置次搜索框的显示文本
     * 
     * @param secondaryText 次搜索框的显示文本
     */
    public void setSecondaryText(String secondaryText)
    {
        this.secondaryText = secondaryText;
    }
    
    /**
     * 获取PendingIndex
     * 
     * @return 返回Pending索引
     */
    public HashMap getPendingIndex()
    {
        // Null until buildPendingIndex has run.
        return this.contactLoader.getPendingIndex();
    }
    
    /**
     * 获取通讯录中的联系人摘要
     * 
     * @return 通讯录中的联系人摘要
     */
    public List getContactSummaries()
    {
        // Null before the first summary load.
        return this.contactLoader.getContactSummaries();
    }
    
    /**
     * 获取联系人索引
     * 
     * @return 联系人索引
     */
    public HashMap getContactIndex()
    {
        return this.contactLoader.getContactIndex();
    }
    
    /**
     * 获取联系人处理队列
     *
     * @return pendingQueue 联系人处理队列
     */
    public List<ContactsItemInfo> getPendingQueue()
    {
        return this.contactLoader.getPendingQueue();
    }
    
    /**
     * 获取已加载联系人id的集合
     * 
     * @return 已加载联系人id的集合
     */
    public HashSet getLoadedIds()
    {
        return this.contactLoader.getLoadedIds();
    }
    
    /**
     * 获取主搜索框的显示文本
     * 
     * @return 主搜索框的显示文本
     */
    public String getPrimaryText()
    {
        return this.primaryText;
    }
    
    /**
     * 获取收藏夹列表
     * 
     * @return 收藏夹列表
     */
    public List getFavouriteList()
    {
        // Null when there are no favourites or the phone id map was not built.
        return this.contactLoader.getFavouriteList();
    }
    
    /**
     * 获取通讯录中的分组列表
     * 
     * @return 通讯录中的分组列表
     */
    public List getGroupList()
    {
        return this.contactLoader.getGroupList();
    }
    
    /**
     * 获取次搜索框的显示文本
     * 
     * @return 次搜索框的显示文本
     */
    public String getSecondaryText()
    {
        return this.secondaryText;
    }
    
    /**
     * 获取手机联系人列表
     * 
     * @return 手机联系人列表
     */
    public List getMobileList()
    {
        return this.contactLoader.getMobileList();
    }
    
    /**
     * 获取收藏夹的联系人摘要列表
     * 
     * @return 收藏夹的联系人摘要列表
     */
    public List getFavouriteSummaries()
    {
        return this.contactLoader.getFavouriteSummaries();
    }
    
    /**
     * 获取收藏夹索引
     * 
     * @return 收藏夹索引
     */
    public HashMap getFavouriteIndex()
    {
        return this.contactLoader.getFavouriteIndex();
    }
    
    /**
     * 判断通讯录中是否存在群组
     * 
     * @return 如果存在群组返回true,否则false
     */
    public boolean isGroupExisted()
    {
        // False until a group load has found a non-empty list.
        return this.contactLoader.isGroupExisted();
    }
    
    /**
     * 判读联系人是否加载完成
     * 
     * @return 如果联系人信息加载完成返回true,否则false
     */
    public boolean isLoaded()
    {
        return this.loaded;
    }
    
    /**
     * 加载所有联系人和群组联系人
     */
    public void loadAll()
    {
        // Returns at once; the work runs on the loader's background thread.
        this.contactLoader.loadAll();
    }
    
    /**
     * 按首字母建立等待中联系人的索引。 <br>
     */
    public void buildPendingIndex()
    {
        // Call after setPendingContacts; an unset or empty list gives an empty index.
        this.contactLoader.buildPendingIndex();
    }
    
    /**
     * 启动线程去加载手机联系人
     */
    public void loadMobileContacts()
    {
        // Queues a background load and returns without waiting for it.
        this.contactLoader.loadMobileContacts();
    }
}
