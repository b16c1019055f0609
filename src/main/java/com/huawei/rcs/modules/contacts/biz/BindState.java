package com.huawei.rcs.modules.contacts.biz;

enum BindState {
    
    /** 
     * Indicates a new contact should be add
     */
    NEW,
    
    /**
     * Indicates an contact entry exist
     */
    EXIST,
    
    /**
     * Indicates an contact entry exist but needs to be changed
     */
    EXIST_DIFFERENT,
}
