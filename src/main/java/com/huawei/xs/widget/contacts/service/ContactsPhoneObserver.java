/*
 * Routes notifier events to the loader by argument type. A Phone triggers a presence refresh on
 * the loader's executor. The fixed contacts and favourites token strings start a mobile-contact
 * load and a favourite load, and a Context replaces the loader's context. Any other argument is
 * ignored.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;

import com.huawei.rcs.contact.Phone;

import java.util.Observable;
import java.util.Observer;

class ContactsPhoneObserver
  implements Observer
{
    final ContactsLoader loader;
    
    ContactsPhoneObserver(ContactsLoader loader){
        this.loader = loader;
    }

    private boolean isContactsUri(Object arg){
    	// Compares against a fixed token string rather than a parsed URI.
    	return (arg instanceof String) && ("Contacts.CONTENT_URI".equals(arg));
    }

    private boolean isFavouriteUri(Object arg){
    	return (arg instanceof String) && ("FavoriteDbManager.CONTENT_URI".equals(arg));
    }

    public void update(Observable o, Object arg){
      if ((arg instanceof Phone)) {
        this.loader.refreshPresence((Phone)arg);
      }else if (isContactsUri(arg)){
        this.loader.loadMobileContacts();
      }else if (isFavouriteUri(arg)){
        this.loader.submitLoadFavouritesTask();
      }else if ((arg instanceof Context)){
        this.loader.context = ((Context)arg);
      }
    }
    
}
