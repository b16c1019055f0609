/*
 * Debounces group-change events for the loader. Each matching string cancels any pending message 4
 * on the loader's handler and reposts it one second later, so a burst produces one message. Other
 * arguments are ignored.
 */
package com.huawei.xs.widget.contacts.service;

import java.util.Observable;
import java.util.Observer;

class GroupContactObserver
  implements Observer
{
	
    final ContactsLoader loader;
    
    GroupContactObserver(ContactsLoader loader){
    	this.loader = loader;
    }

    /**
     *user groups changed callback handler
     */
    public void update(Observable o, Object arg){
      if (((arg instanceof String)) && ("com.huawei.xs.widget.contacts.service.GROUP_CONTACT_CHANGED".equals(arg))){
        if (loader.handler.hasMessages(4)){
          loader.handler.removeMessages(4);
        }
        
        loader.handler.sendEmptyMessageDelayed(4, 1000L);
      }
    }
}
