package com.huawei.rcs.modules.assist.biz;

import java.util.Observable;

/**
 * Carries vCard send results to its observers as Intents. setChanged and clearChanged are public
 * so the senders in other packages can mark each event.
 */
public class SendEventObservable extends Observable {
    @Override
    public void setChanged() {
        super.setChanged();
    }

    @Override
    public void clearChanged() {
        super.clearChanged();
    }
}
