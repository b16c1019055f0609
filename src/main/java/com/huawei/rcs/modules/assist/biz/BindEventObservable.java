package com.huawei.rcs.modules.assist.biz;

import java.util.Observable;

/**
 * Carries bind, unbind and bind-result events to its observers as Intents. setChanged and
 * clearChanged are public so the senders in other packages can mark each event.
 */
public class BindEventObservable extends Observable {
    @Override
    public void setChanged() {
        super.setChanged();
    }

    @Override
    public void clearChanged() {
        super.clearChanged();
    }
}
