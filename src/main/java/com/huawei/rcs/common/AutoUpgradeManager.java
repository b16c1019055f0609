/*
 * Singleton that holds the upgrade listeners and buffers one UpgradeInfo until a listener is
 * added. saveUpgradeInfo stores non-null info and sets hasSaved. The next addListener call hands
 * that info straight to the new listener and clears the buffer, so it is delivered once. The
 * Object overloads cast their argument and delegate to the typed ones.
 */
package com.huawei.rcs.common;

import com.huawei.rcs.upgrade.UpgradeInfo;

/**
 * 自动升级管理器
 *
 */
public class AutoUpgradeManager extends BaseManager{

    private static AutoUpgradeManager m_hInstance = null;
    
    private final ListenProxy m_objListenerProxy = new ListenProxy(IAutoUpgradeInterface.class);
    private final IAutoUpgradeInterface m_listenerSystem = (IAutoUpgradeInterface) m_objListenerProxy.createProxyListener();
    
    private boolean hasSaved = false;
    private UpgradeInfo mSaveInfo = null;
    
    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static AutoUpgradeManager getInstance(){
    	if(null == m_hInstance) {
    		m_hInstance = new AutoUpgradeManager();
    	}
        return m_hInstance;
    }
    
	public void addListener(IAutoUpgradeInterface listener) {
		m_objListenerProxy.add(listener);
		
		/* 如果之前已保存升级信息，
		 * 则交给新注册的监听器处理，并清除已保存的信息
		 */	
		if(hasSaved){
			// Only this newly added listener receives the buffered info, not listeners registered
			// earlier.
			listener.setUpgradeInfo(mSaveInfo);
			mSaveInfo = null;
			hasSaved = false;
		}
	}

    @Override
    public void addListener(Object listener) {
        // A listener of any other type fails the cast with a ClassCastException.
        AutoUpgradeManager.this.addListener((IAutoUpgradeInterface) listener);
    }

	public IAutoUpgradeInterface getListener() {
		return m_listenerSystem;
	}

	public boolean isHasSaved() {
		return hasSaved;
	}

	public void removeListener(IAutoUpgradeInterface listener) {
		m_objListenerProxy.remove(listener);
	} 

    @Override
    public void removeListener(Object listener) {
        AutoUpgradeManager.this.removeListener((IAutoUpgradeInterface) listener);
    }

	public void saveUpgradeInfo(UpgradeInfo value) {
		// Null is ignored; a second save before any listener is added replaces the first.
		if (value != null) {
			mSaveInfo = value;
			hasSaved = true;
		}
	}
}
