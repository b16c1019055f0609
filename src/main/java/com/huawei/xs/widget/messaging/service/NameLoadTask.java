package com.huawei.xs.widget.messaging.service;

import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;

/**
 * Looks a number's contact name up off the main thread, caches it and has the setter's handler
 * show it (message 4).
 */
class NameLoadTask implements Runnable {
    final XSNameAndHeadImageSetter setter;
    private final String number;
    private final TextView container;

    NameLoadTask(XSNameAndHeadImageSetter setter, String number, TextView container) {
        this.setter = setter;
        this.number = number;
        this.container = container;
    }

    @Override
    public void run() {
        Phone phone = ContactApi.getPhone(number);
        String name = phone == null || TextUtils.isEmpty(phone.getDisplayname()) ? number : phone.getDisplayname();
        setter.contactCache.putName(number, name);
        setter.handler.obtainMessage(4, new Object[] {number, container}).sendToTarget();
    }
}
