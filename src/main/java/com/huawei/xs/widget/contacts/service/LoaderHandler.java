/*
 * Main-looper handler shared by two loader types: exactly one of loader and contactsLoader is set,
 * and the other is null. Messages 1 to 3 announce contact, favourites and presence changes to
 * ContactEventNotifier observers; message 4 starts a group reload on whichever loader is set.
 */
package com.huawei.xs.widget.contacts.service;

import android.os.Handler;
import android.os.Message;

class LoaderHandler extends Handler
{
    final ContactDataLoader loader;
    final ContactsLoader contactsLoader;
    LoaderHandler(ContactDataLoader loader)
    {
        // Binding to the main looper means messages are handled on the main thread, whatever
        // thread creates the handler.
        super(android.os.Looper.getMainLooper());
        this.loader = loader;
        this.contactsLoader = null;
    }

    LoaderHandler(ContactsLoader loader)
    {
        super(android.os.Looper.getMainLooper());
        this.loader = null;
        this.contactsLoader = loader;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
            ContactEventNotifier.getInstance().setChanged();
            ContactEventNotifier.getInstance().notifyObservers("com.huawei.xs.widget.contacts.service.CONTACT_CHANGED");
            break;
        case 2:
            ContactEventNotifier.getInstance().setChanged();
            ContactEventNotifier.getInstance().notifyObservers("com.huawei.xs.widget.contacts.service.FAVOURITES_CONTACT_CHANGED");
            break;
        case 3:
            ContactEventNotifier.getInstance().setChanged();
            ContactEventNotifier.getInstance().notifyObservers("com.huawei.xs.widget.contacts.service.CONTACT_PRESENCE_CHANGED");
            break;
        case 4:
            // The ContactDataLoader path queues LoadGroupContactsTask on that loader's executor;
            // otherwise ContactsLoader.submitLoadGroupTask is called.
            if (this.loader != null)
                this.loader.loadGroupContacts();
            else
                this.contactsLoader.submitLoadGroupTask();
            break;
        default:
            break;
        }
    }
}
