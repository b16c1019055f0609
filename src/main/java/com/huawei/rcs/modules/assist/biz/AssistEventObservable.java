package com.huawei.rcs.modules.assist.biz;

import java.util.Observable;

/**
 * Carries remote-call, termination, call-remind and timeout events of the TV assist to its
 * observers as Intents. setChanged and clearChanged are public so the senders in other packages
 * can mark each event.
 */
public class AssistEventObservable extends Observable {
    @Override
    public void setChanged() {
        super.setChanged();
    }

    @Override
    public void clearChanged() {
        super.clearChanged();
    }
}
