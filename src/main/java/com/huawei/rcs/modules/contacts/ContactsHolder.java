/*
 * Holds the one shared ContactsAppLifecycle, created when this class is loaded.
 */
package com.huawei.rcs.modules.contacts;

//singleton
class ContactsHolder {

    final static ContactsAppLifecycle instance = new ContactsAppLifecycle();
}
